/*
 * Finds the detail screen's four views in the inflated layout and assigns them to the activity's
 * fields. It attaches a debounced click listener to the back image and to the save button, and
 * both listeners forward to the activity's onViewClicked. unbind reverses this by clearing the
 * fields and detaching the listeners, and it can succeed only once.
 */
package com.zaldefen.ulifeplus.ui.message.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldefen.ulifeplus.views.ZoomImageView;
import com.projectnursery.smartcameraplus.R;

public class MessageDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, and doubles as the flag that says whether bindings
   * are still live.
   */
  private MessageDetailActivity target;

  /**
   * Kept only so unbind can detach the click listener from it.
   */
  private View backImgView;

  private View saveButtonView;

  @UiThread
  public MessageDetailActivity_ViewBinding(final MessageDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, naming this description, when the id is absent from the layout, so
    // a layout missing any of these views fails at bind time.
    view = Utils.findRequiredView(source, R.id.back_img, "field 'mBackImg' and method 'onViewClicked'");
    target.mBackImg = Utils.castView(view, R.id.back_img, "field 'mBackImg'", ImageView.class);
    backImgView = view;
    view.setOnClickListener(new BackClickListener(this, target));
    target.mTextTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'mTextTitle'", TextView.class);
    target.mZoomIv = Utils.findRequiredViewAsType(source, R.id.zoom_iv, "field 'mZoomIv'", ZoomImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'mBtnSave' and method 'onViewClicked'");
    target.mBtnSave = Utils.castView(view, R.id.btn_save, "field 'mBtnSave'", ImageButton.class);
    saveButtonView = view;
    view.setOnClickListener(new SaveClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageDetailActivity target = this.target;
    // A second unbind finds target already nulled and throws instead of clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackImg = null;
    target.mTextTitle = null;
    target.mZoomIv = null;
    target.mBtnSave = null;

    backImgView.setOnClickListener(null);
    backImgView = null;
    saveButtonView.setOnClickListener(null);
    saveButtonView = null;
  }
}
