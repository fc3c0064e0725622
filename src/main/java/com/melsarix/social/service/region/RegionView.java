/*
 * Callbacks through which region results or an error message are displayed.
 */
package com.melsarix.social.service.region;

import com.melsarix.social.bean.account.region.RegionItemBean;

import java.util.List;

public interface RegionView {
    void showRegions(List<RegionItemBean> regions);

    void showError(String error);
}
