/*
 * Binds the background-audio screen's four view fields and routes back-image clicks to the
 * activity's OnClick. The clickable view is also kept in backView so unbind can take its listener
 * off. Unbind may run only once, because a second call throws.
 */
package com.zaldefen.ulifeplus.ui.setting.bgaudio;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldefen.ulifeplus.views.SettingItemView;
import com.projectnursery.smartcameraplus.R;

public class BgAudioActivity_ViewBinding implements Unbinder {
  private BgAudioActivity target;

  private View backView;

  @UiThread
  public BgAudioActivity_ViewBinding(final BgAudioActivity target, View source) {
    this.target = target;

    View view;
    target.mTextTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'mTextTitle'", TextView.class);
    target.mBgAudio = Utils.findRequiredViewAsType(source, R.id.bg_audio, "field 'mBgAudio'", SettingItemView.class);
    target.mBgAudioText = Utils.findRequiredViewAsType(source, R.id.bg_audio_text, "field 'mBgAudioText'", TextView.class);
    // The back image is found once as a plain View and then cast, so one instance serves as both
    // the field and the click source.
    view = Utils.findRequiredView(source, R.id.back_img, "field 'mBackImg' and method 'OnClick'");
    target.mBackImg = Utils.castView(view, R.id.back_img, "field 'mBackImg'", ImageView.class);
    // Kept because unbind nulls target.mBackImg but still has to remove the listener from this
    // same view.
    backView = view;
    view.setOnClickListener(new BgAudioBackClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading target into a local before nulling it lets the fields be cleared; a repeated call
    // finds null and throws.
    BgAudioActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextTitle = null;
    target.mBgAudio = null;
    target.mBgAudioText = null;
    target.mBackImg = null;

    // Removing the listener stops later clicks from reaching an activity whose view fields are
    // already null.
    backView.setOnClickListener(null);
    backView = null;
  }
}
