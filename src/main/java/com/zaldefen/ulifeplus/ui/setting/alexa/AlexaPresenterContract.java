package com.zaldefen.ulifeplus.ui.setting.alexa;

import com.zaldefen.ulifeplus.mvp.Presenter;

/**
 * Binds the generic presenter contract to the Alexa view.
 */
interface AlexaPresenterContract extends Presenter<AlexaView>  {
}
