package com.zaldefen.ulifeplus.event;

/**
 * EventBus event posted after a new push message was saved, so open screens can refresh.
 */
public class PushEvent {
}
