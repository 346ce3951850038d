/*
 * Binds the four time-range TextViews in a TempFragment's view to its fields and sends their
 * clicks to TempFragment.onClick, and unbind undoes both. The constructor finds each view by id,
 * stores it in the fragment and in a private field here, and sets a debouncing click listener on
 * it. unbind clears the fragment's fields, detaches the listeners and drops the stored views.
 */
package com.zaldefen.ulifeplus.ui.setting.wbgt;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.projectnursery.smartcameraplus.R;

public class TempFragment_ViewBinding implements Unbinder {
  private TempFragment target;

  /**
   * The view is kept here rather than read back from the fragment, so unbind can still detach the
   * listener after the fragment's field has been set to null.
   */
  private View tv24hView;

  private View tv12hView;

  private View tv6hView;

  private View tv3hView;

  @UiThread
  public TempFragment_ViewBinding(final TempFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source, and its message names the field and
    // method that needed the view.
    view = Utils.findRequiredView(source, R.id.tv_24h, "field 'mTv24h' and method 'onClick'");
    target.mTv24h = Utils.castView(view, R.id.tv_24h, "field 'mTv24h'", TextView.class);
    tv24hView = view;
    // DebouncingOnClickListener drops a click that comes right after another, so a quick double
    // tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_12h, "field 'mTv12h' and method 'onClick'");
    target.mTv12h = Utils.castView(view, R.id.tv_12h, "field 'mTv12h'", TextView.class);
    tv12hView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_6h, "field 'mTv6h' and method 'onClick'");
    target.mTv6h = Utils.castView(view, R.id.tv_6h, "field 'mTv6h'", TextView.class);
    tv6hView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_3h, "field 'mTv3h' and method 'onClick'");
    target.mTv3h = Utils.castView(view, R.id.tv_3h, "field 'mTv3h'", TextView.class);
    tv3hView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is copied to a local and the field is cleared first, so a second unbind throws
    // instead of touching views that are already released.
    TempFragment target = this.target;
    if(target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTv24h = null;
    target.mTv12h = null;
    target.mTv6h = null;
    target.mTv3h = null;

    tv24hView.setOnClickListener(null);
    tv24hView = null;
    tv12hView.setOnClickListener(null);
    tv12hView = null;
    tv6hView.setOnClickListener(null);
    tv6hView = null;
    tv3hView.setOnClickListener(null);
    tv3hView = null;
  }
}
