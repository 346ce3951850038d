/*
 * Notice screen that sets its title and, when its next-step button is pressed, opens either the
 * smart-WiFi or the QR add screen. The choice depends on the add type already stored in the shared
 * AddDeviceInfo object. Its title view and click handler are assigned by
 * AddDevNoticeActivity_ViewBinding, not in this class.
 */
package com.zaldefen.ulifeplus.ui.devadd.wayn;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.zaldefen.ulifeplus.entity.AddDeviceInfo;
import com.zaldefen.ulifeplus.mvp.BaseActivity;
import com.zaldefen.ulifeplus.ui.devadd.addqr.AddQrActivityCM;
import com.zaldefen.ulifeplus.ui.devadd.addwifi.AddWifiActivityCM;
import com.projectnursery.smartcameraplus.R;

public class AddDevNoticeActivity extends BaseActivity {


    /**
     * Assigned by AddDevNoticeActivity_ViewBinding from R.id.text_title and cleared to null on
     * unbind.
     */
    TextView mTextTitle;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_dev_notice;
    }

    @Override
    protected void handleIntent(Intent intent) {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mTextTitle.setText( R.string.camera_setting);
    }

    /**
     * Called by the binding's debounced listener on the next-step button. Any add type other than
     * 1 or 2 returns without navigating; for example, 3 set by the LAN entry of
     * AddWaySelectPresenter opens nothing here.
     */
    public void onClick() {

        Class clazz = null;
        int addType = AddDeviceInfo.getInfo().addType;
        // 1: 智能WiFi添加, 2: 二维码添加
        if(1 == addType){
            clazz = AddWifiActivityCM.class;
        }else if(2 == addType){
            clazz = AddQrActivityCM.class;
        }else{
            return;
        }
        // 跳转到 下一个界面
        openActivity(clazz);

    }
}
