/*
 * Presenter contract typed to AddLanView, adding no members of its own.
 */
package com.zaldefen.ulifeplus.ui.devadd.addlan;

import com.zaldefen.ulifeplus.mvp.Presenter;

interface AddLanPresenterContract extends Presenter<AddLanView> {

}
