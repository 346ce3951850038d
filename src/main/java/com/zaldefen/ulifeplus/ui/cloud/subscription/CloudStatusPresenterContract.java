/*
 * Presenter contract for this screen, tied to CloudStatusView, adding no methods.
 */
package com.zaldefen.ulifeplus.ui.cloud.subscription;

import com.zaldefen.ulifeplus.mvp.Presenter;

public interface CloudStatusPresenterContract extends Presenter<CloudStatusView> {
}
