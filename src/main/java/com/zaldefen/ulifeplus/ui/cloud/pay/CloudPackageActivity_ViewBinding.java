/*
 * Connects CloudPackageActivity's fields to the views of its layout and gives each clickable view
 * its own listener object; unbind undoes all of it. The constructor looks up each id in source and
 * casts it to the field's type. For the ten clickable views it also keeps the view in a private
 * field so unbind can detach its listener. Views bound without a listener (tv_count, package_lin,
 * ll_package, tv_agreement) are only assigned to the activity.
 */
package com.zaldefen.ulifeplus.ui.cloud.pay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.projectnursery.smartcameraplus.R;

public class CloudPackageActivity_ViewBinding implements Unbinder {
  private CloudPackageActivity target;

  private View tvPackage1View;
  private View tvPackage2View;
  private View tvPackage3View;
  private View tvPackageType1View;
  private View tvPackageType2View;
  private View tvMinusView;
  private View tvAddView;
  private View btnPayView;
  private View btnFreeView;
  private View btnToPayView;

  /**
   * Runs on the UI thread with source already holding the layout; a missing id or a wrong view
   * type throws, naming the field in the message.
   */
  @UiThread
  public CloudPackageActivity_ViewBinding(CloudPackageActivity target, View source) {
    this.target = target;

    View view;
    // The description also names onClick because this view is a click source; the description only
    // feeds the error message.
    view = Utils.findRequiredView(source, R.id.tv_package_1, "field 'mTvPackage1' and method 'onClick'");
    target.mTvPackage1 = Utils.castView(view, R.id.tv_package_1, "field 'mTvPackage1'", TextView.class);
    tvPackage1View = view;
    // Each clickable view gets a fresh CloudPackageClickDelegate instance. The numbers do not
    // follow layout order: btn_to_pay, bound last, receives number 1.
    view.setOnClickListener(new CloudPackageClickDelegate2(this, target));
    view = Utils.findRequiredView(source, R.id.tv_package_2, "field 'mTvPackage2' and method 'onClick'");
    target.mTvPackage2 = Utils.castView(view, R.id.tv_package_2, "field 'mTvPackage2'", TextView.class);
    tvPackage2View = view;
    view.setOnClickListener(new CloudPackageClickDelegate3(this, target));
    view = Utils.findRequiredView(source, R.id.tv_package_3, "field 'mTvPackage3' and method 'onClick'");
    target.mTvPackage3 = Utils.castView(view, R.id.tv_package_3, "field 'mTvPackage3'", TextView.class);
    tvPackage3View = view;
    view.setOnClickListener(new CloudPackageClickDelegate4(this, target));
    view = Utils.findRequiredView(source, R.id.tv_package_type1, "field 'mTvPackageType1' and method 'onClick'");
    target.mTvPackageType1 = Utils.castView(view, R.id.tv_package_type1, "field 'mTvPackageType1'", TextView.class);
    tvPackageType1View = view;
    view.setOnClickListener(new CloudPackageClickDelegate5(this, target));
    view = Utils.findRequiredView(source, R.id.tv_package_type2, "field 'mTvPackageType2' and method 'onClick'");
    target.mTvPackageType2 = Utils.castView(view, R.id.tv_package_type2, "field 'mTvPackageType2'", TextView.class);
    tvPackageType2View = view;
    view.setOnClickListener(new CloudPackageClickDelegate6(this, target));
    view = Utils.findRequiredView(source, R.id.tv_minus, "field 'mTvMinus' and method 'onClick'");
    target.mTvMinus = Utils.castView(view, R.id.tv_minus, "field 'mTvMinus'", TextView.class);
    tvMinusView = view;
    view.setOnClickListener(new CloudPackageClickDelegate7(this, target));
    // tv_count only displays the quantity, so it is bound by type and gets no listener.
    target.mTvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'mTvCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_add, "field 'mTvAdd' and method 'onClick'");
    target.mTvAdd = Utils.castView(view, R.id.tv_add, "field 'mTvAdd'", TextView.class);
    tvAddView = view;
    view.setOnClickListener(new CloudPackageClickDelegate8(this, target));
    view = Utils.findRequiredView(source, R.id.btn_pay, "field 'mBtnPay' and method 'onClick'");
    target.mBtnPay = Utils.castView(view, R.id.btn_pay, "field 'mBtnPay'", Button.class);
    btnPayView = view;
    view.setOnClickListener(new CloudPackageClickDelegate9(this, target));
    // The two containers are bound by type only; llPackage is the one the activity clears when a
    // new package list arrives.
    target.packageLin = Utils.findRequiredViewAsType(source, R.id.package_lin, "field 'packageLin'", LinearLayout.class);
    target.llPackage = Utils.findRequiredViewAsType(source, R.id.ll_package, "field 'llPackage'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_free, "field 'btnFree' and method 'onClick'");
    target.btnFree = Utils.castView(view, R.id.btn_free, "field 'btnFree'", Button.class);
    btnFreeView = view;
    view.setOnClickListener(new CloudPackageClickDelegate10(this, target));
    view = Utils.findRequiredView(source, R.id.btn_to_pay, "field 'btnToPay' and method 'onClick'");
    target.btnToPay = Utils.castView(view, R.id.btn_to_pay, "field 'btnToPay'", Button.class);
    btnToPayView = view;
    view.setOnClickListener(new CloudPackageClickDelegate1(this, target));
    // tvAgreement gets no click listener here; taps on its links are handled by the spans the
    // activity sets on it.
    target.tvAgreement = Utils.findRequiredViewAsType(source, R.id.tv_agreement, "field 'tvAgreement'", TextView.class);
  }

  /**
   * Clears the fourteen activity fields first, then detaches and drops the ten stored click views.
   * Calling it twice throws, because target is null after the first call.
   */
  @Override
  @CallSuper
  public void unbind() {
    CloudPackageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind fail at once instead of touching fields that
    // are already cleared.
    this.target = null;

    target.mTvPackage1 = null;
    target.mTvPackage2 = null;
    target.mTvPackage3 = null;
    target.mTvPackageType1 = null;
    target.mTvPackageType2 = null;
    target.mTvMinus = null;
    target.mTvCount = null;
    target.mTvAdd = null;
    target.mBtnPay = null;
    target.packageLin = null;
    target.llPackage = null;
    target.btnFree = null;
    target.btnToPay = null;
    target.tvAgreement = null;

    // Only the views that got a listener were stored, so these ten are all that need detaching;
    // afterwards the views no longer reference the delegates.
    tvPackage1View.setOnClickListener(null);
    tvPackage1View = null;
    tvPackage2View.setOnClickListener(null);
    tvPackage2View = null;
    tvPackage3View.setOnClickListener(null);
    tvPackage3View = null;
    tvPackageType1View.setOnClickListener(null);
    tvPackageType1View = null;
    tvPackageType2View.setOnClickListener(null);
    tvPackageType2View = null;
    tvMinusView.setOnClickListener(null);
    tvMinusView = null;
    tvAddView.setOnClickListener(null);
    tvAddView = null;
    btnPayView.setOnClickListener(null);
    btnPayView = null;
    btnFreeView.setOnClickListener(null);
    btnFreeView = null;
    btnToPayView.setOnClickListener(null);
    btnToPayView = null;
  }
}
