/*
 * Binds the play layout's views into PlayActivity's fields and hooks a click listener onto ten of
 * them, each forwarding to the activity's onClick. The constructor looks up every view by id in
 * source, which must already hold the full layout, and keeps the clickable ones in private fields.
 * unbind reverses this by clearing the activity's fields and removing each stored listener. It may
 * run only once per binding, because a cleared target marks a finished unbind.
 */
package com.zaldefen.ulifeplus.ui.play;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.zaldefen.media.player.MultiVideoPlayView;
import com.zaldefen.ulifeplus.views.EnableLinearLayout;
import com.zaldefen.ulifeplus.views.PtzWheelView;
import com.zaldefen.ulifeplus.views.StateButton;
import com.zaldefen.ulifeplus.views.TalkSendStatusView;
import com.zaldefen.ulifeplus.views.VideoQualityView;
import com.projectnursery.smartcameraplus.R;

public class PlayActivity_ViewBinding implements Unbinder {
	/**
	 * Set by the constructor and cleared by unbind; its being null afterwards is how a second
	 * unbind is detected.
	 */
	private PlayActivity target;

	/**
	 * This field and the nine below hold the views that got a click listener, so unbind can detach
	 * each one later. sb_speaker is bound without a listener and is not kept.
	 */
	private View view2131231179;

	private View view2131231182;

	private View view2131231176;

	private View view2131231173;

	private View view2131231178;

	private View view2131230785;

	private View view2131230786;

	private View view2131231177;

	private View view2131230995;

	private View view2131231181;

	/**
	 * Runs on the UI thread. Any id missing from source, or bound to a view of the wrong class,
	 * makes the lookup throw with the quoted field and method names in the message. A layout
	 * change that drops or retypes one of these views therefore fails here at bind time, not at
	 * first use.
	 */
	@UiThread
	public PlayActivity_ViewBinding(PlayActivity target, View source) {
		this.target = target;

		View view;
		// A clickable view is first found as a plain View and then cast for the field. It is then
		// kept and given a listener, so one object serves as both the field and the listener's
		// source.
		view = butterknife.internal.Utils.findRequiredView(source, R.id.back_img, "field 'mBackImg' and method 'onClick'");
		target.mBackImg = butterknife.internal.Utils.castView(view, R.id.back_img, "field 'mBackImg'", ImageView.class);
		view2131231179 = view;
		// Each listener gets this binding and the activity. DebouncingOnClickListener drops a click
		// that comes right after another, then calls the shared onClick, which tells views apart
		// by id.
		view.setOnClickListener(new BackClickListener(this, target));
		// Views without click handling are found and type-checked in one call and are not kept by
		// the binding.
		target.mTextTitle = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.text_title, "field 'mTextTitle'", TextView.class);
		view = butterknife.internal.Utils.findRequiredView(source, R.id.right_img, "field 'mRightImg' and method 'onClick'");
		target.mRightImg = butterknife.internal.Utils.castView(view, R.id.right_img, "field 'mRightImg'", ImageView.class);
		view2131231182 = view;
		view.setOnClickListener(new RightImgClickListener(this, target));
		// This player view is what PlayActivityCM, PlayDeviceAdapter and PlayItemClickListener
		// query for the single view and the screen slots.
		target.mMutilViewPlayView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.mutil_view_play_view, "field 'mMutilViewPlayView'", MultiVideoPlayView.class);
		target.mRlPlay = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.rl_play, "field 'mRlPlay'", RelativeLayout.class);
		view = butterknife.internal.Utils.findRequiredView(source, R.id.ibtn_play_back_file, "field 'mIbtnPlayBackFile' and method 'onClick'");
		target.mIbtnPlayBackFile = butterknife.internal.Utils.castView(view, R.id.ibtn_play_back_file, "field 'mIbtnPlayBackFile'", ImageButton.class);
		view2131231176 = view;
		view.setOnClickListener(new PlayBackFileClickListener(this, target));
		view = butterknife.internal.Utils.findRequiredView(source, R.id.ibtn_play_record, "field 'mIbtnPlayRecord' and method 'onClick'");
		target.mIbtnPlayRecord = butterknife.internal.Utils.castView(view, R.id.ibtn_play_record, "field 'mIbtnPlayRecord'", ImageButton.class);
		view2131231173 = view;
		view.setOnClickListener(new PlayClickForwarder1(this, target));
		view = butterknife.internal.Utils.findRequiredView(source, R.id.ibtn_play_ptz, "field 'mIbtnPlayPtz' and method 'onClick'");
		target.mIbtnPlayPtz = butterknife.internal.Utils.castView(view, R.id.ibtn_play_ptz, "field 'mIbtnPlayPtz'", ImageButton.class);
		view2131231178 = view;
		view.setOnClickListener(new PlayClickForwarder2(this, target));
		view = butterknife.internal.Utils.findRequiredView(source, R.id.tv_video_quality, "field 'mTvVideoQuality' and method 'onClick'");
		target.mTvVideoQuality = butterknife.internal.Utils.castView(view, R.id.tv_video_quality, "field 'mTvVideoQuality'", VideoQualityView.class);
		// The quality view is stored in view2131231181, the last declared field, so match each
		// stored field to its view by name, not by declaration order.
		view2131231181 = view;
		view.setOnClickListener(new PlayClickForwarder3(this, target));
		target.mLlPlayCtrl = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.ll_play_ctrl, "field 'mLlPlayCtrl'", LinearLayout.class);
		target.mToolBar = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolBar'", Toolbar.class);
		view = butterknife.internal.Utils.findRequiredView(source, R.id.sb_audio, "field 'mSbAudio' and method 'onClick'");
		target.mSbAudio = butterknife.internal.Utils.castView(view, R.id.sb_audio, "field 'mSbAudio'", StateButton.class);
		view2131230785 = view;
		view.setOnClickListener(new PlayClickForwarder4(this, target));
		// The speaker button gets no listener here, so its clicks do not reach onClick through
		// this binding.
		target.mSbSpeaker = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.sb_speaker, "field 'mSbSpeaker'", StateButton.class);
		view = butterknife.internal.Utils.findRequiredView(source, R.id.sb_capture, "field 'mSbCapture' and method 'onClick'");
		target.mSbCapture = butterknife.internal.Utils.castView(view, R.id.sb_capture, "field 'mSbCapture'", StateButton.class);
		view2131230786 = view;
		view.setOnClickListener(new PlayClickForwarder5(this, target));
		target.mLlPlaySpeakContent = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.ll_play_speak_content, "field 'mLlPlaySpeakContent'", LinearLayout.class);
		// The element with this id must be a PtzWheelView, or the type check throws.
		target.mRlPlayPtzContent = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.rl_play_ptz_content, "field 'mRlPlayPtzContent'", PtzWheelView.class);
		target.mFlPlayBottomContent = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.fl_play_bottom_content, "field 'mFlPlayBottomContent'", FrameLayout.class);
		target.mTalkStatusView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.talk_status_view, "field 'mTalkStatusView'", TalkSendStatusView.class);
		target.mRlDevSwitch = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.rl_dev_switch, "field 'mRlDevSwitch'", RelativeLayout.class);
		target.mTvCameraStatus = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_camera_status, "field 'mTvCameraStatus'", TextView.class);
		target.mLlPtzRooter = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.ll_ptz_rooter, "field 'mLlPtzRooter'", LinearLayout.class);
		view = butterknife.internal.Utils.findRequiredView(source, R.id.iv_soothingMusic, "field 'mIvSoothingMusic' and method 'onClick'");
		target.mIvSoothingMusic = butterknife.internal.Utils.castView(view, R.id.iv_soothingMusic, "field 'mIvSoothingMusic'", ImageView.class);
		view2131230995 = view;
		view.setOnClickListener(new PlayClickForwarder6(this, target));
		target.mLlRightCtrl = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.ll_right_ctrl, "field 'mLlRightCtrl'", LinearLayout.class);
		view = butterknife.internal.Utils.findRequiredView(source, R.id.iv_change_screen, "field 'mIvChangeScreen' and method 'onClick'");
		target.mIvChangeScreen = butterknife.internal.Utils.castView(view, R.id.iv_change_screen, "field 'mIvChangeScreen'", ImageView.class);
		view2131231177 = view;
		view.setOnClickListener(new ChangeScreenClickListener(this, target));
		target.mLlRightMusic = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.ll_right_music, "field 'mLlRightMusic'", LinearLayout.class);
		target.mRvAddDev = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.rv_add_dev, "field 'mRvAddDev'", RecyclerView.class);
		target.mLlAddDevContent = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.ll_add_dev_content, "field 'mLlAddDevContent'", LinearLayout.class);
		target.mLlPlayPtz = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.ll_play_ptz, "field 'mLlPlayPtz'", EnableLinearLayout.class);
		target.mLlVideoQuality = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.ll_video_quality, "field 'mLlVideoQuality'", EnableLinearLayout.class);
	}

	/**
	 * Subclasses that override this must call it. The activity's view fields are nulled first;
	 * then each stored view loses its listener and the binding drops its reference.
	 */
	@CallSuper
	@Override
	public void unbind() {
		PlayActivity target = this.target;
		// A second call finds target already null and throws IllegalStateException without
		// touching any field again.
		if (target == null) {
			throw new IllegalStateException("Bindings already cleared.");
		}
		this.target = null;

		target.mBackImg = null;
		target.mTextTitle = null;
		target.mRightImg = null;
		target.mMutilViewPlayView = null;
		target.mRlPlay = null;
		target.mIbtnPlayBackFile = null;
		target.mIbtnPlayRecord = null;
		target.mIbtnPlayPtz = null;
		target.mTvVideoQuality = null;
		target.mLlPlayCtrl = null;
		target.mToolBar = null;
		target.mSbAudio = null;
		target.mSbSpeaker = null;
		target.mSbCapture = null;
		target.mLlPlaySpeakContent = null;
		target.mRlPlayPtzContent = null;
		target.mFlPlayBottomContent = null;
		target.mTalkStatusView = null;
		target.mRlDevSwitch = null;
		target.mTvCameraStatus = null;
		target.mLlPtzRooter = null;
		target.mIvSoothingMusic = null;
		target.mLlRightCtrl = null;
		target.mIvChangeScreen = null;
		target.mLlRightMusic = null;
		target.mRvAddDev = null;
		target.mLlAddDevContent = null;
		target.mLlPlayPtz = null;
		target.mLlVideoQuality = null;

		// Removing the listener ends the chain from each view back to the activity and this
		// binding through the listener's fields.
		view2131231179.setOnClickListener(null);
		view2131231179 = null;
		view2131231182.setOnClickListener(null);
		view2131231182 = null;
		view2131231176.setOnClickListener(null);
		view2131231176 = null;
		view2131231173.setOnClickListener(null);
		view2131231173 = null;
		view2131231178.setOnClickListener(null);
		view2131231178 = null;
		view2131231181.setOnClickListener(null);
		view2131231181 = null;
		view2131230785.setOnClickListener(null);
		view2131230785 = null;
		view2131230786.setOnClickListener(null);
		view2131230786 = null;
		view2131230995.setOnClickListener(null);
		view2131230995 = null;
		view2131231177.setOnClickListener(null);
		view2131231177 = null;
	}
}
