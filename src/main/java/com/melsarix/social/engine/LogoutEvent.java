/*
 * Empty marker posted on EventBus at the end of ApiClient.logout2.
 */
package com.melsarix.social.engine;

public class LogoutEvent {
}
