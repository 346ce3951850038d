/*
 * When run, plays the activity's sound gjSoundId once, unlooped, at full left and right volume and
 * normal rate.
 */
package com.zaldefen.ulifeplus.ui.play;

class SoundPlayRunnable implements Runnable {
	final PlayActivity activity;

	SoundPlayRunnable(PlayActivity playactivity) {
		this.activity = playactivity;

	}

	@Override
	public void run() {
		activity.soundPool.play(activity.gjSoundId, 1.0F, 1.0F, 0, 0, 1.0F);
	}

}
