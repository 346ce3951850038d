/*
 * View contract for the About screen; it declares no methods.
 */
package com.zaldefen.ulifeplus.ui.about;

public interface AboutView {
}
