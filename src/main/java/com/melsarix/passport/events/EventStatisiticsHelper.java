/*
 * Holds one process-wide IEventStatistics, set through init and read through getInstance. Only the
 * first init call stores its argument, and later calls are ignored. getInstance returns null until
 * init has run.
 */
package com.melsarix.passport.events;

public class EventStatisiticsHelper {

    private static EventStatisiticsHelper eventStatisiticsHelper;
    private static IEventStatistics        eventStatistics;

    private EventStatisiticsHelper(IEventStatistics eventStatistics) {
        // The constructor writes the static field, so creating the helper is what makes the
        // statistics object visible to getInstance.
        EventStatisiticsHelper.eventStatistics = eventStatistics;
    }

    public static IEventStatistics getInstance() {
        return eventStatistics;
    }

    public static void init(IEventStatistics eventStatistics) {
        if (eventStatisiticsHelper == null) {
            synchronized (EventStatisiticsHelper.class) {
                if (eventStatisiticsHelper == null) {
                    eventStatisiticsHelper = new EventStatisiticsHelper(eventStatistics);
                }
            }
        }
    }
}
