/*
 * Binds the three setting items of NvrSettingActivity to its fields, gives each one a click
 * listener, and undoes all of it in unbind.
 */
package com.zaldefen.ulifeplus.ui.nvr;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldefen.ulifeplus.views.SettingItemView;
import com.projectnursery.smartcameraplus.R;

public class NvrSettingActivity_ViewBinding implements Unbinder {
  private NvrSettingActivity target;


  @UiThread
  public NvrSettingActivity_ViewBinding(NvrSettingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an exception carrying this description when the layout lacks the
    // id, so the layout must define all three ids.
    view = Utils.findRequiredView(source, R.id.siv_dev_info, "field 'mSivDevInfo' and method 'onViewClicked'");
    target.mSivDevInfo = Utils.castView(view, R.id.siv_dev_info, "field 'mSivDevInfo'", SettingItemView.class);
    // The uncast view is kept in a field so that unbind can still detach its listener after the
    // activity's field has been cleared.
    devInfoView = view;
    view.setOnClickListener(new NvrSettingClickListenerA(this,target));
    view = Utils.findRequiredView(source, R.id.siv_share, "field 'mSivShare' and method 'onViewClicked'");
    target.mSivShare = Utils.castView(view, R.id.siv_share, "field 'mSivShare'", SettingItemView.class);
    shareView = view;
    view.setOnClickListener(new NvrSettingClickListenerB(this,target));
    view = Utils.findRequiredView(source, R.id.siv_del_dev, "field 'mSivDelDev' and method 'onViewClicked'");
    target.mSivDelDev = Utils.castView(view, R.id.siv_del_dev, "field 'mSivDelDev'", SettingItemView.class);
    delDevView = view;
    view.setOnClickListener(new NvrSettingClickListenerC(this,target));
  }

  @CallSuper
  @Override
  public void unbind() {
    NvrSettingActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing target first means a second unbind call reaches the exception above instead of
    // clearing the fields again.
    this.target = null;

    target.mSivDevInfo = null;
    target.mSivShare = null;
    target.mSivDelDev = null;

    devInfoView.setOnClickListener(null);
    devInfoView = null;
    shareView.setOnClickListener(null);
    shareView = null;
    delDevView.setOnClickListener(null);
    delDevView = null;
  }
  private View devInfoView;
  private View shareView;
  private View delDevView;

}
