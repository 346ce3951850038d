/*
 * Binds SaveVideoActivity's view fields from an inflated layout and attaches listener objects to
 * the three clickable views, each listener built with this binding and the activity. The
 * constructor looks up every view by id through ButterKnife's required-view helpers, which throw
 * on a missing or wrongly typed view. It keeps the three clickable views so unbind can detach
 * their listeners. unbind nulls every field it set and may run only once, because a second call
 * throws. After unbind the activity's view fields are null, so no code may touch them later.
 */
package com.zaldefen.ulifeplus.ui.cloud.play.savevideo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aigestudio.wheelpicker.WheelPicker;
import com.projectnursery.smartcameraplus.R;

public class SaveVideoActivity_ViewBinding implements Unbinder {
    /**
     * Becomes null after unbind and serves as the flag for already-cleared bindings.
     */
    private SaveVideoActivity target;
    /**
     * The clickable views are kept only so unbind can remove their click listeners.
     */
    private View backImgView;
    private View rightTextView;
    private View continueTimeRooterView;

    @Override
    @CallSuper
    public void unbind() {
        SaveVideoActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is cleared before the fields are nulled, so a repeated call fails at the
        // check above.
        this.target = null;
        target.mBackImg = null;
        target.mLeftText = null;
        target.mTextTitle = null;
        target.mRightImg = null;
        target.mRightText = null;
        target.mToolBar = null;
        target.mTvSaveNameTip = null;
        target.mEtSaveName = null;
        target.mTvSaveStartTime = null;
        target.mTvSaveContinueTime = null;
        target.mWheelViewMinute = null;
        target.mWheelViewSecond = null;
        target.mLlWheelViewRooter = null;
        target.mRlSaveContinueTimeRooter = null;
        // Detaching the listeners drops their references to this binding and the activity.
        this.backImgView.setOnClickListener(null);
        this.backImgView = null;
        this.rightTextView.setOnClickListener(null);
        this.rightTextView = null;
        this.continueTimeRooterView.setOnClickListener(null);
        this.continueTimeRooterView = null;
    }

    /**
     * Must run on the UI thread; each description string names the field and method, so a lookup
     * error shows which binding needed the view.
     */
    @UiThread
    public SaveVideoActivity_ViewBinding(SaveVideoActivity target, View source) {
        this.target = target;
        // Clickable views use findRequiredView followed by castView, so the untyped view can take
        // a listener while the field still gets the typed view; the other fields use
        // findRequiredViewAsType.
        View view1 = Utils.findRequiredView(source, R.id.back_img, "field 'mBackImg' and method 'onViewClicked'");
        target.mBackImg = Utils.castView(view1, R.id.back_img, "field 'mBackImg'", ImageView.class);
        this.backImgView = view1;
        view1.setOnClickListener(new ViewClickListenerA(this, target));
        target.mLeftText = Utils.findRequiredViewAsType(source, R.id.left_text, "field 'mLeftText'", TextView.class);
        target.mTextTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'mTextTitle'", TextView.class);
        target.mRightImg = Utils.findRequiredViewAsType(source, R.id.right_img, "field 'mRightImg'", ImageView.class);
        View view2 = Utils.findRequiredView(source, R.id.right_text, "field 'mRightText' and method 'onViewClicked'");
        target.mRightText = Utils.castView(view2, R.id.right_text, "field 'mRightText'", TextView.class);
        this.rightTextView = view2;
        view2.setOnClickListener(new ViewClickListenerB(this, target));
        target.mToolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolBar'", Toolbar.class);
        target.mTvSaveNameTip = Utils.findRequiredViewAsType(source, R.id.tv_save_name_tip, "field 'mTvSaveNameTip'", TextView.class);
        target.mEtSaveName = Utils.findRequiredViewAsType(source, R.id.et_save_name, "field 'mEtSaveName'", EditText.class);
        target.mTvSaveStartTime = Utils.findRequiredViewAsType(source, R.id.tv_save_startTime, "field 'mTvSaveStartTime'", TextView.class);
        target.mTvSaveContinueTime = Utils.findRequiredViewAsType(source, R.id.tv_save_continueTime, "field 'mTvSaveContinueTime'", TextView.class);
        target.mWheelViewMinute = Utils.findRequiredViewAsType(source, R.id.wheelView_minute, "field 'mWheelViewMinute'", WheelPicker.class);
        target.mWheelViewSecond = Utils.findRequiredViewAsType(source, R.id.wheelView_second, "field 'mWheelViewSecond'", WheelPicker.class);
        target.mLlWheelViewRooter = Utils.findRequiredViewAsType(source, R.id.ll_WheelViewRooter, "field 'mLlWheelViewRooter'", LinearLayout.class);
        View view3 = Utils.findRequiredView(source, R.id.rl_save_continueTimeRooter, "field 'mRlSaveContinueTimeRooter' and method 'onViewClicked'");
        target.mRlSaveContinueTimeRooter = Utils.castView(view3, R.id.rl_save_continueTimeRooter, "field 'mRlSaveContinueTimeRooter'", RelativeLayout.class);
        this.continueTimeRooterView = view3;
        // The duration row gets its own listener, like the back image and the right-hand text.
        view3.setOnClickListener(new ViewClickListenerC(this, target));
    }
}
