/*
 * Binds VrPlayActivity's views through ButterKnife's Unbinder contract: the constructor assigns
 * six required views, failing when any id is missing, and attaches click listeners to record_tv
 * and phone_tv. unbind reverses exactly that, clearing the fields and listeners.
 */
package com.zaldefen.ulifeplus.ui.vr;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldefen.gl.VrVideoView;
import com.projectnursery.smartcameraplus.R;

/**
 * Binds VrPlayActivity's views; record_tv and phone_tv clicks reach onViewClicked through
 * debounced listeners. The speak button is a touch listener set by the activity.
 */
public class VrPlayActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled in unbind; null means the bindings are already cleared.
   */
  private VrPlayActivity target;

  private View recordTvView;
  private View phoneTvView;

  @UiThread
  public VrPlayActivity_ViewBinding(VrPlayActivity target, View source) {
    this.target = target;

    View view;
    target.mVideoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'mVideoView'", VrVideoView.class);
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", ViewPager.class);
    target.mCusorImg = Utils.findRequiredViewAsType(source, R.id.cusor_img, "field 'mCusorImg'", ImageView.class);
    // record_tv is both a field and a click source; the description string names both in the
    // lookup's error message.
    view = Utils.findRequiredView(source, R.id.record_tv, "field 'mRecordTv' and method 'onViewClicked'");
    target.mRecordTv = Utils.castView(view, R.id.record_tv, "field 'mRecordTv'", TextView.class);
    recordTvView = view;
    view.setOnClickListener(new VrPlayClickListenerOne(this, target));
    target.mSpeakTv = Utils.findRequiredViewAsType(source, R.id.speak_tv, "field 'mSpeakTv'", TextView.class);
    // phone_tv only gets a listener and no field.
    view = Utils.findRequiredView(source, R.id.phone_tv, "method 'onViewClicked'");
    phoneTvView = view;
    view.setOnClickListener(new VrPlayClickListenerTwo(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    VrPlayActivity target = this.target;
    // A second unbind throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVideoView = null;
    target.mViewpager = null;
    target.mCusorImg = null;
    target.mRecordTv = null;
    target.mSpeakTv = null;

    // Clearing the listeners drops their link to the target from these views.
    recordTvView.setOnClickListener(null);
    recordTvView = null;
    phoneTvView.setOnClickListener(null);
    phoneTvView = null;
  }
}
