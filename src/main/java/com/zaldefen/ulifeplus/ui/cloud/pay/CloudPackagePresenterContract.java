/*
 * Fixes the Presenter type to CloudPackageView, adding no methods of its own.
 */
package com.zaldefen.ulifeplus.ui.cloud.pay;

import com.zaldefen.ulifeplus.mvp.Presenter;

interface CloudPackagePresenterContract extends Presenter<CloudPackageView> {
}
