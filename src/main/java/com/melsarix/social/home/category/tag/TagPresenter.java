package com.melsarix.social.home.category.tag;

import android.os.Bundle;

/**
 * Loads the tabs of one template's tag page.
 */
public interface TagPresenter {

    /**
     * Reads "template" and "title" from the page arguments.
     */
    void init(Bundle arguments);

    void loadTabs();

    String getTemplate();

    void destroy();
}
