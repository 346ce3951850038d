/*
 * View contract for the tips screen; it declares no methods.
 */
package com.zaldefen.ulifeplus.ui.devadd.addlan;

interface AddLanTipsView {


}
