/*
 * Every public method builds a Toast and hands it to showNew, which cancels the toast held in the
 * shared static slot, stores the new one there and shows it. Toasts and their views are made from
 * the application context, so the static field does not keep an activity.
 */
package com.zaldefen.ulifeplus.util;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

/**
 * Toasts of the app. Each new toast replaces the one still showing instead of queueing behind it.
 */
public class ToastUtils {

    private static Toast current;

    private static void showNew(Toast toast) {
        if (current != null) {
            current.cancel();
        }
        current = toast;
        toast.show();
    }

    public static void showToast(Context context, CharSequence text, int duration) {
        showNew(Toast.makeText(context.getApplicationContext(), text, duration));
    }

    public static void showTextToast(Context context, int resId, int duration) {
        showToast(context, context.getString(resId), duration);
    }

    /**
     * Long toast in the middle of the screen.
     */
    public static void show(Context context, String text) {
        Toast toast = Toast.makeText(context.getApplicationContext(), text, Toast.LENGTH_LONG);
        toast.setGravity(Gravity.CENTER, 0, 0);
        showNew(toast);
    }

    /**
     * Centered short toast with an icon above the text; textSizeRes is a dimension resource.
     */
    public static void showIconToast(Context context, int iconRes, String text, int textSizeRes) {
        Context appContext = context.getApplicationContext();
        LinearLayout layout = new LinearLayout(appContext);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        // One dimension sets both the padding and the text size: a resource that resolves to 42px
        // gives 42px of padding on every side and 42px text. getDimensionPixelSize rounds the
        // value and getDimension keeps the fraction.
        int padding = context.getResources().getDimensionPixelSize(textSizeRes);
        layout.setPadding(padding, padding, padding, padding);
        // Black with alpha 0xCC, which is 204 of 255 or about 80% opaque, drawn behind the icon
        // and text.
        layout.setBackgroundColor(0xCC000000);

        ImageView icon = new ImageView(appContext);
        icon.setImageResource(iconRes);
        layout.addView(icon);

        TextView textView = new TextView(appContext);
        textView.setText(text);
        textView.setTextColor(0xFFFFFFFF);
        textView.setGravity(Gravity.CENTER);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(textSizeRes));
        layout.addView(textView);

        // A toast with a custom layout needs the plain constructor plus setView, because makeText
        // builds only the standard text view.
        Toast toast = new Toast(appContext);
        toast.setView(layout);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        showNew(toast);
    }
}
