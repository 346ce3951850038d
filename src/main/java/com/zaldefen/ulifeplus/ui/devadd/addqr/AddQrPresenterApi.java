/*
 * Marker interface that ties the QR presenter to the generic Presenter contract for AddQrView; it
 * declares no methods of its own.
 */
package com.zaldefen.ulifeplus.ui.devadd.addqr;

import com.zaldefen.ulifeplus.mvp.Presenter;

interface AddQrPresenterApi extends Presenter<AddQrView> {

}
