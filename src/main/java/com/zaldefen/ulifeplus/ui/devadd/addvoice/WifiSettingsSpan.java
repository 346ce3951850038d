/*
 * Clickable link on the Wi-Fi setup notice. A tap opens the system Wi-Fi settings. The link text
 * is drawn in the app's own size and colour with no underline, replacing ClickableSpan's default
 * link style.
 */
package com.zaldefen.ulifeplus.ui.devadd.addvoice;

import android.content.Intent;
import android.provider.Settings;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.projectnursery.smartcameraplus.R;

class WifiSettingsSpan extends ClickableSpan {
    final AddVoiceConfigWifiActivity activity;

    WifiSettingsSpan(AddVoiceConfigWifiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
        activity.startActivity(intent);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setTextSize(activity.getResources().getDimensionPixelSize(R.dimen.w_36px));
        ds.setColor(activity.getResources().getColor(R.color._736d90));
        ds.setUnderlineText(false);
    }
}
