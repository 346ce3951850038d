/*
 * Guide variant that shows the page indicator once the base setup has connected it to the pages.
 */
package com.zaldefen.ulifeplus.ui.splash.userguide;

import android.os.Bundle;
import android.view.View;

public class UserGuideActivityCM extends UserGuideActivity {

	@Override
	protected void initData(Bundle bundle) {
		super.initData(bundle);
		mIndicator.setVisibility(View.VISIBLE);
	}
	
}
