/*
 * Hour and minute picker screen built from two looping wheels. start sends the current time as a
 * "time" extra to TimePickerActivityCM for a result. handleIntent hands that string to the
 * presenter, and initData styles both wheels and asks the presenter for their data, which comes
 * back through setWheelData. Wheel listeners report each selection to the presenter, and the done
 * button stores the formatted result before the screen closes.
 */
package com.zaldefen.ulifeplus.ui.setting.light.timesetting;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zaldefen.ulifeplus.mvp.BaseActivity;
import com.projectnursery.smartcameraplus.R;
import com.wx.wheelview.adapter.ArrayWheelAdapter;
import com.wx.wheelview.widget.WheelView;

import java.util.List;

public class TimePickerActivity extends BaseActivity<TimePickerPresenter> implements TimePickerView {

    ImageView mBackImg;
    TextView mLeftText;
    TextView mTextTitle;
    TextView mRightText;
    WheelView mWheelViewHour;
    WheelView mWheelViewMinute;

    /**
     * Number of rows each wheel shows at once.
     */
    private final int defaultWheelSize = 7;

    public static void start(Activity context, String time, int requestCode) {
        Intent intent = new Intent(context, TimePickerActivityCM.class);
        intent.putExtra("time", time);
        context.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void handleIntent(Intent intent) {
        // A missing or malformed extra is caught inside setTime, so the presenter's hour and
        // minute stay at 0.
        presenter.setTime(intent.getStringExtra("time"));
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // A single style object is shared by both wheels.
        WheelView.WheelViewStyle style = new WheelView.WheelViewStyle();
        style.holoBorderColor = getResources().getColor(R.color.dividerColor);
        style.selectedTextZoom = 1.2f;
        style.textAlpha = 0.5f;

        mRightText.setVisibility(View.VISIBLE);
        mLeftText.setVisibility(View.VISIBLE);
        mBackImg.setVisibility(View.GONE);
        mTextTitle.setText(getString(R.string.light_setting_time_picker_page_title));
        mLeftText.setText(getString(R.string.cancel));
        mRightText.setText(getString(R.string.done));

        // The adapter is set here, and the label lists arrive later through setWheelData.
        mWheelViewHour.setWheelAdapter(new ArrayWheelAdapter(this)); // 文本数据源
        mWheelViewHour.setSkin(WheelView.Skin.Holo); // Holo皮肤
        mWheelViewHour.setWheelSize(defaultWheelSize); // 选项个数
        mWheelViewHour.setLoop(true);
        mWheelViewHour.setStyle(style); // 设置样式以及颜色等
        mWheelViewHour.setOnWheelItemSelectedListener(new WheelHourSelectListener(this)); // 监听

        mWheelViewMinute.setWheelAdapter(new ArrayWheelAdapter(this)); // 文本数据源
        mWheelViewMinute.setSkin(WheelView.Skin.Holo); // Holo皮肤
        mWheelViewMinute.setWheelSize(defaultWheelSize); // 选项个数
        mWheelViewMinute.setLoop(true);
        mWheelViewMinute.setStyle(style); // 设置样式以及颜色等
        mWheelViewMinute.setOnWheelItemSelectedListener(new WheelMinuteSelectListener(this)); // 监听

        // Must run after both wheels are configured, because it calls back into setWheelData.
        presenter.initWheelData();
    }

    @Override
    public void setWheelData(List<String> hour, List<String> minute, int nowHour, int nowMinute) {
        mWheelViewHour.setWheelData(hour);
        mWheelViewMinute.setWheelData(minute);
        // A selection index equals the time value, since label i is "i H"; for example, hour 7
        // selects "7 H".
        mWheelViewHour.setSelection(nowHour);
        mWheelViewMinute.setSelection(nowMinute);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting_light_timepicker;
    }

    /**
     * Left cancels without setting a result. Right sets the result before onBackPressed, so the
     * caller receives it when the screen closes.
     */
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.left_text:
                onBackPressed();
                break;
            case R.id.right_text:
                presenter.setTimeResult();
                onBackPressed();
                break;
        }
    }
}
