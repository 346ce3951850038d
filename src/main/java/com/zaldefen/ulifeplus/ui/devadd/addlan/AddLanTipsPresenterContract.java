/*
 * Presenter contract typed to AddLanTipsView, adding no members.
 */
package com.zaldefen.ulifeplus.ui.devadd.addlan;

import com.zaldefen.ulifeplus.mvp.Presenter;

interface AddLanTipsPresenterContract extends Presenter<AddLanTipsView> {

}
