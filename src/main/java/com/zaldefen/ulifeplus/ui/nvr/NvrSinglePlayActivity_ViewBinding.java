/*
 * Finds the play view, three clickable text views, the recording tips label, the toolbar and two
 * layouts, and stores each in its field on the activity. The record, snapshot and gallery views
 * also get click listeners, and their uncast views are kept so unbind can detach those listeners.
 * unbind clears every field and may run only once.
 */
package com.zaldefen.ulifeplus.ui.nvr;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldefen.media.player.nvr.FourNvrPlayView;
import com.projectnursery.smartcameraplus.R;

public class NvrSinglePlayActivity_ViewBinding implements Unbinder {
  private NvrSinglePlayActivity target;


  @UiThread
  public NvrSinglePlayActivity_ViewBinding(NvrSinglePlayActivity target, View view) {
    this.target = target;

    View source;
    // Views without click handlers use findRequiredViewAsType, which finds and casts the view in
    // one call.
    target.mNvrPlayView = Utils.findRequiredViewAsType(view, R.id.nvr_playView, "field 'mNvrPlayView'", FourNvrPlayView.class);
    // Clickable views are found and cast in two steps so the uncast View can be stored for unbind.
    source = Utils.findRequiredView(view, R.id.record_tv, "field 'mRecordTv' and method 'onViewClicked'");
    target.mRecordTv = Utils.castView(source, R.id.record_tv, "field 'mRecordTv'", TextView.class);
    recordTvView = source;
    source.setOnClickListener(new NvrSinglePlayClickListenerD(this,target));
    source = Utils.findRequiredView(view, R.id.speak_tv, "field 'mSpeakTv' and method 'onViewClicked'");
    target.mSpeakTv = Utils.castView(source, R.id.speak_tv, "field 'mSpeakTv'", TextView.class);
    speakTvView = source;
    source.setOnClickListener(new NvrSinglePlayClickListenerE(this,target));
    source = Utils.findRequiredView(view, R.id.phone_tv, "field 'mPhoneTv' and method 'onViewClicked'");
    target.mPhoneTv = Utils.castView(source, R.id.phone_tv, "field 'mPhoneTv'", TextView.class);
    phoneTvView = source;
    source.setOnClickListener(new NvrSinglePlayClickListenerF(this,target));
    target.mRecordTips = Utils.findRequiredViewAsType(view, R.id.record_tips, "field 'mRecordTips'", TextView.class);
    target.mToolBar = Utils.findRequiredViewAsType(view, R.id.tool_bar, "field 'mToolBar'", Toolbar.class);
    target.mContentLayout = Utils.findRequiredViewAsType(view, R.id.content_layout, "field 'mContentLayout'", RelativeLayout.class);
    target.mControlLayout = Utils.findRequiredViewAsType(view, R.id.control_layout, "field 'mControlLayout'", LinearLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    NvrSinglePlayActivity target = this.target;
    // A second unbind finds target already null and throws, because the first call cleared it just
    // below.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mNvrPlayView = null;
    target.mRecordTv = null;
    target.mSpeakTv = null;
    target.mPhoneTv = null;
    target.mRecordTips = null;
    target.mToolBar = null;
    target.mContentLayout = null;
    target.mControlLayout = null;

    // Listeners are detached after the activity fields are cleared, using the kept views, which
    // still point at the widgets.
    recordTvView.setOnClickListener(null);
    recordTvView = null;
    speakTvView.setOnClickListener(null);
    speakTvView = null;
    phoneTvView.setOnClickListener(null);
    phoneTvView = null;
  }
  /**
   * These are held only from construction until unbind, so the click listeners can be detached.
   */
  private View recordTvView;
  private View speakTvView;
  private View phoneTvView;

}
