/*
 * Adjusts the play screen by hiding the soothing-music and control views and setting the speaker
 * from the single view's audio status. It also limits pan-tilt commands to one per 600 ms, using a
 * "lastTime" preference. onAddDevError uses the toaster, which is only created in initData.
 */
package com.zaldefen.ulifeplus.ui.play;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.zaldefen.ulifeplus.util.CustomToast;
import com.zaldefen.ulifeplus.util.Preferences;
import com.projectnursery.smartcameraplus.R;

public class PlayActivityCM extends PlayActivity {

	private CustomToast toaster;

	@Override
	protected void initData(Bundle savedInstanceState) {
		this.mIvSoothingMusic.setVisibility(View.GONE);
		super.initData(savedInstanceState);
		// 获取sigleView 的音频状态
		int audioPlayerStatus = this.mMutilViewPlayView.getSingleView().getAudioStatus();
		// 更改扬声器按钮
		this.presenter.setSpeakerEnabled(audioPlayerStatus == 31);
		toaster = new CustomToast(this);
	};

	@Override
	public void onAddDevError(int errCode) {
		if (isPtzReady()) {
			switch (errCode) {
			case 0:
				mMutilViewPlayView.getSingleView().getDevice().getConnection().ptzControl(0, 2);
				break;
			case 1:
				mMutilViewPlayView.getSingleView().getDevice().getConnection().ptzControl(0, 1);
				break;
			case 2:
				mMutilViewPlayView.getSingleView().getDevice().getConnection().ptzControl(0, 6);
				break;
			case 3:
				mMutilViewPlayView.getSingleView().getDevice().getConnection().ptzControl(0, 3);
				break;
			}
			// The time is stored after any code, even one outside 0 to 3 that sends nothing, so
			// that case also starts a new 600 ms wait.
			Preferences.putLong("lastTime", System.currentTimeMillis());
		} else {
			toaster.show(getResources().getString(R.string.ptz_ctrl));
		}
	}

	@Override
	public void setLoading(boolean loading) {
		super.setLoading(loading);
		this.mIvSoothingMusic.setVisibility(View.GONE);
		this.mLlRightMusic.setVisibility(View.GONE);
	};

	@Override
	public void onStreamReady() {
		this.mLlPlayCtrl.setVisibility(View.GONE);
		this.mLlRightCtrl.setVisibility(View.GONE);
		this.mIvSoothingMusic.setVisibility(View.GONE);
	};

	/**
	 * 判断云台是否可用
	 */
	public boolean isPtzReady() {
		long lastTime = Preferences.getLong("lastTime", -1L);
		long currentTimeMillis = System.currentTimeMillis();
		long wishTime = currentTimeMillis - lastTime;
		// Example: stored 10000 and now 10400 give 400, so false. With nothing stored, lastTime is
		// -1, the gap exceeds 600, and the result is true.
		if (wishTime < 600) {
			Log.e("isPtz", "isPtz>>>>" + wishTime);
			return false;
		}
		Log.e("isPtz", "isPtz>>>>" + wishTime);
		return true;
	}

}
