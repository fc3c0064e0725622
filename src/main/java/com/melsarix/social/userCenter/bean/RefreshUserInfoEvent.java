package com.melsarix.social.userCenter.bean;

/**
 * Asks the user centre to reload the user's details.
 */
public class RefreshUserInfoEvent {
}
