package com.melsarix.social.interaction.publish.dream.verify;

/**
 * Posted when a dream project's verification is done.
 */
public class VerityDoneEvent {
}
