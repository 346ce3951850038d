/*
 * Variant of the QR screen that runs the base setup and then adds a notice line. It also writes
 * false to the per-user tip flag, so the tip dialog will not appear on later visits. For English
 * locales the notice joins two string resources, and NoticeSpan styles the tail of the first one.
 * In other locales only the first string is shown, centred.
 */
package com.zaldefen.ulifeplus.ui.devadd.addqr;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.view.Gravity;
import android.widget.TextView;

import com.zaldefen.ulifeplus.UlifeplusApp;
import com.zaldefen.ulifeplus.util.Preferences;
import com.projectnursery.smartcameraplus.R;

import java.util.Locale;

public class AddQrActivityCM extends AddQrActivity {

    TextView mTxvPhoneQRScan;

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        String userName = UlifeplusApp.instance.userInfo.userName;
        // This runs after super.initData, which has already read the flag inside loadQrCode, so
        // the tip can still appear on this visit.
        Preferences.putBoolean(Preferences.PrefKey.qrTipShown + userName, false);

        String lang = Locale.getDefault().getLanguage();
        if (lang.equals(Locale.ENGLISH.getLanguage())) {

            String qrNoticeTag = getString(R.string.qr_notice_tag);
            String qrNoticeTag_2 = getString(R.string.qr_notice_tag_2);
            int length = getString(R.string.phone_scan_qr_success).length();
            SpannableString ss = new SpannableString(qrNoticeTag);
            NoticeSpan noticeSpan = new NoticeSpan(this);
            // The span covers the last N characters of qr_notice_tag, where N is the length of
            // phone_scan_qr_success. For example, a 40-char tag with a 12-char text styles
            // characters 28 to 40. phone_scan_qr_success must not be longer than qr_notice_tag, or
            // the start index goes negative.
            ss.setSpan(noticeSpan,qrNoticeTag.length()-length,qrNoticeTag.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            mTxvPhoneQRScan.append(ss);
            mTxvPhoneQRScan.append(qrNoticeTag_2);
        } else {
            mTxvPhoneQRScan.setText(getResources().getString(R.string.qr_notice_tag));
            mTxvPhoneQRScan.setGravity(Gravity.CENTER);
        }
    }
}
