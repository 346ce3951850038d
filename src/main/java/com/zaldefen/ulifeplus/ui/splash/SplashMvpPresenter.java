/*
 * Presenter contract for the splash screen, typed to SplashView, with no methods of its own.
 */
package com.zaldefen.ulifeplus.ui.splash;

import com.zaldefen.ulifeplus.mvp.Presenter;

interface SplashMvpPresenter extends Presenter<SplashView> {

}
