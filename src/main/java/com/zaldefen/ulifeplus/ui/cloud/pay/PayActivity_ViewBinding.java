/*
 * Binds PayActivity's payment rows, checkbox images, pay button and price labels from the inflated
 * layout. Clicks on the three rows and the pay button are routed to PayActivity.onClick. The
 * clickable views are also kept in this object so unbind can detach their listeners. unbind nulls
 * all twelve activity fields and may run only once.
 */
package com.zaldefen.ulifeplus.ui.cloud.pay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.projectnursery.smartcameraplus.R;

public class PayActivity_ViewBinding implements Unbinder {
  private PayActivity target;

  /**
   * Kept only so unbind can clear the listener on each clickable view.
   */
  private View viewLlWeixin;

  private View viewLlZhifubao;

  private View viewLlPaypal;

  private View viewBtnPay;

  @UiThread
  public PayActivity_ViewBinding(final PayActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and castView throws if the view is not the
    // expected type; each puts the description string in its message.
    view = Utils.findRequiredView(source, R.id.ll_weixin, "field 'mLLWeixin' and method 'onClick'");
    target.mLLWeixin = Utils.castView(view, R.id.ll_weixin, "field 'mLLWeixin'", LinearLayout.class);
    viewLlWeixin = view;
    // Debouncing drops rapid repeat taps. Every row's click goes to the same onClick, which tells
    // them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_zhifubao, "field 'mLLZhifubao' and method 'onClick'");
    target.mLLZhifubao = Utils.castView(view, R.id.ll_zhifubao, "field 'mLLZhifubao'", LinearLayout.class);
    viewLlZhifubao = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_paypal, "field 'mLLPaypal' and method 'onClick'");
    target.mLLPaypal = Utils.castView(view, R.id.ll_paypal, "field 'mLLPaypal'", LinearLayout.class);
    viewLlPaypal = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The checkbox images have no listener of their own; highlightPayType changes their drawables.
    target.mIvWeixin = Utils.findRequiredViewAsType(source, R.id.iv_weixin, "field 'mIvWeixin'", ImageView.class);
    target.mIvZhifubao = Utils.findRequiredViewAsType(source, R.id.iv_zhifubao, "field 'mIvZhifubao'", ImageView.class);
    target.mIvPaypal = Utils.findRequiredViewAsType(source, R.id.iv_paypal, "field 'mIvPaypal'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_pay, "field 'mBtnPay' and method 'onClick'");
    target.mBtnPay = Utils.castView(view, R.id.btn_pay, "field 'mBtnPay'", Button.class);
    viewBtnPay = view;
    // The pay button shares onClick, where it starts checkout instead of changing the selection.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Price and name labels that PayActivity.initData writes.
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
    target.tvNeedPay = Utils.findRequiredViewAsType(source, R.id.tv_need_pay, "field 'tvNeedPay'", TextView.class);
    target.tv_package_name = Utils.findRequiredViewAsType(source, R.id.tv_package_name, "field 'tv_package_name'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views after unbind.
    target.mLLWeixin = null;
    target.mLLZhifubao = null;
    target.mLLPaypal = null;
    target.mIvWeixin = null;
    target.mIvZhifubao = null;
    target.mIvPaypal = null;
    target.mBtnPay = null;
    target.tvPrice = null;
    target.tvCount = null;
    target.tvTotalPrice = null;
    target.tvNeedPay = null;
    target.tv_package_name = null;

    // Detaching the listeners keeps the views from holding this binding's inner classes, and
    // through them the activity.
    viewLlWeixin.setOnClickListener(null);
    viewLlWeixin = null;
    viewLlZhifubao.setOnClickListener(null);
    viewLlZhifubao = null;
    viewLlPaypal.setOnClickListener(null);
    viewLlPaypal = null;
    viewBtnPay.setOnClickListener(null);
    viewBtnPay = null;
  }
}
