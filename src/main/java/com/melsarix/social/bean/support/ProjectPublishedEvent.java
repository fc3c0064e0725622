package com.melsarix.social.bean.support;

/**
 * Posted when a project has been published.
 */
public class ProjectPublishedEvent {
}
