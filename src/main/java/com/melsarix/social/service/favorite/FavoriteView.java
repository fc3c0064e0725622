/*
 * Callbacks reporting the success or the message-bearing failure of adding or cancelling a
 * favorite.
 */
package com.melsarix.social.service.favorite;

public interface FavoriteView {
    void onCancelFavoriteSuccess();
    void onCancelFavoriteError(final String msg);

    void onAddFavoriteSuccess();
    void onAddFavoriteError(final String msg);
}
