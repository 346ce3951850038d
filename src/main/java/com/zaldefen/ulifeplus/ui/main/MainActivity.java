/*
 * Main device-list screen. It shows the user's devices in a pull-to-refresh list, hosts a
 * slide-out drawer of account and app actions, and forwards a push message from its start intent
 * to a detail screen. initData builds the adapter over the DeviceManager cache and then starts a
 * refresh through the presenter. The MainView methods below receive the results: they replace the
 * adapter's data, redraw it, or stop the spinner. onClick either acts in place or picks an
 * Activity class, which it opens after the switch.
 */
package com.zaldefen.ulifeplus.ui.main;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zaldefen.ulifeplus.UlifeplusApp;
import com.zaldefen.ulifeplus.adapter.base.MultiTypeAdapter;
import com.zaldefen.ulifeplus.adapter.delegate.AlternateDeviceItemDelegate;
import com.zaldefen.ulifeplus.adapter.delegate.DefaultDeviceItemDelegate;
import com.zaldefen.ulifeplus.adapter.delegate.ExtraDeviceItemDelegate;
import com.zaldefen.ulifeplus.entity.Device;
import com.zaldefen.ulifeplus.entity.PushMessage;
import com.zaldefen.ulifeplus.entity.UpdateInfo;
import com.zaldefen.ulifeplus.manager.DeviceManager;
import com.zaldefen.ulifeplus.mvp.BaseActivity;
import com.zaldefen.ulifeplus.ui.about.AboutActivityCM;
import com.zaldefen.ulifeplus.ui.devadd.way.AddWaySelectActivityCM;
import com.zaldefen.ulifeplus.ui.feedback.FeedbackActivityCM;
import com.zaldefen.ulifeplus.ui.message.center.MessageCenterActivityCM;
import com.zaldefen.ulifeplus.ui.modifypsw.ModifyPswActivityCM;
import com.zaldefen.ulifeplus.ui.notification.NotificationDetailActivityCM;
import com.zaldefen.ulifeplus.ui.update.UpdateActivity;
import com.zaldefen.ulifeplus.util.AppUtils;
import com.zaldefen.ulifeplus.util.GoogleSignInUtils;
import com.zaldefen.ulifeplus.util.Preferences;
import com.zaldefen.ulifeplus.views.GosSwipeMenuRecyclerView;
import com.zaldefen.ulifeplus.views.SlideMenu;
import com.projectnursery.smartcameraplus.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MainActivity extends BaseActivity<MainPresenter> implements MainView, SwipeRefreshLayout.OnRefreshListener {
    /**
     * Static, so it is shared by every instance and outlives this activity; initData reassigns it
     * before the adapter is built over it.
     */
    static List<Device> deviceList = new ArrayList<>();
    /**
     * Null until initRecyclerView runs, which is why onResume checks it.
     */
    MultiTypeAdapter adapter;
    ImageView mBackImg;
    TextView mTextTitle;
    ImageView mCleanImg;
    ImageView mRightImg;
    Toolbar mToolBar;
    View mViewTip;
    TextView mTvRefreshTag;
    GosSwipeMenuRecyclerView mRecyclerView;
    SwipeRefreshLayout mRefreshView;
    SlideMenu mDlMaim;
    TextView mTvUserTag;
    TextView mTvMsgCenter;
    TextView mTvModifyPsw;
    TextView mTvZhuXiao;
    RelativeLayout  mExperienceBtn;

    /**
     * Set from the start intent and consumed once by showNoDevice; it stays null when the intent
     * carries no message.
     */
    private PushMessage pushMessage;

    public void setRefreshTagVisible(boolean visible) {
        // Uses INVISIBLE rather than GONE, so the tag keeps its space and the surrounding layout
        // does not shift.
        mTvRefreshTag.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
        // Rather than hiding a spinner, this redraws every row. initData also calls it to draw the
        // first list.
        Log.e("id", "notifyDataSetChanged");
        adapter.notifyDataSetChanged();
    }

    /**
     * Opens the notification detail when started from a push. pushMessage is cleared once the
     * detail is opened, so it opens only once.
     */
    @Override
    public void showNoDevice() {

        if (pushMessage != null) {
            Intent intent = new Intent(MainActivity.this, NotificationDetailActivityCM.class);
            // Passes the message on under the same extra key that handleIntent reads.
            intent.putExtra("EXTRA_INTENT_MSG", pushMessage);
            intent.putExtra("FLAG_INTENT", "push");
            Preferences.putBoolean("isGoogleLanunch", false);
            startActivity(intent);
            pushMessage = null;
        }

    }

    @Override
    protected void handleIntent(Intent intent) {
        // getSerializableExtra returns null when the extra is absent, which leaves showNoDevice
        // with nothing to open.
        pushMessage = (PushMessage) intent.getSerializableExtra("EXTRA_INTENT_MSG");
    }


    @Override
    protected void initData(Bundle savedInstanceState) {
        mBackImg.setImageResource(R.drawable.ic_main_title_user_tag);
        mBackImg.setVisibility(View.VISIBLE);
        mRightImg.setVisibility(View.GONE);
        mTextTitle.setText(R.string.dev_list);
        mTextTitle.setTextColor(getResources().getColor(R.color.white));
        // Runs after deviceList is taken from DeviceManager, so the adapter is built over the
        // cached, sorted list. setData in showDeviceList replaces it later.
        deviceList = DeviceManager.getInstance().getDevices();
        // Collections.sort needs Device to be Comparable and sorts the returned list in place, in
        // Device's natural order.
        Collections.sort(deviceList);
        initRecyclerView();
        // Reads userInfo.userName directly, so userInfo must already be set when this screen
        // starts.
        mTvUserTag.setText(UlifeplusApp.instance.userInfo.userName);
        // Calling setRefreshing(true) in code shows the spinner but does not fire the refresh
        // listener, so onRefresh is called by hand right after it.
        mRefreshView.setRefreshing(true);
        onRefresh();
        presenter.autoCheckUpdate();
        // The isShow preference defaults to true. clean_img sets it to false, and MainActivityCM
        // sets it back to true on tv_zhu_xiao.
        mExperienceBtn.setVisibility(Preferences.getBoolean("isShow",true)?View.VISIBLE:View.GONE);
        hideLoading();

        //初始化Google账号
        Log.e("isGoogleSupport", "isGoogleSupport=" + AppUtils.shouldUseEnglishUrl() + ", checkGoogleApiAvailability=" + GoogleSignInUtils.isGoogleApiAvailable(this) + ", checkFcmTokenAvailability=" + GoogleSignInUtils.isFcmTokenAvailable());
        // Google sign-in starts only in English-URL mode, when no FCM token exists yet and the
        // Google API is available. Its result is handled in onActivityResult.
        if (AppUtils.shouldUseEnglishUrl() && !GoogleSignInUtils.isFcmTokenAvailable() && GoogleSignInUtils.isGoogleApiAvailable(this)) {
            GoogleSignInUtils.signIn(this);
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    /**
     * Registers three row delegates over the shared deviceList and sends item taps to
     * MainDeviceItemListener. The pull-to-refresh listener is attached last, so a pull gesture
     * calls onRefresh.
     */
    protected void initRecyclerView() {
        adapter = new MultiTypeAdapter<>(this, deviceList);
        Log.e("initRecyclerView", "initRecyclerViewAndAdapter>>" + deviceList.size());
        adapter.addItemViewDelegate(new DefaultDeviceItemDelegate());
        adapter.addItemViewDelegate(new ExtraDeviceItemDelegate());
        adapter.addItemViewDelegate(new AlternateDeviceItemDelegate());
        adapter.setOnItemClickListener(new MainDeviceItemListener(this));

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(adapter);

        mRefreshView.setOnRefreshListener(this);
    }

    /**
     * Overridable; MainActivityCM sends this to the QR scan screen instead.
     */
    public void openAddDevice() {
        openActivity(AddWaySelectActivityCM.class);
    }

    /**
     * Stops the spinner and replaces the adapter's data. Then, for each device, it checks the
     * preference named uid + "SOS". If that preference equals the uid, it broadcasts
     * close_privice_mode with the uid and clears the preference. Example: for uid "A1", a stored
     * "A1SOS" = "A1" sends one broadcast, and the reset to "" stops later refreshes from sending
     * it again.
     */
    @Override
    public void showDeviceList(List<Device> list) {
        mRefreshView.setRefreshing(false);
        adapter.setData(list);
        setRefreshTagVisible(false);

        for (Device d : list) {
            Log.d("wh 11", "sendbroadcast======" + d.deviceUid);
            if (TextUtils.equals(Preferences.getString(d.deviceUid + "SOS", ""), d.deviceUid)) {
                Intent closeChangeIntent = new Intent();
                closeChangeIntent.setAction("close_privice_mode");
                closeChangeIntent.putExtra("id", d.deviceUid);
                sendBroadcast(closeChangeIntent);
                Preferences.putString(d.deviceUid + "SOS", "");
            }

        }


    }

    @Override
    public void showSharedDeviceList(List<Device> list) {
        // Replaces the data only; it leaves the spinner and the refresh tag as they are.
        adapter.setData(list);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 登陆Google账号
        if (AppUtils.shouldUseEnglishUrl()) {
            GoogleSignInUtils.handleSignInResult(this, requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open drawer. Otherwise the activity finishes only when
        // presenter.confirmExit returns true.
        if (mDlMaim.isDrawerOpen(Gravity.START)) {
            mDlMaim.closeDrawer(Gravity.START, true);
        } else {
            if (presenter.confirmExit())
                super.onBackPressed();
        }
    }

    /**
     * Cases that open a plain screen only set mClass, and the single openActivity call after the
     * switch launches it; ids not listed do nothing.
     */
    public void onClick(View view) {
        Class<? extends Activity> mClass = null;
        switch (view.getId()) {
            case R.id.back_img:
                mDlMaim.openDrawer(Gravity.START);
                break;
            case R.id.btn_add_dev:
                openAddDevice();
                break;
            case R.id.tv_my_camera:
                mDlMaim.closeDrawers();
                // Skips a second refresh while one is already running.
                if (!mRefreshView.isRefreshing()) {
                    mRefreshView.setRefreshing(true);
                    onRefresh();
                }
                break;
            case R.id.tv_msg_center:
                mClass = MessageCenterActivityCM.class;
                break;
            case R.id.tv_about:
                mClass = AboutActivityCM.class;
                break;
            case R.id.tv_check_update:
                long newVersionCode = UpdateInfo.getInstance().getNewVersionCode();
                long curVersionCode = AppUtils.getVersionCode(this);
                // Offers the update only when the server's version code is higher than the
                // installed one and an md5 is present. For example, 25 against 24 with an md5
                // opens UpdateActivity, while 24 against 24 shows the no-update toast.
                if (newVersionCode > curVersionCode && !TextUtils.isEmpty(UpdateInfo.getInstance().getMd5())) {
                    UpdateActivity.start(this, UpdateInfo.getInstance());
                } else {
                    showToast(getString(R.string.have_no_update_tip));
                }
                break;
            case R.id.experience_btn:
            // The floating button and the drawer entry both open the experience screen.
            case R.id.tv_experience_center:
                ExperienceActivity.start(this);
                break;
            case R.id.clean_img:
                // Persists the choice, so initData keeps the button hidden on later launches.
                Preferences.putBoolean("isShow",false);
                mExperienceBtn.setVisibility(View.GONE);
                break;
            case R.id.tv_feedback:
                mClass = FeedbackActivityCM.class;
                break;
            case R.id.tv_modify_psw:
                mClass = ModifyPswActivityCM.class;
                break;
            case R.id.tv_zhu_xiao:
                // The logout confirmation is shown only when neither the is_voxx nor the is_rca
                // resource flag is true; otherwise this id does nothing here. The confirm and
                // cancel buttons are handled by MainDialogConfirmListener and
                // MainDialogDismissListener.
                if (!getResources().getBoolean(R.bool.is_voxx) && !getResources().getBoolean(R.bool.is_rca)) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
                    builder.setTitle(R.string.notice);
                    builder.setMessage(R.string.logout_confirm);
                    builder.setPositiveButton(R.string.logout, new MainDialogConfirmListener(MainActivity.this));
                    builder.setNegativeButton(R.string.cancel, new MainDialogDismissListener(MainActivity.this));
                    builder.show();
                }
                break;
        }
        if (mClass != null) {
            openActivity(mClass);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mDlMaim != null) {
            mDlMaim.release();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A missing extra yields -1, so only intents typed 1001 or 1002 trigger a refresh.
        int type = intent.getIntExtra("EXTRA_NEW_INTENT_TYPE", -1);
        if (1001 == type || 1002 == type) {
            mRefreshView.setRefreshing(true);
            onRefresh();
        }
    }

    @Override
    public void onPanelClosed(int featureId, Menu menu) {
        super.onPanelClosed(featureId, menu);
    }

    @Override
    public void onRefresh() {
        // Called both by the pull gesture and directly. The spinner is stopped later by
        // showDeviceList or setAutoUpdate.
        presenter.refreshDeviceList();
        setRefreshTagVisible(false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Redraws on every return to the screen so rows reflect device state changed elsewhere;
        // adapter is null only if initRecyclerView has not run.
        if (adapter != null)
            adapter.notifyDataSetChanged();
    }

    @Override
    public void setAutoUpdate(boolean flag) {
        // Stops the spinner, redraws the rows with their current data, and shows the refresh tag
        // only when flag is true.
        mRefreshView.setRefreshing(false);
        adapter.notifyDataSetChanged();
        setRefreshTagVisible(flag);
    }

    @Override
    public void setUpdateVisible(boolean visible) {
        // Uses GONE, so the tip takes no space while hidden.
        mViewTip.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

}
