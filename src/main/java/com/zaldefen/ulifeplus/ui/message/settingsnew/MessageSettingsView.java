/*
 * View contract that the presenter calls once push statuses have been loaded.
 */
package com.zaldefen.ulifeplus.ui.message.settingsnew;

import com.zaldefen.ulifeplus.entity.MessagePushStatus;

import java.util.List;

interface MessageSettingsView{
    void showPushStatus(List<MessagePushStatus> list);
}
