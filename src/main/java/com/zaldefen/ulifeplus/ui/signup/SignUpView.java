/*
 * View contract for sign-up, with one callback, showError, which takes no details.
 */
package com.zaldefen.ulifeplus.ui.signup;

interface SignUpView {

	void showError();
}
