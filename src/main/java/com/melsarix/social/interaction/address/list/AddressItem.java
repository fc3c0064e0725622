/*
 * Immutable pair of an address id and its display label.
 */
package com.melsarix.social.interaction.address.list;

public class AddressItem {

    public final int id;
    public final String label;

    public AddressItem(int id, String label) {
        this.id = id;
        this.label = label;
    }
}
