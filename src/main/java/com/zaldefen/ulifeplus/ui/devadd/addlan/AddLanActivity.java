/*
 * Screen that searches the local network for the device being added and reacts to the presenter's
 * outcome. The lifecycle drives the search: onResume starts it and onStop stops it, both through
 * the presenter, while a multicast lock is held from initData until onDestroy. The scan button
 * shows the state, disabled while a search runs and re-enabled with retry text after a scan or
 * connect error. A successful bind schedules DelayedScanTask one second later.
 */
package com.zaldefen.ulifeplus.ui.devadd.addlan;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.zaldefen.ulifeplus.mvp.BaseActivity;
import com.zaldefen.ulifeplus.util.LanScanner;
import com.projectnursery.smartcameraplus.R;

public class AddLanActivity extends BaseActivity<AddLanPresenter> implements AddLanView {
    ImageView mBackImg;
    TextView mTextTitle;
    ImageView mRightImg;
    Button mBtnLanScan;
    TextView mTvErrorMsg;
    TextView mTvTagMsg;
    TextView mTvTagMsg1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_lan;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mBackImg.setImageResource(R.drawable.slt_tool_bar_back_arrow_bg);
        mRightImg.setVisibility(View.INVISIBLE);
        mTextTitle.setText(R.string.add_dev_lan);
        // Paired with releaseMulticastLock in onDestroy, so it is taken once per activity
        // instance.
        LanScanner.acquireMulticastLock(this);
    }

    @Override
    protected void handleIntent(Intent intent) {

    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_img:
                finish();
                break;
            case R.id.btn_lan_scan:
                // The presenter ignores this while a scan is already running, so repeated taps do
                // not start a second scan.
                presenter.startScanLan();
                break;
        }
    }


    @Override
    public void showScanError() {
        mBtnLanScan.setText(R.string.retry);
        mBtnLanScan.setEnabled(true);

        showToast(getString(R.string.add_dev_lan_add_error_msg));
    }

    @Override
    protected void onDestroy() {
        // Released before super.onDestroy, matching the acquire in initData; the null check covers
        // a presenter that was never attached.
        LanScanner.releaseMulticastLock();
        super.onDestroy();
        if (presenter != null) {
            presenter.
                    releaseLanScan();
        }
    }

    @Override
    public void showConnectError() {
        mBtnLanScan.setText(R.string.retry_scan_add_connect);
        mBtnLanScan.setEnabled(true);
        showToast(getString(R.string.add_dev_lan_add_error_msg));
    }

    @Override
    public void showScanning() {
        mBtnLanScan.setText(R.string.scan_starting_connect);
        mBtnLanScan.setEnabled(false);
    }

    @Override
    public void onBindSuccess() {
        // Runs DelayedScanTask 1000 ms after the bind result, on the looper of the thread that
        // calls this method.
        new Handler().postDelayed(new DelayedScanTask(this), 1000);
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (presenter != null) {
            presenter.stopScanLan();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (presenter != null) {
            presenter.
                    startScanLan();
        }
    }
}
