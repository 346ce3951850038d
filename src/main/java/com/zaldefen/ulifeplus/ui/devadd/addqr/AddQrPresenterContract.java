/*
 * Marks the presenter for the QR-adding flow, typed to AddQrViewContract, and adds nothing to the
 * base Presenter.
 */
package com.zaldefen.ulifeplus.ui.devadd.addqr;

import com.zaldefen.ulifeplus.mvp.Presenter;

interface AddQrPresenterContract extends Presenter<AddQrViewContract> {
}
