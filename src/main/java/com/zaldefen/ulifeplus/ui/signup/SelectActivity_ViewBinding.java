/*
 * Binds SelectActivity's two buttons and its title text from the inflated layout and wires both
 * buttons' clicks to the activity's onClick; unbind reverses this. The clickable views are also
 * kept in fields here, so unbind can still detach their listeners after it has nulled the
 * activity's references.
 */
package com.zaldefen.ulifeplus.ui.signup;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.projectnursery.smartcameraplus.R;

public class SelectActivity_ViewBinding implements Unbinder {
  private SelectActivity target;

  private View viewPrivacy;

  private View viewTerms;

  @UiThread
  public SelectActivity_ViewBinding(final SelectActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent and puts the description string in the
    // message. A layout without these ids therefore fails at bind time, not later with a null
    // field.
    view = Utils.findRequiredView(source, R.id.privacy, "field 'mPrivacyBtn' and method 'onClick'");
    target.mPrivacyBtn = Utils.castView(view, R.id.privacy, "field 'mPrivacyBtn'", Button.class);
    viewPrivacy = view;
    view.setOnClickListener(new SelectActivityPrivacyClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.terms_of_service, "field 'mTermsBtn' and method 'onClick'");
    target.mTermsBtn = Utils.castView(view, R.id.terms_of_service, "field 'mTermsBtn'", Button.class);
    viewTerms = view;
    view.setOnClickListener(new SelectActivityTermsClickListener(this, target));
    target.mTitleText = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'mTitleText'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    SelectActivity target = this.target;
    // A second unbind finds target already null and throws, so unbind must be called only once per
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPrivacyBtn = null;
    target.mTermsBtn = null;
    target.mTitleText = null;

    // Removing the listeners stops the views from holding objects that reference this binding and
    // the activity.
    viewPrivacy.setOnClickListener(null);
    viewPrivacy = null;
    viewTerms.setOnClickListener(null);
    viewTerms = null;
  }
}
