/*
 * Fixes the presenter's view type to NvrDevView, adding no methods.
 */
package com.zaldefen.ulifeplus.ui.nvr;

import com.zaldefen.ulifeplus.mvp.Presenter;

interface NvrDevContract extends Presenter<NvrDevView> {
}
