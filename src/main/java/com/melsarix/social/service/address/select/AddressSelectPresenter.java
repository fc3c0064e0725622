package com.melsarix.social.service.address.select;

import android.content.Context;

import com.melsarix.social.bean.account.address.AddressSelection;
import com.melsarix.social.bean.account.address.AddressSnapshot;
import com.melsarix.social.service.address.AddressPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 地址选择
 */
public class AddressSelectPresenter extends AddressPresenter implements AddressSelectView{

    /**
     * Defaults to 0 until setSelectedId is called, so only an address whose id is 0 counts as
     * selected by then.
     */
    private int selectedId;

    public AddressSelectPresenter(Context context) {
        super(context);
    }

    @Override
    public List<AddressSelection> wrapAddresses(List<AddressSnapshot> addressList) {
        List<AddressSelection> result = new ArrayList<>();
        if (addressList != null) {
            for (AddressSnapshot address : addressList) {
                // Compared by id alone, so if ids repeat, every matching entry is marked selected.
                boolean isSelected = address.getAddressId() == selectedId;
                AddressSelection addressSelection = new AddressSelection(address, isSelected);
                result.add(addressSelection);
            }
        }
        return result;

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void setSelectedId(int selectedId) {
        this.selectedId = selectedId;
    }
}
