/*
 * Single-method contract asking a list screen to reload for a given type.
 */
package com.melsarix.social.interaction.listener;

public interface TrendListView {

    void refresh(String type);
}
