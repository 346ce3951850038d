/*
 * Builds and shows an AlertDialog from string resource ids or plain strings, leaving out any part
 * whose text is empty. The resource-id methods turn each id into text and forward to the string
 * methods. showDialog forwards to showDialogWithTheme with the Holo light dialog theme, so every
 * path ends in showDialogWithTheme, the only method that uses the builder.
 */
package com.zaldefen.ulifeplus.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;

/**
 * 功    能：AlertDialog工具类
 */
public class AlertDialogHelper {

    public static void showResDialog(Context context, int titleRid, int messageRid, boolean outsideCancelable, int negativeButtonRid, DialogInterface.OnClickListener negativeButtonListener, int neutralButtonRid, DialogInterface.OnClickListener neutralButtonListener, int positiveButtonRid, DialogInterface.OnClickListener positiveButtonListener) {

        // An id of zero or below becomes an empty string, which showDialogWithTheme treats as
        // "leave this part out"; for example negativeButtonRid = 0 gives a dialog with no negative
        // button.
        String title = titleRid > 0 ? context.getString(titleRid) : "";
        String message = messageRid > 0 ? context.getString(messageRid) : "";
        String negativeText = negativeButtonRid > 0 ? context.getString(negativeButtonRid) : "";
        String neutralText = neutralButtonRid > 0 ? context.getString(neutralButtonRid) : "";
        String positiveText = positiveButtonRid > 0 ? context.getString(positiveButtonRid) : "";

        showDialog(context, title, message, outsideCancelable, negativeText, negativeButtonListener, neutralText, neutralButtonListener, positiveText, positiveButtonListener);
    }

    /**
     * Resolves ids exactly as showResDialog does, but passes the caller's theme straight through
     * instead of the Holo default.
     */
    public static void showResDialogWithTheme(Context context, int titleRid, int messageRid, boolean outsideCancelable, int negativeButtonRid, DialogInterface.OnClickListener negativeButtonListener, int neutralButtonRid, DialogInterface.OnClickListener neutralButtonListener, int positiveButtonRid, DialogInterface.OnClickListener positiveButtonListener, int theme) {

        String title = titleRid > 0 ? context.getString(titleRid) : "";
        String message = messageRid > 0 ? context.getString(messageRid) : "";
        String negativeText = negativeButtonRid > 0 ? context.getString(negativeButtonRid) : "";
        String neutralText = neutralButtonRid > 0 ? context.getString(neutralButtonRid) : "";
        String positiveText = positiveButtonRid > 0 ? context.getString(positiveButtonRid) : "";

        showDialogWithTheme(context, title, message, outsideCancelable, negativeText, negativeButtonListener, neutralText, neutralButtonListener, positiveText, positiveButtonListener, theme);
    }

    public static void showDialog(Context context, String title, String message, boolean outsideCancelable, String negativeButton, DialogInterface.OnClickListener negativeButtonListener, String neutralButton, DialogInterface.OnClickListener neutralButtonListener, String positiveButton, DialogInterface.OnClickListener positiveButtonListener) {
        // Theme_Holo_Light_Dialog is also the one theme for which showDialogWithTheme makes the
        // window background transparent.
        showDialogWithTheme(context, title, message, outsideCancelable, negativeButton, negativeButtonListener, neutralButton, neutralButtonListener, positiveButton, positiveButtonListener, android.R.style.Theme_Holo_Light_Dialog);
    }

    /**
     * 显示指定样式的dialog， 传空则对应参数自动隐藏
     *
     * @param title                  标题
     * @param outsideCancelable      点击外围是关闭dialog
     * @param negativeButton         dialog的负面键文本
     * @param negativeButtonListener dialog的负面键的点击事件
     * @param positiveButton         dialog的正面键的文本
     * @param positiveButtonListener dialog的正面键的点击事件
     */
    public static void showDialogWithTheme(Context context, String title, String message, boolean outsideCancelable, String negativeButton, DialogInterface.OnClickListener negativeButtonListener, String neutralButton, DialogInterface.OnClickListener neutralButtonListener, String positiveButton, DialogInterface.OnClickListener positiveButtonListener, int theme) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context, theme);

        // TextUtils.isEmpty is true for both null and "", so either value hides the title; the
        // same test guards the message and each button. A button is added only together with its
        // text, so a listener passed with empty text is dropped.
        if (!TextUtils.isEmpty(title)) {
            builder.setTitle(title);
        }
        if (!TextUtils.isEmpty(message)) {
            builder.setMessage(message);
        }
        if (!TextUtils.isEmpty(negativeButton)) {
            builder.setNegativeButton(negativeButton, negativeButtonListener);
        }
        if (!TextUtils.isEmpty(neutralButton)) {
            builder.setNeutralButton(neutralButton, neutralButtonListener);
        }
        if (!TextUtils.isEmpty(positiveButton)) {
            builder.setPositiveButton(positiveButton, positiveButtonListener);
        }

        AlertDialog alertDialog = builder.create();
        // Cancelling through the back key is switched off first, then dismissal by touching
        // outside is set from outsideCancelable.
        alertDialog.setCancelable(false);
        alertDialog.setCanceledOnTouchOutside(outsideCancelable);
        // Only the Holo light dialog theme gets a transparent window background; every other theme
        // keeps its own.
        if (theme == android.R.style.Theme_Holo_Light_Dialog) {
            alertDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
        // No handle to the dialog is returned, so it closes only through its buttons or, where
        // allowed, an outside touch.
        alertDialog.show();
    }

}
