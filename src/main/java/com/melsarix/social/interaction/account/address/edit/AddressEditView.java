/*
 * View contract for the address edit form, with setters that fill each field, the region text and
 * the default flag, plus switches for the inputs, saving and loading.
 */
package com.melsarix.social.interaction.account.address.edit;

import com.melsarix.social.interaction.InteractionView;

public interface AddressEditView extends InteractionView {
    void setRecipient(String recipient);

    void setPhone(String phone);

    void setDefaultChecked(boolean checked);

    void setDetailAddress(String detailAddress);

    void setInputsEnabled(boolean enabled);

    void setSaveEnabled(boolean enabled);

    void setLoading2(boolean editMode);

    void setDefaultEditable(boolean editable);

    void setRegionText(String fullRegionString);
}
