/*
 * Empty view contract for the web page screen; declares no methods.
 */
package com.zaldefen.ulifeplus.ui.webpage;

public interface WebPageView {
}
