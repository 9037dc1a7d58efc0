package com.vr9.cv62.tvl.utils.event;

/**
 * The EventBus event posted by postEventBus. message 1 finishes every open screen but the splash.
 */
public class MessageEvent {
    public int message;
    public Object obj;

    public MessageEvent(int message, Object obj) {
        this.message = message;
        this.obj = obj;
    }

    public int getMessage() {
        return message;
    }
}
