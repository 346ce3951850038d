/*
 * Password change screen with fields for the old password, the new one, and the new one repeated.
 * initData installs focus listeners and a text watcher per field; updateSaveButtonState enables
 * Save only when all three trimmed fields are non-empty. onClick, reached through the binding's
 * click listeners, finishes the screen for the back icon or hands the three trimmed values to the
 * presenter for validation and submission. Leaving the old-password field checks it through the
 * presenter and toasts on mismatch.
 */
package com.zaldefen.ulifeplus.ui.modifypsw;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.zaldefen.ulifeplus.mvp.BaseActivity;
import com.projectnursery.smartcameraplus.R;

public class ModifyPswActivity extends BaseActivity<ModifyPswPresenter> implements ModifyPswView,
  View.OnFocusChangeListener {

  ImageView mBackImg;

  TextView mTextTitle;

  ImageView mRightImg;

  EditText mEtOldPsw;
  EditText mEtNewPsw;
  EditText mEtNewPswAgain;
  Button mBtnSavePsw;



  @Override
  protected int getLayoutId() {
    return R.layout.activity_modify_psw;
  }

  @Override
  protected void initData(Bundle savedInstanceState) {
    mBackImg.setImageResource(R.drawable.slt_tool_bar_back_arrow_bg);
    mTextTitle.setText(R.string.modify_psw);
    mRightImg.setVisibility(View.GONE);

    // Save stays disabled until updateSaveButtonState finds all three fields filled.
    mBtnSavePsw.setEnabled(false);
    mEtOldPsw.setOnFocusChangeListener(this);
    mEtNewPswAgain.setOnFocusChangeListener(this);
    mEtNewPsw.setOnFocusChangeListener(this);

    mEtOldPsw.addTextChangedListener(new OldPswTextWatcher(this));
    mEtNewPswAgain.addTextChangedListener(new NewPswAgainTextWatcher(this));
    mEtNewPsw.addTextChangedListener(new NewPswTextWatcher(this));

  }

  @Override
  protected void handleIntent(Intent intent) {

  }

  /**
   * Example: old "abc", new "   ", again "x" gives an empty new value after trim, so Save is
   * disabled.
   */
  final void updateSaveButtonState() {
    String oldPsw = mEtOldPsw.getText().toString().trim();
    String newPsw = mEtNewPsw.getText().toString().trim();
    String newPswAgain = mEtNewPswAgain.getText().toString().trim();

    if(TextUtils.isEmpty(oldPsw) || TextUtils.isEmpty(newPsw)
     || TextUtils.isEmpty(newPswAgain)) {
      mBtnSavePsw.setEnabled(false);
    } else {
      mBtnSavePsw.setEnabled(true);
    }
  }

  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.back_img:
        finish();
        break;
      case R.id.btn_save_psw:
        // Values are trimmed, so leading and trailing spaces never reach validation or the
        // request.
        String oldPsw = mEtOldPsw.getText().toString().trim();
        String newPsw = mEtNewPsw.getText().toString().trim();
        String newPswAgain = mEtNewPswAgain.getText().toString().trim();
        presenter.submitPasswordChange(oldPsw, newPsw, newPswAgain);
        break;
    }
  }

  @Override
  public void onFocusChange(View v, boolean hasFocus) {
    // Only the old-password field reacts; the two new-password fields share this listener but
    // match no case.
    switch(v.getId()) {
      case R.id.et_old_psw:
        // Checked on focus loss only, so an empty or wrong old password is reported when the user
        // moves off the field.
        if(!hasFocus) {
          String oldPsw = mEtOldPsw.getText().toString().trim();
          boolean correct = presenter.isOldPasswordCorrect(oldPsw);
          if(!correct) {
            showToast(getString(R.string.old_psw_error));
          }
        }
        break;
    }
  }
}
