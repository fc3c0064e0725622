package com.melsarix.social.interaction.account.address.select;

/**
 * The address picked in the address list: its id and text.
 */
public class AddressSelectedEvent {
    public int id;
    public String address;

    public AddressSelectedEvent(int id, String address) {
        this.id = id;
        this.address = address;
    }
}
