/*
 * Presenter contract for the playback date screen, adding nothing to Presenter.
 */
package com.zaldefen.ulifeplus.ui.backplay.date;

import com.zaldefen.ulifeplus.mvp.Presenter;

interface BackPlayDatesPresenterContract extends Presenter<BackPlayDatesView> {
}
