package com.melsarix.social.service.address.base;

import android.content.Context;

import com.melsarix.social.service.address.AddressPresenter;

public class AddressBasePresenter extends AddressPresenter implements AddressBaseView {

    /**
     * Only passes the context to the shared address presenter; no extra state.
     */
    public AddressBasePresenter(Context context) {
        super(context);
    }

}
