/*
 * Contract for the address list: load addresses, turn stored address records into display
 * snapshots, and set the view that receives the results.
 */
package com.melsarix.social.service.address;

import com.melsarix.social.bean.account.address.AddressSnapshot;
import com.melsarix.social.interaction.address.AddressView;
import com.melsarix.social.realm.AddressRealm;
import com.melsarix.social.service.DestroyListener;

import java.util.List;

/**
 * 地址
 */
public interface AddressListContract extends DestroyListener {

    /**
     * 获取地址
     */
    void loadAddresses();

    List<AddressSnapshot> convertAddresses(List<AddressRealm> addresses);

    void setListener(AddressView listener);
}
