/*
 * Extends the base binding for SettingMoveMotionActivityCM with one more view, the cancel text,
 * whose clicks go to that activity's onClick. The base constructor runs first and binds every
 * inherited view. unbind clears the cancel field and listener, throws if called twice, and then
 * calls the base unbind, which clears everything else.
 */
package com.zaldefen.ulifeplus.ui.setting.move;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.projectnursery.smartcameraplus.R;

public class SettingMoveMotionActivityCM_ViewBinding extends SettingMoveMotionActivity_ViewBinding {
  private SettingMoveMotionActivityCM target5;

  private View txtCancelView;

  @UiThread
  public SettingMoveMotionActivityCM_ViewBinding(final SettingMoveMotionActivityCM target, View source) {
    super(target, source);

    this.target5 = target;

    View view;
    view = Utils.findRequiredView(source, R.id.txt_cancel, "field 'Txtcancel' and method 'onClick'");
    target.Txtcancel = Utils.castView(view, R.id.txt_cancel, "field 'Txtcancel'", TextView.class);
    txtCancelView = view;
    view.setOnClickListener(new CancelClickListener(this, target));
  }

  @Override
  public void unbind() {
    SettingMoveMotionActivityCM target = this.target5;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target5 = null;

    target.Txtcancel = null;

    txtCancelView.setOnClickListener(null);
    txtCancelView = null;

    super.unbind();
  }
}
