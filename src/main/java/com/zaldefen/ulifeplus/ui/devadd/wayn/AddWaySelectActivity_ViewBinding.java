/*
 * Butter Knife binding for AddWaySelectActivity. The constructor looks up eight views by id and
 * assigns them to the activity's fields. It then attaches a debounced click listener to each of
 * five buttons; every listener forwards the clicked view to the activity's onClick, which picks
 * the add type from the view id. The button views are held in fields so unbind can detach their
 * listeners. unbind clears the target first, nulls every field and listener, and throws if it is
 * called again.
 */
package com.zaldefen.ulifeplus.ui.devadd.wayn;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.projectnursery.smartcameraplus.R;

public class AddWaySelectActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already cleared.
   */
  private AddWaySelectActivity target;

  /**
   * The five button fields are held only so unbind can remove their click listeners.
   */
  private View viewQrScan;

  private View viewWifiSmart;

  private View viewLan;

  private View viewVoice;

  private View viewAp;

  @UiThread
  public AddWaySelectActivity_ViewBinding(final AddWaySelectActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from source or the view is not of the
    // given class; the string names the field in that error.
    target.mBackImg = Utils.findRequiredViewAsType(source, R.id.back_img, "field 'mBackImg'", ImageView.class);
    target.mTextTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'mTextTitle'", TextView.class);
    target.mRightImg = Utils.findRequiredViewAsType(source, R.id.right_img, "field 'mRightImg'", ImageView.class);
    target.mLlQrScan = Utils.findRequiredViewAsType(source, R.id.ll_qr_scan, "field 'mLlQrScan'", LinearLayout.class);
    target.mLlWifiSmart = Utils.findRequiredViewAsType(source, R.id.ll_wifi_smart, "field 'mLlWifiSmart'", LinearLayout.class);
    target.mLlAddLan = Utils.findRequiredViewAsType(source, R.id.ll_add_lan, "field 'mLlAddLan'", LinearLayout.class);
    target.mLlAddVoice = Utils.findRequiredViewAsType(source, R.id.ll_add_voice, "field 'mLlAddVoice'", LinearLayout.class);
    target.mLlAddAp = Utils.findRequiredViewAsType(source, R.id.ll_add_ap, "field 'mLlAddAp'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_add_dev_qr_scan, "method 'onClick'");
    viewQrScan = view;
    // DebouncingOnClickListener ignores clicks arriving before it re-enables itself on the next
    // posted frame, so a quick double tap is handled once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The view is passed on because onClick switches on its id to choose the add type.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_add_dev_wifi_smart, "method 'onClick'");
    viewWifiSmart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_add_dev_lan, "method 'onClick'");
    viewLan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_add_dev_voice, "method 'onClick'");
    viewVoice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_add_dev_ap, "method 'onClick'");
    viewAp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddWaySelectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else makes any later unbind call hit the guard above.
    this.target = null;

    target.mBackImg = null;
    target.mTextTitle = null;
    target.mRightImg = null;
    target.mLlQrScan = null;
    target.mLlWifiSmart = null;
    target.mLlAddLan = null;
    target.mLlAddVoice = null;
    target.mLlAddAp = null;

    // Removing each listener drops the anonymous class that captured the activity, so these views
    // no longer keep it reachable.
    viewQrScan.setOnClickListener(null);
    viewQrScan = null;
    viewWifiSmart.setOnClickListener(null);
    viewWifiSmart = null;
    viewLan.setOnClickListener(null);
    viewLan = null;
    viewVoice.setOnClickListener(null);
    viewVoice = null;
    viewAp.setOnClickListener(null);
    viewAp = null;
  }
}
