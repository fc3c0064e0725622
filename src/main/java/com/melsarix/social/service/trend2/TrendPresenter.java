/*
 * Contract to load trends for an action and to set the cursor used by the requests.
 */
package com.melsarix.social.service.trend2;

import com.melsarix.social.service.DestroyListener;

public interface TrendPresenter extends DestroyListener {

    void loadTrends(String action);
    void setCursor(String cursorId, String cursorCreated);

}
