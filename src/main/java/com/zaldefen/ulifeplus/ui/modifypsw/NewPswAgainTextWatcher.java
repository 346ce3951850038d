package com.zaldefen.ulifeplus.ui.modifypsw;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Watches the repeated new password field: after each change the save button is re-evaluated.
 */
class NewPswAgainTextWatcher implements TextWatcher {
  final ModifyPswActivity activity;

  NewPswAgainTextWatcher(ModifyPswActivity activity) {
    this.activity = activity;
  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {
  }

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {
  }

  @Override
  public void afterTextChanged(Editable s) {
    activity.updateSaveButtonState();
  }
}
