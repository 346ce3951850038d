/*
 * Ties the scan presenter to ScanDevInfoView and adds no members of its own.
 */
package com.zaldefen.ulifeplus.ui.devadd.qrscan;

import com.zaldefen.ulifeplus.mvp.Presenter;

interface ScanDevInfoPresenterContract extends Presenter<ScanDevInfoView> {
}
