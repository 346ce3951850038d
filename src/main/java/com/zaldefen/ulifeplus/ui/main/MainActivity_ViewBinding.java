/*
 * Wires MainActivity's layout to its fields and click handlers. The constructor looks up each view
 * by id under the given root, stores typed references in the activity's fields and attaches a
 * click listener to each clickable view. It also keeps each clickable view here, so that unbind
 * can later detach every listener and clear every field. Construction must happen after the layout
 * exists, and unbind may be called at most once per binding.
 */
package com.zaldefen.ulifeplus.ui.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldefen.ulifeplus.views.GosSwipeMenuRecyclerView;
import com.zaldefen.ulifeplus.views.SlideMenu;
import com.projectnursery.smartcameraplus.R;

public class MainActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound; unbind sets it to null, which is how a second unbind call is detected.
     */
    private MainActivity target;
    /**
     * Runs on the UI thread. Every lookup is required, so a layout that lacks any of these ids, or
     * holds one under a different view type, makes Butter Knife throw an IllegalStateException
     * quoting the description string.
     */
    @UiThread
    public MainActivity_ViewBinding(MainActivity target, View source) {
        this.target = target;
        // For a view that has both a field and a click handler, the raw view is found once, cast
        // for the field and then kept in a private field for later listener removal.
        View view = Utils.findRequiredView(source, R.id.back_img, "field 'mBackImg' and method 'onClick'");
        target.mBackImg = Utils.castView(view, R.id.back_img, "field 'mBackImg'", ImageView.class);
        this.backImgView = view;
        view.setOnClickListener(new MainClickListener2(this, target));
        // Views with a field but no handler use findRequiredViewAsType, which does the lookup and
        // the cast in one call.
        target.mTextTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'mTextTitle'", TextView.class);
        target.mRightImg = Utils.findRequiredViewAsType(source, R.id.right_img, "field 'mRightImg'", ImageView.class);
        target.mTvUserTag = Utils.findRequiredViewAsType(source, R.id.tv_user_tag, "field 'mTvUserTag'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_msg_center, "field 'mTvMsgCenter' and method 'onClick'");
        target.mTvMsgCenter = Utils.castView(view, R.id.tv_msg_center, "field 'mTvMsgCenter'", TextView.class);
        this.msgCenterView = view;
        view.setOnClickListener(new MainClickListener3(this, target));
        view = Utils.findRequiredView(source, R.id.tv_modify_psw, "field 'mTvModifyPsw' and method 'onClick'");
        target.mTvModifyPsw = Utils.castView(view, R.id.tv_modify_psw, "field 'mTvModifyPsw'", TextView.class);
        this.modifyPswView = view;
        view.setOnClickListener(new MainClickListener4(this, target));
        view = Utils.findRequiredView(source, R.id.tv_zhu_xiao, "field 'mTvZhuXiao' and method 'onClick'");
        target.mTvZhuXiao = Utils.castView(view, R.id.tv_zhu_xiao, "field 'mTvZhuXiao'", TextView.class);
        this.zhuXiaoView = view;
        view.setOnClickListener(new MainClickListener5(this, target));
        target.mDlMaim = Utils.findRequiredViewAsType(source, R.id.dl_maim, "field 'mDlMaim'", SlideMenu.class);
        target.mToolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolBar'", Toolbar.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", GosSwipeMenuRecyclerView.class);
        target.mRefreshView = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'mRefreshView'", SwipeRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.experience_btn, "field 'mExperienceBtn' and method 'onClick'");
        target.mExperienceBtn = Utils.castView(view, R.id.experience_btn, "field 'mExperienceBtn'", RelativeLayout.class);
        this.experienceBtnView = view;
        view.setOnClickListener(new MainClickListener6(this, target));
        // mViewTip is held as a plain View, so it needs no cast.
        target.mViewTip = Utils.findRequiredView(source, R.id.view_tip, "field 'mViewTip'");
        view = Utils.findRequiredView(source, R.id.clean_img, "field 'mCleanImg' and method 'onClick'");
        target.mCleanImg = Utils.castView(view, R.id.clean_img, "field 'mCleanImg'", ImageView.class);
        this.cleanImgView = view;
        view.setOnClickListener(new MainClickListener7(this, target));
        target.mTvRefreshTag = Utils.findRequiredViewAsType(source, R.id.tv_refresh_tag, "field 'mTvRefreshTag'", TextView.class);
        // These views have only a click handler and no activity field, so the reference kept here
        // is the only one unbind can use to remove the listener.
        view = Utils.findRequiredView(source, R.id.tv_my_camera, "method 'onClick'");
        this.myCameraView = view;
        view.setOnClickListener(new MainClickListener8(this, target));
        view = Utils.findRequiredView(source, R.id.btn_add_dev, "method 'onClick'");
        this.addDevView = view;
        view.setOnClickListener(new MainClickListener9(this, target));
        view = Utils.findRequiredView(source, R.id.tv_about, "method 'onClick'");
        this.aboutView = view;
        view.setOnClickListener(new MainClickListener10(this, target));
        view = Utils.findRequiredView(source, R.id.tv_feedback, "method 'onClick'");
        this.feedbackView = view;
        // Feedback and experience-center clicks go through the listener classes shown here, which
        // forward to MainActivity.onClick after debouncing.
        view.setOnClickListener(new MainActivityClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.tv_experience_center, "method 'onClick'");
        this.experienceCenterView = view;
        view.setOnClickListener(new MainActivityTapListener(this, target));
        view = Utils.findRequiredView(source, R.id.tv_check_update, "method 'onClick'");
        this.checkUpdateView = view;
        view.setOnClickListener(new MainClickListener1(this, target));
    }
    @Override
    @CallSuper
    public void unbind() {
        // The target is cleared before anything else, so a repeated call hits the
        // IllegalStateException instead of touching views that are already released.
        MainActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        // Nulling the activity's view fields lets the views be released even while the activity
        // object itself is still referenced.
        target.mBackImg = null;
        target.mTextTitle = null;
        target.mRightImg = null;
        target.mTvUserTag = null;
        target.mTvMsgCenter = null;
        target.mTvModifyPsw = null;
        target.mTvZhuXiao = null;
        target.mDlMaim = null;
        target.mToolBar = null;
        target.mRecyclerView = null;
        target.mRefreshView = null;
        target.mExperienceBtn = null;
        target.mViewTip = null;
        target.mCleanImg = null;
        target.mTvRefreshTag = null;
        // Each listener holds this binding and the activity, so it is detached before the view
        // reference is dropped; otherwise a view that outlives the activity would keep both
        // reachable.
        this.backImgView.setOnClickListener(null);
        this.backImgView = null;
        this.msgCenterView.setOnClickListener(null);
        this.msgCenterView = null;
        this.modifyPswView.setOnClickListener(null);
        this.modifyPswView = null;
        this.zhuXiaoView.setOnClickListener(null);
        this.zhuXiaoView = null;
        this.experienceBtnView.setOnClickListener(null);
        this.experienceBtnView = null;
        this.cleanImgView.setOnClickListener(null);
        this.cleanImgView = null;
        this.myCameraView.setOnClickListener(null);
        this.myCameraView = null;
        this.addDevView.setOnClickListener(null);
        this.addDevView = null;
        this.aboutView.setOnClickListener(null);
        this.aboutView = null;
        this.feedbackView.setOnClickListener(null);
        this.feedbackView = null;
        this.experienceCenterView.setOnClickListener(null);
        this.experienceCenterView = null;
        this.checkUpdateView.setOnClickListener(null);
        this.checkUpdateView = null;
    }
    /**
     * Views kept only so that unbind can clear their listeners, one for each clickable view wired
     * in the constructor.
     */
    private View backImgView;
    private View msgCenterView;
    private View modifyPswView;
    private View zhuXiaoView;
    private View experienceBtnView;
    private View cleanImgView;
    private View myCameraView;
    private View addDevView;
    private View aboutView;
    private View feedbackView;
    private View experienceCenterView;
    private View checkUpdateView;
}
