/*
 * Connects NvrFourActivity's fifteen view fields to views in the source layout and attaches click
 * listeners to five of them: the settings image, both change-screen images and both playback
 * images. Each lookup is required and checked against its type, so a missing view or a wrong type
 * fails in the constructor with the given description. unbind clears every field and listener
 * once; a second call throws IllegalStateException.
 */
package com.zaldefen.ulifeplus.ui.nvr;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldefen.media.player.nvr.FourNvrPlayView;
import com.projectnursery.smartcameraplus.R;

public class NvrFourActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; set to null on unbind, which is how a repeated unbind is detected.
   */
  private NvrFourActivity target;

  /**
   * These five views are kept only so unbind can remove the click listeners set on them.
   */
  private View rightImgView;

  private View changeScreenView;

  private View playbackImgView;

  private View playbackImgOneView;

  private View changeScreenOneView;

  @UiThread
  public NvrFourActivity_ViewBinding(final NvrFourActivity target, View source) {
    this.target = target;

    View view;
    // The play view has no click handling, so it is found and cast in one step.
    target.mNvrPlayView = Utils.findRequiredViewAsType(source, R.id.nvr_playView, "field 'mNvrPlayView'", FourNvrPlayView.class);
    // Clickable views are found first, then cast, stored and given their own listener instance
    // built from this binding and the target.
    view = Utils.findRequiredView(source, R.id.right_img, "field 'mRightImg' and method 'onViewClicked'");
    target.mRightImg = Utils.castView(view, R.id.right_img, "field 'mRightImg'", ImageView.class);
    rightImgView = view;
    view.setOnClickListener(new NvrFourClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.change_screen, "field 'mChangeScreen' and method 'onViewClicked'");
    target.mChangeScreen = Utils.castView(view, R.id.change_screen, "field 'mChangeScreen'", ImageView.class);
    changeScreenView = view;
    view.setOnClickListener(new NvrFourClickListener2(this, target));
    // Display-only views such as the list, toolbar and layouts are looked up and cast together,
    // with no stored reference here.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.playback_img, "field 'mPlaybackImg' and method 'onViewClicked'");
    target.mPlaybackImg = Utils.castView(view, R.id.playback_img, "field 'mPlaybackImg'", ImageView.class);
    playbackImgView = view;
    view.setOnClickListener(new NvrFourClickListener3(this, target));
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolBar'", Toolbar.class);
    target.mControlLayout = Utils.findRequiredViewAsType(source, R.id.control_layout, "field 'mControlLayout'", RelativeLayout.class);
    target.mFrameLayout = Utils.findRequiredViewAsType(source, R.id.frame_layout, "field 'mFrameLayout'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.playback_img_one, "field 'mPlaybackImgOne' and method 'onViewClicked'");
    target.mPlaybackImgOne = Utils.castView(view, R.id.playback_img_one, "field 'mPlaybackImgOne'", ImageView.class);
    playbackImgOneView = view;
    view.setOnClickListener(new NvrFourClickListener4(this, target));
    view = Utils.findRequiredView(source, R.id.change_screen_one, "field 'mChangeScreenOne' and method 'onViewClicked'");
    target.mChangeScreenOne = Utils.castView(view, R.id.change_screen_one, "field 'mChangeScreenOne'", ImageView.class);
    changeScreenOneView = view;
    view.setOnClickListener(new NvrFourClickListener5(this, target));
    // The remaining fields are display-only and need no listener.
    target.mControlLayoutOne = Utils.findRequiredViewAsType(source, R.id.control_layout_one, "field 'mControlLayoutOne'", RelativeLayout.class);
    target.mBottomLayout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'mBottomLayout'", RelativeLayout.class);
    target.mNotifyImg = Utils.findRequiredViewAsType(source, R.id.notify_img, "field 'mNotifyImg'", ImageView.class);
    target.mNotifyText = Utils.findRequiredViewAsType(source, R.id.notify_text, "field 'mNotifyText'", TextView.class);
    target.mTimeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'mTimeTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads target into a local before clearing the field so the activity's view fields can still
    // be nulled.
    NvrFourActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // Every field set in the constructor is cleared here, so the activity holds no views after
    // unbinding.
    target.mNvrPlayView = null;
    target.mRightImg = null;
    target.mChangeScreen = null;
    target.mRecyclerView = null;
    target.mPlaybackImg = null;
    target.mToolBar = null;
    target.mControlLayout = null;
    target.mFrameLayout = null;
    target.mPlaybackImgOne = null;
    target.mChangeScreenOne = null;
    target.mControlLayoutOne = null;
    target.mBottomLayout = null;
    target.mNotifyImg = null;
    target.mNotifyText = null;
    target.mTimeTv = null;

    // Each listener is removed through the stored view before that reference is dropped; the order
    // matters because the views are the only way to reach the listeners.
    rightImgView.setOnClickListener(null);
    rightImgView = null;
    changeScreenView.setOnClickListener(null);
    changeScreenView = null;
    playbackImgView.setOnClickListener(null);
    playbackImgView = null;
    playbackImgOneView.setOnClickListener(null);
    playbackImgOneView = null;
    changeScreenOneView.setOnClickListener(null);
    changeScreenOneView = null;
  }
}
