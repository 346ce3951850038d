/*
 * Connects the layout's views to BackPlayTypesActivity's fields and makes both rows clickable;
 * unbind reverses this. The constructor looks up each id in source and casts it to the field's
 * type. For the photo and video rows it also installs a listener that forwards to the activity's
 * onClick.
 */
package com.zaldefen.ulifeplus.ui.backplay.type;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.projectnursery.smartcameraplus.R;

public class BackPlayTypesActivity_ViewBinding implements Unbinder {
  private BackPlayTypesActivity target;

  private View photoRlView;
  private View videoRlView;

  @UiThread
  public BackPlayTypesActivity_ViewBinding(BackPlayTypesActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and its error message quotes this description.
    view = Utils.findRequiredView(source, R.id.photo_rl, "field 'photoRl' and method 'onClick'");
    target.photoRl = Utils.castView(view, R.id.photo_rl, "field 'photoRl'", RelativeLayout.class);
    // Kept so that unbind can detach the listener later.
    photoRlView = view;
    view.setOnClickListener(new PhotoClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.video_rl, "field 'videoRl' and method 'onClick'");
    target.videoRl = Utils.castView(view, R.id.video_rl, "field 'videoRl'", RelativeLayout.class);
    videoRlView = view;
    view.setOnClickListener(new VideoClickListener(this, target));
    // The title and header views are bound by type only and get no listener.
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    target.rightImg = Utils.findRequiredViewAsType(source, R.id.right_img, "field 'rightImg'", ImageView.class);
    target.rightText = Utils.findRequiredViewAsType(source, R.id.right_text, "field 'rightText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BackPlayTypesActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.photoRl = null;
    target.videoRl = null;
    target.textTitle = null;
    target.rightImg = null;
    target.rightText = null;

    // Removing the listeners stops the views from keeping the activity reachable after unbind.
    photoRlView.setOnClickListener(null);
    photoRlView = null;
    videoRlView.setOnClickListener(null);
    videoRlView = null;
  }
}
