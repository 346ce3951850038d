/*
 * Binds the notification screen's views to the activity's fields by id and attaches debounced
 * click listeners to the exit and camera buttons; unbind reverses all of this. Each lookup throws,
 * naming the field, if the layout lacks the id or the view has another type. The binding keeps
 * both button views so unbind can detach their listeners after the activity fields are cleared.
 * unbind may run only once.
 */
package com.zaldefen.ulifeplus.ui.notification;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.projectnursery.smartcameraplus.R;

public class NotificationDetailActivity_ViewBinding implements Unbinder {
  private NotificationDetailActivity target;

  private View exitView;

  private View cameraView;

  @UiThread
  public NotificationDetailActivity_ViewBinding(final NotificationDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // Every field here is required, so a layout change that drops or retypes one of these ids
    // fails at bind time, not later on use.
    target.mIvPicture = Utils.findRequiredViewAsType(source, R.id.iv_picture, "field 'mIvPicture'", ImageView.class);
    target.mTvMsgType = Utils.findRequiredViewAsType(source, R.id.tv_msgType, "field 'mTvMsgType'", TextView.class);
    target.mTvMsgTime = Utils.findRequiredViewAsType(source, R.id.tv_msgTime, "field 'mTvMsgTime'", TextView.class);
    target.mTvMsgFrom = Utils.findRequiredViewAsType(source, R.id.tv_msgFrom, "field 'mTvMsgFrom'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iBtn_exit, "field 'mIBtnExit' and method 'onViewClicked'");
    target.mIBtnExit = Utils.castView(view, R.id.iBtn_exit, "field 'mIBtnExit'", ImageButton.class);
    // Kept so unbind can remove this listener even after target.mIBtnExit has been set to null.
    exitView = view;
    view.setOnClickListener(new ExitClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.iBtn_camera, "field 'mIBtnCamera' and method 'onViewClicked'");
    target.mIBtnCamera = Utils.castView(view, R.id.iBtn_camera, "field 'mIBtnCamera'", ImageButton.class);
    cameraView = view;
    view.setOnClickListener(new CameraClickListener(this, target));
    target.mIvSosPic = Utils.findRequiredViewAsType(source, R.id.iv_sos_pic, "field 'mIvSosPic'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NotificationDetailActivity target = this.target;
    // Because target is set to null just below, a second unbind call throws here instead of
    // clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvPicture = null;
    target.mTvMsgType = null;
    target.mTvMsgTime = null;
    target.mTvMsgFrom = null;
    target.mIBtnExit = null;
    target.mIBtnCamera = null;
    target.mIvSosPic = null;

    // Removing the listeners drops their references to the activity and to this binding.
    exitView.setOnClickListener(null);
    exitView = null;
    cameraView.setOnClickListener(null);
    cameraView = null;
  }
}
