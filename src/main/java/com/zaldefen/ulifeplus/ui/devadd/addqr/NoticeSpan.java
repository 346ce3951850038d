/*
 * Styles the tail of AddQrActivityCM's English QR notice: bold text in the color_FF0000 resource
 * colour, with no click action.
 */
package com.zaldefen.ulifeplus.ui.devadd.addqr;

import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.projectnursery.smartcameraplus.R;

class NoticeSpan extends ClickableSpan{
    final AddQrActivityCM activity;
    NoticeSpan(AddQrActivityCM activity) {
        super();
        this.activity = activity;
    }

    /**
     * Left empty, so tapping the span does nothing.
     */
    @Override public void onClick(View view) {

    }

    /**
     * super is not called, so ClickableSpan's default link colour and underline are not applied;
     * only the settings below take effect.
     */
    @Override public void updateDrawState(TextPaint ds) {
        ds.setStrokeWidth(100);
        ds.setColor(activity.getResources().getColor(R.color.color_FF0000));
        ds.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
    }
}
