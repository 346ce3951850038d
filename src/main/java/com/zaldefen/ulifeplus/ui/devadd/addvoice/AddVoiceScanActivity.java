/*
 * Screen that carries out adding a camera by sound and shows its progress. initData builds the
 * audio parts and starts the scan through AddVoiceScanPresenter. The presenter then drives the
 * screen through showScanning, showConnecting, showScanFailed and showBindResult; each of these
 * sets the three step indicators, their visibility and the retry button. A failed scan, or a tap
 * on the timeout text, opens a reusable dialog offering Wi-Fi setup or a return to choosing the
 * add method. onDestroy stops the scan and releases the presenter's resources.
 */
package com.zaldefen.ulifeplus.ui.devadd.addvoice;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.zaldefen.ulifeplus.mvp.BaseActivity;
import com.zaldefen.ulifeplus.views.BindStatusView;
import com.projectnursery.smartcameraplus.R;

import debug.log.core.impl.AppLogger;

public class AddVoiceScanActivity extends BaseActivity<AddVoiceScanPresenter> implements AddVoiceScanView {

    TextView mTextTitle;
    BindStatusView mBsvWifiStep1;
    BindStatusView mBsvWifiStep2;
    BindStatusView mBsvWifiStep3;
    Button mBtnLanScan;
    TextView mTvTimeOut;

    @Override
    protected int getLayoutId() {
        // The keep-screen-on flag is added whenever the layout id is requested, and it holds while
        // this window is shown.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        return R.layout.activity_add_voice_scan;
    }

    @Override
    protected void handleIntent(Intent intent) {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mTextTitle.setText(R.string.add_dev_by_voice);
        // initVoice must run first, because it creates the player and recognizer that startScan
        // uses.
        presenter.initVoice();
        AppLogger.log("scan", "initEventAndData");
        presenter.startScan();
    }

    @Override
    public void showScanning() {
        // These status values go to BindStatusView unchanged. While scanning, the first step gets
        // 101 and the others 100; showConnecting sets 102, 101 and 100; a successful bind sets 102
        // on all three.
        mBsvWifiStep1.setBindStatus(101);
        mBsvWifiStep2.setBindStatus(100);
        mBsvWifiStep3.setBindStatus(100);

        mBsvWifiStep1.setVisibility(View.VISIBLE);
        mBsvWifiStep2.setVisibility(View.VISIBLE);
        mBsvWifiStep3.setVisibility(View.VISIBLE);

        mBtnLanScan.setText(R.string.scan_starting_connect);
        mBtnLanScan.setEnabled(false);
        // The retry button is disabled and hidden during the scan; it comes back in showScanFailed
        // or after a failed bind.
        mBtnLanScan.setVisibility(View.INVISIBLE);

        mTvTimeOut.setVisibility(View.VISIBLE);

        // Closes a retry dialog still open from an earlier failure when the scan restarts.
        if (dialog!=null&&dialog.isShowing()) dialog.dismiss();
    }



    Dialog dialog;

    @Override
    public void showScanFailed() {
        mBsvWifiStep1.setBindStatus(100);
        mBsvWifiStep2.setBindStatus(100);
        mBsvWifiStep3.setBindStatus(100);
        mBsvWifiStep1.setVisibility(View.INVISIBLE);
        mBsvWifiStep2.setVisibility(View.INVISIBLE);
        mBsvWifiStep3.setVisibility(View.INVISIBLE);
        mBtnLanScan.setText(R.string.retry_scan_add_connect);
        mBtnLanScan.setEnabled(true);
        mBtnLanScan.setVisibility(View.VISIBLE);
        showRetryDialog();
    }

    @Override
    public void showBindResult(boolean result) {
        // A failed bind resets the indicators and offers a retry, but unlike showScanFailed it
        // opens no dialog.
        if (!result) {
            mBsvWifiStep1.setBindStatus(100);
            mBsvWifiStep2.setBindStatus(100);
            mBsvWifiStep3.setBindStatus(100);
            mBsvWifiStep1.setVisibility(View.INVISIBLE);
            mBsvWifiStep2.setVisibility(View.INVISIBLE);
            mBsvWifiStep3.setVisibility(View.INVISIBLE);
            mBtnLanScan.setText(R.string.retry);
            mBtnLanScan.setEnabled(true);
            mBtnLanScan.setVisibility(View.VISIBLE);

        } else {
            mBsvWifiStep1.setBindStatus(102);
            mBsvWifiStep2.setBindStatus(102);
            mBsvWifiStep3.setBindStatus(102);
            mBsvWifiStep1.setVisibility(View.VISIBLE);
            mBsvWifiStep2.setVisibility(View.VISIBLE);
            mBsvWifiStep3.setVisibility(View.VISIBLE);
            // AddVoiceScanRetryTask runs after 1000 ms through a Handler bound to the calling
            // thread's looper.
            new Handler().postDelayed(new AddVoiceScanRetryTask(this),1000);
        }
    }




    @Override
    public void showConnecting() {
        mBsvWifiStep1.setBindStatus(102);
        mBsvWifiStep2.setBindStatus(101);
        mBsvWifiStep3.setBindStatus(100);
        mBsvWifiStep1.setVisibility(View.VISIBLE);
        mBsvWifiStep2.setVisibility(View.VISIBLE);
        mBsvWifiStep3.setVisibility(View.VISIBLE);
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_lan_scan:
                // startScan does nothing while a scan is already running, so repeated taps change
                // nothing.
                presenter.startScan();
                break;
            case R.id.tv_time_out:
                showRetryDialog();
                break;
        }
    }


    void showRetryDialog() {
        // The dialog and its two button listeners are created only once; later calls just show it
        // again.
        if (dialog==null){
            dialog = new Dialog(this, R.style.Dialog_FS);
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(true);
            View view = View.inflate(this, R.layout.dialog_wifi_qr_add_dev_failed, null);
            TextView textView = (TextView) view.findViewById(R.id.tv_ambarella_tip2);
            // The tip text from the shared failure layout is replaced with the voice-add notice.
            textView.setText(R.string.add_dev_voice_notice_5);
            dialog.setContentView(view);
            view.findViewById(R.id.btn_ambarella_tosetup_wifi).setOnClickListener(new AddVoiceScanConfigWifiListener(this));
            view.findViewById(R.id.btn_ambarella_return_addcamrea).setOnClickListener(new AddVoiceScanWaySelectListener(this));
        }
        dialog.show();


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppLogger.log("scan", "onDestroy");
        // stopScan runs before release, and both are skipped if no presenter was set.
        if (presenter != null) {
            presenter.stopScan();
            presenter.release();
        }
    }
}
