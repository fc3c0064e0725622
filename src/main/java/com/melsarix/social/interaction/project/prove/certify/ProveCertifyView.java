/*
 * View for the prove form: locks identity fields, shows guidance text and toggles submit.
 */
package com.melsarix.social.interaction.project.prove.certify;

import com.melsarix.social.interaction.BaseView;

public interface ProveCertifyView extends BaseView {
    void setCertifyEditable(boolean isEditable);
    void showDocument(String document);
    void setSubmitEnabled(boolean isEnabled);
}
