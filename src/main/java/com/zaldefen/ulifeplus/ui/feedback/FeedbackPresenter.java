/*
 * Presenter for the feedback screen. Both callbacks have empty bodies, so platform and device
 * results cause no change on this screen.
 */
package com.zaldefen.ulifeplus.ui.feedback;

import app.net.request.PlatResult;

import com.obravia.platform.device.result.DevResult;
import com.zaldefen.ulifeplus.mvp.BasePresenter;

public class FeedbackPresenter extends BasePresenter<FeedbackView> implements FeedbackPresenterContract {
    @Override
    public void onResult(PlatResult result) {

    }

    @Override
    public void onDevResult(String tutkUid, DevResult devResult) {

    }
}
