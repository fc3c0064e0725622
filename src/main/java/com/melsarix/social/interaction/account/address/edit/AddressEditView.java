/*
 * View contract for the address edit form, with setters that fill each field, the region text and
 * the default flag, plus switches for the inputs, saving and loading.
 */
package com.melsarix.social.interaction.account.address.edit;

import com.melsarix.social.interaction.InteractionView;

public interface AddressEditView extends InteractionView {
    void setRecipient(String recipient);

    void setPhone(String phone);

    void setDefaultChecked(boolean b);

    void setDetailAddress(String detailAddress);

    void setInputsEnabled(boolean b);

    void setSaveEnabled(boolean b);

    void setLoading2(boolean b);

    void setDefaultEditable(boolean b);

    void setRegionText(String fullRegionString);
}
