/*
 * View callback told when a project has been ended early.
 */
package com.melsarix.social.interaction.earlytermination;

import com.melsarix.social.interaction.BaseView;

public interface EarlyTerminationView extends BaseView {

    void onEarlyTerminated();
}
