/*
 * Presenter contract whose view type is plain Object; no methods are added.
 */
package com.zaldefen.ulifeplus.ui.nvr;

import com.zaldefen.ulifeplus.mvp.Presenter;

interface NvrFourContract extends Presenter<Object> {
}
