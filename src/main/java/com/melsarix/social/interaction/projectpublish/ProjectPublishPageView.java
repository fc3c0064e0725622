/*
 * Page that shows the publish screen for a given flag, template and action.
 */
package com.melsarix.social.interaction.projectpublish;

import com.melsarix.social.interaction.InteractionView;

public interface ProjectPublishPageView extends InteractionView {

    void showPublishPage(String flag, String template, String action);

}
