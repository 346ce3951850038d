/*
 * Adds MainActivityCM's bindings on top of MainActivity_ViewBinding: the About text, the
 * cache-size text, the clear-cache item, and a click listener on tv_zhu_xiao. The parent
 * constructor runs first, so a listener set here replaces any listener the parent put on the same
 * view. unbind clears these fields and listeners and then calls the parent's unbind.
 */
package com.zaldefen.ulifeplus.ui.main;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.projectnursery.smartcameraplus.R;

public class MainActivityCM_ViewBinding extends MainActivity_ViewBinding {
    private MainActivityCM target4;

    private View clearCacheView;
    private View logoutView;

    @UiThread
    public MainActivityCM_ViewBinding(final MainActivityCM target, View source) {
        super(target, source);
        this.target4 = target;

        View view;
        target.Tv_About = Utils.findRequiredViewAsType(source, R.id.tv_about, "field 'Tv_About'", TextView.class);
        target.mTxvCacheSize = Utils.findRequiredViewAsType(source, R.id.txv_cache_size, "field 'mTxvCacheSize'", TextView.class);
        // One lookup serves both the mTvClearCache field and its click listener.
        view = Utils.findRequiredView(source, R.id.tv_clear_cache, "field 'mTvClearCache' and method 'onClick'");
        target.mTvClearCache = Utils.castView(view, R.id.tv_clear_cache, "field 'mTvClearCache'", TextView.class);
        clearCacheView = view;
        view.setOnClickListener(new MainActivityCmClickListener(this, target));
        // tv_zhu_xiao gets only a listener and no field, and its view is kept so unbind can detach
        // it.
        view = Utils.findRequiredView(source, R.id.tv_zhu_xiao, "method 'onClick'");
        logoutView = view;
        view.setOnClickListener(new MainActivityCmTapListener(this, target));
    }

    @Override
    public void unbind() {
        MainActivityCM target = this.target4;
        // A second unbind throws, because target4 is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target4 = null;

        target.Tv_About = null;
        target.mTxvCacheSize = null;
        target.mTvClearCache = null;

        clearCacheView.setOnClickListener(null);
        clearCacheView = null;
        logoutView.setOnClickListener(null);
        logoutView = null;

        super.unbind();
    }
}
