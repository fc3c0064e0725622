package com.melsarix.social.interaction.publish;

/**
 * Posted when the state of a project being published changes.
 */
public class PublishStateChangeEvent {
}
