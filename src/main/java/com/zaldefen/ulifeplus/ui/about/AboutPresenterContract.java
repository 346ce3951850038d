/*
 * Presenter contract for the About screen, adding nothing to Presenter.
 */
package com.zaldefen.ulifeplus.ui.about;

import com.zaldefen.ulifeplus.mvp.Presenter;

public interface AboutPresenterContract extends Presenter<AboutView> {
}
