package com.zaldefen.ulifeplus.util;

import android.content.Context;
import android.widget.Toast;

/**
 * One reusable toast per screen: repeated calls update the text of the toast already showing
 * instead of stacking new ones.
 */
public class CustomToast {

    private final Context context;
    private Toast toast;

    public CustomToast(Context context) {
        this.context = context.getApplicationContext();
    }

    public void show(String text) {
        if (toast == null) {
            toast = Toast.makeText(context, text, Toast.LENGTH_SHORT);
        } else {
            toast.setText(text);
        }
        toast.show();
    }
}
