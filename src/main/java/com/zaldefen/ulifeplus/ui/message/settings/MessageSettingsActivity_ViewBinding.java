/*
 * Finds the settings screen's three views in the inflated layout and assigns them to the
 * activity's fields. It gives the back image a debounced listener that calls onViewClicked. unbind
 * clears the fields and the listener, and can succeed only once.
 */
package com.zaldefen.ulifeplus.ui.message.settings;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.projectnursery.smartcameraplus.R;

public class MessageSettingsActivity_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind, and also serves as the already-unbound marker.
   */
  private MessageSettingsActivity target;

  private View backImgView;

  @UiThread
  public MessageSettingsActivity_ViewBinding(final MessageSettingsActivity target, View source) {
    this.target = target;

    View view;
    // Throws, naming this description, when back_img is missing from the layout, so layout
    // mismatches surface at bind time.
    view = Utils.findRequiredView(source, R.id.back_img, "field 'mBackImg' and method 'onViewClicked'");
    target.mBackImg = Utils.castView(view, R.id.back_img, "field 'mBackImg'", ImageView.class);
    backImgView = view;
    view.setOnClickListener(new BackClickListener(this, target));
    target.mTextTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'mTextTitle'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageSettingsActivity target = this.target;
    // A repeated unbind throws because target was nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackImg = null;
    target.mTextTitle = null;
    target.mRecyclerView = null;

    backImgView.setOnClickListener(null);
    backImgView = null;
  }
}
