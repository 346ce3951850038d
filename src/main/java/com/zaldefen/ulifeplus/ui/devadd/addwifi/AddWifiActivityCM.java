/*
 * Variant of the Wi-Fi adding screen that runs the parent setup and then replaces its title with
 * the connecting text.
 */
package com.zaldefen.ulifeplus.ui.devadd.addwifi;

import android.os.Bundle;

import com.projectnursery.smartcameraplus.R;

public class AddWifiActivityCM extends AddWifiActivity {

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        mTextTitle.setText(R.string.connecting);
    }
}
