/*
 * Presenter interface bound to AddWayCallback that adds no methods of its own.
 */
package com.zaldefen.ulifeplus.ui.devadd.way;

import com.zaldefen.ulifeplus.mvp.Presenter;

interface AddWayListener extends Presenter<AddWayCallback> {
}
