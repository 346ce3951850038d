/*
 * Shows a device's details screen and passes its user actions to DevInfoPresenter. initData asks
 * for the device info, and the presenter answers through the DevInfoView callbacks. Those
 * callbacks fill the setting rows, reveal the TF card section and the stream password rows, and
 * enable the update row. Taps in onClick open the rename and stream password screens, or build
 * dialogs for formatting the card, installing an update and choosing 60 or 50 Hz. showProgress
 * drives the update progress dialog and, for result codes 4 and 5, a success dialog that is built
 * once and reused.
 */
package com.zaldefen.ulifeplus.ui.setting.devinfo;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.zaldefen.ulifeplus.entity.DevCap;
import com.zaldefen.ulifeplus.mvp.BaseActivity;
import com.zaldefen.ulifeplus.ui.devadd.streampsw.StreamPswActivity;
import com.zaldefen.ulifeplus.views.UpdateProgressDialog;
import com.zaldefen.ulifeplus.views.SettingItemView;
import com.projectnursery.smartcameraplus.R;

public class DevInfoActivity extends BaseActivity<DevInfoPresenter> implements DevInfoView, View.OnClickListener {
    /**
     * Frequency value that showTimeout treats as automatic; hz60 decides which choice is
     * preselected in the frequency dialog.
     */
    final int defaultMode = 0;
    final int hz60 = 60;
    final int hz50 = 50;
    ImageView mBackImg;
    TextView mTextTitle;
    ImageView mRightImg;
    SettingItemView mSivDevName;
    SettingItemView mSivXtSoft;
    SettingItemView mSivYySoft;
    SettingItemView mSivDevType;
    SettingItemView mSivDevId;
    SettingItemView mSivShan;
    SettingItemView mSivUsedSpace;
    SettingItemView mSivUnUseedSpace;
    Button mBtnFormatSd;
    TextView mTvDevInfoTf;
    SettingItemView mSivWifiName;
    SettingItemView mSivStreamPswSetting;
    TextView mTvStreamPswSetting;
    /**
     * Created on the first progress code that reaches showProgress, then reused for every later
     * update.
     */
    UpdateProgressDialog progressDialog;
    /**
     * Built on the first code 4 or 5 and reused; it ignores back presses and outside touches.
     */
    Dialog downloadSuccessDialog;
    /**
     * Upper bound passed to the progress dialog, and also the threshold from which codes count as
     * progress rather than status.
     */
    private final int maxProgress = 100;
    /**
     * Receives message 100 three seconds after the progress dialog is shown.
     */
    Handler handler = new DevInfoHandler(this);
    /**
     * Gates showing the progress dialog; it starts false, so until it is set, progress codes only
     * change the dialog's value.
     */
    boolean progressVisible = false;

    public static void launch(Activity activity, String deviceId) {
        // Always opens the DevInfoActivityCM subclass, which hides the frequency row.
        Intent intent = new Intent(activity, DevInfoActivityCM.class);
        intent.putExtra("EXTRA_DEVICE_ID", deviceId);
        activity.startActivity(intent);
    }

    @Override
    protected void handleIntent(Intent intent) {
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mBackImg.setImageResource(R.drawable.slt_tool_bar_back_arrow_bg);
        mTextTitle.setText(R.string.dev_info);
        mRightImg.setVisibility(View.GONE);
        // The frequency row stays disabled and the format button stays hidden until device info
        // arrives through showTimeout and showDialog.
        mSivShan.setEnabled(false);
        mBtnFormatSd.setVisibility(View.INVISIBLE);
        // Shows the uid and capabilities at once, then requests the rest from the device; the
        // reply comes back through the other view callbacks.
        presenter.refreshDeviceInfo();
    }

    @Override
    public void showCapability(String deviceUid, DevCap cap) {
        mSivDevId.setRightText(deviceUid);
        // These rows are only ever revealed here, never hidden, and a null capability leaves them
        // as the layout defines them.
        if (cap != null && cap.isSupportStreamPsw) {
            mTvStreamPswSetting.setVisibility(View.VISIBLE);
            mSivStreamPswSetting.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showStatus(String xtSoft, String yySoft) {
        mSivXtSoft.setRightText(xtSoft);
        mSivYySoft.setRightText(yySoft);
    }

    @Override
    public void showDialog(int sdState, String usedSpace, String freeSpace) {
        // An sdState of 0 or more means a card is present (format results pass 0); a negative
        // value shows the no-card text and hides the format button.
        if (sdState >= 0) {
            mTvDevInfoTf.setText(R.string.tf_card);
            mSivUsedSpace.setRightText(usedSpace);
            mSivUnUseedSpace.setRightText(freeSpace);
            mBtnFormatSd.setVisibility(View.VISIBLE);
        } else {
            mTvDevInfoTf.setText(R.string.no_tf_card);
            mBtnFormatSd.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void showTimeout(int frequency) {
        // Example: 0 shows the automatic text and disables the row, while 50 shows "50Hz" and
        // enables the row so it can be tapped.
        if (frequency == defaultMode) {
            mSivShan.setRightText(getString(R.string.night_auto));
            mSivShan.setEnabled(false);
        } else {
            mSivShan.setRightText(frequency + "Hz");
            mSivShan.setEnabled(true);
        }
    }

    @Override
    public void showWarning(String devType) {
        mSivDevType.setRightText(devType);
    }

    @Override
    public void showMessage(String msg) {
        mSivDevName.setLeftText(msg);
    }

    @Override
    public void showDeviceName(String deviceName) {
        mSivWifiName.setRightText(deviceName);
    }


    @Override
    public void setActionEnabled(boolean enabled) {
        // The click listener is attached only when an update exists; the view binding gives this
        // row no listener of its own.
        mSivYySoft.setRightIconVisibility(enabled ? View.VISIBLE : View.GONE);
        if (enabled) {
            mSivYySoft.setOnClickListener(this);
        }
    }

    @Override
    public void showProgress(final int progress) {
        Log.e("code", "code>>>>>>>" + progress);
        // Codes 0 and 100 or more are progress, and 1 to 99 are status codes handled in the else
        // branch.
        if (progress == 0 || progress >= maxProgress) {
            // The stop-button listener and the dismiss listener are attached once, when the dialog
            // is first created.
            if (progressDialog == null) {
                progressDialog = new UpdateProgressDialog(this, android.R.style.Theme_Holo_Light_Dialog_NoActionBar);
                progressDialog.setOnDismissListener(new DismissStateListener(this));
                progressDialog.dismiss();
                progressDialog.setOnStopClickListener(new StopTaskClickListener(this));
            }
            // The dialog is shown only while progressVisible is true, and message 100 is then
            // queued for three seconds later.
            if (progressVisible) {
                progressDialog.show();
                handler.sendEmptyMessageDelayed(100, 3000);
            }
            if (progress == 0) {
                progressDialog.setProgress(progress, maxProgress);
            } else {
                int updateProgress = progress;
                // 进度码大于等于100时，减去100后显示
                if (progress == 130) {
                    int localProgress = progressDialog.getProgress();
                    if (localProgress >= 30) {
                        updateProgress = localProgress + 105;
                    }
                    if (updateProgress >= 200) {
                        updateProgress = 198;
                    }
                }
                // Other codes map directly; for example, 150 shows 50.
                progressDialog.setProgress(updateProgress - 100, maxProgress);
            }
        } else {
            // Every status code, including negative or unlisted ones, first closes a showing
            // progress dialog; unlisted codes do nothing else.
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            int resId = 0;
            switch (progress) {
                case 1:
                    resId = R.string.update_dev_soft_param_error;
                    break;
                case 2:
                    resId = R.string.update_dev_soft_thread_error;
                    break;
                case 3:
                    resId = R.string.update_dev_soft_check_error;
                    break;
                case 4:
                case 5:
                    // Codes 4 and 5 clear the device's cached capabilities before the success
                    // dialog is shown.
                    presenter.clearDevCap();
                    if (downloadSuccessDialog == null) {
                        downloadSuccessDialog = new Dialog(this, R.style.loading_dialog);
                        downloadSuccessDialog.setContentView(R.layout.item_down_load_success_dialog);
                        downloadSuccessDialog.setCancelable(false);
                        downloadSuccessDialog.setCanceledOnTouchOutside(false);
                        View btnConfirm = downloadSuccessDialog.findViewById(R.id.btn_sure);
                        btnConfirm.setOnClickListener(new NavigateToMainListener(this));
                    }
                    downloadSuccessDialog.show();
                    break;
            }
            // resId stays 0 for codes that have no message, so no toast appears.
            if (resId != 0) {
                showToast(getString(resId));
            }
        }
    }

    @Override
    public void showErrorCode(int errorCode) {
        // The errorCode value is not shown; every failure gives the same message and closes the
        // progress dialog.
        showToast(getString(R.string.sofe_update_request_failed));
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_dev_info_actiivty;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_img:
                finish();
                break;
            case R.id.siv_dev_name: //设备名称
                ModifyDevNameActivity.startWithDeviceId(this, presenter.deviceId);
                break;
            case R.id.btn_format_sd: //格式化SD卡
                // A new confirmation dialog is built on every tap, and both button listeners are
                // given that dialog.
                final Dialog dialog = new Dialog(this, R.style.loading_dialog);
                dialog.setContentView(R.layout.item_confirm_cancel_dialog);
                TextView tvMsg = (TextView) dialog.findViewById(R.id.tv_msg);
                tvMsg.setText(R.string.confirm_format_tf_card);
                View btnConfirm = dialog.findViewById(R.id.btn_sure);
                btnConfirm.setOnClickListener(new DialogConfirmListener(this, dialog));
                View btnCancel = dialog.findViewById(R.id.btn_cancel);
                btnCancel.setOnClickListener(new DialogDismissListener(this, dialog));
                dialog.show();
                break;
            case R.id.siv_stream_psw_setting: //流密码设置
                StreamPswActivity.start(this, 1002, presenter.deviceId);
                break;
            case R.id.siv_yy_soft: // 软件更新
                // Nothing happens until the presenter has received version info from a successful
                // query.
                if (null == presenter.updateInfo) {
                    return;
                }
                final Dialog dialog1 = new Dialog(this, R.style.loading_dialog);
                dialog1.setContentView(R.layout.activity_update);
                TextView updateName = (TextView) dialog1.findViewById(R.id.tv_versionName);
                // append keeps the layout's existing text in front of the version.
                updateName.append(presenter.updateInfo.newVersion);
                StringBuilder builder = new StringBuilder();
                // The app and firmware notes are joined by one newline; either may be empty and is then
                // left out.
                if (!TextUtils.isEmpty(presenter.updateInfo.desApp)) {
                    builder.append(presenter.updateInfo.desApp + "\n");
                }
                if (!TextUtils.isEmpty(presenter.updateInfo.desFw)) {
                    builder.append(presenter.updateInfo.desFw);
                }

                TextView updateContent = (TextView) dialog1.findViewById(R.id.tv_updateContent);
                updateContent.setText(builder.toString());
                View btnUpdate = dialog1.findViewById(R.id.btn_update);
                btnUpdate.setOnClickListener(new StartTaskClickListener(this, dialog1));
                View btnNextTime = dialog1.findViewById(R.id.btn_nextTime);
                btnNextTime.setOnClickListener(new CancelDialogListener(this, dialog1));
                dialog1.show();
                break;
            case R.id.siv_shan: // 闪烁频率
                int curPosition;
                // 60 preselects the first item; any other value, including 0 for automatic,
                // preselects 50HZ.
                if (((DevInfoPresenter) presenter).frequencyHz == hz60) {
                    curPosition = 0;
                } else {
                    curPosition = 1;
                }
                AlertDialog.Builder builder1 = new AlertDialog.Builder(this);
                // The listener receives the starting position as well as the activity.
                builder1.setSingleChoiceItems(new String[]{"60HZ", "50HZ"}, curPosition, new IntervalChoiceListener(this, curPosition));
                builder1.show();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the first, so the name row shows the name stored in
        // DeviceManager each time the screen returns, such as after the rename screen.
        if (presenter != null) {
            ((DevInfoPresenter) presenter).refreshDeviceName();// 刷新设备名字
        }
    }

}
