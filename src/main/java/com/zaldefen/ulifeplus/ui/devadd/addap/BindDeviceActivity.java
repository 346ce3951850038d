/*
 * Screen for the Wi-Fi binding step that shows a failure dialog when its timeout text is tapped.
 * The dialog offers two ways out: back to Wi-Fi configuration, or back to choosing another way of
 * adding the camera. Both dialog listeners dismiss this activity's dialog before navigating.
 */
package com.zaldefen.ulifeplus.ui.devadd.addap;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.zaldefen.ulifeplus.mvp.BaseActivity;
import com.projectnursery.smartcameraplus.R;

public class BindDeviceActivity extends BaseActivity {
    TextView       mTvTimeOut;
    /**
     * Created lazily by showWifiFailedDialog and reused after that. ConfigWifiClickListener and
     * AddWaySelectClickListener read it to dismiss it, so it is set before either can be clicked.
     */
    Dialog dialog;

    @Override
    protected void handleIntent(Intent intent) {

    }



    @Override
    protected void initData(Bundle savedInstanceState) {
        setTitleText("配置WiFi");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bind_device;
    }

    /**
     * Builds the dialog only on the first call, so its content and listeners are attached once.
     * Each later call just shows the same instance again.
     */
    void showWifiFailedDialog(){
        if (dialog==null){
            dialog=new Dialog(this,R.style.Dialog_FS);
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(true);
            View v=View.inflate(this,R.layout.dialog_wifi_qr_add_dev_failed,null);
            TextView tv= (TextView) v.findViewById(R.id.tv_ambarella_tip2);
            // Replaces the layout's second tip line with the Wi-Fi-specific failure text.
            tv.setText(R.string.ambarella_setup05_fail_txt2_wifi);

            dialog.setContentView(v);
            v.findViewById(R.id.btn_ambarella_tosetup_wifi).setOnClickListener(new ConfigWifiClickListener(this));
            v.findViewById(R.id.btn_ambarella_return_addcamrea).setOnClickListener(new AddWaySelectClickListener(this));

        }
        dialog.show();

    }

    /**
     * Reached through BindDeviceClickListener when the timeout text view is tapped.
     */
    public void onViewClicked() {
        showWifiFailedDialog();

    }
}
