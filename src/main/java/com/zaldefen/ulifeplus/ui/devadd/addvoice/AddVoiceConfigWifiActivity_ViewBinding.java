/*
 * Binds AddVoiceConfigWifiActivity's widget fields to views in its inflated layout and attaches
 * the next-step click listener; unbind undoes all of it. Each lookup fails at once if the id is
 * missing or the view has the wrong type, and the quoted description goes into the error message.
 * The next-step view is also kept in nextStepView, because unbind needs it to detach the listener.
 */
package com.zaldefen.ulifeplus.ui.devadd.addvoice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.projectnursery.smartcameraplus.R;

public class AddVoiceConfigWifiActivity_ViewBinding implements Unbinder {
    private AddVoiceConfigWifiActivity target;

    private View nextStepView;

    @UiThread
    public AddVoiceConfigWifiActivity_ViewBinding(final AddVoiceConfigWifiActivity target, View source) {
        this.target = target;

        View view;
        target.mTextTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'mTextTitle'", TextView.class);
        target.mTvNotice = Utils.findRequiredViewAsType(source, R.id.tv_notice, "field 'mTvNotice'", TextView.class);
        target.mEtWifiSsid = Utils.findRequiredViewAsType(source, R.id.et_wifi_ssid, "field 'mEtWifiSsid'", EditText.class);
        target.mEtWifiPsw = Utils.findRequiredViewAsType(source, R.id.et_wifi_psw, "field 'mEtWifiPsw'", EditText.class);
        target.mCboxShowPwd = Utils.findRequiredViewAsType(source, R.id.cbox_showPwd, "field 'mCboxShowPwd'", CheckBox.class);
        target.mRgHz = Utils.findRequiredViewAsType(source, R.id.rg_hz, "field 'mRgHz'", RadioGroup.class);
        // The button is looked up once as a plain View and then cast. That way the same object
        // fills the field, takes the listener and is kept for unbind.
        view = Utils.findRequiredView(source, R.id.btn_add_dev_next_step, "field 'mBtnAddDevNextStep' and method 'onClick'");
        target.mBtnAddDevNextStep = Utils.castView(view, R.id.btn_add_dev_next_step, "field 'mBtnAddDevNextStep'", Button.class);
        nextStepView = view;
        // The listener receives both this binding and the activity.
        view.setOnClickListener(new AddVoiceConfigWifiClickListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        AddVoiceConfigWifiActivity target = this.target;
        // target is cleared before anything else, so a second unbind finds it null and throws;
        // each binding can be cleared only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        target.mTextTitle = null;
        target.mTvNotice = null;
        target.mEtWifiSsid = null;
        target.mEtWifiPsw = null;
        target.mCboxShowPwd = null;
        target.mRgHz = null;
        // After these fields are nulled, any later use of them in the activity fails with a
        // NullPointerException instead of touching views from the old layout.
        target.mBtnAddDevNextStep = null;

        nextStepView.setOnClickListener(null);
        nextStepView = null;


    }
}
