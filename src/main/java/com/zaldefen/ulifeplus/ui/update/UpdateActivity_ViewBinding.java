/*
 * Connects UpdateActivity to its layout. The constructor fills the activity's two text views and
 * two buttons from the source view and routes both buttons' clicks to onViewClicked; unbind
 * reverses all of it.
 */
package com.zaldefen.ulifeplus.ui.update;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.projectnursery.smartcameraplus.R;

public class UpdateActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind, so a second unbind finds null and throws.
   */
  private UpdateActivity target;

  /**
   * Kept so that unbind can detach the click listeners after the activity's fields are cleared.
   */
  private View updateButton;
  private View nextTimeButton;

  @UiThread
  public UpdateActivity_ViewBinding(final UpdateActivity target, View source) {
    this.target = target;

    // Each required lookup fails with the quoted description if the id is missing from the layout
    // or the view has another type.
    target.mTvVersionName = Utils.findRequiredViewAsType(source, R.id.tv_versionName, "field 'mTvVersionName'",
        TextView.class);
    target.mTvUpdateContent = Utils.findRequiredViewAsType(source, R.id.tv_updateContent, "field 'mTvUpdateContent'",
        TextView.class);
    View updateButton = Utils.findRequiredView(source, R.id.btn_update, "field 'mBtnUpdate' and method 'onViewClicked'");
    target.mBtnUpdate = Utils.castView(updateButton, R.id.btn_update, "field 'mBtnUpdate'", Button.class);
    this.updateButton = updateButton;
    updateButton.setOnClickListener(new UpdateActivityClickListener(this, target));
    View nextTimeButton = Utils.findRequiredView(source, R.id.btn_nextTime, "field 'mBtnNextTime' and method 'onViewClicked'");
    target.mBtnNextTime = Utils.castView(nextTimeButton, R.id.btn_nextTime, "field 'mBtnNextTime'", Button.class);
    this.nextTimeButton = nextTimeButton;
    // Both buttons' listeners call the same onViewClicked, which tells them apart by view id.
    nextTimeButton.setOnClickListener(new UpdateNextTimeClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvVersionName = null;
    target.mTvUpdateContent = null;
    target.mBtnUpdate = null;
    target.mBtnNextTime = null;

    updateButton.setOnClickListener(null);
    updateButton = null;
    nextTimeButton.setOnClickListener(null);
    nextTimeButton = null;
  }
}
