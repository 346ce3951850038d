/*
 * Binds the detail presenter contract to the detail view type.
 */
package com.zaldefen.ulifeplus.ui.message.detail;

import com.zaldefen.ulifeplus.mvp.Presenter;

interface MessageDetailPresenterApi
        extends Presenter<MessageDetailView>
{
}
