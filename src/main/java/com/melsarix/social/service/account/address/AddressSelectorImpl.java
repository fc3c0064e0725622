/*
 * Keeps one selected address id and uses it when turning AddressInfo lists into AddressItem lists,
 * so setSelectedId must run before convertAddresses for the flags to match. Everything else comes
 * from AddressListServiceImpl.
 */
package com.melsarix.social.service.account.address;

import android.content.Context;

import com.melsarix.social.bean.account.address.AddressInfo;
import com.melsarix.social.bean.account.address.AddressItem;
import com.melsarix.social.service.account.address2.AddressListServiceImpl;

import java.util.ArrayList;
import java.util.List;

/**
 * 地址选择接口实现
 */
public class AddressSelectorImpl extends AddressListServiceImpl implements AddressSelector {

    /**
     * Stays 0 until setSelectedId is called, so before that only an address whose id is 0 would be
     * marked as selected.
     */
    private int selectedId;


    public AddressSelectorImpl(Context context) {
        super(context);
    }

    @Override
    public void setSelectedId(int addressId) {
        this.selectedId = addressId;
    }

    @Override
    public List<AddressItem> convertAddresses(List<AddressInfo> data) {
        List<AddressItem> ret = new ArrayList<>();

        // A null input gives an empty list, never null, and at most the entries whose id equals
        // selectedId are flagged.
        if (data != null) {
            for (AddressInfo addressInfo : data) {
                boolean selected = addressInfo.getId() == selectedId;
                ret.add(new AddressItem(addressInfo, selected));
            }
        }
        return ret;
    }

    @Override
    public void release() {
        super.release();
    }

}
