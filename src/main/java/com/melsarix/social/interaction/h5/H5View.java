package com.melsarix.social.interaction.h5;

/**
 * Screen side of the plain web page (ui.activity.H5Activity): shows a url and a title and reloads
 * the page.
 */
public interface H5View {
    void loadUrl(String url);

    void showTitle(String title);

    void reload();
}
