package com.melsarix.social.bean.publish;

/**
 * Posted when editing of a project is done, so the publish pages can close.
 */
public class ProjectEditDoneEvent {
}
