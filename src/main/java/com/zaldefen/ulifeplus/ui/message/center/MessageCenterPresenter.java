/*
 * Keeps the message center's list of push messages and turns data-layer events into view updates.
 * clearAll asks the manager for all stored messages; results arrive in onEvent, which merges, adds
 * or redraws by request type and shows an error toast on failure. buildMessageData wraps each
 * PushMessage into a MessageData with an icon, display timestamp, read marker and selection flag.
 * The list methods synchronize on the presenter.
 */
package com.zaldefen.ulifeplus.ui.message.center;

import android.view.View;

import app.net.request.PlatResult;

import com.obravia.platform.device.result.DevResult;
import com.zaldefen.ulifeplus.core.db.event.PushMsgAddedEvent;
import com.zaldefen.ulifeplus.core.db.event.PushMsgListEvent;
import com.zaldefen.ulifeplus.core.db.event.RequestEvent;
import com.zaldefen.ulifeplus.core.db.event.RequestEvent.RequestType;
import com.zaldefen.ulifeplus.entity.MessageData;
import com.zaldefen.ulifeplus.entity.PushMessage;
import com.zaldefen.ulifeplus.mvp.BasePresenter;
import com.zaldefen.ulifeplus.mvp.Presenter;
import com.zaldefen.ulifeplus.util.ErrorMessages;
import com.zaldefen.ulifeplus.util.PushNotifier;
import com.projectnursery.smartcameraplus.R;

import debug.log.core.impl.AppLogger;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class MessageCenterPresenter extends BasePresenter<MessageCenterView> implements
		PresenterContract
{
	// 所有推送列表
	private List<MessageData> messageList = new ArrayList<>();
	/**
	 * Used only by buildMessageData, which runs only inside synchronized methods, so this shared
	 * SimpleDateFormat is never used by two threads at once.
	 */
	private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

	/**
	 * Chooses the icon from alarmType with two tables picked by the is_voxx flag; they differ only
	 * in that voxx maps 4 and the other maps 19 to message_type3_image.
	 */
	private MessageData buildMessageData(PushMessage pushMessage)
	{
		int messageDrawableId;
		if(activity.getResources().getBoolean(com.projectnursery.smartcameraplus.R.bool.is_voxx))
		{

			switch(pushMessage.alarmType)
			{
				case 1:
					messageDrawableId = R.drawable.message_type1_image;
					break;
				case 0:
					// Type 0 is rewritten to 1 on the PushMessage itself, so the change is seen by
					// anyone holding that object.
					pushMessage.alarmType = 1;
					messageDrawableId = R.drawable.message_type1_image;
					break;
				case 2:
					messageDrawableId = R.drawable.message_type2_image;
					break;
				case 3:
					messageDrawableId = R.drawable.message_type2_image;
					break;
				case 4:
					messageDrawableId = R.drawable.message_type3_image;
					break;
				case 6:
					if(activity.getResources().getBoolean(R.bool.is_rca))
					{
						messageDrawableId = R.drawable.message_low_temp;
					} else
					{
						messageDrawableId = R.drawable.ic_setting_temperature;
					}
					break;
				case 7:
					messageDrawableId = R.drawable.ic_setting_temperature;
					break;
				case 20:
					messageDrawableId = R.drawable.ic_alerm_battery_power_low;
					break;
				case 22:
					messageDrawableId = R.drawable.ic_alerm_doobell_calling;
					break;
				//sos紧急呼救推送
				case 63:
				case 64:
					messageDrawableId = R.drawable.btn_sos;
					break;
				default:
					messageDrawableId = R.drawable.message_type1_image;
					break;
			}
		} else
		{
			switch(pushMessage.alarmType)
			{
				case 1:
					messageDrawableId = R.drawable.message_type1_image;
					break;
				case 0:
					pushMessage.alarmType = 1;
					messageDrawableId = R.drawable.message_type1_image;
					break;
				case 2:
					messageDrawableId = R.drawable.message_type2_image;
					break;

				case 3:
					messageDrawableId = R.drawable.message_type2_image;
					break;
				case 6:
					if(activity.getResources().getBoolean(R.bool.is_rca))
					{
						messageDrawableId = R.drawable.message_low_temp;
					} else
					{
						messageDrawableId = R.drawable.ic_setting_temperature;
					}
					break;
				case 7:
					messageDrawableId = R.drawable.ic_setting_temperature;
					break;
				case 20:
					messageDrawableId = R.drawable.ic_alerm_battery_power_low;
					break;
				case 22:
					messageDrawableId = R.drawable.ic_alerm_doobell_calling;
					break;
				//sos紧急呼救推送
				case 63:
				case 64:
					messageDrawableId = R.drawable.btn_sos;
					break;
				case 19:
					messageDrawableId = R.drawable.message_type3_image;
					break;
				default:
					messageDrawableId = R.drawable.message_type1_image;
					break;
			}
		}
		MessageData messageData = new MessageData();
		messageData.setPushMessage(pushMessage);
		messageData.setMessageTypeDrawableId(messageDrawableId);
		String timestamp;
		// With a non-empty url, the time is the first 14 characters of the url's last path
		// segment, which must be that long or substring throws, with separators inserted in order:
		// 12345678901234 becomes 1234-56-78 90:12:34. Otherwise tsDisplay is formatted as epoch
		// milliseconds in the default time zone.
		if(pushMessage.url.length() != 0)
		{
			String timeText2 = null;
			String[] split = pushMessage.url.split("/");
			timeText2 = split[split.length - 1].substring(0, 14);
			StringBuilder msgTime = new StringBuilder(timeText2);
			msgTime.insert(4, "-");
			msgTime.insert(7, "-");
			msgTime.insert(10, " ");
			msgTime.insert(13, ":");
			msgTime.insert(16, ":");
			timestamp = msgTime.toString();
		} else
		{
			timestamp = dateFormat.format(new Date((pushMessage.tsDisplay)));
		}
		messageData.setTimestamp(timestamp);
		messageData.setSelected(false);
		// Unread messages show the marker; read ones hide it but keep its layout space.
		messageData.setMessageIsReadImageVisible(pushMessage.isRead ? View.INVISIBLE : View
						.VISIBLE);
		return messageData;
	}

	@Override
	public void onResult(PlatResult result)
	{

	}

	/**
	 * position indexes the presenter's list and an out-of-range value throws; the view is not
	 * refreshed here.
	 */
	public synchronized void setItemSelected(int position, boolean selected)
	{
		AppLogger.log("MessageCenterPresenter", "setItemSelectStatus >>> position=" + position +
				" >>> selected=" + selected);
		messageList.get(position).setSelected(selected);
	}

	@Override
	public void onDevResult(String deviceId, DevResult result)
	{

	}

	@Override
	public void onEvent(RequestEvent event)
	{
		super.onEvent(event);

		RequestType requestType = event.getRequestType();
		int errorCode = event.getErrorCode();

		// 首先处理成功的请求。
		if(errorCode == 0)
		{
			if(requestType == RequestType.queryForAllPushMsg)
			{
				PushMsgListEvent pushMsgListEvent = (PushMsgListEvent) event;
				List<PushMessage> messageList = pushMsgListEvent.getPushMsgList();

				loadMessages(messageList);

			} else if(requestType == RequestType.deletePushMsgList)
			{
				// Items were taken out of the list before the delete request was made, so only a
				// redraw is needed here.
				showScanProgress();
				view.refreshList();
			} else if(requestType == RequestType.addPushMsg)
			{
				PushMsgAddedEvent pushMsgAddedEvent = (PushMsgAddedEvent) event;
				PushMessage pushMessage = pushMsgAddedEvent.getPushMessage();
				addMessage(pushMessage);
			}
		} else
		{
			String errMsg = ErrorMessages.getErrorMessage(errorCode);
			showShortToast(errMsg);
		}
		showScanProgress();
	}

	/**
	 * New messages go to the top without re-sorting, and the view is told of an insert at position
	 * 0.
	 */
	protected synchronized void addMessage(PushMessage pushMessage)
	{
		messageList.add(0, buildMessageData(pushMessage));
		view.notifyItemInserted(0);
	}

	protected synchronized void loadMessages(List<PushMessage> messages)
	{
		// Adds the loaded messages not already listed (by id) and then sorts by MessageData's
		// natural order; null or empty input still shows the current list.
		if(messages != null && messages.size() > 0)
		{
			for(PushMessage pushMessage : messages)
			{
				boolean known = false;
				for(MessageData data : messageList)
				{
					// With |= the scan goes on over the whole list, and a match on id anywhere
					// marks the message as known; the cost is list size times batch size.
					known |= data.getPushMessage().id == pushMessage.id;
				}
				if(!known)
				{
					messageList.add(buildMessageData(pushMessage));
				}
			}
			Collections.sort(messageList);
		}
		view.showMessages(messageList);
	}


	public synchronized void setAllSelected(boolean selected, boolean notify)
	{
		for(int i = 0; i < messageList.size(); i++)
		{
			messageList.get(i).setSelected(selected);
		}
		if(notify)   view.refreshList();
	}

	/**
	 * Removes the item, cancels its notification by id and asks the manager to delete it; the view
	 * is not notified here, and an out-of-range position throws.
	 */
	public synchronized void deleteMessage(int position)
	{
		AppLogger.log("MessageCenterPresenter", "deletePushMsg >>> position=" + position);
		MessageData messageData = messageList.remove(position);
		PushMessage pushMessage = messageData.getPushMessage();
		PushNotifier.getInstance().cancel(pushMessage.id);
		manager.deletePushMsg(pushMessage);
	}

	public synchronized PushMessage getPushMessage2(int position)
	{
		return messageList.get(position).getPushMessage();
	}


	public synchronized void markAsRead(int position)
	{
		AppLogger.log("MessageCenterPresenter", "updatePushMsgReadStatus >>> position=" + position);
		MessageData messageData = messageList.get(position);
		PushMessage pushMessage = messageData.getPushMessage();
		pushMessage.isRead = true;
		messageData.setMessageIsReadImageVisible(View.INVISIBLE);
		manager.savePushMessageAsync(pushMessage, true);
	}


	public synchronized void deleteSelected()
	{
		showScanSuccess();
		List<PushMessage> deleteList = new ArrayList<>();
		// Walks from the end so a removal never shifts an item not yet visited: going forward with
		// items 0 and 1 selected would remove 0, move 1 to index 0 and skip it.
		for(int i = messageList.size() - 1; i >= 0; i--)
		{
			MessageData messageData = messageList.get(i);
			if(messageData.isSelected())
			{
				PushMessage pushMessage = messageList.remove(i).getPushMessage();
				PushNotifier.getInstance().cancel(pushMessage.id);
				deleteList.add(pushMessage);
			}
		}
		// Selected messages go to the manager in one batch; when none were selected no request is
		// made and showScanProgress is called here instead.
		if(deleteList.size() > 0)
		{
			manager.deletePushMsgs(deleteList);
		} else
		{

			showScanProgress();
		}

	}

	public synchronized boolean isAllSelected()
	{
		// An empty list is never all selected, so select-all on it selects nothing.
		if(messageList.size() == 0)
		{
			return false;
		}
		for(int i = 0; i < messageList.size(); i++)
		{
			MessageData messageData = messageList.get(i);
			if(!messageData.isSelected())
			{
				return false;
			}
		}
		return true;
	}

	/**
	 * Starts a load of all stored messages; they reach the list through loadMessages when onEvent
	 * gets a successful queryForAllPushMsg event.
	 */
	public void clearAll()
	{
		showScanSuccess();
		manager.loadAllPushMsgs();
	}
}

/**
 * Presenter contract that MessageCenterPresenter implements, typed on MessageCenterView.
 */
interface PresenterContract extends Presenter<MessageCenterView> {

}
