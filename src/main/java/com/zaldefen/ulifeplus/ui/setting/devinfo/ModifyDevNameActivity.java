/*
 * Lets the user rename a camera by typing a name or picking one of six preset names. Both
 * launchers open the ModifyDevNameActivityCM subclass. One passes a device id with type 1003; the
 * other passes a current name with type 1004 and waits for a result under request code 100.
 * initData fills the preset list and asks the presenter for the current name, which comes back
 * through showName. Typed names are saved from the right text action and picked names are saved at
 * once, each passing through isNameAvailable before presenter.submitName.
 */
package com.zaldefen.ulifeplus.ui.setting.devinfo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.zaldefen.ulifeplus.adapter.base.BaseRecyclerAdapter;
import com.zaldefen.ulifeplus.mvp.BaseActivity;
import com.zaldefen.ulifeplus.util.AppUtils;
import com.projectnursery.smartcameraplus.R;

import java.util.ArrayList;
import java.util.List;

public class ModifyDevNameActivity extends BaseActivity<ModifyDevNamePresenter> implements ModifyDevNameView, BaseRecyclerAdapter.ItemClickListener {
    ImageView mBackImg;
    TextView mTextTitle;
    ImageView mRightImg;
    TextView mRightText;
    EditText mEtDevName;
    RecyclerView mRecyclerView;
    /**
     * Preset names in list order; the adapter and both item click handlers index into it by
     * position.
     */
    List<String> devNames; // 名字列表

    public static void startWithDeviceId(Activity activity, String deviceId) {
        Intent intent = new Intent(activity, ModifyDevNameActivityCM.class);
        intent.putExtra("EXTRA_DEVICE_ID", deviceId);
        intent.putExtra("EXTRA_SELECTED_DEV_NAME_TYPE", 1003);
        activity.startActivity(intent);
    }

    /**
     * @param cameraName 摄像头的名称
     */
    public static void startForNameResult(Activity activity, String cameraName) {
        // No device id is added to this intent, unlike startWithDeviceId.
        Intent intent = new Intent(activity, ModifyDevNameActivityCM.class);
        intent.putExtra("EXTRA_SELECTED_DEV_NAME_TYPE", 1004);
        intent.putExtra("EXTRA_SELECTED_DEV_NAME", cameraName);
        activity.startActivityForResult(intent, 100);
    }

    @Override
    protected void handleIntent(Intent intent) {
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mBackImg.setImageResource(R.drawable.slt_tool_bar_back_arrow_bg);
        mTextTitle.setText(R.string.camera_name);
        mRightImg.setVisibility(View.GONE);
        mRightText.setText(R.string.wan_cheng);
        // The list must exist before the adapter is built from it.
        initDevNames();
        BaseRecyclerAdapter<String> itemAdapter = new DevNameAdapter(this, this, R.layout.item_modify_dev_name, devNames);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        itemAdapter.setOnItemClickListener(this);
        mRecyclerView.setAdapter(itemAdapter);
        // The current name arrives later through showName.
        presenter.initDevName();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mofidy_dev_name;
    }

    @Override
    public void showName(String devName) {
        mEtDevName.setText(devName);
        // Puts the cursor after the last character; skipped for empty text.
        if (!TextUtils.isEmpty(devName)) {
            mEtDevName.setSelection(devName.length());
        }
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_img:
                onBackPressed();
                break;
            case R.id.right_text: // 保存
                saveDevName();
                break;
            default:
                break;
        }
    }

    /**
     * 初始化常见的名字列表。
     */
    protected void initDevNames() {
        devNames = new ArrayList<>();
        devNames.add(getString(R.string.camera_default_name));
        devNames.add(getString(R.string.ke_ting));
        devNames.add(getString(R.string.wo_shi));
        devNames.add(getString(R.string.ying_er_fang));
        devNames.add(getString(R.string.che_ku));
        devNames.add(getString(R.string.ban_gong_shi));
    }

    /**
     * 是否可以使用的名字
     */
    public boolean isNameAvailable(String name, String deviceId) {
        // Accepts every name; the subclass that both launchers open overrides this with a
        // duplicate check.
        return true;
    }

    /**
     * 保存设备名字
     */
    void saveDevName() {
        // Surrounding spaces are removed, so a name made only of spaces counts as empty and brings
        // up the toast.
        String devName = mEtDevName.getText().toString().trim();
        if (!TextUtils.isEmpty(devName)) {
            // A rejected name is dropped silently here; any message comes from isNameAvailable.
            if (isNameAvailable(devName, presenter.deviceId)) { // 名字不存在，可以修改
                presenter.submitName(devName);
            }
        } else {
            showToast(getString(R.string.device_name_empty));
        }
    }


    @Override
    public void onBackPressed() {
        String rawName = mEtDevName.getText().toString().trim();
        // The save prompt appears only for a changed, non-empty name; an unchanged or emptied
        // field leaves at once.
        if (presenter.isNameChanged(rawName) && !TextUtils.isEmpty(rawName)) {
            AppUtils.showSaveDialog(this, getString(R.string.save_dialog_title), new DevNameClickListener(this), new DevNameCancelClickListener(this));
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        // A picked preset is filled in and submitted immediately, without pressing save.
        String devName = devNames.get(position); // 获取到名字
        String deviceId = ((ModifyDevNamePresenter) presenter).deviceId;
        if (isNameAvailable(devName, deviceId)) {
            mEtDevName.setText(devName);
            presenter.submitName(devName);
        }

    }

    @Override
    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
        String devName = devNames.get(position); // 获取到名字
        String deviceId = ((ModifyDevNamePresenter) presenter).deviceId;
        if (isNameAvailable(devName, deviceId)) {
            mEtDevName.setText(devName);
            presenter.submitName(devName);
        }

    }

    @Override
    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
        // Returning false leaves long presses unconsumed.
        return false;
    }

}
