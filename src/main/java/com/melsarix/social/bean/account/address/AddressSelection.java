/*
 * Wraps an AddressSnapshot for a pick list, copying its id, recipient, phone, address and extra
 * text into private fields and adding a selected flag. Nothing is assigned after construction, so
 * a change in selection needs a new instance.
 */
package com.melsarix.social.bean.account.address;

public class AddressSelection {

    private int addressId;

    private String recipient;

    private String phone;

    private String address;

    private String extra;

    private boolean selected;


    /**
     * The snapshot must be non-null; its values are read once here, so later reads of this object
     * never go back to the snapshot.
     */
    public AddressSelection(AddressSnapshot addressSnapshot, boolean selected) {
        this.addressId = addressSnapshot.getAddressId();
        this.recipient = addressSnapshot.getRecipient();
        this.phone = addressSnapshot.getPhone();
        addressSnapshot.getLabel();
        addressSnapshot.isDefault();
        this.address = addressSnapshot.getAddress();
        this.extra = addressSnapshot.getExtra();
        this.selected = selected;
    }

    public String getAddress() {
        return address;
    }

    public int getAddressId() {
        return addressId;
    }

    public String getPhone() {
        return phone;
    }

    public String getRecipient() {
        return recipient;
    }

    public String getExtra() {
        return extra;
    }

    public boolean isSelected() {
        return selected;
    }
}
