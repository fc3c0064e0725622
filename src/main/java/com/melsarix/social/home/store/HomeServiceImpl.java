/*
 * Home service built only on BaseService, passing the context straight to it.
 */
package com.melsarix.social.home.store;

import android.content.Context;

import com.melsarix.social.service.BaseService;

public class HomeServiceImpl extends BaseService implements HomeService {
    public HomeServiceImpl(Context context) {
        super(context);
    }
}
