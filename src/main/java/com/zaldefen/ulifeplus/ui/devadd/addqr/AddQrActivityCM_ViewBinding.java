/*
 * Binding for the CM variant. The parent constructor binds the shared views and click delegates,
 * and this class then binds the extra notice TextView. unbind clears that field before handing
 * over to the parent's unbind.
 */
package com.zaldefen.ulifeplus.ui.devadd.addqr;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.projectnursery.smartcameraplus.R;

public class AddQrActivityCM_ViewBinding extends com.zaldefen.ulifeplus.ui.devadd.addqr.AddQrActivity_ViewBinding{
    private AddQrActivityCM target;
    @UiThread public AddQrActivityCM_ViewBinding(AddQrActivityCM target, View source) {
        super(target,source);
        this.target = target;

        // Throws if the layout has no txv_phone_qr_scan or it is not a TextView, so every CM
        // layout must include it.
        target.mTxvPhoneQRScan = Utils.findRequiredViewAsType(source, R.id.txv_phone_qr_scan, "field 'mTxvPhoneQRScan'", TextView.class);

    }

    @Override public void unbind() {
       AddQrActivityCM target = this.target;
        // Guards against a second unbind before the parent's own check runs.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTxvPhoneQRScan = null;

        super.unbind();
    }
}
