/*
 * Screen where the user gets a device ID by QR scan, confirms a name, then moves on to the next
 * step of adding a device. ScanDevInfoActivity_ViewBinding injects the views, and every click
 * reaches onClick, which passes the work to ScanDevInfoPresenter. The presenter calls back through
 * ScanDevInfoView to enable Next, fill fields or switch the hint layout. The add type in
 * AddDeviceInfo picks both the starting hint and the next screen. Type 4 binds the device on this
 * screen and then returns to the main screen.
 */
package com.zaldefen.ulifeplus.ui.devadd.qrscan;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zaldefen.ulifeplus.mvp.BaseActivity;
import com.zaldefen.ulifeplus.entity.AddDeviceInfo;
import com.zaldefen.ulifeplus.ui.devadd.addlan.AddLanActivityCM;
import com.zaldefen.ulifeplus.ui.devadd.addqr.AddQrActivityCM;
import com.zaldefen.ulifeplus.ui.devadd.addwifi.AddWifiActivityCM;
import com.zaldefen.ulifeplus.ui.devadd.capture.CaptureActivityCM;
import com.zaldefen.ulifeplus.ui.setting.devinfo.ModifyDevNameActivity;
import com.zaldefen.ulifeplus.util.PermissionHelper;
import com.projectnursery.smartcameraplus.R;

public class ScanDevInfoActivity extends BaseActivity<ScanDevInfoPresenter> implements ScanDevInfoView {

    /**
     * Filled by the view binding and set back to null by its unbind, so these are only valid while
     * bound.
     */
    ImageView mBackImg;
    TextView mTextTitle;
    ImageView mRightImg;
    Toolbar mToolBar;
    TextView mEtDeviceId;
    ImageButton mIbtnQrScan;
    EditText mEtDeviceName;
    Button mBtnAddDevNextStep;
    LinearLayout mLlDevName;
    TextView mTvScanTag;
    ImageView mIvScanDevTag;

    /**
     * Device type from the accepted code, saved by onDeviceIdReady. onClick passes it as the third
     * argument of presenter.navigateByAddType, which maps 200 to 2, 300 to 3 and anything else to
     * 1.
     */
    private int devType;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_scan_dev_info;
    }

    @Override
    protected void handleIntent(Intent data) {

    }

    /**
     * Next stays disabled until the presenter reports an accepted code through onDeviceIdReady.
     */
    @Override
    protected void initData(Bundle savedInstanceState) {
        //打开照相机的权限
        PermissionHelper.requestCameraPermission(this);

        mBackImg.setImageResource(R.drawable.slt_tool_bar_back_arrow_bg);
        mRightImg.setVisibility(View.GONE);

        //设置添加标题
        mTextTitle.setText(R.string.add_device);

        //获取位置权限
        PermissionHelper.requestCoarseLocationPermission(this);

        //进行下一步按钮不可点击
        mBtnAddDevNextStep.setEnabled(false);

        // This only sets the scan hint and the default device name for the
        // current add type.
        presenter.initScanTag();
    }

    @Override
    public boolean isBackEnabled() {
        return true;
    }

    /**
     * 扫描结果及名称选择结果回调
     *
     * @param requestCode 请求码
     * @param resultCode  结果码
     * @param intent      信息
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // requestCode is not checked. Result code 1005 is read as the name screen's reply. Any
        // other result that carries an Intent is read as a scan whose text is under EXTRA_CODE,
        // and a reply with no Intent is ignored.
        super.onActivityResult(requestCode, resultCode, intent);
        if (resultCode == 1005) {
            String selectedDeviceName = intent.getStringExtra("EXTRA_SELECTED_DEV_NAME");
            mEtDeviceName.setText(selectedDeviceName);
        } else if (intent != null) {
            String scanQrResult = intent.getStringExtra("EXTRA_CODE");
            presenter.handleScanResult(scanQrResult);
        }

    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_img:
                finish();
                break;
            case R.id.ibtn_qr_scan:
                Intent captureIntent = new Intent(this, CaptureActivityCM.class);
                startActivityForResult(captureIntent, 0);

                break;
            case R.id.et_device_name:    //点击名称跳转到设置页面
                ModifyDevNameActivity.startForNameResult(this, mEtDeviceName.getText().toString().trim());
                break;
            case R.id.add_dev_next_step:                    //点击下一步
                // The third argument is the saved devType, not the add type. The presenter checks
                // both strings before it routes back to navigateByAddType below.
                String devUid = mEtDeviceId.getText().toString().trim();    //获取设备ID
                String devName = mEtDeviceName.getText().toString().trim(); //获取设备名称
                presenter.navigateByAddType(devUid, devName, devType);
                break;
            default:
                break;
        }
    }

    /**
     * addType comes from AddDeviceInfo. Types 1 to 3 open their next screen. Type 4 leaves
     * nextActivity null and binds here, and the reply arrives in the presenter's onResult. Unknown
     * types do nothing.
     */
    @Override
    public void navigateByAddType(String devUid, String devName, int addType) {
        //判断添加的类型
        Class<?> nextActivity = null;
        switch (addType) {
            case 1:                         //WIFI连接
                nextActivity = AddWifiActivityCM.class;
                break;
            case 2:                         //二维码
                nextActivity = AddQrActivityCM.class;
                break;
            case 3:                         //有线连接
                nextActivity = AddLanActivityCM.class;
                break;
            case 4:                         //扫描二维码添加无IP分享设备
                showLoading2();
                // The presenter writes devType into AddDeviceInfo just before this call. This bind
                // sends the entered name, while the first bind made after scanning sends an empty
                // one.
                presenter.cameraManager.bindSmartDevice(devUid, false, devName, AddDeviceInfo.getInfo().devType);
                break;
            default:
        }

        //进入到对应的第二步
        if (nextActivity != null)
            openActivity(nextActivity);

    }

    @Override
    public void onDeviceIdReady(String devUid, int devType, int addType) {
        mBtnAddDevNextStep.setEnabled(true);
        this.devType = devType;
        mEtDeviceId.setText(devUid);
    }

    @Override
    public void showRetryButton() {
        // In share mode updateScanTag hid this button. Showing it again as Retry lets the user
        // resend the bind through the usual next-step path into case 4 above.
        mBtnAddDevNextStep.setVisibility(View.VISIBLE);
        mBtnAddDevNextStep.setText(R.string.retry);
    }

    @Override
    public void updateScanTag(boolean isShareDev, String tip, String deviceName) {
        // INVISIBLE keeps the hidden views' space in the layout. The name is set in both branches,
        // so share mode gets an empty name.
        if (isShareDev) {
            //无IP分享设备需要隐藏若干控件
            mLlDevName.setVisibility(View.INVISIBLE);
            mBtnAddDevNextStep.setVisibility(View.INVISIBLE);
            mTvScanTag.setVisibility(View.VISIBLE);
            mTvScanTag.setText(R.string.scan_share_qr);
            mIvScanDevTag.setImageResource(R.drawable.ic_add_dev_scan_tag);
        } else {
            mTvScanTag.setText(tip);
        }
        mEtDeviceName.setText(deviceName);
    }

    @Override
    public void restartScan() {
        // new Handler() uses this thread's looper and runs ScanDevInfoRetryTask 1000 ms later,
        // after the success toast.
        new Handler().postDelayed(new ScanDevInfoRetryTask(this), 1_000);
    }
}
