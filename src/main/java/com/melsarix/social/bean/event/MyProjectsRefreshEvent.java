package com.melsarix.social.bean.event;

/**
 * Asks the pages that show my projects to reload them.
 */
public class MyProjectsRefreshEvent {
}
