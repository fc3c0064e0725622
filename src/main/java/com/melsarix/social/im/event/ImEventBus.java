package com.melsarix.social.im.event;

import de.greenrobot.event.EventBus;

/**
 * Bus of the IM events. An event is posted under its name on the app's default EventBus, where
 * subscribers receive it by its ImMessageEvent type and read the name from the event.
 */
public class ImEventBus {

    private static final ImEventBus INSTANCE = new ImEventBus();

    public static ImEventBus getInstance() {
        return INSTANCE;
    }

    public void post(String name, ImMessageEvent event) {
        EventBus.getDefault().post(event);
    }
}
