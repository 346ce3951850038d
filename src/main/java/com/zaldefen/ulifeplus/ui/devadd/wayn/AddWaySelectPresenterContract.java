/*
 * Presenter interface for the add-way screen, typed on AddWaySelectView, with no methods of its
 * own.
 */
package com.zaldefen.ulifeplus.ui.devadd.wayn;

import com.zaldefen.ulifeplus.mvp.Presenter;

interface AddWaySelectPresenterContract extends Presenter<AddWaySelectView> {
}
