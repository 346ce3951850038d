/*
 * Launch screen. onStart fades the splash image and asks for the basic permissions. Once they are
 * held, the presenter requests the server address, and its result decides between the guide, the
 * login screen or an automatic login that ends in navigateToNext. If a permission is refused, a
 * dialog offers exit or set-up.
 */
package com.zaldefen.ulifeplus.ui.splash;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;

import com.zaldefen.ulifeplus.entity.PushMessage;
import com.zaldefen.ulifeplus.mvp.BaseActivity;
import com.zaldefen.ulifeplus.ui.main.MainActivityCM;
import com.zaldefen.ulifeplus.util.ActivityStackManager;
import com.zaldefen.ulifeplus.util.PermissionHelper;
import com.zaldefen.ulifeplus.util.Preferences;
import com.zaldefen.ulifeplus.util.SimpleAlertDialog;
import com.projectnursery.smartcameraplus.R;

public class SplashActivity extends BaseActivity<SplashPresenter> implements SplashView {

    ImageView mIvSplash;
    /**
     * Set by the permission result, and true only when every requested permission was granted.
     */
    boolean permissionGranted;
    private PushMessage pushMessage;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    protected void handleIntent(Intent intent) {
        // Stays null when the intent has no EXTRA_INTENT_MSG extra, and navigateToNext then takes
        // the plain route.
        pushMessage = (PushMessage) intent.getSerializableExtra("EXTRA_INTENT_MSG");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate, as setFullScreen does, so both come before any work in
        // BaseActivity.onCreate.
        ActivityStackManager.getInstance().setState(1);
        setFullScreen();
        super.onCreate(savedInstanceState);

        // An activity that is not the root of its task, as when an app that is already running is
        // opened again, closes here instead of repeating startup.
        if (!isTaskRoot()) {
            finish();
        }
    }

    @Override
    protected void initData(Bundle bundle) {
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only request code 5 is handled, and results for any other code are ignored.
        switch (requestCode) {
            case 5:
                permissionGranted = true;
                // A single result that is not PERMISSION_GRANTED (0) clears the flag. For example,
                // results {0, -1} stop at index 1 with false.
                for (int i = 0; i < permissions.length; i++) {
                    if (grantResults[i] != 0) {
                        permissionGranted = false;
                        break;
                    }
                }
                if (permissionGranted) {
                    presenter.requestServerAddress();

                } else {
                    SimpleAlertDialog.showResDialogWithTheme(this, R.string.help, R.string.permission_notice, false,
                            R.string.exit, new SplashExitListener(this), -1, null, R.string.set_up,
                            new SplashSettingsListener(this), android.R.style.Theme_DeviceDefault_Light_Dialog);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void navigateToNext() {
        boolean isGoogleLanunch = Preferences.getBoolean("isGoogleLanunch", false);
        // Both branches go to MainActivityCM. The push message is attached only when one arrived
        // and the isGoogleLanunch preference is true.
        if (pushMessage != null && isGoogleLanunch){
            Intent intent = new Intent(this, MainActivityCM.class);
            intent.putExtra("EXTRA_INTENT_MSG", pushMessage);
            startActivity(intent);
            finish();

        } else {
            openActivityAndFinish(MainActivityCM.class);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();

        // With the basic permissions held, the listener continues startup at the end of the fade.
        // Missing permissions are requested here, and onRequestPermissionsResult continues instead.
        // Fades from 90% to full opacity over 2000 ms. The next step waits for the fade to end.
        AlphaAnimation anim = new AlphaAnimation(0.9f, 1.0f);
        anim.setDuration(2000);
        anim.setAnimationListener(new SplashAnimationListener(this, PermissionHelper.requestBasicPermissions(this)));
        mIvSplash.startAnimation(anim);
    }
}
