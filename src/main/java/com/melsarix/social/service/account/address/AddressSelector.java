/*
 * Extends the address list service with selection: a caller records one chosen address id, then
 * converts fetched AddressInfo records into AddressItem entries flagged against that id.
 */
package com.melsarix.social.service.account.address;

import com.melsarix.social.bean.account.address.AddressInfo;
import com.melsarix.social.bean.account.address.AddressItem;
import com.melsarix.social.service.account.address2.AddressListService;

import java.util.List;

/**
 * 地址选择接口
 */
public interface AddressSelector extends AddressListService {
    // 设置已选择的地址
    void setSelectedId(int addressId);

    List<AddressItem> convertAddresses(List<AddressInfo> data);
}
