/*
 * Presenter contract for the choose screen: the base address presenter operations plus two
 * actions, each taking a stored address id.
 */
package com.melsarix.social.interaction.address.choose;

import com.melsarix.social.interaction.address.AddressPresenter;

public interface AddressChoosePresenter extends AddressPresenter {
    void editAddress(int id);

    void chooseAddress(int id);
}
