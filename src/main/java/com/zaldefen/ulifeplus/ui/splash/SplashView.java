package com.zaldefen.ulifeplus.ui.splash;

/**
 * navigateToNext is the presenter's only callback into the splash screen.
 */
interface SplashView {

	void navigateToNext();
}
