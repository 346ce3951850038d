/*
 * Butter Knife binding that looks up the title view and the next-step button in the given source
 * view. It assigns the title to the activity and routes debounced clicks to the activity's
 * onClick. unbind reverses this by clearing the activity field, detaching the listener and
 * dropping both references; a second call throws.
 */
package com.zaldefen.ulifeplus.ui.devadd.wayn;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.projectnursery.smartcameraplus.R;

public class AddDevNoticeActivity_ViewBinding implements Unbinder {
  private AddDevNoticeActivity target;

  /**
   * Kept only so unbind can detach the click listener from the button.
   */
  private View viewNextStep;

  @UiThread
  public AddDevNoticeActivity_ViewBinding(final AddDevNoticeActivity target, View source) {
    this.target = target;

    View view;
    target.mTextTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'mTextTitle'", TextView.class);
    // findRequiredView throws if the id is missing from source; the string names the bound method
    // in that error.
    view = Utils.findRequiredView(source, R.id.btn_add_dev_next_step, "method 'onClick'");
    viewNextStep = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddDevNoticeActivity target = this.target;
    // A null target means unbind already ran, so repeated calls fail instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextTitle = null;

    viewNextStep.setOnClickListener(null);
    viewNextStep = null;
  }
}
