/*
 * Presenter type bound to WbgtView that adds no methods of its own.
 */
package com.zaldefen.ulifeplus.ui.setting.wbgt;

import com.zaldefen.ulifeplus.mvp.Presenter;

interface WbgtPresenterContract extends Presenter<WbgtView> {
}
