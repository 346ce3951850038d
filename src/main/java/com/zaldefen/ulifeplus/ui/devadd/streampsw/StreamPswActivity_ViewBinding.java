/*
 * Connects StreamPswActivity's fields to views in its layout. It sends clicks on the Save button
 * and the back image to the activity's onClick(), which tells them apart by view id. The
 * constructor must run before the activity touches any of these fields. unbind() reverses it once,
 * nulling the fields and detaching both listeners.
 */
package com.zaldefen.ulifeplus.ui.devadd.streampsw;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.projectnursery.smartcameraplus.R;

public class StreamPswActivity_ViewBinding implements Unbinder {
  private StreamPswActivity target;

  /**
   * The Save view and the back view are kept here so that unbind() can remove their click
   * listeners.
   */
  private View saveView;

  private View backView;

  @UiThread
  public StreamPswActivity_ViewBinding(final StreamPswActivity target, View source) {
    this.target = target;

    View view;
    target.mTextTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'mTextTitle'", TextView.class);
    target.mEtPsw1 = Utils.findRequiredViewAsType(source, R.id.et_psw_1, "field 'mEtPsw1'", EditText.class);
    target.mLlStreamPsw1 = Utils.findRequiredViewAsType(source, R.id.ll_stream_psw_1, "field 'mLlStreamPsw1'", LinearLayout.class);
    target.mEtPsw2 = Utils.findRequiredViewAsType(source, R.id.et_psw_2, "field 'mEtPsw2'", EditText.class);
    target.mLlStreamPsw2 = Utils.findRequiredViewAsType(source, R.id.ll_stream_psw_2, "field 'mLlStreamPsw2'", LinearLayout.class);
    target.mEtPsw3 = Utils.findRequiredViewAsType(source, R.id.et_psw_3, "field 'mEtPsw3'", EditText.class);
    target.mLlStreamPsw3 = Utils.findRequiredViewAsType(source, R.id.ll_stream_psw_3, "field 'mLlStreamPsw3'", LinearLayout.class);
    // The Save view is looked up once and serves both as the mBtnSave field and as the click
    // source.
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'mBtnSave' and method 'onClick'");
    target.mBtnSave = Utils.castView(view, R.id.btn_save, "field 'mBtnSave'", Button.class);
    saveView = view;
    view.setOnClickListener(new StreamPswSaveClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.back_img, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new StreamPswBackClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    StreamPswActivity target = this.target;
    // The first call clears target, so a second unbind() throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextTitle = null;
    target.mEtPsw1 = null;
    target.mLlStreamPsw1 = null;
    target.mEtPsw2 = null;
    target.mLlStreamPsw2 = null;
    target.mEtPsw3 = null;
    target.mLlStreamPsw3 = null;
    target.mBtnSave = null;

    saveView.setOnClickListener(null);
    saveView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
