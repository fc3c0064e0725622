/*
 * Marker interaction view that declares no members of its own.
 */
package com.melsarix.social.project.love.alert;

import com.melsarix.social.interaction.InteractionView;

public interface ProjectPageView extends InteractionView {

}
