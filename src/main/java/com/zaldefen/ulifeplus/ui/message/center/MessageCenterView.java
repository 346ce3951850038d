/*
 * Operations a presenter calls to update the message list screen: insert a row, show messages, or
 * refresh the list.
 */
package com.zaldefen.ulifeplus.ui.message.center;

import com.zaldefen.ulifeplus.entity.MessageData;

import java.util.List;

interface MessageCenterView {
    void notifyItemInserted(int message);

    void showMessages(List<MessageData> messages);

    void refreshList();
}
