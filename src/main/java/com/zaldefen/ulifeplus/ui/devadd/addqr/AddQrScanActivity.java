/*
 * Waits for the configured camera to appear on the local network and shows the outcome. A
 * multicast lock is held from initData until onDestroy. The presenter's LAN scan starts in
 * onResume and stops in onStop, so it runs only while the screen is visible. The presenter drives
 * the UI through the contract methods: a running scan disables the button, a timeout turns it into
 * a retry and opens a failure dialog chosen by addType. A found device either leaves for
 * MainActivityCM at once or, after binding, calls openMainActivity one second later.
 */
package com.zaldefen.ulifeplus.ui.devadd.addqr;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.zaldefen.ulifeplus.entity.AddDeviceInfo;
import com.zaldefen.ulifeplus.mvp.BaseActivity;
import com.zaldefen.ulifeplus.ui.main.MainActivityCM;
import com.zaldefen.ulifeplus.util.LanScanner;
import com.projectnursery.smartcameraplus.R;

public class AddQrScanActivity extends BaseActivity<AddQrScanPresenter> implements
    AddQrViewContract{

  ImageView mBackImg;
  TextView mTextTitle;
  ImageView mRightImg;
  Button mBtnLanScan;
  TextView mTvLanScan;

  Dialog wifiFailDialog;
  Dialog addFailDialog;
  /**
   * Copied from AddDeviceInfo in initData. The value 5 selects the Wi-Fi failure dialog; any other
   * value selects the generic add-failure dialog.
   */
  int addType;

  @Override protected int getLayoutId() {
    return R.layout.activity_add_qr_scan;
  }

  @Override protected void initData(Bundle savedInstanceState) {
    addType = AddDeviceInfo.getInfo().addType;
    mBackImg.setImageResource(R.drawable.slt_tool_bar_back_arrow_bg);
    mRightImg.setVisibility(View.INVISIBLE);
    mTextTitle.setText(R.string.connect_router);
    // Paired with releaseMulticastLock in onDestroy.
    LanScanner.acquireMulticastLock(this);
  }

  @Override protected void handleIntent(Intent intent) {

  }


  /**
   * Leaving the screen, even briefly, ends the scan; onResume starts it again.
   */
  @Override protected void onStop() {
    super.onStop();
    if (presenter != null) {
      presenter.stopScan();
    }
  }

  /**
   * Called when a scan starts; disabling the button stops the user from starting another while one
   * runs.
   */
  @Override public void showScanSuccess() {
    mBtnLanScan.setText(R.string.scan_starting_connect);
    mBtnLanScan.setEnabled(false);
  }

  /**
   * Called after a successful LAN login when addType is 5; it opens MainActivityCM and finishes
   * this screen.
   */
  @Override public void showScanError() {
    openActivityAndFinish(MainActivityCM.class);
  }

  @Override public void showScanStopped() {
    // Called once bindSmartDevice replies with code 0; one second later ScanTimeoutTask calls
    // openMainActivity.
    new Handler().postDelayed(new ScanTimeoutTask(this),1000L);
  }

  @Override public void showScanProgress() {
    // Called on scan timeout. The button becomes a retry that calls startScan again, and the
    // failure dialog opens.
    showToast(getString(R.string.scan_dev_time_out));
    mBtnLanScan.setText(R.string.retry_scan_add_connect);
    mBtnLanScan.setEnabled(true);
    showFailDialog();
  }

  public void onClick(View v) {
    int vId = (v.getId());
    switch (vId) {
      case R.id.back_img:
        finish();
        break;
      case R.id.btn_lan_scan:
        presenter.startScan();
        break;
      // Lets the user open the failure dialog without waiting for a timeout.
      case R.id.tv_lan_scan:
        showFailDialog();
        break;
    }
  }

  void showFailDialog() {
    Dialog dialog;
    if (5 == addType) {
      // Each dialog is built on first use and reused after that, so later timeouts show the same
      // instance rather than a new one.
      if (wifiFailDialog == null) {
        wifiFailDialog = new Dialog(this, R.style.Dialog_FS);
        wifiFailDialog.setCancelable(true);
        wifiFailDialog.setCanceledOnTouchOutside(true);
        View view = View.inflate(this, R.layout.dialog_wifi_qr_setting_wifi_failed, null);
        wifiFailDialog.setContentView(view);
        view.findViewById(R.id.btn_ambarella_tosetup_wifi).setOnClickListener(new SetupWifiClickListener(this));
        view.findViewById(R.id.btn_ambarella_return_addcamrea).setOnClickListener(new ReturnToMainClickListener(this));
      }
      dialog = wifiFailDialog;
    } else {
      if (addFailDialog == null) {
        addFailDialog = new Dialog(this, R.style.Dialog_FS);
        addFailDialog.setCancelable(true);
        addFailDialog.setCanceledOnTouchOutside(true);
        View view = View.inflate(this, R.layout.dialog_wifi_qr_add_dev_failed, null);
        TextView tv = (TextView) view.findViewById(R.id.tv_ambarella_tip2);
        tv.setText(R.string.ambarella_setup05_fail_txt2_qr);
        addFailDialog.setContentView(view);
        view.findViewById(R.id.btn_ambarella_tosetup_wifi).setOnClickListener(new ConfigWifiClickListener(this));
        view.findViewById(R.id.btn_ambarella_return_addcamrea).setOnClickListener(new WaySelectClickListener(this));
      }
      dialog = addFailDialog;
    }
    dialog.show();
  }

  @Override protected void onDestroy() {
    // The lock is released first; presenter.release then frees LanScan and removes pending handler
    // callbacks.
    LanScanner.releaseMulticastLock();
    super.onDestroy();
    if (presenter != null) {
      presenter.release();
    }
  }

  @Override protected void onResume() {
    super.onResume();
    // startScan does nothing while a scan is running, so resuming again does not start a second
    // one.
    if (presenter != null) {
      presenter.startScan();
    }
  }
}
