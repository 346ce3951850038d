/*
 * View contract for the password screen, declaring no methods.
 */
package com.zaldefen.ulifeplus.ui.modifypsw;

interface ModifyPswView{

}
