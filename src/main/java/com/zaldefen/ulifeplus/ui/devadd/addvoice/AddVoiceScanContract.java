/*
 * Presenter contract for the voice scan screen, fixing its view type and adding no methods.
 */
package com.zaldefen.ulifeplus.ui.devadd.addvoice;

import com.zaldefen.ulifeplus.mvp.Presenter;

interface AddVoiceScanContract extends Presenter<AddVoiceScanView> {
}
