/*
 * Screen for saving a clip of cloud playback under a chosen name and duration. start() packs the
 * device id, channel, playback mode, time bounds and optional play info into an Intent for
 * SaveVideoActivityCM, and handleIntent hands that Intent to the presenter. initData fills the
 * name field, start time and duration wheels from the presenter. The presenter calls back through
 * updateWheelViews, updateSecondWheel and showTimeText, and showTimeText also rebuilds the save
 * name. Tapping the right-hand text passes the trimmed name to the presenter's saveVideo, and
 * going back releases presenter resources first.
 */
package com.zaldefen.ulifeplus.ui.cloud.play.savevideo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aigestudio.wheelpicker.WheelPicker;
import com.zaldefen.ulifeplus.mvp.BaseActivity;
import com.zaldefen.ulifeplus.util.AppUtils;
import com.projectnursery.smartcameraplus.R;

import debug.log.core.impl.AppLogger;

import java.util.List;

public class SaveVideoActivity extends BaseActivity<SaveVideoPresenter> implements SaveVideoView {
    ImageView mBackImg;
    EditText mEtSaveName;
    TextView mLeftText;
    LinearLayout mLlWheelViewRooter;
    ImageView mRightImg;
    TextView mRightText;
    RelativeLayout mRlSaveContinueTimeRooter;
    TextView mTextTitle;
    Toolbar mToolBar;
    TextView mTvSaveContinueTime;
    TextView mTvSaveNameTip;
    TextView mTvSaveStartTime;
    WheelPicker mWheelViewMinute;
    WheelPicker mWheelViewSecond;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cloud_save_video;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // keep the screen on
        getWindow().addFlags(128);
        this.mRightText.setVisibility(View.VISIBLE);
        this.mRightText.setText(getString(R.string.save));
        // The string returned by buildFileName() becomes the default save name.
        this.mEtSaveName.setText(this.presenter.buildFileName());
        EditText editText = this.mEtSaveName;
        // Puts the cursor after the default name so the user edits from its end.
        editText.setSelection(editText.getText().length());
        this.mTvSaveStartTime.setText(this.presenter.buildTimeText());
        this.presenter.loadDefaultWheelViewData();
        // When the presenter's indicateAtStart flag is false, the duration row is disabled, so
        // tapping it does not open the wheels.
        if (!((SaveVideoPresenter) this.presenter).indicateAtStart) {
            this.mRlSaveContinueTimeRooter.setEnabled(false);
        }
    }

    @Override
    protected void handleIntent(Intent intent) {
        this.presenter.setExtraInfo(intent);
    }

    /**
     * The Intent targets SaveVideoActivityCM, not this class; the play info extra is left out when
     * it is null or empty, so the receiver sees it as absent.
     */
    public static void start(Activity context, String dataId, int decChn, int backPlayMode, long indicateTime, long cameraEventStartTime, long cameraEventEndTime, String cloudPlayInfo) {
        Intent intent = new Intent(context, SaveVideoActivityCM.class);
        intent.putExtra("EXTRA_DEVICE_ID", dataId);
        intent.putExtra("EXTRA_DEC_CHN", decChn);
        intent.putExtra("EXTRA_SAVE_VIDEO_BACKPLAY_MODE", backPlayMode);
        intent.putExtra("EXTRA_SAVE_VIDEO_INDICATE_TIME", indicateTime);
        intent.putExtra("EXTRA_SAVE_VIDEO_CAMERA_EVENT_START_TIME", cameraEventStartTime);
        intent.putExtra("EXTRA_SAVE_VIDEO_CAMERA_EVENT_END_TIME", cameraEventEndTime);
        if (!TextUtils.isEmpty(cloudPlayInfo)) {
            intent.putExtra("EXTRA_CLOUD_PLAY_INFO", cloudPlayInfo);
        }
        context.startActivity(intent);
    }

    @Override
    public void showTimeText(String dateTime) {
        this.mTvSaveContinueTime.setText(dateTime);
        // Each new duration text replaces the save name with a freshly built one, overwriting
        // anything the user typed.
        setSaveName(this.presenter.buildFileName());
    }

    public void setSaveName(String saveVideoTimeName) {
        this.mEtSaveName.setText(saveVideoTimeName);
    }

    @Override
    public void updateSecondWheel(List<String> second, int position) {
        // A wheel wraps around only when it holds seven or more entries; for example, a five-item
        // second list stays linear.
        this.mWheelViewSecond.setCyclic(second.size() >= 7);
        this.mWheelViewSecond.setData(second);
        this.mWheelViewSecond.setSelectedItemPosition(position);
    }

    @Override
    public void updateWheelViews(List<String> minuteData, List<String> secondData, int minutePosition, int secondPosition) {
        AppLogger.log("SaveVideoActivity", "setDataToView >>> minuteList.size()=" + minuteData.size() + " >>> secondList.size()=" + secondData.size());
        AppLogger.log("SaveVideoActivity", "setDataToView >>> minutePosition=" + minutePosition + " >>> secondPosition=" + secondPosition);
        this.mWheelViewMinute.setCyclic(minuteData.size() >= 7);
        this.mWheelViewSecond.setCyclic(secondData.size() >= 7);
        this.mWheelViewMinute.setData(minuteData);
        this.mWheelViewSecond.setData(secondData);
        this.mWheelViewMinute.setSelectedItemPosition(minutePosition);
        this.mWheelViewSecond.setSelectedItemPosition(secondPosition);
        // Listeners are attached after the data and selection are set, and each call installs new
        // listener objects holding this activity.
        this.mWheelViewMinute.setOnItemSelectedListener(new MinuteWheelListener(this));
        this.mWheelViewSecond.setOnItemSelectedListener(new SecondWheelListener(this));
    }

    @Override
    public void onBackPressed() {
        // Presenter resources are released before the activity finishes, whether back comes from
        // the system or from the back image.
        this.presenter.releaseResources();
        super.onBackPressed();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_img:
                onBackPressed();
                return;
            case R.id.right_text:
                // Save sends the trimmed contents of the name field to the presenter.
                this.presenter.saveVideo(AppUtils.getTrimmedText(this.mEtSaveName));
                return;
            case R.id.rl_save_continueTimeRooter:
                // toggle the duration wheels
                this.mLlWheelViewRooter.setVisibility(this.mLlWheelViewRooter.isShown() ? View.GONE : View.VISIBLE);
                return;
            default:
                return;
        }
    }
}
