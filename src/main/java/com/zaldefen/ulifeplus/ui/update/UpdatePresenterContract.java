/*
 * Presenter contract for the update screen, tied to UpdateView; it declares nothing beyond the
 * base Presenter.
 */
package com.zaldefen.ulifeplus.ui.update;

import com.zaldefen.ulifeplus.mvp.Presenter;

public interface UpdatePresenterContract extends Presenter<UpdateView> {

}
