package com.melsarix.social.userCenter.bean;

/**
 * Asks the user centre to reload its cards.
 */
public class RefreshCardEvent {
}
