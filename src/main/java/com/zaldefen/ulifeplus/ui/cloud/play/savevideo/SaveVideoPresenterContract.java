/*
 * Contract binding the save-video presenter to SaveVideoView; it adds no methods.
 */
package com.zaldefen.ulifeplus.ui.cloud.play.savevideo;

import com.zaldefen.ulifeplus.mvp.Presenter;

public interface SaveVideoPresenterContract extends Presenter<SaveVideoView> {

}
