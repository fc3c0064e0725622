package com.melsarix.social.im.event;

/**
 * An IM event posted on ImEventBus: the event name and the message it carries (for example a
 * PushNotificationMessage under "receive_push_chat_msg").
 */
public class ImMessageEvent {
    public final String type;
    public final Object message;

    public ImMessageEvent(String type, Object message) {
        this.type = type;
        this.message = message;
    }
}
