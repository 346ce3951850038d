/*
 * Presenter contract typed to ApScanView, declaring nothing beyond what Presenter supplies.
 */
package com.zaldefen.ulifeplus.ui.devadd.addap;

import com.zaldefen.ulifeplus.mvp.Presenter;

interface ApPresenterContract extends Presenter<ApScanView> {

}
