/*
 * Looks up the night screen's views in the inflated layout and stores them in the activity's
 * fields. It also attaches debounced click listeners to the back arrow and the right text. unbind
 * reverses this, and a second unbind is rejected.
 */
package com.zaldefen.ulifeplus.ui.setting.night;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldefen.ulifeplus.views.SettingItemView;
import com.projectnursery.smartcameraplus.R;

public class SettingNightActivity_ViewBinding implements Unbinder {
  private SettingNightActivity target;

  /**
   * Kept so unbind can detach the listener after the activity's fields are nulled.
   */
  private View backImgView;

  private View rightTextView;

  @UiThread
  public SettingNightActivity_ViewBinding(SettingNightActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout; the message string names the
    // field and method for that error.
    view = Utils.findRequiredView(source, R.id.back_img, "field 'mBackImg' and method 'onClick'");
    target.mBackImg = Utils.castView(view, R.id.back_img, "field 'mBackImg'", ImageView.class);
    backImgView = view;
    view.setOnClickListener(new BackImgClickListener(this, target));
    target.mTextTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'mTextTitle'", TextView.class);
    target.mRightImg = Utils.findRequiredViewAsType(source, R.id.right_img, "field 'mRightImg'", ImageView.class);
    target.mSivNightSwitch = Utils.findRequiredViewAsType(source, R.id.siv_night_switch, "field 'mSivNightSwitch'", SettingItemView.class);
    target.mSivNightAuto = Utils.findRequiredViewAsType(source, R.id.siv_night_auto, "field 'mSivNightAuto'", SettingItemView.class);
    // The same view variable is reused here; backImgView already holds the first reference.
    view = Utils.findRequiredView(source, R.id.right_text, "field 'mRightText' and method 'onClick'");
    target.mRightText = Utils.castView(view, R.id.right_text, "field 'mRightText'", TextView.class);
    rightTextView = view;
    view.setOnClickListener(new RightTextClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading and nulling target before clearing fields makes a repeated call fail fast with
    // IllegalStateException instead of touching views that are already cleared.
    SettingNightActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackImg = null;
    target.mTextTitle = null;
    target.mRightImg = null;
    target.mSivNightSwitch = null;
    target.mSivNightAuto = null;
    target.mRightText = null;

    backImgView.setOnClickListener(null);
    backImgView = null;
    rightTextView.setOnClickListener(null);
    rightTextView = null;
  }
}
