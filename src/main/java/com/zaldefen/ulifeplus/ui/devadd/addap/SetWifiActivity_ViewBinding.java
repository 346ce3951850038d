/*
 * Binds the SSID and password fields, the checkbox, the list, the save text and the title of
 * SetWifiActivity. Only the save text gets a listener, SaveClickListener, which calls
 * onViewClicked. unbind clears all six fields and that listener, and may run only once.
 */
package com.zaldefen.ulifeplus.ui.devadd.addap;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.projectnursery.smartcameraplus.R;

public class SetWifiActivity_ViewBinding implements Unbinder {
  private SetWifiActivity target;

  private View rightTextView;

  @UiThread
  public SetWifiActivity_ViewBinding(final SetWifiActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType looks up the view and casts it in one step. It fails with the
    // description if the view is missing or has another type.
    target.mEtWifiSsid = Utils.findRequiredViewAsType(source, R.id.et_wifi_ssid, "field 'mEtWifiSsid'", EditText.class);
    target.mEtWifiPsw = Utils.findRequiredViewAsType(source, R.id.et_wifi_psw, "field 'mEtWifiPsw'", EditText.class);
    target.mCboxShowPwd = Utils.findRequiredViewAsType(source, R.id.cbox_showPwd, "field 'mCboxShowPwd'", CheckBox.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    // right_text is first fetched as a plain View so that the same reference can be kept for
    // unbinding.
    view = Utils.findRequiredView(source, R.id.right_text, "field 'mRightText' and method 'onViewClicked'");
    target.mRightText = Utils.castView(view, R.id.right_text, "field 'mRightText'", TextView.class);
    rightTextView = view;
    view.setOnClickListener(new SaveClickListener(this, target));
    // The title is bound without a listener here; SetWifiActivity attaches TitleClickListener to
    // it in initData.
    target.mTextTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'mTextTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SetWifiActivity target = this.target;
    // A second unbind finds target already nulled and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtWifiSsid = null;
    target.mEtWifiPsw = null;
    target.mCboxShowPwd = null;
    target.mRecyclerView = null;
    target.mRightText = null;
    target.mTextTitle = null;

    // Detaching the listener drops its reference to the activity.
    rightTextView.setOnClickListener(null);
    rightTextView = null;
  }
}
