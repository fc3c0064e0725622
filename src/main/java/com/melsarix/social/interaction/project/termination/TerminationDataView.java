/*
 * View side for TerminationPresenter; onTerminateSuccess is called just before the view is
 * finished.
 */
package com.melsarix.social.interaction.project.termination;

import com.melsarix.social.interaction.InteractionView;

public interface TerminationDataView extends InteractionView {
    void onTerminateSuccess();
}
