/*
 * Collects the playback search criteria (day, start and end time, record type and channel) and
 * opens BackListActivity with them when search is tapped. Tapping a field asks PlayBackPresenter
 * to show a picker. The choices come back through the NvrSearchView methods here, which update
 * both the label and the stored value. The day is kept as yyyyMMdd and the times as HHmm so they
 * can be joined into timestamps.
 */
package com.zaldefen.ulifeplus.ui.nvr;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.zaldefen.ulifeplus.mvp.BaseActivity;
import com.projectnursery.smartcameraplus.R;

import java.text.SimpleDateFormat;
import java.util.Date;

public class PlayBackActivity extends BaseActivity<PlayBackPresenter> implements NvrSearchView {
    TextView mDayTv;
    TextView mFromTv;
    TextView mToTv;
    TextView mAllTv;
    TextView mChannelTv;
    TextView mSearchTv;
    private String deviceId;
    /**
     * The defaults cover the whole day, 0000 to 2359, matching the 00:00 and 23:59 labels set in
     * initData.
     */
    private String fromHhmm="0000";
    private String toHhmm="2359";
    /**
     * This is a one-based channel number, because playFile adds 1 to the picker position.
     */
    private int channel=1;
    /**
     * 255 stands for all record types, and downloadFile maps picker choices onto this value.
     */
    private int recordType=255;
    private String dayString;
    private StringBuffer startTime;
    private StringBuffer endTime;
    public static void start(Context context, String deviceId) {
        Intent intent = new Intent(context, PlayBackActivityCM.class);
        intent.putExtra("deviceId", deviceId);
        context.startActivity(intent);
    }

    @Override
    protected void handleIntent(Intent intent) {
        deviceId = intent.getStringExtra("deviceId");

    }

    SimpleDateFormat dayFormat = new SimpleDateFormat("yyyy-MM-dd");
    SimpleDateFormat dayFormatCompact = new SimpleDateFormat("yyyyMMdd");

    @Override
    protected void initData(Bundle savedInstanceState) {
        setTitleRes(R.string.string_playback);
        mDayTv.setText(dayFormat.format(new Date()));
        // Search joins this compact form into its timestamps; the dashed form is only for display.
        dayString = dayFormatCompact.format(new Date());
        mFromTv.setText("00:00");
        mToTv.setText("23:59");
        mAllTv.setText(getString(R.string.string_all_txt));
        mChannelTv.setText(getString(R.string.string_chn1));
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_play_back;
    }

    @Override
    public void showStartDate(Date date) {
        mDayTv.setText(dayFormat.format(date));
         dayString = dayFormatCompact.format(date);

    }

    @Override
    public void downloadFile(String title, int type) {
        mAllTv.setText(title);
        // Picker index 0 maps to 255, indexes 1 and 2 keep their value, and any other index,
        // negative ones included, becomes 3.
        switch (type){
            case 0:
                recordType = 255;
                break;
            case 1:
                recordType = 1;
                break;
            case 2:
                recordType = 2;
                break;
            default:
                recordType = 3;
                break;
        }
    }

    @Override
    public void playFile(String chnid, int pos) {
        mChannelTv.setText(chnid);
        // Converts the zero-based picker position to a channel number: position 0 gives channel 1,
        // which matches the default label.
        channel =  pos+1;
    }

    @Override
    public void showEndDate(Date date) {
        SimpleDateFormat dayFormatLine = new SimpleDateFormat("HH:mm");
        // This local format hides the field of the same name and yields hours and minutes only, so
        // 09:05 becomes 0905.
        SimpleDateFormat dayFormatCompact = new SimpleDateFormat("HHmm");
        mToTv.setText(dayFormatLine.format(date));
        toHhmm = dayFormatCompact.format(date);
    }

    @Override
    public void showDate(Date date) {
        SimpleDateFormat dayFormatLine = new SimpleDateFormat("HH:mm");
        SimpleDateFormat dayFormatCompact = new SimpleDateFormat("HHmm");
        mFromTv.setText(dayFormatLine.format(date));
        fromHhmm = dayFormatCompact.format(date);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.day_Tv:
                presenter.showDayPicker();
                break;
            case R.id.from_tv:
                presenter.showFromTimePicker();
                break;
            case R.id.to_tv:
                presenter.showToTimePicker();
                break;
            case R.id.all_tv:
                presenter.showTypePicker();
                break;
            case R.id.channel_tv:
                presenter.showChannelPicker();
                break;
            case R.id.search_tv:
                 startTime =  new StringBuffer();
                 endTime =  new StringBuffer();
                // Builds yyyyMMddHHmmss strings. With the default times, the start is the day plus
                // 000000 and the end is the day plus 235900.
                startTime.append(dayString).append(fromHhmm).append("00");
                endTime.append(dayString).append(toHhmm).append("00");
                BackListActivity.launch(this,deviceId,channel,recordType,startTime.toString(),endTime.toString());


                break;
        }
    }
}
