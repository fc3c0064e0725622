/*
 * Display copy of an AddressInfo plus a selected flag; each field is copied once, so later reads
 * never touch the info object.
 */
package com.melsarix.social.bean.account.address;

/**
 * 前端内部处理
 */

public class AddressItem {
    private int id;
    private String recipient;
    private String phone;
    private String zip;
    private boolean isDefault;
    private String address;
    private String region;
    private boolean selected;

    /**
     * selected is fixed at construction because the class has no setter; changing a selection
     * means building a new item.
     */
    public AddressItem(AddressInfo info, boolean selected) {
        this.id = info.getId();
        this.recipient = info.getRecipient();
        this.phone = info.getPhone();
        this.zip = info.getZip();
        this.isDefault = info.isDefault();
        this.address = info.getAddress();
        this.region = info.getRegion();
        this.selected = selected;
    }

    public String getRecipient() {
        return recipient;
    }

    public String getAddress() {
        return address;
    }

    public int getId() {
        return id;
    }

    public String getPhone() {
        return phone;
    }

    public String getRegion() {
        return region;
    }

    public boolean isSelected() {
        return selected;
    }
}
