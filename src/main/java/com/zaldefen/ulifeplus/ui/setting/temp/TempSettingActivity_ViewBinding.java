/*
 * Binds the settings page's views to the activity's fields with ButterKnife's helpers. The
 * constructor looks up each required view by id in the given root, casts it and stores it on the
 * target. For the back image, the right text and the two limit rows it also attaches a click
 * listener object. unbind later detaches those listeners and nulls every field, so it may run only
 * once, and afterwards the activity's view fields are null.
 */
package com.zaldefen.ulifeplus.ui.setting.temp;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aigestudio.wheelpicker.WheelPicker;
import com.zaldefen.ulifeplus.views.RadioGroup;
import com.projectnursery.smartcameraplus.R;
import com.suke.widget.SwitchButton;

public class TempSettingActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind; null marks the bindings as already released.
     */
    private TempSettingActivity target;

    /**
     * The four clickable views are kept so unbind can remove their listeners without another
     * lookup.
     */
    private View backImgView;
    private View rightTextView;
    private View upperLimitLayoutView;
    private View lowerLimitLayoutView;

    @UiThread
    public TempSettingActivity_ViewBinding(TempSettingActivity target, View source) {
        this.target = target;
        View view;
        // findRequiredView throws if the id is absent from the layout, and the description string
        // names the field and method in that error.
        view = Utils.findRequiredView(source, R.id.back_img, "field 'mBackImg' and method 'onViewClicked'");
        target.mBackImg = Utils.castView(view, R.id.back_img, "field 'mBackImg'", ImageView.class);
        backImgView = view;
        // Each clickable view gets its own listener object, which holds both this binding and the
        // activity.
        view.setOnClickListener(new TempSettingClickListener1(this, target));
        // Views without click handling are looked up and cast in one call.
        target.mTextTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'mTextTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.right_text, "field 'mRightText' and method 'onViewClicked'");
        target.mRightText = Utils.castView(view, R.id.right_text, "field 'mRightText'", TextView.class);
        rightTextView = view;
        view.setOnClickListener(new TempSettingClickListener2(this, target));
        // RadioGroup here is the app's own views class, not the Android widget, so the layout must
        // use that type for the cast to succeed.
        target.mRadioGroupUnit = Utils.findRequiredViewAsType(source, R.id.radioGroup_unit, "field 'mRadioGroupUnit'", RadioGroup.class);
        target.mTvUpperLimit = Utils.findRequiredViewAsType(source, R.id.tv_upper_limit, "field 'mTvUpperLimit'", TextView.class);
        target.mSwitchButtonUpperLimit = Utils.findRequiredViewAsType(source, R.id.switch_button_upper_limit, "field 'mSwitchButtonUpperLimit'", SwitchButton.class);
        target.mTvLowerLimit = Utils.findRequiredViewAsType(source, R.id.tv_lower_limit, "field 'mTvLowerLimit'", TextView.class);
        target.mSwitchButtonLowerLimit = Utils.findRequiredViewAsType(source, R.id.switch_button_lower_limit, "field 'mSwitchButtonLowerLimit'", SwitchButton.class);
        target.mTvSetTempTip = Utils.findRequiredViewAsType(source, R.id.tv_set_temp_tip, "field 'mTvSetTempTip'", TextView.class);
        target.mWheelPicker = Utils.findRequiredViewAsType(source, R.id.wheelPicker, "field 'mWheelPicker'", WheelPicker.class);
        target.mPickerLayout = Utils.findRequiredViewAsType(source, R.id.pickerLayout, "field 'mPickerLayout'", LinearLayout.class);
        // The limit radio buttons are bound one by one as well as through their group, so
        // onViewClicked can check either one directly.
        target.mRadioBtnUpperLimit = Utils.findRequiredViewAsType(source, R.id.radioBtn_upperLimit, "field 'mRadioBtnUpperLimit'", RadioButton.class);
        target.mRadioBtnLowerLimit = Utils.findRequiredViewAsType(source, R.id.radioBtn_lowerLimit, "field 'mRadioBtnLowerLimit'", RadioButton.class);
        target.mRadioGroupTempLimitSet = Utils.findRequiredViewAsType(source, R.id.radioGroup_tempLimitSet, "field 'mRadioGroupTempLimitSet'", RadioGroup.class);
        target.mTvCurrentUpperLimit = Utils.findRequiredViewAsType(source, R.id.tv_currentUpperLimit, "field 'mTvCurrentUpperLimit'", TextView.class);
        target.mTvCurrentLowerLimit = Utils.findRequiredViewAsType(source, R.id.tv_currentLowerLimit, "field 'mTvCurrentLowerLimit'", TextView.class);
        target.mLlCurrentTemp = Utils.findRequiredViewAsType(source, R.id.ll_currentTemp, "field 'mLlCurrentTemp'", LinearLayout.class);
        target.mRadioBtnTempC = Utils.findRequiredViewAsType(source, R.id.radioBtn_temp_c, "field 'mRadioBtnTempC'", RadioButton.class);
        target.mRadioBtnTempF = Utils.findRequiredViewAsType(source, R.id.radioBtn_temp_f, "field 'mRadioBtnTempF'", RadioButton.class);
        view = Utils.findRequiredView(source, R.id.ll_upperLimit, "field 'mLlUpperLimit' and method 'onViewClicked'");
        target.mLlUpperLimit = Utils.castView(view, R.id.ll_upperLimit, "field 'mLlUpperLimit'", LinearLayout.class);
        upperLimitLayoutView = view;
        view.setOnClickListener(new TempSettingClickListener3(this, target));
        view = Utils.findRequiredView(source, R.id.ll_lowerLimit, "field 'mLlLowerLimit' and method 'onViewClicked'");
        target.mLlLowerLimit = Utils.castView(view, R.id.ll_lowerLimit, "field 'mLlLowerLimit'", LinearLayout.class);
        lowerLimitLayoutView = view;
        view.setOnClickListener(new TempSettingClickListener4(this, target));
        // mLlTempSet, the container that setEditMode toggles, is bound last and has no listener.
        target.mLlTempSet = Utils.findRequiredViewAsType(source, R.id.ll_tempSet, "field 'mLlTempSet'", LinearLayout.class);
    }

    /**
     * CallSuper requires any subclass that overrides unbind to call this one, as the CM binding
     * does after clearing its own view.
     */
    @CallSuper
    @Override
    public void unbind() {
        TempSettingActivity target = this.target;
        // A second unbind throws IllegalStateException, because the first call nulls target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.mBackImg = null;
            target.mTextTitle = null;
            target.mRightText = null;
            target.mRadioGroupUnit = null;
            target.mTvUpperLimit = null;
            target.mSwitchButtonUpperLimit = null;
            target.mTvLowerLimit = null;
            target.mSwitchButtonLowerLimit = null;
            target.mTvSetTempTip = null;
            target.mWheelPicker = null;
            target.mPickerLayout = null;
            target.mRadioBtnUpperLimit = null;
            target.mRadioBtnLowerLimit = null;
            target.mRadioGroupTempLimitSet = null;
            target.mTvCurrentUpperLimit = null;
            target.mTvCurrentLowerLimit = null;
            target.mLlCurrentTemp = null;
            target.mRadioBtnTempC = null;
            target.mRadioBtnTempF = null;
            target.mLlUpperLimit = null;
            target.mLlLowerLimit = null;
            target.mLlTempSet = null;
            // Listeners are removed from the kept views before the views are dropped, so later
            // taps no longer reach the activity.
            backImgView.setOnClickListener(null);
            backImgView = null;
            rightTextView.setOnClickListener(null);
            rightTextView = null;
            upperLimitLayoutView.setOnClickListener(null);
            upperLimitLayoutView = null;
            lowerLimitLayoutView.setOnClickListener(null);
            lowerLimitLayoutView = null;
        }
    }
}
