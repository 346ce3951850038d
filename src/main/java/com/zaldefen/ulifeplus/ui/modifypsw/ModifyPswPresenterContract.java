/*
 * Presenter contract for the password screen, adding nothing beyond Presenter bound to
 * ModifyPswView.
 */
package com.zaldefen.ulifeplus.ui.modifypsw;

import com.zaldefen.ulifeplus.mvp.Presenter;

interface ModifyPswPresenterContract extends Presenter<ModifyPswView> {

}
