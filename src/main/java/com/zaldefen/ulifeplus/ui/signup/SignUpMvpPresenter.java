/*
 * Presenter contract for the sign-up screen, typed to SignUpView, with no methods of its own.
 */
package com.zaldefen.ulifeplus.ui.signup;

import com.zaldefen.ulifeplus.mvp.Presenter;

interface SignUpMvpPresenter extends Presenter<SignUpView> {

	
}
