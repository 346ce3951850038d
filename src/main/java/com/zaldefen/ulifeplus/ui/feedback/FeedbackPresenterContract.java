/*
 * Presenter contract for the feedback screen, declaring nothing beyond Presenter.
 */
package com.zaldefen.ulifeplus.ui.feedback;

import com.zaldefen.ulifeplus.mvp.Presenter;

public interface FeedbackPresenterContract extends Presenter<FeedbackView> {}
