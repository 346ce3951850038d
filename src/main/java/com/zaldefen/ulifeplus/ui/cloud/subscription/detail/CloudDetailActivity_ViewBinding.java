/*
 * Connects CloudDetailActivity's view fields to an inflated layout and sends clicks on the back
 * button, the playback tile and the service tile to its onClick. The constructor looks up every id
 * with the required-view helpers, so a layout missing any of these ids fails at bind time with a
 * message naming the field. unbind reverses the work: it nulls the activity's fields and detaches
 * the three click listeners, and it may be called only once.
 */
package com.zaldefen.ulifeplus.ui.cloud.subscription.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.projectnursery.smartcameraplus.R;

public class CloudDetailActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; a null value here is what marks the bindings as already released.
   */
  private CloudDetailActivity target;

  /**
   * The three clickable views are kept separately so unbind can detach their listeners after the
   * target's fields are nulled.
   */
  private View viewBackImg;

  private View viewPlayCloudRecord;

  private View viewHandleCloudService;

  @UiThread
  public CloudDetailActivity_ViewBinding(final CloudDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // Looked up as a plain View first because the same view serves both as a typed field and as a
    // click source.
    view = Utils.findRequiredView(source, R.id.back_img, "field 'mBackImg' and method 'onClick'");
    target.mBackImg = Utils.castView(view, R.id.back_img, "field 'mBackImg'", ImageView.class);
    viewBackImg = view;
    // DebouncingOnClickListener ignores further clicks until the current one is dispatched, so a
    // double tap does not open two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Views without click handling are found and cast in a single step.
    target.mTextTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'mTextTitle'", TextView.class);
    target.mIvPlayCloudRecord = Utils.findRequiredViewAsType(source, R.id.iv_play_cloud_record, "field 'mIvPlayCloudRecord'", ImageView.class);
    target.mViewShadow = Utils.findRequiredView(source, R.id.view_shadow, "field 'mViewShadow'");
    target.mTvPlayCloudRecord = Utils.findRequiredViewAsType(source, R.id.tv_play_cloud_record, "field 'mTvPlayCloudRecord'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_play_cloud_record, "field 'mLlPlayCloudRecord' and method 'onClick'");
    target.mLlPlayCloudRecord = Utils.castView(view, R.id.ll_play_cloud_record, "field 'mLlPlayCloudRecord'", LinearLayout.class);
    viewPlayCloudRecord = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mIvHandleCloudService = Utils.findRequiredViewAsType(source, R.id.iv_handle_cloud_service, "field 'mIvHandleCloudService'", ImageView.class);
    target.mTvHandleCloudService = Utils.findRequiredViewAsType(source, R.id.tv_handle_cloud_service, "field 'mTvHandleCloudService'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_handle_cloud_service, "field 'mLlHandleCloudService' and method 'onClick'");
    target.mLlHandleCloudService = Utils.castView(view, R.id.ll_handle_cloud_service, "field 'mLlHandleCloudService'", LinearLayout.class);
    viewHandleCloudService = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvPurchaseRecord = Utils.findRequiredViewAsType(source, R.id.tv_purchase_record, "field 'mTvPurchaseRecord'", TextView.class);
    target.mRecyclerViewPurchaseRecord = Utils.findRequiredViewAsType(source, R.id.recycler_view_purchase_record, "field 'mRecyclerViewPurchaseRecord'", RecyclerView.class);
    target.mLlPurchaseRecord = Utils.findRequiredViewAsType(source, R.id.ll_purchase_record, "field 'mLlPurchaseRecord'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CloudDetailActivity target = this.target;
    // A second unbind call throws instead of failing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding views after the layout is gone.
    target.mBackImg = null;
    target.mTextTitle = null;
    target.mIvPlayCloudRecord = null;
    target.mViewShadow = null;
    target.mTvPlayCloudRecord = null;
    target.mLlPlayCloudRecord = null;
    target.mIvHandleCloudService = null;
    target.mTvHandleCloudService = null;
    target.mLlHandleCloudService = null;
    target.mTvPurchaseRecord = null;
    target.mRecyclerViewPurchaseRecord = null;
    target.mLlPurchaseRecord = null;

    // The anonymous listeners capture the target, so they are removed to stop the views from
    // keeping the activity reachable.
    viewBackImg.setOnClickListener(null);
    viewBackImg = null;
    viewPlayCloudRecord.setOnClickListener(null);
    viewPlayCloudRecord = null;
    viewHandleCloudService.setOnClickListener(null);
    viewHandleCloudService = null;
  }
}
