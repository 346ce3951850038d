/*
 * Binds the settings screen's views into the activity's package-visible fields and wires the back
 * icon to a debounced listener; unbind reverses this. Utils.findRequiredView throws when an id is
 * absent from the inflated source, and the description string names the field in that error.
 */
package com.zaldefen.ulifeplus.ui.message.settingsnew;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.projectnursery.smartcameraplus.R;

public class MessageSettingsNewActivity_ViewBinding implements Unbinder {
  private MessageSettingsNewActivity target;

  private View viewBackImg;

  @UiThread
  public MessageSettingsNewActivity_ViewBinding(MessageSettingsNewActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back_img, "field 'mBackImg' and method 'onViewClicked'");
    target.mBackImg = Utils.castView(view, R.id.back_img, "field 'mBackImg'", ImageView.class);
    // The back view is kept here because unbind nulls the activity's fields first and still needs
    // this reference to detach the click listener.
    viewBackImg = view;
    view.setOnClickListener(new ViewClickListener(this, target));
    target.mTextTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'mTextTitle'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageSettingsNewActivity target = this.target;
    // unbind may run only once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackImg = null;
    target.mTextTitle = null;
    target.mRecyclerView = null;

    viewBackImg.setOnClickListener(null);
    viewBackImg = null;
  }
}
