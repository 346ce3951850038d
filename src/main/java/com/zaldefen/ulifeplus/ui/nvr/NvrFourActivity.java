/*
 * Shows a four-view NVR live page with a list of the device's push messages below it and controls
 * for settings, playback and full-screen landscape. initData binds the device to the play view,
 * registers this activity with DataModule and PlatformManager, and requests the push messages. The
 * result arrives in onEvent and either fills the list or shows an empty notice. Switching between
 * landscape and portrait hides or shows the toolbar, control and bottom layouts, and pausing
 * returns the page to portrait. The listeners added in initData are removed again in onDestroy.
 */
package com.zaldefen.ulifeplus.ui.nvr;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obravia.platform.device.result.DevResult;
import com.zaldefen.media.player.nvr.FourNvrPlayView;
import com.zaldefen.media.player.nvr.NvrPlayerView;
import com.zaldefen.ulifeplus.adapter.base.BaseRecyclerAdapter;
import com.zaldefen.ulifeplus.core.DataModule;
import com.zaldefen.ulifeplus.core.PlatformManager;
import com.zaldefen.ulifeplus.core.db.event.PushMsgListEvent;
import com.zaldefen.ulifeplus.core.db.event.RequestEvent;
import com.zaldefen.ulifeplus.core.db.event.RequestListener;
import com.zaldefen.ulifeplus.entity.Device;
import com.zaldefen.ulifeplus.entity.PushMessage;
import com.zaldefen.ulifeplus.manager.DeviceManager;
import com.zaldefen.ulifeplus.mvp.BaseActivity;
import com.zaldefen.ulifeplus.util.ScreenUtils;
import com.zaldefen.ulifeplus.util.TimeUtils;
import com.projectnursery.smartcameraplus.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.device.task.listener.DevEventListener;
import app.callback.ResultListener;
import app.net.request.PlatResult;

public class NvrFourActivity extends BaseActivity implements FourNvrPlayView.PlayViewListener, DevEventListener, RequestListener, ResultListener {

    FourNvrPlayView mNvrPlayView;
    TextView mTimeTv;
    ImageView mRightImg;
    ImageView mChangeScreen;
    RecyclerView mRecyclerView;
    ImageView mPlaybackImg;
    Toolbar mToolBar;
    RelativeLayout mControlLayout;
    FrameLayout mFrameLayout;
    ImageView mPlaybackImgOne;
    ImageView mChangeScreenOne;
    RelativeLayout mControlLayoutOne;
    RelativeLayout mBottomLayout;
    ImageView mNotifyImg;
    TextView mNotifyText;


    private String deviceName;
    private Device device;
    /**
     * Starts empty and is handed to the adapter; onEvent replaces the adapter's data rather than
     * this list.
     */
    private List<PushMessage> pushMessages = new ArrayList<>();
    private BaseRecyclerAdapter pushAdapter;
    private String deviceId;
    /**
     * Both managers are obtained in initData, where this activity is added to them, and are
     * checked for null in onDestroy before removal.
     */
    public PlatformManager playerManager;
    public DataModule deviceManager;

    /**
     * The extra keys must match those read in handleIntent.
     */
    public static void start(Context context, String deviceId, String deviceName) {
        Intent intent = new Intent(context, NvrFourActivityCM.class);
        intent.putExtra("EXTRA_DEVICE_ID", deviceId);
        intent.putExtra("deviceName", deviceName);
        context.startActivity(intent);
    }


    @Override
    public void onResult(PlatResult result) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_nvr_four;
    }

    @Override
    protected void handleIntent(Intent intent) {
        deviceName = intent.getStringExtra("deviceName");
        deviceId = intent.getStringExtra("EXTRA_DEVICE_ID");
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        setTitleText(deviceName);
        // The view fields must be bound before this runs.
        mRightImg.setVisibility(View.VISIBLE);
        mTimeTv.setText(TimeUtils.todayLabel());
        mNvrPlayView.setDevPlayListener(this);
        device = DeviceManager.getInstance().getDevice(deviceId);
        // Listeners are registered before loadDevicePushMsgs so its result reaches onEvent.
        deviceManager = DataModule.getInstance();
        if (deviceManager != null) {
            deviceManager.addListener(this);
        }
        playerManager = PlatformManager.getInstance();
        playerManager.addCallback(this);

        //加载通知数据
        deviceManager.loadDevicePushMsgs(deviceId);
        //播放画面
        mNvrPlayView.getSingleView().bindDevice(device, 0);
        // The four-screen type is set from the same device after the single view is bound to it at
        // index 0.
        mNvrPlayView.setFourScreenType(device);


        // The adapter starts on the empty pushMessages list; onEvent later replaces its data.
        pushAdapter = new PushMessageAdapter(this, this, R.layout.push_item, pushMessages);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(pushAdapter);
    }

    /**
     * Both playback buttons open the same playback page; the two change-screen buttons switch to
     * landscape and back.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //设备设置
            case R.id.right_img:
                NvrSettingActivity.start(this,deviceId,deviceName);
                break;
            case R.id.playback_img:
            case R.id.playback_img_one:
                //回放
                PlayBackActivity.start(this,deviceId);
                break;
            case R.id.change_screen:
                setLandscape();
                break;
            case R.id.change_screen_one:
                setPortrait();
                break;
        }
    }

    /**
     * Hides every control layout in landscape; a tap on a player view brings back
     * mControlLayoutOne.
     */
    private void setLandscape() {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        mToolBar.setVisibility(View.GONE);
        mBottomLayout.setVisibility(View.GONE);
        mControlLayout.setVisibility(View.GONE);
        mControlLayoutOne.setVisibility(View.GONE);
        ScreenUtils.setFullScreen(true, this);
    }

    /**
     * Leaves full screen before requesting portrait, then restores the portrait controls and hides
     * the landscape-only mControlLayoutOne.
     */
    private void setPortrait() {
        ScreenUtils.setFullScreen(false, this);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        mToolBar.setVisibility(View.VISIBLE);
        mControlLayout.setVisibility(View.VISIBLE);
        mControlLayoutOne.setVisibility(View.GONE);
        mBottomLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onViewTap(NvrPlayerView view) {
        // Taps toggle the landscape controls only; in portrait they do nothing.
        if (getResources().getConfiguration().orientation ==Configuration.ORIENTATION_LANDSCAPE) {
            mControlLayoutOne.setVisibility(mControlLayoutOne.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public void onViewDoubleTap(NvrPlayerView view) {
        // The tapped view's tag is cast to int and passed as the index of the view to open; a null
        // or non-Integer tag would throw.
        NvrSinglePlayActivity.start(this,deviceId,deviceName, (int)view.getTag());
    }

    @Override
    public void onViewSwitched(String msg, int playerId) {
    }

    @Override
    public void onBackPressed() {
        // In landscape, back restores the portrait layout with the same steps as setPortrait
        // instead of leaving the page.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            ScreenUtils.setFullScreen(false,this);
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            mToolBar.setVisibility(View.VISIBLE);
            mControlLayout.setVisibility(View.VISIBLE);
            mControlLayoutOne.setVisibility(View.GONE);
            mBottomLayout.setVisibility(View.VISIBLE);

        } else {
            super.onBackPressed();
            this.finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering keeps the shared managers from calling back into a destroyed activity.
        if (deviceManager != null) {
            deviceManager.removeListener(this);
        }
        if (playerManager != null) {
            playerManager.removeCallback(this);
        }
        mNvrPlayView.assignViewIndexes();
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Players are stopped and portrait is requested, so the page comes back in the portrait
        // layout.
        mNvrPlayView.stopViews();
        setPortrait();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Sets the single view's screen type to 10 before refreshing all views.
        mNvrPlayView.getSingleView().setScreenType(10);
        mNvrPlayView.refreshViews();
    }

    @Override
    public void onEvent(RequestEvent event) {
        RequestEvent.RequestType requestType = event.getRequestType();
        // Events with a nonzero error code are ignored.
        if (event.getErrorCode() == 0) {
            if (requestType == RequestEvent.RequestType.queryForAllPushMsg) {
                PushMsgListEvent pushMsgListEvent = (PushMsgListEvent) event;
                if (pushMsgListEvent.getPushMsgList().size() > 0) {
                    mRecyclerView.setVisibility(View.VISIBLE);
                    mNotifyImg.setVisibility(View.GONE);
                    mNotifyText.setVisibility(View.GONE);
                    List<PushMessage> msgs = pushMsgListEvent.getPushMsgList();
                    // Reverses the event's own list in place before handing it to the adapter, so
                    // [a, b, c] is shown as c, b, a.
                    Collections.reverse(msgs);
                    pushAdapter.setData(msgs);
                } else {
                    // With no messages, the list is hidden and the empty notice shown.
                    mRecyclerView.setVisibility(View.GONE);
                    mNotifyImg.setVisibility(View.VISIBLE);
                    mNotifyText.setVisibility(View.VISIBLE);
                }
            } else if (requestType == RequestEvent.RequestType.deletePushMsgList) {

            } else if (requestType == RequestEvent.RequestType.addPushMsg) {
                // A newly added message triggers a full reload, whose result comes back through
                // the queryForAllPushMsg branch.
                deviceManager.loadDevicePushMsgs(deviceId);
            }

        }

    }

    @Override
    public void onDevResult(String s, DevResult devResult) {

    }
}
