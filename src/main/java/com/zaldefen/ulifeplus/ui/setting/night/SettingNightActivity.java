/*
 * Screen for night mode with two setting items, a manual switch and an automatic mode, which are
 * kept mutually exclusive. initData wires both items to this activity and asks the presenter for
 * the current state. That state comes back through the SettingNightView setters. A user toggle
 * flips the other item and sends both states to the presenter.
 */
package com.zaldefen.ulifeplus.ui.setting.night;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zaldefen.ulifeplus.mvp.BaseActivity;
import com.zaldefen.ulifeplus.views.SettingItemView;
import com.projectnursery.smartcameraplus.R;

public class SettingNightActivity extends BaseActivity<SettingNightPresenter> implements SettingNightView, SettingItemView.SettingItemCheckListener {

	ImageView mBackImg;
	TextView mTextTitle;
	ImageView mRightImg;
	SettingItemView mSivNightSwitch;
	SettingItemView mSivNightAuto;
	TextView mRightText;

	/**
	 * Starts the CM subclass rather than this class, passing the device id as the EXTRA_DEVICE_ID
	 * extra.
	 */
	public static void openNightSettings(Activity activity, String deviceId) {
		Intent intent = new Intent(activity, SettingNightActivityCM.class);
		intent.putExtra("EXTRA_DEVICE_ID", deviceId);
		activity.startActivity(intent);
	}

	@Override
	protected void initData(Bundle savedInstanceState) {
		mBackImg.setImageResource(R.drawable.slt_tool_bar_back_arrow_bg);
		mTextTitle.setText(R.string.setting_night);
		mRightImg.setVisibility(View.GONE);
		mRightText.setVisibility(View.GONE);
		mSivNightAuto.setOnCheckedChangeListener(this);
		mSivNightSwitch.setOnCheckedChangeListener(this);
		presenter.loadNightMode();
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_setting_night;
	}

	@Override
	protected void handleIntent(Intent intent) {

	}

	/**
	 * Only the back image id is handled here; any other view id falls through the switch.
	 */
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.back_img:
				finish();
				break;
		}
	}

	@Override
	public void setSwitchChecked(boolean checked) {
		mSivNightSwitch.setChecked(checked);
	}

	@Override
	public void setAutoChecked(boolean checked) {
		mSivNightAuto.setChecked(checked);
	}

	@Override
	public void setRightTextHidden(boolean hidden) {
		mRightText.setVisibility(hidden ? View.GONE : View.VISIBLE);
	}

	/**
	 * Keeps the two items opposite: turning the switch on (true) sets auto to false, so the
	 * request sent is (true, false). Ids of other views return without sending a request.
	 */
	@Override
	public void onItemCheckedChanged(SettingItemView view, boolean checked) {
		mRightText.setVisibility(View.VISIBLE);
		switch (view.getId()) {
			case R.id.siv_night_switch:
				mSivNightAuto.setChecked(!checked);
				break;
			case R.id.siv_night_auto:
				mSivNightSwitch.setChecked(!checked);
				break;
			default:
				return;
		}
		presenter.requestNightMode(mSivNightSwitch.isChecked(), mSivNightAuto.isChecked());
	}
}
