/*
 * Default IEventStatistics whose three onEvent overloads do nothing, so events are dropped while
 * it is the installed one.
 */
package com.melsarix.passport.events;

public class EventStatistics implements IEventStatistics {
    @Override
    public void onEvent(String id) {

    }

    @Override
    public void onEvent(String id, String eventLabel) {

    }

    @Override
    public void onEvent(String id, String eventLabel, String attributes) {

    }
}
