/*
 * Extends the base sound-settings binding for SettingSoundMotionActivityCM with a cancel text
 * view. The constructor lets the base class bind its views first. It then binds txt_cancel to
 * Txtcancel and routes its clicks to the activity's onClick through
 * SettingSoundMotionCmClickListener. unbind clears its own field and listener before calling the
 * base unbind, and throws if called twice.
 */
package com.zaldefen.ulifeplus.ui.setting.sound;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.projectnursery.smartcameraplus.R;

public class SettingSoundMotionActivityCM_ViewBinding extends SettingSoundMotionActivity_ViewBinding {
  private SettingSoundMotionActivityCM target;

  private View cancelView;

  @UiThread
  public SettingSoundMotionActivityCM_ViewBinding(final SettingSoundMotionActivityCM target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.txt_cancel, "field 'Txtcancel' and method 'onClick'");
    target.Txtcancel = Utils.castView(view, R.id.txt_cancel, "field 'Txtcancel'", TextView.class);
    cancelView = view;
    view.setOnClickListener(new SettingSoundMotionCmClickListener(this, target));
  }

  @Override
  public void unbind() {
    SettingSoundMotionActivityCM target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.Txtcancel = null;

    cancelView.setOnClickListener(null);
    cancelView = null;

    super.unbind();
  }
}
