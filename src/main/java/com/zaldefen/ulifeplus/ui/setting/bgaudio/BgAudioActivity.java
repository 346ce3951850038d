/*
 * A screen with one switch that turns background audio on or off for a device. At start the switch
 * takes the presenter's stored value, and only then is a listener attached, so later toggles are
 * saved through the presenter. The back image goes to the previous screen through OnClick, which
 * the view binding wires up.
 */
package com.zaldefen.ulifeplus.ui.setting.bgaudio;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zaldefen.ulifeplus.mvp.BaseActivity;
import com.zaldefen.ulifeplus.views.SettingItemView;
import com.projectnursery.smartcameraplus.R;

public class BgAudioActivity extends BaseActivity<BgAudioPresenter> implements BgAudioView {

    TextView mTextTitle;
    SettingItemView mBgAudio;
    TextView mBgAudioText;
    ImageView mBackImg;

    /**
     * Starts BgAudioActivityCM and puts the device id under EXTRA_DEVICE_ID; the parameter named
     * Context is the calling activity.
     */
    public static void start(Activity Context, String mEntityId) {
        Intent intent = new Intent(Context, BgAudioActivityCM.class);
        intent.putExtra("EXTRA_DEVICE_ID", mEntityId);
        Context.startActivity(intent);
    }

    /**
     * Only back_img is acted on; the binding sends that image's debounced clicks here.
     */
    public void OnClick(View mview){
        switch (mview.getId()){
            case R.id.back_img:
                onBackPressed();
                break;
            default:
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bg_audio;
    }

    @Override
    protected void handleIntent(Intent intent) {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mTextTitle.setText(R.string.setting_background_audio);

        // The state is set before the listener exists, so this first setChecked cannot reach the
        // listener and save the value again.
        updateCheckedState();
        mBgAudio.setOnCheckedChangeListener(new BgAudioSwitchListener(this));
    }

    /**
     * Any nonzero stored value shows as on, so 1 or 5 check the switch and 0 unchecks it; a
     * missing entry reads as 0.
     */
    public void updateCheckedState() {
        int i = presenter.getBgAudioEnabled();
        if (i == 0) {
            mBgAudio.setChecked(false);
        } else {
            mBgAudio.setChecked(true);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
