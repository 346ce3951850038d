/*
 * Uses ButterKnife to bind the pager, the indicator and the start button into UserGuideActivity
 * and to release them. Each lookup throws if its id is missing or has the wrong type.
 */
package com.zaldefen.ulifeplus.ui.splash.userguide;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;

import com.projectnursery.smartcameraplus.R;

import me.relex.circleindicator.CircleIndicator;

public class UserGuideActivity_ViewBinding implements Unbinder {
    private UserGuideActivity target;

    private View startButtonView;

    @UiThread
    public UserGuideActivity_ViewBinding(UserGuideActivity target, View source) {
        this.target = target;

        target.mViewPager = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
        target.mIndicator = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.indicator, "field 'mIndicator'", CircleIndicator.class);
        // The start button is looked up once and then used both as a field and as the click
        // source. The view is kept so that unbind can detach its listener.
        View view = butterknife.internal.Utils.findRequiredView(source, R.id.btn_start, "field 'mBtnStart' and method 'onClick'");
        target.mBtnStart = butterknife.internal.Utils.castView(view, R.id.btn_start, "field 'mBtnStart'", Button.class);
        startButtonView = view;
        // Clicks are debounced and end in UserGuideActivity.onClick.
        view.setOnClickListener(new UserGuideClickListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        UserGuideActivity target = this.target;
        // A second unbind throws, because the target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mViewPager = null;
        target.mIndicator = null;
        target.mBtnStart = null;

        // Detaching the listener drops the button's reference to this binding and to the activity.
        startButtonView.setOnClickListener(null);
        startButtonView = null;
    }
}
