package com.melsarix.social.service.address.select;

import com.melsarix.social.bean.account.address.AddressSelection;
import com.melsarix.social.bean.account.address.AddressSnapshot;
import com.melsarix.social.service.address.AddressListContract;

import java.util.List;

/**
 * 地址选择接口
 */
public interface AddressSelectView extends AddressListContract{

    /**
     * Wraps each snapshot with whether it is the selected address, for display in the selection
     * list.
     */
    List<AddressSelection> wrapAddresses(List<AddressSnapshot> addressList);

    /**
     * Must be called before wrapAddresses, since selection is decided at wrap time.
     */
    void setSelectedId(int addressId);

}
