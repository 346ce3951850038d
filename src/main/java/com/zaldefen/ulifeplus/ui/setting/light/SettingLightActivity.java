/*
 * Screen for editing a device's light schedule: switch-on time, switch-off time and the weekdays
 * it repeats on. initData asks the presenter to query the device, and the presenter answers by
 * calling showSchedule, which fills the time labels and builds the weekday adapter. Times are
 * picked in TimePickerActivity and come back through onActivityResult, where they are written both
 * to the labels and to the presenter. Day toggles change the presenter's list and are redrawn
 * through setSwitchState. On back, the presenter's isChanged decides whether a save prompt
 * appears.
 */
package com.zaldefen.ulifeplus.ui.setting.light;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zaldefen.ulifeplus.mvp.BaseActivity;
import com.zaldefen.ulifeplus.ui.setting.light.timesetting.TimePickerActivity;
import com.zaldefen.ulifeplus.util.AppUtils;
import com.projectnursery.smartcameraplus.R;
import com.suke.widget.SwitchButton;

import debug.log.core.impl.AppLogger;

import java.util.List;

public class SettingLightActivity extends BaseActivity<SettingLightPresenter> implements SettingLightView {
    ImageView mBackImg;
    TextView mTextTitle;
    TextView mRightText;
    SwitchButton mSwitchButton;
    TextView mTvTurnOnLeft;
    ImageView mIvTurnOnRight;
    TextView mTvTurnOnRight;
    RelativeLayout mBtnTurnOn;
    TextView mTvTurnOffLeft;
    ImageView mIvTurnOffRight;
    TextView mTvTurnOffRight;
    RelativeLayout mBtnTurnOff;
    TextView mTvRepeat;
    RecyclerView mRecyclerView;
    /**
     * Text colours for the enabled and disabled schedule rows; they are loaded in initData before
     * any showSchedule call can use them.
     */
    int colorSelected;
    int colorUnselected;

    /**
     * Null until showSchedule runs.
     */
    LightAdapter adapter;

    /**
     * Launches SettingLightActivityCM, not this class, with the device ID under EXTRA_DEVICE_ID.
     */
    public static void start(Activity activity, String s) {
        Intent intent = new Intent(activity, com.zaldefen.ulifeplus.ui.setting.light.SettingLightActivityCM.class);
        intent.putExtra("EXTRA_DEVICE_ID", s);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting_light;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        this.colorSelected = getResources().getColor(R.color.textColor);
        this.colorUnselected = getResources().getColor(R.color.textHintColor);
        this.mTextTitle.setText(this.getString(R.string.light_setting_page_title));
        this.mRightText.setText(this.getString(R.string.save));
        // The answer is asynchronous; the views stay empty until the presenter calls showSchedule.
        this.presenter.requestLightTimeInfo();
    }

    @Override
    public void setSwitchState(boolean updateAll, int position) {
        // updateAll comes from setAllDays, which refills all seven flags; a single position comes
        // from toggleDay.
        if (updateAll) {
            this.adapter.notifyDataSetChanged();
        } else {
            this.adapter.notifyItemChanged(position);
        }
    }

    @Override
    public void showSchedule(boolean scheduleActive, String startTime, String endTime, List<Boolean> list) {
        AppLogger.log("initView", "viewEnable=" + scheduleActive);
        // The switch is set to the inverse of scheduleActive; for example, any day on gives
        // scheduleActive true and an unchecked switch.
        this.mSwitchButton.setChecked(!scheduleActive);
        // On a failed query the presenter passes empty strings, which leave the current labels
        // unchanged.
        if (!TextUtils.isEmpty(startTime) && !TextUtils.isEmpty(endTime)) {
            this.mTvTurnOnRight.setText(startTime);
            this.mTvTurnOffRight.setText(endTime);
        }

        // Listeners are attached after the setChecked call above.
        this.mSwitchButton.setOnTouchListener(new SettingLightTouchListener(this));
        this.mSwitchButton.setOnCheckedChangeListener(new SettingLightSwitchListener(this));
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        this.mRecyclerView.setLayoutManager(layoutManager);
        DividerItemDecoration decoration = new DividerItemDecoration(this, DividerItemDecoration.HORIZONTAL);
        decoration.setDrawable(this.getResources().getDrawable(R.drawable.divider_vertical_shape));
        this.mRecyclerView.addItemDecoration(decoration);
        // The list is the presenter's dayStates instance, so the adapter reads edits the presenter
        // makes.
        this.adapter = new LightAdapter(this, R.layout.layout_light_recyclerview_item, list, this.presenter.getLocale());
        this.adapter.setOnItemClickListener(new SettingLightItemClickListener(this));
        this.mRecyclerView.setAdapter(this.adapter);
        // The presenter takes its times from whatever the labels now show; text that is not
        // "HH:mm" leaves its previous values.
        this.presenter.setStartTime(AppUtils.getTrimmedText(this.mTvTurnOnRight));
        this.presenter.setEndTime(AppUtils.getTrimmedText(this.mTvTurnOffRight));
        // Time buttons, labels and the day list are enabled only when any day is active.
        updateEnabledState(scheduleActive);
    }

    /**
     * Used only to grey out and disable the schedule rows; the switch itself is not touched.
     */
    final void updateEnabledState(boolean enabled) {
        final int color = enabled ? this.colorSelected : this.colorUnselected;
        this.mTvTurnOnLeft.setTextColor(color);
        this.mTvTurnOnRight.setTextColor(color);
        this.mTvTurnOffLeft.setTextColor(color);
        this.mTvTurnOffRight.setTextColor(color);
        this.mTvRepeat.setTextColor(color);
        this.mTvTurnOnRight.setEnabled(enabled);
        this.mTvTurnOffRight.setEnabled(enabled);
        this.mBtnTurnOn.setEnabled(enabled);
        this.mBtnTurnOff.setEnabled(enabled);
        this.mRecyclerView.setEnabled(enabled);
    }

    @Override
    protected void handleIntent(Intent intent) {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 102 is the result code this screen expects from the time picker; any other result code
        // leaves both times unchanged.
        if (resultCode == 102) {
            String time = data.getStringExtra("time");
            // Request codes match those passed in onViewClicked: 100 for the on time, 101 for the
            // off time.
            switch (requestCode) {
                case 100:
                    this.presenter.setStartTime(time);
                    this.mTvTurnOnRight.setText(time);
                    break;
                case 101:
                    this.presenter.setEndTime(time);
                    this.mTvTurnOffRight.setText(time);
            }
        }

    }

    @Override
    public void onBackPressed() {
        // isChanged is false until the device has answered, so back then closes straight away.
        if (this.presenter.isChanged()) {
            // Save keeps the screen open and sends the edits; close finishes without saving.
            AppUtils.showSaveDialog(this, this.getString(R.string.save_dialog_title), new SaveClickListener(this), new CloseClickListener(this));
        } else {
            super.onBackPressed();
        }

    }

    /**
     * Reached through the click listeners set up in SettingLightActivity_ViewBinding.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_img:
                onBackPressed();
                break;
            case R.id.right_text:
                this.presenter.save();
                break;
            case R.id.btn_turn_on:
                // The current label text is passed as the picker's starting time.
                TimePickerActivity.start(this, this.mTvTurnOnRight.getText().toString().trim(), 100);
                break;
            case R.id.btn_turn_off:
                TimePickerActivity.start(this, this.mTvTurnOffRight.getText().toString().trim(), 101);
        }

    }
}
