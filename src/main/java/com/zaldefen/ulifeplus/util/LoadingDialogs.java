/*
 * Shows full-screen loading dialogs from a shared layout and keeps the latest one in a static
 * field so it can be dismissed without a reference. Each show method inflates dialog_loading, sets
 * the text, applies CustomProgressDialog and shows the dialog. dismissLoadingDialog cancels only
 * the dialog stored by the last show call.
 */
package com.zaldefen.ulifeplus.util;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.projectnursery.smartcameraplus.R;

public class LoadingDialogs {

    /**
     * Only one dialog is tracked. Showing a second one replaces the reference, and the first can
     * then be closed only through the Dialog returned for it.
     */
    private static Dialog loadingDialog;

    public static Dialog showLoadingDialog(Activity context) {

        View view = LayoutInflater.from(context).inflate(R.layout.dialog_loading, null);

        TextView tv_loading = view.findViewById(R.id.id_tv_loading_dialog_text);

        // The fixed text is Chinese for "Loading...". This variant can always be cancelled with
        // the back key.
        tv_loading.setText("加载中...");

        loadingDialog = new Dialog(context, R.style.CustomProgressDialog);
        loadingDialog.setCancelable(true);   //是否允许按返回键取消
        loadingDialog.setCanceledOnTouchOutside(false);   //是否允许点击窗口外边取消
        loadingDialog.setContentView(view, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        loadingDialog.show();

        return loadingDialog;

    }

    /**
     * Same as showLoadingDialog, but the caller chooses the text and whether the back key can
     * cancel the dialog.
     */
    public static Dialog showLoadingDialogWithText(Activity context, String text, boolean isCanceled) {


        View view = LayoutInflater.from(context).inflate(R.layout.dialog_loading, null);

        TextView tv_loading = view.findViewById(R.id.id_tv_loading_dialog_text);

        tv_loading.setText(text);

        loadingDialog = new Dialog(context, R.style.CustomProgressDialog);
        loadingDialog.setCancelable(isCanceled);   //是否允许按返回键取消
        loadingDialog.setCanceledOnTouchOutside(false);   //是否允许点击窗口外边取消
        loadingDialog.setContentView(view, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        loadingDialog.show();

        return loadingDialog;
    }

    public static void dismissLoadingDialog() {
        if (loadingDialog != null) {
            // The reference is cleared after cancel, so a repeated call does nothing.
            loadingDialog.cancel();
            loadingDialog = null;
        }
    }

}
