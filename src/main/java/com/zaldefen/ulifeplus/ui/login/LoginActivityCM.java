/*
 * Empty subclass; every behavior comes from LoginActivity unchanged.
 */
package com.zaldefen.ulifeplus.ui.login;

public class LoginActivityCM extends LoginActivity {
}
