/*
 * Ties the detail presenter to CloudDetailView through the generic Presenter contract, adding no
 * methods.
 */
package com.zaldefen.ulifeplus.ui.cloud.subscription.detail;

import com.zaldefen.ulifeplus.mvp.Presenter;

public interface CloudDetailPresenterContract extends Presenter<CloudDetailView> {
}
