package com.melsarix.social.bean.support;

/**
 * Makes the home tab reload on its next refresh even when the login token is unchanged.
 */
public class HomeTabRefreshEvent {
}
