package com.zaldefen.ulifeplus.entity;

/**
 * One row of the message center: a push message with its icon, display time and row state.
 * Natural order is newest first (by the "yyyy-MM-dd HH:mm:ss" timestamp, then by message id).
 */
public class MessageData implements Comparable<MessageData> {

    private PushMessage pushMessage;
    private int messageTypeDrawableId;
    private String timestamp;
    private boolean selected;
    private int messageIsReadImageVisible;

    public PushMessage getPushMessage() {
        return pushMessage;
    }

    public void setPushMessage(PushMessage pushMessage) {
        this.pushMessage = pushMessage;
    }

    public int getMessageTypeDrawableId() {
        return messageTypeDrawableId;
    }

    public void setMessageTypeDrawableId(int messageTypeDrawableId) {
        this.messageTypeDrawableId = messageTypeDrawableId;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * View visibility (View.VISIBLE / INVISIBLE) of the unread mark.
     */
    public int getMessageIsReadImageVisible() {
        return messageIsReadImageVisible;
    }

    public void setMessageIsReadImageVisible(int messageIsReadImageVisible) {
        this.messageIsReadImageVisible = messageIsReadImageVisible;
    }

    @Override
    public int compareTo(MessageData other) {
        String a = timestamp == null ? "" : timestamp;
        String b = other.timestamp == null ? "" : other.timestamp;
        int byTime = b.compareTo(a);
        if (byTime != 0) {
            return byTime;
        }
        return Integer.compare(other.pushMessage == null ? 0 : other.pushMessage.id,
                pushMessage == null ? 0 : pushMessage.id);
    }
}
