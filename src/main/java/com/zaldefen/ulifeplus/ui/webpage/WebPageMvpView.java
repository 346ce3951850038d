/*
 * Presenter contract typed on WebPageView, declaring no members of its own.
 */
package com.zaldefen.ulifeplus.ui.webpage;

import com.zaldefen.ulifeplus.mvp.Presenter;

public interface WebPageMvpView extends Presenter<WebPageView> {
}
