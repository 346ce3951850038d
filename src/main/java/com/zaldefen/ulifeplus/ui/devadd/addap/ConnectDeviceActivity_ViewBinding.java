/*
 * Looks up the Wi-Fi text view and its surrounding layout in ConnectDeviceActivity and assigns
 * them to the activity fields. Each one gets a debounced listener that passes the clicked view to
 * onViewClicked. unbind clears the fields and detaches both listeners, and may run only once.
 */
package com.zaldefen.ulifeplus.ui.devadd.addap;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.projectnursery.smartcameraplus.R;

public class ConnectDeviceActivity_ViewBinding implements Unbinder {
  private ConnectDeviceActivity target;

  /**
   * Kept, along with the layout view below, so that unbind can detach the listeners.
   */
  private View apWifiTvView;

  private View apWifiLayoutView;

  @UiThread
  public ConnectDeviceActivity_ViewBinding(final ConnectDeviceActivity target, View source) {
    this.target = target;

    View view;
    // Fails with the description if the id is missing from the layout. castView then fails if the
    // view is not a TextView.
    view = Utils.findRequiredView(source, R.id.ap_wifi_tv, "field 'mApWifiTv' and method 'onViewClicked'");
    target.mApWifiTv = Utils.castView(view, R.id.ap_wifi_tv, "field 'mApWifiTv'", TextView.class);
    apWifiTvView = view;
    // The text view and the layout get separate listener instances, but both route to the same
    // onViewClicked.
    view.setOnClickListener(new ApWifiTvClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.ap_wifi_layout, "field 'mApWifiLayout' and method 'onViewClicked'");
    target.mApWifiLayout = Utils.castView(view, R.id.ap_wifi_layout, "field 'mApWifiLayout'", RelativeLayout.class);
    apWifiLayoutView = view;
    view.setOnClickListener(new ApWifiLayoutClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    ConnectDeviceActivity target = this.target;
    // A second unbind finds target already nulled and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mApWifiTv = null;
    target.mApWifiLayout = null;

    // Detaching the listeners drops their references to the activity.
    apWifiTvView.setOnClickListener(null);
    apWifiTvView = null;
    apWifiLayoutView.setOnClickListener(null);
    apWifiLayoutView = null;
  }
}
