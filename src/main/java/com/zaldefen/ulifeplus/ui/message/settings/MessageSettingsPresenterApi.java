/*
 * Binds the settings presenter contract to the settings view type.
 */
package com.zaldefen.ulifeplus.ui.message.settings;

import com.zaldefen.ulifeplus.mvp.Presenter;

interface MessageSettingsPresenterApi
        extends Presenter<MessageSettingsView>
{
}
