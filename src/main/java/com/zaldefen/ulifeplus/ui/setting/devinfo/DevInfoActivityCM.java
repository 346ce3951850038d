/*
 * Shows the same device info screen as its parent, with the frequency row hidden after the
 * parent's setup.
 */
package com.zaldefen.ulifeplus.ui.setting.devinfo;

import android.os.Bundle;
import android.view.View;

public class DevInfoActivityCM extends DevInfoActivity {
    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        mSivShan.setVisibility(View.GONE);
    }
}
