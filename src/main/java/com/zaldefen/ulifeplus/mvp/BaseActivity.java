/*
 * Base activity for the MVP screens. onCreate checks the ActivityStackManager state and saved
 * language against the current locale. When both match, it inflates the layout, creates the
 * presenter from the first type argument, binds views, attaches the presenter, runs handleIntent
 * then initData, and pushes itself on the stack. Otherwise it starts the splash screen in a fresh
 * task and kills the process. onDestroy detaches the presenter and removes the activity from the
 * stack.
 */
package com.zaldefen.ulifeplus.mvp;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.zaldefen.ulifeplus.util.ActivityStackManager;
import com.zaldefen.ulifeplus.util.LoadingDialogs;
import com.zaldefen.ulifeplus.util.LocaleUtils;
import com.zaldefen.ulifeplus.util.StatusBarUtils;
import com.zaldefen.ulifeplus.util.ToastUtils;
import com.zaldefen.ulifeplus.util.TypeUtils;
import com.zaldefen.ulifeplus.ui.main.MainActivityCM;
import com.zaldefen.ulifeplus.ui.splash.SplashActivityCM;
import com.projectnursery.smartcameraplus.R;

import debug.log.core.impl.AppLogger;

import java.util.Locale;

public abstract class BaseActivity<T extends BasePresenter> extends AppCompatActivity {

    /**
     * Built in onCreate from the class's type argument; it may be null, so callers check before
     * use.
     */
    public T presenter;

    /**
     * Needs a TextView with id text_title in the layout, so call only after setContentView.
     */
    public void setTitleText(String text) {
        ((TextView) ButterKnife.findById(this, R.id.text_title)).setText(text);
    }

    protected abstract int getLayoutId();

    protected void initStatusBar() {
        //改变状态栏背景颜色
        StatusBarUtils.setColor(this, ContextCompat.getColor(this, R.color.colorAccent));
    }

    protected abstract void initData(Bundle bundle);

    protected abstract void handleIntent(Intent intent);

    public void showToast(CharSequence text) {
        ToastUtils.showToast(this, text, Toast.LENGTH_SHORT);
    }

    public void openActivity(Class<?> cls) {
        Intent intent = new Intent(this, cls);
        startActivity(intent);
    }

    public void openMainActivity() {
        Intent intent = new Intent(this, MainActivityCM.class);
        intent.putExtra("EXTRA_NEW_INTENT_TYPE", 1001);
        startActivity(intent);
    }

    public void openActivityAndFinish(Class<?> cls) {
        Intent intent = new Intent(this, cls);
        startActivity(intent);
        finish();
    }

    public void hideLoading2() {
        LoadingDialogs.dismissLoadingDialog();
    }

    public void backClick(View view) {
        finish();
    }

    /**
     * From KitKat on, translucent bars plus immersive flags hide the status and navigation bars
     * while the layout stays stable; older versions only hide the navigation bar.
     */
    protected void setFullScreen() {
        int v;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
                    | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);

            v = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_IMMERSIVE
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // hide nav bar
                    | View.SYSTEM_UI_FLAG_FULLSCREEN // hide status bar
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION;
        } else {
            v = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
        }
        View decorView = getWindow().getDecorView();
        decorView.setSystemUiVisibility(v);
    }

    public void showLoading2() {
        LoadingDialogs.showLoadingDialog(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBar();
        String alanguage = ActivityStackManager.getInstance().language;
        AppLogger.log("AppStatus","act:"+getClass().getName()+" ,act_stack:"+ ActivityStackManager.activityStack+",status:"+ActivityStackManager.getInstance().getState()+",lan="+alanguage+",now="+LocaleUtils.formatLocale(Locale.getDefault()));
        //判断状态
        if (ActivityStackManager.getInstance().getState() != -1
         && TextUtils.equals(alanguage,LocaleUtils.formatLocale(Locale.getDefault()))){//当系统语言改变，默认退回到splash
            // The layout must be set before ButterKnife binds; the presenter is attached before
            // handleIntent and initData so subclasses can use it there.
            setContentView(getLayoutId());
            presenter = (T) TypeUtils.getT(this, 0);
            ButterKnife.bind(this);
            if (presenter != null) {
                presenter.attachView(this, this);
            }
            handleIntent(getIntent());
            initData(savedInstanceState);
            ActivityStackManager.getInstance().push(this);
            AppLogger.log("AppStatus","act 1111:"+getClass().getName());
        }else {
            Intent intent = new Intent(this, SplashActivityCM.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            // After splash is started, the process is killed so no screen runs on stale state;
            // nothing else in onCreate runs.
            android.os.Process.killProcess(android.os.Process.myPid());
            System.exit(0);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppLogger.log("AppStatus","act onDestroy:"+getClass().getName());
        if (presenter != null) {
            presenter.detachView();
        }
        // Pairs with the push in onCreate.
        ActivityStackManager.getInstance().finishActivity(this);
    }

    public void setTitleRes(int resId) {
        ((TextView) ButterKnife.findById(this, R.id.text_title)).setText(resId);
    }
}
