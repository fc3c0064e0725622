package com.melsarix.social.bean.support;

/**
 * Asks an open project detail page to reload (after the project was changed).
 */
public class ProjectRefreshEvent {
}
