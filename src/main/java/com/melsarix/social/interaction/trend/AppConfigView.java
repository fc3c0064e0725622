/*
 * Marker interface with no methods beyond Interaction; AppConfigPresenter implements it.
 */
package com.melsarix.social.interaction.trend;

import com.melsarix.social.interaction.Interaction;

public interface AppConfigView extends Interaction {
}
