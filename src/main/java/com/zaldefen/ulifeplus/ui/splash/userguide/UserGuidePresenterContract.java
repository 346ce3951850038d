/*
 * Presenter contract for the user guide, typed to UserGuideView, with no methods of its own.
 */
package com.zaldefen.ulifeplus.ui.splash.userguide;

import com.zaldefen.ulifeplus.mvp.Presenter;

interface UserGuidePresenterContract extends Presenter<UserGuideView> {


}
