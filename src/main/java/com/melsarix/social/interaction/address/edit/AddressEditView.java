/*
 * Setters the edit presenter uses to fill the address form and control it: field values, editing
 * mode, whether the default switch can change, saved state and form enablement.
 */
package com.melsarix.social.interaction.address.edit;

import com.melsarix.social.interaction.BaseView;

public interface AddressEditView extends BaseView {
    void setEditing(boolean editing);

    void setRecipient(String recipient);

    void setPhone(String phone);

    void setDefault(boolean defaultState);

    void setRegionText(String regionText);

    void setDetailAddress(String address);

    void setDefaultEnabled(boolean enabled);

    void setSaved(boolean saved);

    void setFormEnabled(boolean enabled);
}
