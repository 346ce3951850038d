/*
 * Variant of the scan screen that relabels the add button with the next_step string once the base
 * setup has run.
 */
package com.zaldefen.ulifeplus.ui.devadd.qrscann;

import android.os.Bundle;

import com.projectnursery.smartcameraplus.R;

public class ScanDevInfoActivityCM extends ScanDevInfoActivity {

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        mBtnAddDevNextStep.setText(R.string.next_step);
    }
}
