/*
 * Presenter contract for the reset screen, declaring nothing beyond Presenter.
 */
package com.zaldefen.ulifeplus.ui.forgetpwd;

import com.zaldefen.ulifeplus.mvp.Presenter;

interface ForgetPwdPresenterContract extends Presenter<ForgetPwdView>{
}
