/*
 * Screen callbacks for the submit form: submit state, whether identity fields are needed, and
 * template text to show.
 */
package com.melsarix.social.interaction.project.prove.template;

import com.melsarix.social.interaction.InteractionView;

public interface ProveSubmitStatusView extends InteractionView {

    void setSubmitting(boolean enabled);

    void setCertifyRequired(boolean enabled);

    void showTemplate(String template);
}
