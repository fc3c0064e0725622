package com.melsarix.social.interaction.publish.dream.event;

/**
 * Asks the dream publish form to start over.
 */
public class PublishDreamResetEvent {
}
