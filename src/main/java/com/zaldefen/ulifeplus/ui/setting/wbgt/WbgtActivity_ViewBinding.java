/*
 * Finds the title, the three indicator images and the ViewPager in a WbgtActivity's view and
 * stores them in its fields. unbind sets those fields back to null and makes the binding unusable.
 */
package com.zaldefen.ulifeplus.ui.setting.wbgt;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.projectnursery.smartcameraplus.R;

public class WbgtActivity_ViewBinding implements Unbinder {
  private WbgtActivity target;

  @UiThread
  public WbgtActivity_ViewBinding(WbgtActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is absent or the view is not of the given class, and
    // its message names the field.
    target.mTextTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'mTextTitle'", TextView.class);
    target.mIvWbgt2 = Utils.findRequiredViewAsType(source, R.id.iv_wbgt_2, "field 'mIvWbgt2'", ImageView.class);
    target.mIvWbgt1 = Utils.findRequiredViewAsType(source, R.id.iv_wbgt_1, "field 'mIvWbgt1'", ImageView.class);
    target.mIvWbgt3 = Utils.findRequiredViewAsType(source, R.id.iv_wbgt_3, "field 'mIvWbgt3'", ImageView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WbgtActivity target = this.target;
    // A second call finds target already null and throws, since the next line clears it on the
    // first call.
    if(target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextTitle = null;
    target.mIvWbgt2 = null;
    target.mIvWbgt1 = null;
    target.mIvWbgt3 = null;
    target.mViewPager = null;
  }
}
