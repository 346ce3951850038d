/*
 * Screen where a user scans a device QR code, sees the decoded device ID and sets a name before
 * going on to add the device. Work is handed to ScanDevInfoPresenter: the scan text returned from
 * CaptureActivityCM goes to handleQrCode, and the next-step button goes to saveDeviceName. The
 * presenter answers through setDeviceId and setDeviceName. The view fields and click routing are
 * set up by ScanDevInfoActivity_ViewBinding. The next-step button stays disabled until the
 * presenter passes a non-empty device ID.
 */
package com.zaldefen.ulifeplus.ui.devadd.qrscann;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.zaldefen.ulifeplus.entity.AddDeviceInfo;
import com.zaldefen.ulifeplus.mvp.BaseActivity;
import com.zaldefen.ulifeplus.ui.devadd.capture.CaptureActivityCM;
import com.zaldefen.ulifeplus.ui.setting.devinfo.ModifyDevNameActivity;
import com.zaldefen.ulifeplus.util.PermissionHelper;
import com.projectnursery.smartcameraplus.R;

public class ScanDevInfoActivity extends BaseActivity<ScanDevInfoPresenter> implements ScanDevInfoView {

    ImageView mBackImg;

    TextView mTextTitle;

    ImageView mRightImg;

    TextView mEtDeviceId;

    ImageButton mIbtnQrScan;

    EditText mEtDeviceName;

    Button mBtnAddDevNextStep;

    @Override
    protected void initData(Bundle savedInstanceState) {
        //在添加设备之前,始终清空一次内存中的临时数据.
        AddDeviceInfo.release();

        PermissionHelper.requestCameraPermission(this);

        mBackImg.setImageResource(R.drawable.slt_tool_bar_back_arrow_bg);
        mRightImg.setVisibility(View.GONE);
        mTextTitle.setText(R.string.add_device);

        PermissionHelper.requestCoarseLocationPermission(this);

        // Stays disabled until setDeviceId receives a non-empty ID.
        mBtnAddDevNextStep.setEnabled(false);

        // Clears the pending add data again and fills the name field with a generated default
        // name.
        presenter.resetDeviceInfo();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_scan_dev_info2;
    }

    @Override
    protected void handleIntent(Intent intent) {

    }

    @Override
    public boolean isBackEnabled() {
        // The presenter reads this inside isQrSupported; returning true means that flag depends
        // only on the scanned code.
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result code of 1005 is taken as a chosen name under EXTRA_SELECTED_DEV_NAME, and the
        // method returns before the scan branch.
        if (resultCode == 1005) {
            String devName = data.getStringExtra("EXTRA_SELECTED_DEV_NAME");
            setDeviceName(devName);
            return;
        }
        // Any other result that carries data is treated as a scan, and its text under EXTRA_CODE
        // is checked by the presenter.
        if (data != null) {
            // 获取dicoder返回的二维码结果
            String code = data.getStringExtra("EXTRA_CODE");
            Log.e("code", "code>>>>>>" + code.toString());
            presenter.handleQrCode(code);
        }
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ibtn_qr_scan:
                // Request code 0 is not checked in onActivityResult; results are told apart by
                // result code and extras instead.
                startActivityForResult(new Intent(this, CaptureActivityCM.class), 0);
                break;
            case R.id.et_device_name:
                String devName = mEtDeviceName.getText().toString().trim();
                // Passes the current trimmed name so the name screen starts from it.
                ModifyDevNameActivity.startForNameResult(this, devName);
                break;
            case R.id.btn_add_dev_next_step:
                devName = mEtDeviceName.getText().toString().trim();
                // The trimmed name goes into the shared add-device record; what happens next
                // depends on whether the scan was a share.
                presenter.saveDeviceName(devName);
                break;
        }

    }

    @Override
    public void setDeviceId(final String text) {
        // Null or empty text, which every rejected scan passes, disables the button; a valid ID
        // enables it.
        mBtnAddDevNextStep.setEnabled(!TextUtils.isEmpty(text));
        mEtDeviceId.setText(text);
    }

    @Override
    public void setDeviceName(String name) {
        mEtDeviceName.setText(name);
    }
}
