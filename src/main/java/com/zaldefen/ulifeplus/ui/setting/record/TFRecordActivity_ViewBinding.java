/*
 * Looks up the TF record screen's views and stores them in the activity's fields. It attaches
 * debounced listeners to the right text and the back arrow, and both call the activity's onClick.
 * unbind clears the fields and listeners, and only once.
 */
package com.zaldefen.ulifeplus.ui.setting.record;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldefen.ulifeplus.views.SettingItemView;
import com.projectnursery.smartcameraplus.R;

public class TFRecordActivity_ViewBinding implements Unbinder {
  private TFRecordActivity target;

  private View rightTextView;

  private View backImgView;

  @UiThread
  public TFRecordActivity_ViewBinding(TFRecordActivity target, View source) {
    this.target = target;

    View view;
    target.mTextTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'mTextTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.right_text, "field 'mRightText' and method 'onClick'");
    target.mRightText = Utils.castView(view, R.id.right_text, "field 'mRightText'", TextView.class);
    rightTextView = view;
    view.setOnClickListener(new RightTextClickListener(this, target));
    target.sivTfRecord = Utils.findRequiredViewAsType(source, R.id.siv_tf_record, "field 'sivTfRecord'", SettingItemView.class);
    target.tv_tf_description = Utils.findRequiredViewAsType(source, R.id.tv_tf_description, "field 'tv_tf_description'", TextView.class);
    // The back arrow gets only a listener; the activity has no field for it, hence the message
    // naming just the method.
    view = Utils.findRequiredView(source, R.id.back_img, "method 'onClick'");
    backImgView = view;
    view.setOnClickListener(new BackImgClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    TFRecordActivity target = this.target;
    // A second unbind throws, since the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextTitle = null;
    target.mRightText = null;
    target.sivTfRecord = null;
    target.tv_tf_description = null;

    // Listeners are detached through the kept view references, because the activity's fields are
    // already null.
    rightTextView.setOnClickListener(null);
    rightTextView = null;
    backImgView.setOnClickListener(null);
    backImgView = null;
  }
}
