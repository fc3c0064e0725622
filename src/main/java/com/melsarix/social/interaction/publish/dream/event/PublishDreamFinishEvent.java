package com.melsarix.social.interaction.publish.dream.event;

/**
 * Posted when a dream project has been published, so the publish screens close.
 */
public class PublishDreamFinishEvent {
}
