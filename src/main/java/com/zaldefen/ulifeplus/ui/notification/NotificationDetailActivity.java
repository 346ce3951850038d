/*
 * Shows one push alarm message. It reads the message from the launching or new intent, passes it
 * to the presenter, and draws what the presenter sends back through the NotificationView
 * callbacks: text, a local picture or a remote picture. The window shows over the lock screen, and
 * the presenter may hold a wake lock, keyguard lock and vibrator, which onDestroy releases. Both
 * buttons may first ask the device for a recorded file and then close the screen. The camera
 * button also asks the presenter to open the matching device screen before closing.
 */
package com.zaldefen.ulifeplus.ui.notification;

import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.zaldefen.ulifeplus.UlifeplusApp;
import com.zaldefen.ulifeplus.mvp.BaseActivity;
import com.zaldefen.ulifeplus.manager.DeviceManager;
import com.zaldefen.ulifeplus.entity.Device;
import com.zaldefen.ulifeplus.entity.PushMessage;
import com.projectnursery.smartcameraplus.R;

public class NotificationDetailActivity extends BaseActivity<NotificationDetailPresenter> implements NotificationView {

    ImageView mIvPicture;
    TextView mTvMsgType;
    TextView mTvMsgTime;
    TextView mTvMsgFrom;
    ImageButton mIBtnExit;
    ImageButton mIBtnCamera;
    ImageView mIvSosPic;

    /**
     * Decides whether the camera button may open recorded playback; the presenter reads it through
     * isTfEnabled, and it stays true when the intent has no EXTRA_IS_TO_TF extra.
     */
    private boolean tfEnabled = true;
    /**
     * Message from the last intent that handleIntent took; requestPlayback reads its alarm type,
     * uid and url.
     */
    protected PushMessage pushMessage;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_notification_detail;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    //强制关闭锁屏
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The flags are added before super.onCreate so the window dismisses the keyguard and shows
        // above it from its first display.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD //解锁
                | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED); //显示在锁屏上
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Guarded against a null presenter; releases the locks and vibrator that wakeUpAndVibrate
        // may have acquired, so they do not outlive the screen.
        if(presenter != null){
            presenter.releaseLockAndVibrator();
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iBtn_exit:
                // The camera case also opens the device view, which needs the presenter's
                // deviceUid; handleDeviceMessage sets it, and openDeviceView only shows a toast if
                // it is still empty.
                requestPlayback();
                finish();
                break;
            case R.id.iBtn_camera:
                requestPlayback();
                presenter.openDeviceView();
                finish();
                break;
        }
    }

    private void requestPlayback() {

        // Only alarm type 63 with a locally known device: the url's last path segment loses its
        // first 14 characters (the timestamp the presenter formats for display), and the rest is
        // requested from the device's connection.
        if(pushMessage.alarmType == 63){
            String id = pushMessage.uid;
            Device device = DeviceManager.getInstance().getDevice(id);
            if (device != null) {
                String strTime = pushMessage.url;
                String[] arrTime = strTime.split("/");
                strTime = arrTime[arrTime.length - 1];
                strTime = strTime.substring(14);
                device.getConnection().requestFile(0, strTime, 4);
            }
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A message that arrives while the screen is open changes only what the presenter shows;
        // this activity's pushMessage and tfEnabled keep the values from handleIntent.
        int showType = intent.getIntExtra("EXTRA_PUSH_SHOW_TYPE", 0x000a);
        PushMessage pushMsg = (PushMessage) intent.getSerializableExtra("EXTRA_PUSH_MSG");
        presenter.onNewMessage(showType, pushMsg);
    }

    @Override
    protected void handleIntent(Intent intent) {
        // There are two intent shapes: with FLAG_INTENT the message is under EXTRA_INTENT_MSG, and
        // without it under EXTRA_PUSH_MSG; a FLAG_INTENT value other than "push" leaves the
        // message unset and the presenter uncalled.
        if (intent.getStringExtra("FLAG_INTENT")!=null){

            String flag = intent.getStringExtra("FLAG_INTENT");
            if (flag.equals("push")){
                int showType = intent.getIntExtra("EXTRA_PUSH_SHOW_TYPE", 0x000a);
                pushMessage = (PushMessage) intent.getSerializableExtra("EXTRA_INTENT_MSG");
                tfEnabled = intent.getBooleanExtra("EXTRA_IS_TO_TF", true);
                presenter.onNewMessage(showType, pushMessage);

                // After a push message, broadcasts close_privice_mode with the device uid; this
                // reads pushMessage.uid, so the message extra must be present.
                Intent close = new Intent();
                close.setAction("close_privice_mode");
                close.putExtra("id",pushMessage.uid);
                sendBroadcast(close);
            }

        } else {
            int showType = intent.getIntExtra("EXTRA_PUSH_SHOW_TYPE", 0x000a);
            pushMessage = (PushMessage) intent.getSerializableExtra("EXTRA_PUSH_MSG");
            tfEnabled = intent.getBooleanExtra("EXTRA_IS_TO_TF", true);

            presenter.onNewMessage(showType, pushMessage);

        }
    }

    @Override
    public void showDefaultPicture() {
        // Hides the SOS image and shows the bundled device icon in the main picture view.
        mIvSosPic.setVisibility(View.GONE);
        mIvPicture.setVisibility(View.VISIBLE);
        mIvPicture.setImageResource(R.drawable.ic_fg_device_item);
    }

    @Override
    public void onAlarmTypeReceived(int alarmType) {
    }

    @Override
    public void showMessageInfo(String type, String time, String from) {
        mTvMsgType.setText(type);
        mTvMsgTime.setText(time);
        mTvMsgFrom.setText(from);
    }

    @Override
    public void showPictureUrl(String url) {
        mIvSosPic.setVisibility(View.GONE);
        mIvPicture.setVisibility(View.VISIBLE);

        // The listener only logs, so Glide still applies the loaded image or the error drawable.
        RequestListener<String, GlideDrawable> listener = new PictureLoadListener(this);

        // 从网址加载图片到 mIvPicture
        DrawableTypeRequest<String> glideRequest = Glide.with(UlifeplusApp.instance).load(url);
        glideRequest.listener(listener);
        // The current drawable serves as placeholder, so a local picture already shown stays until
        // the download cross-fades in over 300 ms.
        glideRequest.placeholder(mIvPicture.getDrawable());
        glideRequest.crossFade(300);
        glideRequest.error(R.drawable.ic_fg_device_item);
        glideRequest.into(mIvPicture);
    }

    @Override
    public void showPicture(Uri url) {
        mIvSosPic.setVisibility(View.GONE);
        mIvPicture.setVisibility(View.VISIBLE);
        mIvPicture.setImageURI(url);
    }

    @Override
    public void showFrom(String from) {
        mTvMsgFrom.setText(from);
    }

    @Override
    public boolean isTfEnabled() {
        return tfEnabled;
    }
}
