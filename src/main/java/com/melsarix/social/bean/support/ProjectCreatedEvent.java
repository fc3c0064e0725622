package com.melsarix.social.bean.support;

/**
 * Posted when a project has been created.
 */
public class ProjectCreatedEvent {
}
