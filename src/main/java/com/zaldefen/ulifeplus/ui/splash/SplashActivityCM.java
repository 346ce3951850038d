/*
 * Variant splash that turns off the application's isDebugFlagOn before running the base initData.
 */
package com.zaldefen.ulifeplus.ui.splash;

import android.os.Bundle;

import com.zaldefen.ulifeplus.UlifeplusApp;

public class SplashActivityCM extends SplashActivity{
	@Override
	protected void initData(Bundle savedInstanceState) {
		UlifeplusApp.instance.isDebugFlagOn = false;
		super.initData(savedInstanceState);
	}
}
