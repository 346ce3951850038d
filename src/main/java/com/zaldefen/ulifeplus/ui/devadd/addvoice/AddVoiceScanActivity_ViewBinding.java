/*
 * Connects AddVoiceScanActivity's title, three step indicators, retry button and timeout text to
 * its layout, giving the button and the timeout text separate click listeners. Both clickable
 * views are also kept in fields so unbind can detach their listeners. unbind clears every field
 * and may run only once.
 */
package com.zaldefen.ulifeplus.ui.devadd.addvoice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldefen.ulifeplus.views.BindStatusView;
import com.projectnursery.smartcameraplus.R;

public class AddVoiceScanActivity_ViewBinding implements Unbinder {
    private AddVoiceScanActivity target;

    private View lanScanView;

    private View timeOutView;

    @UiThread
    public AddVoiceScanActivity_ViewBinding(final AddVoiceScanActivity target, View source) {
        this.target = target;

        View view;
        target.mTextTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'mTextTitle'", TextView.class);
        target.mBsvWifiStep1 = Utils.findRequiredViewAsType(source, R.id.bsv_wifi_step_1, "field 'mBsvWifiStep1'", BindStatusView.class);
        target.mBsvWifiStep2 = Utils.findRequiredViewAsType(source, R.id.bsv_wifi_step_2, "field 'mBsvWifiStep2'", BindStatusView.class);
        target.mBsvWifiStep3 = Utils.findRequiredViewAsType(source, R.id.bsv_wifi_step_3, "field 'mBsvWifiStep3'", BindStatusView.class);
        // Each clickable view is found once as a View, cast into its field and kept, so the field,
        // the listener and unbind all refer to the same object.
        view = Utils.findRequiredView(source, R.id.btn_lan_scan, "field 'mBtnLanScan' and method 'onClick'");
        target.mBtnLanScan = Utils.castView(view, R.id.btn_lan_scan, "field 'mBtnLanScan'", Button.class);
        lanScanView = view;
        view.setOnClickListener(new AddVoiceScanFirstClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.tv_time_out, "field 'mTvTimeOut' and method 'onClick'");
        target.mTvTimeOut = Utils.castView(view, R.id.tv_time_out, "field 'mTvTimeOut'", TextView.class);
        timeOutView = view;
        view.setOnClickListener(new AddVoiceScanSecondClickListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        AddVoiceScanActivity target = this.target;
        // target is cleared before the fields, so a second call throws here instead of reaching
        // views that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        target.mTextTitle = null;
        target.mBsvWifiStep1 = null;
        target.mBsvWifiStep2 = null;
        target.mBsvWifiStep3 = null;
        target.mBtnLanScan = null;
        target.mTvTimeOut = null;

        // Detaching the listeners means the views no longer hold the binding or the activity
        // through them.
        lanScanView.setOnClickListener(null);
        lanScanView = null;
        timeOutView.setOnClickListener(null);
        timeOutView = null;


    }
}
