/*
 * Event posted on the EventBus when login or bind handling finishes. The constructor accepts the
 * URL but keeps no field.
 */
package com.melsarix.social.passport;

public class InterceptedUrlEvent {
    public InterceptedUrlEvent(String interceptedUrl) {}
}
