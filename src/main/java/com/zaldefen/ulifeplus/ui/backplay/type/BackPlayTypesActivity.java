/*
 * Lets the user choose between the photos and the videos recorded on one day, then opens the file
 * list for that choice. start puts the day and a device id into the intent, and handleIntent keeps
 * the day. initData titles the screen with that day and hides the header's right-side icon and
 * text. A tap on either row reaches onClick through the view binding, which turns the row into a
 * type number and passes it with the day to openFileList.
 */
package com.zaldefen.ulifeplus.ui.backplay.type;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zaldefen.ulifeplus.mvp.BaseActivity;
import com.zaldefen.ulifeplus.ui.backplay.file.BackPlayFileListActivity;
import com.zaldefen.ulifeplus.util.TimeUtils;
import com.projectnursery.smartcameraplus.R;

import java.text.SimpleDateFormat;

public class BackPlayTypesActivity extends BaseActivity<BackPlayTypesPresenter> implements BackPlayTypesView {
    RelativeLayout photoRl;
    RelativeLayout videoRl;
    TextView textTitle;
    ImageView rightImg;
    TextView rightText;
    private String day;


    /**
     * Launches BackPlayTypesActivityCM rather than this class; date must be in yyyyMMdd form for
     * initData to parse it.
     */
    public static void start(Activity activity, String date, String id) {
        Intent intent = new Intent(activity, BackPlayTypesActivityCM.class);
        intent.putExtra("EXTRA_FILE_DAY", date);
        intent.putExtra("EXTRA_DEVICE_ID", id);
        activity.startActivity(intent);
    }

    @Override
    protected void handleIntent(Intent intent) {
        day = intent.getStringExtra("EXTRA_FILE_DAY");

    }

    @Override
    protected void initData(Bundle savedInstanceState) {

        // Reads the day with the yyyyMMdd pattern and shows it with the yyyy/MM/dd pattern, so the
        // title separates year, month and day with slashes.
        textTitle.setText(TimeUtils.formatDate(TimeUtils.parseDate(day, new SimpleDateFormat("yyyyMMdd")), new SimpleDateFormat("yyyy/MM/dd")));

        rightImg.setVisibility(View.GONE);
        rightText.setVisibility(View.GONE);
    }

    public void openFileList(int type, String timeStr) {
        BackPlayFileListActivity.start(type, timeStr, presenter.deviceId, BackPlayTypesActivity.this);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_back_play_types;

    }

    public void onClick(View v) {
        // -999 marks an id outside the two rows, so a click from any other view opens nothing.
        int type = -999;
        // photos are listed as type 1, videos as type 0
        switch (v.getId()) {
            case R.id.photo_rl:
                type = 1;
                break;
            case R.id.video_rl:
                type = 0;
                break;
        }

        if (type != -999) {
            openFileList(type, day);
        }

    }

}
