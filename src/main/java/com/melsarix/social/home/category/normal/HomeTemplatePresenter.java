package com.melsarix.social.home.category.normal;

import android.content.Intent;

/**
 * Loads the projects of the template named by the launching intent.
 */
public interface HomeTemplatePresenter {

    /**
     * Reads the "template" and "title" extras.
     */
    void handleIntent(Intent intent);

    /**
     * "refresh" loads the first page again, "loadMore" the next one.
     */
    void loadData(String type);

    void destroy();
}
