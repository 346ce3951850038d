/*
 * Screen that runs the smart Wi-Fi connection for a new device and shows its progress on three
 * step indicators. The lifecycle drives the presenter: onResume starts connecting, onStop stops,
 * and onDestroy releases the connection and the multicast lock taken in initData. The presenter
 * calls showConnecting, showStep2, showFailed and showBindResult, and each one sets the status and
 * visibility of every indicator. On success the screen waits a second and then opens the main
 * activity. On failure it shows a dialog that offers Wi-Fi reconfiguration or another adding
 * method.
 */
package com.zaldefen.ulifeplus.ui.devadd.addwifi;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.zaldefen.ulifeplus.mvp.BaseActivity;
import com.zaldefen.ulifeplus.util.LanScanner;
import com.zaldefen.ulifeplus.views.BindStatusView;
import com.projectnursery.smartcameraplus.R;

public class AddWifiActivity extends BaseActivity<AddWifiPresenter> implements AddWifiView {

    ImageView mBackImg;
    TextView mTextTitle;
    ImageView mRightImg;
    Button mBtnLanScan;
    BindStatusView mBsvWifiStep1;
    BindStatusView mBsvWifiStep2;
    BindStatusView mBsvWifiStep3;
    TextView mTvTimeOut;
    /**
     * Built on first use in showFailureDialog and reused after that; the dialog's button listeners
     * read this field to dismiss it.
     */
    Dialog failureDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_wifi;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mBackImg.setImageResource(R.drawable.slt_tool_bar_back_arrow_bg);
        mRightImg.setVisibility(View.INVISIBLE);
        mTextTitle.setText(R.string.add_dev_wifi_smart);
        // LanScanner's multicast lock is taken here and released in onDestroy, so these two calls
        // must stay paired over the activity's life.
        LanScanner.acquireMulticastLock(this);
    }

    @Override
    protected void handleIntent(Intent intent) {

    }

    @Override
    protected void onDestroy() {
        // Each presenter call in the lifecycle methods is skipped when no presenter is set.
        LanScanner.releaseMulticastLock();
        super.onDestroy();
        if (presenter != null) {
            presenter.releaseConnection();
        }
    }

    @Override
    protected void onResume() {
        // Runs on every return to the foreground; startConnection configures only once and starts
        // only when not running, so repeated resumes do not restart a running session.
        super.onResume();
        if (presenter != null) {
            presenter.startConnection();
        }
    }


    @Override
    protected void onStop() {
        // Stopping here and starting in onResume means that leaving the screen ends the current
        // attempt and coming back begins a new timed one.
        super.onStop();
        if (presenter != null) {
            presenter.stopConnection();
        }
    }

    /**
     * Call when it is failed.
     */
    @Override
    public void showFailed() {
        // Every step goes to status 100, the value showConnecting gives steps not yet begun, and
        // all indicators are hidden.
        mBsvWifiStep1.setBindStatus(100);
        mBsvWifiStep2.setBindStatus(100);
        mBsvWifiStep3.setBindStatus(100);

        mBsvWifiStep1.setVisibility(View.INVISIBLE);
        mBsvWifiStep2.setVisibility(View.INVISIBLE);
        mBsvWifiStep3.setVisibility(View.INVISIBLE);

        // The scan button comes back enabled as a retry; pressing it reaches
        // presenter.startConnection through onClick.
        mBtnLanScan.setText(R.string.retry_scan_add_connect);
        mBtnLanScan.setEnabled(true);
        mBtnLanScan.setVisibility(View.VISIBLE);
        showFailureDialog();
    }

    /**
     * call when device bind result.
     */
    @Override
    public void showBindResult(boolean isSuccess) {
        // Bind failure resets the indicators like showFailed does, but labels the button with the
        // plain retry text and opens no dialog.
        if (!isSuccess) {   // bind failed
            mBsvWifiStep1.setBindStatus(100);
            mBsvWifiStep2.setBindStatus(100);
            mBsvWifiStep3.setBindStatus(100);

            mBsvWifiStep1.setVisibility(View.INVISIBLE);
            mBsvWifiStep2.setVisibility(View.INVISIBLE);
            mBsvWifiStep3.setVisibility(View.INVISIBLE);

            mBtnLanScan.setText(R.string.retry);
            mBtnLanScan.setEnabled(true);
            mBtnLanScan.setVisibility(View.VISIBLE);
        } else {    // success.
            mBsvWifiStep1.setBindStatus(102);
            mBsvWifiStep2.setBindStatus(102);
            mBsvWifiStep3.setBindStatus(102);

            mBsvWifiStep1.setVisibility(View.VISIBLE);
            mBsvWifiStep2.setVisibility(View.VISIBLE);
            mBsvWifiStep3.setVisibility(View.VISIBLE);

            // A new Handler on the calling thread's looper runs DelayedNextStepTask after 1000 ms,
            // leaving the completed steps visible for a second before the main activity opens.
            new Handler().postDelayed(new DelayedNextStepTask(this), 1000);
        }
    }

    @Override
    public void showConnecting() {
        // Step 1 gets 101 and the others get 100; showStep2 then moves step 1 to 102 and step 2 to
        // 101, so the values advance one step at a time.
        mBsvWifiStep1.setBindStatus(101);
        mBsvWifiStep2.setBindStatus(100);
        mBsvWifiStep3.setBindStatus(100);

        mBsvWifiStep1.setVisibility(View.VISIBLE);
        mBsvWifiStep2.setVisibility(View.VISIBLE);
        mBsvWifiStep3.setVisibility(View.VISIBLE);

        mBtnLanScan.setText(R.string.scan_starting_connect);
        mBtnLanScan.setEnabled(false);

        // While connecting, the button is disabled and hidden and the timeout text is shown;
        // tapping that text opens the failure dialog without waiting for the presenter's timeout.
        mBtnLanScan.setVisibility(View.INVISIBLE);
        mTvTimeOut.setVisibility(View.VISIBLE);
    }

    @Override
    public void showStep2() {
        mBsvWifiStep1.setBindStatus(102);
        mBsvWifiStep2.setBindStatus(101);
        mBsvWifiStep3.setBindStatus(100);

        mBsvWifiStep1.setVisibility(View.VISIBLE);
        mBsvWifiStep2.setVisibility(View.VISIBLE);
        mBsvWifiStep3.setVisibility(View.VISIBLE);
    }

    void showFailureDialog() {
        // The dialog is created only once; later calls show the same instance again, with its
        // listeners still bound to this activity.
        if (failureDialog == null) {
            failureDialog = new Dialog(this, R.style.Dialog_FS);
            // A back press or a tap outside closes the dialog, and the retry button stays
            // available.
            failureDialog.setCancelable(true);
            failureDialog.setCanceledOnTouchOutside(true);
            View v = View.inflate(this, R.layout.dialog_wifi_qr_add_dev_failed, null);
            TextView mTvInfo4Setup = (TextView) v.findViewById(R.id.tv_ambarella_tip2);
            mTvInfo4Setup.setText(R.string.ambarella_setup05_fail_txt2_wifi);
            failureDialog.setContentView(v);
            // One button leads to Wi-Fi reconfiguration and the other back to choosing an adding
            // method; both dismiss this dialog and finish the activity.
            v.findViewById(R.id.btn_ambarella_tosetup_wifi).setOnClickListener(new ConfigWifiClickListener(this));
            v.findViewById(R.id.btn_ambarella_return_addcamrea).setOnClickListener(new WaySelectClickListener(this));
        }
        failureDialog.show();
    }

    /**
     * Call when clicked.
     */
    public void onClick(View view) {
        // Receives clicks from the three binding listeners and dispatches them by view id; any
        // other id is ignored.
        switch (view.getId()) {
            case R.id.back_img:
                finish();
                break;
            case R.id.btn_lan_scan:
                // A retry starts a new session, because stopConnection cleared the started flag on
                // timeout or match; the existing configuration is kept, since the connection
                // object was not released.
                presenter.startConnection();
                break;
            case R.id.tv_time_out:
                showFailureDialog();
                break;
            default:
        }
    }
}
