/*
 * Empty subclass; every behavior comes from ModifyPswActivity unchanged.
 */
package com.zaldefen.ulifeplus.ui.modifypsw;

public class ModifyPswActivityCM extends ModifyPswActivity {
}
