/*
 * What the presenter uses to fill the login screen and read remember-password.
 */
package com.zaldefen.ulifeplus.ui.login;

interface LoginView {
	void setLoginEnabled(boolean enabled);

	void setUserName(String userName);

	void setPassword(String password);

	void setRememberPwdChecked(boolean checked);

	boolean isRememberPwd();
}
