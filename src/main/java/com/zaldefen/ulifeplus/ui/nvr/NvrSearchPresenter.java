/*
 * Presenter contract for the NVR search screen, bound to NvrSearchView.
 */
package com.zaldefen.ulifeplus.ui.nvr;

import com.zaldefen.ulifeplus.mvp.Presenter;

interface NvrSearchPresenter extends Presenter<NvrSearchView> {
}
