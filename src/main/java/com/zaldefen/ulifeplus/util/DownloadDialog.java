/*
 * Shows a given content view in a dialog with a fixed window size: the constructor stores the size
 * and sets the content, and onCreate, which runs when the dialog is first shown, copies the size
 * onto the window's layout attributes.
 */
package com.zaldefen.ulifeplus.util;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Dialog showing a given content view at a given window size (pixels or a LayoutParams
 * constant such as WRAP_CONTENT).
 */
public class DownloadDialog extends Dialog {

    private final int width;
    private final int height;

    public DownloadDialog(Context context, int width, int height, View contentView, int theme) {
        super(context, theme);
        this.width = width;
        this.height = height;
        setContentView(contentView);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        if (window != null) {
            // The size only takes effect once setAttributes writes these attributes back to the
            // window.
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = width;
            params.height = height;
            window.setAttributes(params);
        }
    }
}
