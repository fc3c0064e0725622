/*
 * Location service component built on BaseComponent with the given Context. Its paging and query
 * fields start at page 1, size 1, total 1 and empty strings.
 */
package com.melsarix.social.home.a;

import android.content.Context;

import com.melsarix.social.service.BaseComponent;

public class LocationServiceImpl extends BaseComponent implements LocationService {

    private int page = 1;
    private int pageSize = 1;
    private int total = 1;
    private String keyword = "";
    private String sort = "";
    private String filter = "";

    public LocationServiceImpl(Context context) {
        super(context);
    }

}
