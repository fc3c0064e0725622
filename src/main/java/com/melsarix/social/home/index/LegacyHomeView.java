/*
 * Deprecated interface extending Presenter, with methods to track an event, handle an event click
 * and set a HomeSunChainCardView section.
 */
package com.melsarix.social.home.index;

import com.melsarix.social.home.HomeSunChainCardView;
import com.melsarix.social.interaction.Presenter;

/**
 * 首页
 */
@Deprecated
public interface LegacyHomeView extends Presenter {

    void trackEvent(String event, String action, String label);

    void onEventClick(String event, String action);

    void setHomeSection(HomeSunChainCardView section);
}
