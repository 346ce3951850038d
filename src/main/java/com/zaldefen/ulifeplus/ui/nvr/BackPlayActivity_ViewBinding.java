/*
 * Binds the playback screen's views into BackPlayActivity and wires the play and photo buttons to
 * click listeners; unbind clears the fields and both listeners.
 */
package com.zaldefen.ulifeplus.ui.nvr;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.projectnursery.smartcameraplus.R;

public class BackPlayActivity_ViewBinding implements Unbinder {
  private BackPlayActivity target;

  /**
   * The clickable views are kept here so unbind can remove their listeners after the target's
   * fields are nulled.
   */
  private View playImgView;
  private View photoImgView;

  @UiThread
  public BackPlayActivity_ViewBinding(BackPlayActivity target, View source) {
    this.target = target;

    target.mRootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'mRootView'", LinearLayout.class);
    View view;
    // findRequiredView followed by castView lets one lookup fill the field and also take the
    // listener; either step throws if the id is absent or the type differs.
    view = Utils.findRequiredView(source, R.id.play_img, "field 'mPlayImg' and method 'onViewClicked'");
    target.mPlayImg = Utils.castView(view, R.id.play_img, "field 'mPlayImg'", ImageView.class);
    playImgView = view;
    // BackPlayClickListener and BackPlayClickListener2 each receive this binding and the target.
    view.setOnClickListener(new BackPlayClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.photo_img, "field 'mPhotoImg' and method 'onViewClicked'");
    target.mPhotoImg = Utils.castView(view, R.id.photo_img, "field 'mPhotoImg'", ImageView.class);
    photoImgView = view;
    view.setOnClickListener(new BackPlayClickListener2(this, target));
    target.mTimeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'mTimeTv'", TextView.class);
    target.mSeekBar = Utils.findRequiredViewAsType(source, R.id.seek_bar, "field 'mSeekBar'", SeekBar.class);
    target.mPlayTime = Utils.findRequiredViewAsType(source, R.id.play_time, "field 'mPlayTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BackPlayActivity target = this.target;
    // target is cleared first, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRootView = null;
    target.mPlayImg = null;
    target.mPhotoImg = null;
    target.mTimeTv = null;
    target.mSeekBar = null;
    target.mPlayTime = null;

    // Listeners are detached through the views kept in this binding, because the target's own view
    // fields are already null.
    playImgView.setOnClickListener(null);
    playImgView = null;
    photoImgView.setOnClickListener(null);
    photoImgView = null;
  }
}
