/*
 * Presenter contract for the rename screen, bound to ModifyDevNameView and adding no methods.
 */
package com.zaldefen.ulifeplus.ui.setting.devinfo;

import com.zaldefen.ulifeplus.mvp.Presenter;

interface ModifyDevNamePresenterContract extends Presenter<ModifyDevNameView> {
}
