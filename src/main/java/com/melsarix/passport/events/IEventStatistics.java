/*
 * Receiver for statistics events, taking an id, optionally a label, and optionally an attributes
 * string.
 */
package com.melsarix.passport.events;

public interface IEventStatistics {

    void onEvent(String id);

    void onEvent(String id, String eventLabel);

    void onEvent(String id, String eventLabel, String attributes);

}
