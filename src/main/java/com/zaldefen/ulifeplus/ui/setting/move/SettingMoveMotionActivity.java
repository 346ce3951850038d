/*
 * Motion-detection settings screen. initData labels the toolbar, asks the presenter to load the
 * device settings and preview, then listens for changes on the switch, sensitivity slider and
 * region grid. Any user change shows the save text; tapping it reads the three controls and hands
 * them to the presenter. The presenter answers through the MoveMotionView methods to refill the
 * controls, toggle save, show the preview or close the screen.
 */
package com.zaldefen.ulifeplus.ui.setting.move;

import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.signature.StringSignature;
import com.bumptech.glide.Glide;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.zaldefen.ulifeplus.mvp.BaseActivity;
import com.zaldefen.ulifeplus.views.MotionLevelView;
import com.zaldefen.ulifeplus.views.MoveMotionSelectView;
import com.zaldefen.ulifeplus.views.SettingItemView;
import com.projectnursery.smartcameraplus.R;

import java.io.File;

/**
 * 类作用描述
 * 移动侦测设置界面
 */

public class SettingMoveMotionActivity extends BaseActivity<SettingMoveMotionPresenter> implements MoveMotionView,
        SettingItemView.SettingItemCheckListener, MotionLevelView.OnMotionLevelChangedListener,
        MoveMotionSelectView.OnViewItemSelectedChangedListener {
    /**
     * Package-private so SettingMoveMotionActivity_ViewBinding can assign them; its unbind sets
     * them back to null, so they hold views only while bound.
     */
    ImageView     mBackImg;
    TextView      mTextTitle;
    ImageView     mRightImg;
    MotionLevelView mMlvMove;
    MoveMotionSelectView mMmsvSelectView;
    Button              mBtnSelectAll;
    SettingItemView     mSivMoveSwitch;
    TextView            mRightText;
    TextView            mTvMoveDescription;
    ImageView           mIvSelectedView;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting_move_motion;
    }

    @Override
    protected void handleIntent(Intent intent) {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mBackImg.setImageResource(R.drawable.slt_tool_bar_back_arrow_bg);
        mTextTitle.setText(R.string.setting_move_motion);
        mRightText.setText(R.string.save);
        mRightText.setVisibility(View.VISIBLE);
        mRightImg.setVisibility(View.GONE);
        // The device settings arrive later through showSettings once the device answers; the
        // preview is requested at once.
        presenter.loadMotionSettings();
        mSivMoveSwitch.setOnCheckedChangeListener(this);
        mMlvMove.setOnMotionLevelChangedListener(this);
        mMmsvSelectView.setOnViewItemSelectedChangedListener(this);
    }


    /**
     * Shared by the back, save-text and select-all listeners; the branch is chosen by the clicked
     * view's id, and any other id does nothing.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_img:
                onBackPressed();
                break;
            case R.id.right_text:
                saveMotionSettings();
                break;
            case R.id.btn_select_all:
                mRightText.setVisibility(View.VISIBLE);
                // Toggles the whole grid: if every region is already selected this clears them
                // all, otherwise it selects all of them.
                mMmsvSelectView.setSelectAll(!mMmsvSelectView.areAllSelected());
                break;
        }
    }

    /**
     * Reads the live control state, so what is sent is what the user sees; the presenter converts
     * the level to a device sensitivity before sending.
     */
    private void saveMotionSettings() {
        boolean enable = mSivMoveSwitch.isChecked();
        int level = mMlvMove.getLevel();
        boolean[] region = mMmsvSelectView.getViewItemSelectedStatus();
        presenter.updateMotionSettings(enable, level, region);
    }

    /**
     * Any change to the switch, level or regions shows the save text; within this class only
     * setSaveButtonVisible hides it.
     */
    @Override
    public void onItemCheckedChanged(SettingItemView settingItemView, boolean isOn) {
        mRightText.setVisibility(View.VISIBLE);
    }

    @Override
    public void onLevelChanged(View view, int level) {
        mRightText.setVisibility(View.VISIBLE);
    }

    @Override
    public void onSelectionChanged() {
        mRightText.setVisibility(View.VISIBLE);
    }

    @Override
    public void setSaveButtonVisible(boolean visible) {
        // A true argument hides the save text and false shows it; the presenter passes true after
        // a successful save and false after a failed one, so save stays available for a retry.
        mRightText.setVisibility(visible? View.GONE:View.VISIBLE);
    }

    @Override
    public void showSettings(boolean enabled, int level, boolean[] selectedItems) {
        // Receives already-converted values, e.g. a device sensitivity of 60 arrives here as level
        // 50.
        mSivMoveSwitch.setChecked(enabled);
        mMlvMove.setLevel(level);
        mMmsvSelectView.setSelectedItems(selectedItems);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void closePage() {
        finish();
    }

    /**
     * Opens SettingMoveMotionActivityCM with the device id stored under the extra key
     * EXTRA_DEVICE_ID.
     */
    public static void start(Activity fromActivity, String deviceId) {
        Intent intent = new Intent(fromActivity, SettingMoveMotionActivityCM.class);
        intent.putExtra("EXTRA_DEVICE_ID", deviceId);
        fromActivity.startActivity(intent);
    }

    @Override
    public void showPreview(String icon) {
        // The file's modification time is the Glide cache signature, so a rewritten preview at the
        // same path is loaded again instead of served from cache; a missing file adds no time.
        File image = new File(icon);
        String lastModify = "";
        if (image.exists()) {
            lastModify = image.lastModified()+"";
        }
        DrawableTypeRequest<String> imageRequest = Glide.with(this).load(icon);
        // The same device drawable is shown while loading and when loading fails, e.g. when no
        // preview file exists yet.
        imageRequest.placeholder(R.drawable.ic_fg_device_item);
        imageRequest.signature(new StringSignature(lastModify));
        imageRequest.crossFade(300);
        imageRequest.error(R.drawable.ic_fg_device_item);
        imageRequest.into(mIvSelectedView);
        // FIT_XY stretches the image to the view's bounds without keeping its aspect ratio.
        mIvSelectedView.setScaleType(ImageView.ScaleType.FIT_XY);
    }
}
