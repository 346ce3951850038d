/*
 * Binds the password screen's seven views into the activity's fields and routes clicks on the back
 * icon and the Save button through separate debounced listeners to the activity's single onClick,
 * which tells them apart by view id. unbind clears every field, detaches both listeners, and may
 * run only once.
 */
package com.zaldefen.ulifeplus.ui.modifypsw;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.projectnursery.smartcameraplus.R;

public class ModifyPswActivity_ViewBinding implements Unbinder {
  private ModifyPswActivity target;

  private View viewBackImg;

  private View viewBtnSavePsw;

  @UiThread
  public ModifyPswActivity_ViewBinding(ModifyPswActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back_img, "field 'mBackImg' and method 'onClick'");
    target.mBackImg = Utils.castView(view, R.id.back_img, "field 'mBackImg'", ImageView.class);
    // The back and Save views are stored because unbind nulls the activity's fields before
    // removing listeners, so these references are what still reach the views.
    viewBackImg = view;
    view.setOnClickListener(new ModifyPswBackClickListener(this, target));
    target.mTextTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'mTextTitle'", TextView.class);
    target.mRightImg = Utils.findRequiredViewAsType(source, R.id.right_img, "field 'mRightImg'", ImageView.class);
    target.mEtOldPsw = Utils.findRequiredViewAsType(source, R.id.et_old_psw, "field 'mEtOldPsw'", EditText.class);
    target.mEtNewPsw = Utils.findRequiredViewAsType(source, R.id.et_new_psw, "field 'mEtNewPsw'", EditText.class);
    target.mEtNewPswAgain = Utils.findRequiredViewAsType(source, R.id.et_new_psw_again, "field 'mEtNewPswAgain'", EditText.class);
    // Same pattern as for the back icon: required lookup, cast to Button, then a click listener; a
    // missing or wrongly typed view throws with the field named.
    view = Utils.findRequiredView(source, R.id.btn_save_psw, "field 'mBtnSavePsw' and method 'onClick'");
    target.mBtnSavePsw = Utils.castView(view, R.id.btn_save_psw, "field 'mBtnSavePsw'", Button.class);
    viewBtnSavePsw = view;
    view.setOnClickListener(new ModifyPswSaveClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    ModifyPswActivity target = this.target;
    // A second unbind throws because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackImg = null;
    target.mTextTitle = null;
    target.mRightImg = null;
    target.mEtOldPsw = null;
    target.mEtNewPsw = null;
    target.mEtNewPswAgain = null;
    target.mBtnSavePsw = null;

    viewBackImg.setOnClickListener(null);
    viewBackImg = null;
    viewBtnSavePsw.setOnClickListener(null);
    viewBtnSavePsw = null;
  }
}
