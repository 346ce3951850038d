/*
 * Finds required views in the source layout and assigns them to the activity's fields. It also
 * attaches click listeners to the back image, the right text and the two time buttons; the lookup
 * descriptions name onViewClicked for these. unbind clears every field it set and removes those
 * listeners, and calling it a second time throws.
 */
package com.zaldefen.ulifeplus.ui.setting.light;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.projectnursery.smartcameraplus.R;
import com.suke.widget.SwitchButton;

public class SettingLightActivity_ViewBinding implements Unbinder {
    /**
     * Set to null in unbind, which marks the binding as cleared.
     */
    private SettingLightActivity target;
    /**
     * The four clickable views are kept so unbind can detach their listeners.
     */
    private View backImgView;
    private View rightTextView;
    private View turnOnView;
    private View turnOffView;

    @UiThread
    public SettingLightActivity_ViewBinding(SettingLightActivity target, View source) {
        this.target = target;
        // Butter Knife's findRequiredView throws if the id is absent; the description string goes
        // into that error message.
        View view = Utils.findRequiredView(source, R.id.back_img, "field 'mBackImg' and method 'onViewClicked'");
        // castView throws if the found view is not of the given class.
        target.mBackImg = Utils.castView(view, R.id.back_img, "field 'mBackImg'", ImageView.class);
        this.backImgView = view;
        // Each click listener holds both this binding and the activity.
        view.setOnClickListener(new SettingLightFirstClickListener(this, target));
        // Views without a click handler are looked up and cast in one step.
        target.mTextTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'mTextTitle'", TextView.class);
        // The local view is reused for each clickable view in turn.
        view = Utils.findRequiredView(source, R.id.right_text, "field 'mRightText' and method 'onViewClicked'");
        target.mRightText = Utils.castView(view, R.id.right_text, "field 'mRightText'", TextView.class);
        this.rightTextView = view;
        view.setOnClickListener(new SettingLightSecondClickListener(this, target));
        target.mSwitchButton = Utils.findRequiredViewAsType(source, R.id.switch_button, "field 'mSwitchButton'", SwitchButton.class);
        target.mTvTurnOnLeft = Utils.findRequiredViewAsType(source, R.id.tv_turn_on_left, "field 'mTvTurnOnLeft'", TextView.class);
        target.mIvTurnOnRight = Utils.findRequiredViewAsType(source, R.id.iv_turn_on_right, "field 'mIvTurnOnRight'", ImageView.class);
        target.mTvTurnOnRight = Utils.findRequiredViewAsType(source, R.id.tv_turn_on_right, "field 'mTvTurnOnRight'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_turn_on, "field 'mBtnTurnOn' and method 'onViewClicked'");
        target.mBtnTurnOn = Utils.castView(view, R.id.btn_turn_on, "field 'mBtnTurnOn'", RelativeLayout.class);
        this.turnOnView = view;
        view.setOnClickListener(new SettingLightThirdClickListener(this, target));
        target.mTvTurnOffLeft = Utils.findRequiredViewAsType(source, R.id.tv_turn_off_left, "field 'mTvTurnOffLeft'", TextView.class);
        target.mIvTurnOffRight = Utils.findRequiredViewAsType(source, R.id.iv_turn_off_right, "field 'mIvTurnOffRight'", ImageView.class);
        target.mTvTurnOffRight = Utils.findRequiredViewAsType(source, R.id.tv_turn_off_right, "field 'mTvTurnOffRight'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_turn_off, "field 'mBtnTurnOff' and method 'onViewClicked'");
        target.mBtnTurnOff = Utils.castView(view, R.id.btn_turn_off, "field 'mBtnTurnOff'", RelativeLayout.class);
        this.turnOffView = view;
        view.setOnClickListener(new SettingLightFourthClickListener(this, target));
        target.mTvRepeat = Utils.findRequiredViewAsType(source, R.id.tv_repeat, "field 'mTvRepeat'", TextView.class);
        // All fourteen activity fields are assigned by this point.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // A local copy, so the activity's fields can still be cleared after this.target is set to
        // null.
        SettingLightActivity target = this.target;
        if (target == null) {
            // A second unbind lands here.
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Every field this constructor assigned is reset to null below.
            this.target = null;
            target.mBackImg = null;
            target.mTextTitle = null;
            target.mRightText = null;
            target.mSwitchButton = null;
            target.mTvTurnOnLeft = null;
            target.mIvTurnOnRight = null;
            target.mTvTurnOnRight = null;
            target.mBtnTurnOn = null;
            target.mTvTurnOffLeft = null;
            target.mIvTurnOffRight = null;
            target.mTvTurnOffRight = null;
            target.mBtnTurnOff = null;
            target.mTvRepeat = null;
            target.mRecyclerView = null;
            // Removing the listeners stops the views from keeping the listeners, and through them
            // this binding and the activity.
            this.backImgView.setOnClickListener(null);
            this.backImgView = null;
            this.rightTextView.setOnClickListener(null);
            this.rightTextView = null;
            this.turnOnView.setOnClickListener(null);
            this.turnOnView = null;
            this.turnOffView.setOnClickListener(null);
            this.turnOffView = null;
        }
    }
}
