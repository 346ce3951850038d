/*
 * Intro step for adding a device over its access point. On start it asks for the coarse location
 * and Wi-Fi state permissions. The next button opens ConnectDeviceActivity with the device uid
 * held in the shared AddDeviceInfo.
 */
package com.zaldefen.ulifeplus.ui.devadd.addap;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;

import com.zaldefen.ulifeplus.entity.AddDeviceInfo;
import com.zaldefen.ulifeplus.mvp.BaseActivity;
import com.zaldefen.ulifeplus.util.PermissionHelper;
import com.projectnursery.smartcameraplus.R;

public class DescriptionActivity extends BaseActivity {
    Button mNextBtn;

    @Override
    protected void handleIntent(Intent intent) {

    }



    @Override
    protected void initData(Bundle savedInstanceState) {
        setTitleText(getString(R.string.string_fast_set));
        PermissionHelper.requestCoarseLocationPermission(this);
        PermissionHelper.requestWifiStatePermission(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_description;
    }


    public void onViewClicked() {
        // The uid is read at click time, and whatever AddDeviceInfo holds then becomes the id that
        // the connect screen scans for.
        ConnectDeviceActivity.start(this, AddDeviceInfo.getInfo().devUid);
    }
}
