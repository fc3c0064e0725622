/*
 * View callbacks for the report screen: toggle the submit control and switch whether identity
 * entry is required.
 */
package com.melsarix.social.interaction.project.report;

import com.melsarix.social.interaction.InteractionView;

public interface ReportStateView extends InteractionView {

    void setSubmitEnabled(boolean enabled);

    void setCertifyRequired(boolean required);
}
