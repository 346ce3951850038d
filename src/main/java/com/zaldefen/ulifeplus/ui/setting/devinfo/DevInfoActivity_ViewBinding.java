/*
 * Binds DevInfoActivity's view fields from a root view and wires up click listeners, and unbind
 * undoes both. The constructor looks up each view by id and fails when a required view is missing
 * or has the wrong type. Each of the five clickable views gets its own delegate holding this
 * binding and the target. References to those five views are kept so that unbind can detach their
 * listeners after the target's fields are cleared.
 */
package com.zaldefen.ulifeplus.ui.setting.devinfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldefen.ulifeplus.views.SettingItemView;
import com.projectnursery.smartcameraplus.R;

public class DevInfoActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the bindings as cleared.
   */
  private DevInfoActivity target;

  /**
   * Kept apart from the target's fields so the listeners can still be removed after those fields
   * are set to null.
   */
  private View viewBackImg;

  private View viewDevName;

  private View viewStreamPswSetting;

  private View viewFormatSd;

  private View viewShan;

  @UiThread
  public DevInfoActivity_ViewBinding(final DevInfoActivity target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException if the id is absent from source, using the description that
    // names the field and method.
    view = Utils.findRequiredView(source, R.id.back_img, "field 'mBackImg' and method 'onClick'");
    // castView checks the view against ImageView and fails with the field description on a
    // mismatch.
    target.mBackImg = Utils.castView(view, R.id.back_img, "field 'mBackImg'", ImageView.class);
    viewBackImg = view;
    view.setOnClickListener(new DevInfoClickDelegate1(this, target));
    target.mTextTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'mTextTitle'", TextView.class);
    target.mRightImg = Utils.findRequiredViewAsType(source, R.id.right_img, "field 'mRightImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.siv_dev_name, "field 'mSivDevName' and method 'onClick'");
    target.mSivDevName = Utils.castView(view, R.id.siv_dev_name, "field 'mSivDevName'", SettingItemView.class);
    viewDevName = view;
    view.setOnClickListener(new DevInfoClickDelegate2(this, target));
    target.mSivXtSoft = Utils.findRequiredViewAsType(source, R.id.siv_xt_soft, "field 'mSivXtSoft'", SettingItemView.class);
    // The update row gets no listener here; DevInfoActivity attaches one only when an update is
    // available.
    target.mSivYySoft = Utils.findRequiredViewAsType(source, R.id.siv_yy_soft, "field 'mSivYySoft'", SettingItemView.class);
    target.mSivDevType = Utils.findRequiredViewAsType(source, R.id.siv_dev_type, "field 'mSivDevType'", SettingItemView.class);
    target.mSivDevId = Utils.findRequiredViewAsType(source, R.id.siv_dev_id, "field 'mSivDevId'", SettingItemView.class);
    view = Utils.findRequiredView(source, R.id.siv_shan, "field 'mSivShan' and method 'onClick'");
    target.mSivShan = Utils.castView(view, R.id.siv_shan, "field 'mSivShan'", SettingItemView.class);
    viewShan = view;
    view.setOnClickListener(new DevInfoClickDelegate3(this, target));
    target.mSivUsedSpace = Utils.findRequiredViewAsType(source, R.id.siv_used_space, "field 'mSivUsedSpace'", SettingItemView.class);
    target.mSivUnUseedSpace = Utils.findRequiredViewAsType(source, R.id.siv_un_useed_space, "field 'mSivUnUseedSpace'", SettingItemView.class);
    view = Utils.findRequiredView(source, R.id.btn_format_sd, "field 'mBtnFormatSd' and method 'onClick'");
    target.mBtnFormatSd = Utils.castView(view, R.id.btn_format_sd, "field 'mBtnFormatSd'", Button.class);
    viewFormatSd = view;
    view.setOnClickListener(new DevInfoClickDelegate4(this, target));
    target.mTvDevInfoTf = Utils.findRequiredViewAsType(source, R.id.tv_dev_info_tf, "field 'mTvDevInfoTf'", TextView.class);
    target.mSivWifiName = Utils.findRequiredViewAsType(source, R.id.siv_wifi_name, "field 'mSivWifiName'", SettingItemView.class);
    view = Utils.findRequiredView(source, R.id.siv_stream_psw_setting, "field 'mSivStreamPswSetting' and method 'onClick'");
    target.mSivStreamPswSetting = Utils.castView(view, R.id.siv_stream_psw_setting, "field 'mSivStreamPswSetting'", SettingItemView.class);
    viewStreamPswSetting = view;
    view.setOnClickListener(new DevInfoClickDelegate5(this, target));
    target.mTvStreamPswSetting = Utils.findRequiredViewAsType(source, R.id.tv_stream_psw_setting, "field 'mTvStreamPswSetting'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DevInfoActivity target = this.target;
    // A second call to unbind fails here, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the activity's callbacks must not touch these fields, since they read as null.
    target.mBackImg = null;
    target.mTextTitle = null;
    target.mRightImg = null;
    target.mSivDevName = null;
    target.mSivXtSoft = null;
    target.mSivYySoft = null;
    target.mSivDevType = null;
    target.mSivDevId = null;
    target.mSivShan = null;
    target.mSivUsedSpace = null;
    target.mSivUnUseedSpace = null;
    target.mBtnFormatSd = null;
    target.mTvDevInfoTf = null;
    target.mSivWifiName = null;
    target.mSivStreamPswSetting = null;
    target.mTvStreamPswSetting = null;

    // Removing the listeners means the views no longer hold the delegates, which reference the
    // target.
    viewBackImg.setOnClickListener(null);
    viewBackImg = null;
    viewDevName.setOnClickListener(null);
    viewDevName = null;
    viewShan.setOnClickListener(null);
    viewShan = null;
    viewFormatSd.setOnClickListener(null);
    viewFormatSd = null;
    viewStreamPswSetting.setOnClickListener(null);
    viewStreamPswSetting = null;
  }
}
