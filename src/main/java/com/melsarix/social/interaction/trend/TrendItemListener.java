/*
 * Callback for a click on a trend item, passing a URL string.
 */
package com.melsarix.social.interaction.trend;

public interface TrendItemListener {
    void onItemClick2(String url);
}
