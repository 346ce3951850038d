package com.zaldefen.ulifeplus.ui.message.center;

import com.zaldefen.ulifeplus.mvp.Presenter;

/**
 * Adds nothing to Presenter; it only binds the view type to MessageCenterView.
 */
interface MessageCenterPresenter extends Presenter<MessageCenterView> {

}
