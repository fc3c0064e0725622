/*
 * Gives SupportService all of its behaviour from AddressListServiceImpl and adds only a
 * constructor that passes the Context up.
 */
package com.melsarix.social.service.account.support;

import android.content.Context;

import com.melsarix.social.service.account.address2.AddressListServiceImpl;

public class SupportServiceImpl extends AddressListServiceImpl implements SupportService {
    public SupportServiceImpl(Context context) {
        super(context);
    }
}
