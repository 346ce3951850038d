/*
 * View contract for WbgtActivity; it declares no methods, so it only marks the type.
 */
package com.zaldefen.ulifeplus.ui.setting.wbgt;

interface WbgtView {
}
