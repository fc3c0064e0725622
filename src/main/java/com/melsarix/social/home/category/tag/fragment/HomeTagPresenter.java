package com.melsarix.social.home.category.tag.fragment;

/**
 * Loads the projects of one category of a template page by page.
 */
public interface HomeTagPresenter {

    void init(String template, int categoryId);

    /**
     * "refresh" loads the first page again, "loadMore" the next one.
     */
    void loadCards(String type);

    void destroy();
}
