/*
 * Receives the outcome of an address list load: either the list of addresses or an error message.
 */
package com.melsarix.social.interaction.account.address;

import java.util.List;

import com.melsarix.social.bean.account.address.AddressInfo;

public interface AddressListCallback {
    /**
     * 显示地址列表
     * @param addresses 地址列表
     */
    void showAddresses(List<AddressInfo> addresses);

    /**
     * 显示错误
     * @param error 错误信息
     */
    void showError(String error);
}
