/*
 * Binds AddLanTipsActivity's four view fields from a layout root and sends clicks on the back
 * image and the next button to the activity's onClick through debounced listeners. Each lookup
 * fails if the id is missing or the view has the wrong type. The two clickable views are kept so
 * unbind can clear their listeners.
 */
package com.zaldefen.ulifeplus.ui.devadd.addlan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.projectnursery.smartcameraplus.R;

public class AddLanTipsActivity_ViewBinding implements Unbinder {
  private AddLanTipsActivity target;

  private View backImgView;
  private View nextButtonView;

  @UiThread
  public AddLanTipsActivity_ViewBinding(AddLanTipsActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back_img, "field 'mBackImg' and method 'onClick'");
    target.mBackImg =
        Utils.castView(view, R.id.back_img, "field 'mBackImg'", ImageView.class);
    backImgView = view;
    view.setOnClickListener(new AddLanTipsBackClickListener(this, target));
    target.mTextTitle =
        Utils.findRequiredViewAsType(source, R.id.text_title, "field 'mTextTitle'", TextView.class);
    target.mRightImg =
        Utils.findRequiredViewAsType(source, R.id.right_img, "field 'mRightImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'mBtnNext' and method 'onClick'");
    target.mBtnNext =
        Utils.castView(view, R.id.btn_next, "field 'mBtnNext'", Button.class);
    // Kept only so unbind can remove this listener.
    nextButtonView = view;
    view.setOnClickListener(new AddLanTipsNextClickListener(this, target));
  }

  /**
   * Can run only once, because a second call throws IllegalStateException once target is null.
   * Afterwards all of the activity's bound view fields are null.
   */
  @Override
  @CallSuper
  public void unbind() {
    AddLanTipsActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mBackImg = null;
    target.mTextTitle = null;
    target.mRightImg = null;
    target.mBtnNext = null;

    backImgView.setOnClickListener(null);
    backImgView = null;
    nextButtonView.setOnClickListener(null);
    nextButtonView = null;
  }
}
