/*
 * Ties the presenter contract to BackPlayTypesView and adds no methods.
 */
package com.zaldefen.ulifeplus.ui.backplay.type;

import com.zaldefen.ulifeplus.mvp.Presenter;

interface BackPlayTypesPresenterContract extends Presenter<BackPlayTypesView> {
}
