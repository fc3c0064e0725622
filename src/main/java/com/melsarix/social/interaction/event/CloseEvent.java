package com.melsarix.social.interaction.event;

/**
 * Posted when a flow is done, so the screens of that flow still open close themselves.
 */
public class CloseEvent {
}
