/*
 * Login presenter contract typed to LoginView, adding no methods of its own.
 */
package com.zaldefen.ulifeplus.ui.login;

import com.zaldefen.ulifeplus.mvp.Presenter;

interface LoginPresenterContract extends Presenter<LoginView> {
}
