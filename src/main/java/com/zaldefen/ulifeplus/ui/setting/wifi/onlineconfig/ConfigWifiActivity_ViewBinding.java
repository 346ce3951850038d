/*
 * Connects the activity's view fields to views in the inflated layout and wires the back image's
 * click to onViewClicked. The constructor fails if a required view is missing. unbind clears every
 * field it set and can run only once.
 */
package com.zaldefen.ulifeplus.ui.setting.wifi.onlineconfig;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.projectnursery.smartcameraplus.R;

public class ConfigWifiActivity_ViewBinding implements Unbinder {
  private ConfigWifiActivity target;

  private View backImgView;

  @UiThread
  public ConfigWifiActivity_ViewBinding(final ConfigWifiActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back_img, "field 'mBackImg' and method 'onViewClicked'");
    target.mBackImg = Utils.castView(view, R.id.back_img, "field 'mBackImg'", ImageView.class);
    // Kept so unbind can detach the click listener after the activity's field has been cleared.
    backImgView = view;
    view.setOnClickListener(new BackClickListener(this, target));
    target.mTextTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'mTextTitle'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConfigWifiActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackImg = null;
    target.mTextTitle = null;
    target.mRecyclerView = null;

    backImgView.setOnClickListener(null);
    this.backImgView = null;
  }
}
