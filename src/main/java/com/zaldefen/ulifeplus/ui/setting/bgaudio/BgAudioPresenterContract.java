package com.zaldefen.ulifeplus.ui.setting.bgaudio;

import com.zaldefen.ulifeplus.mvp.Presenter;

/**
 * Binds the generic presenter contract to the background-audio view.
 */
interface BgAudioPresenterContract  extends Presenter<BgAudioView>  {
}
