/*
 * Presenter contract for this screen, tied to SoothingMusicView, with no methods of its own.
 */
package com.zaldefen.ulifeplus.ui.setting.music;

import com.zaldefen.ulifeplus.mvp.Presenter;

public interface SoothingMusicContract extends Presenter<SoothingMusicView> {

}
