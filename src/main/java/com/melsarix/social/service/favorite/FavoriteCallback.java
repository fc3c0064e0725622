/*
 * Reports favorite and unfavorite outcomes, with a separate error callback for each direction.
 */
package com.melsarix.social.service.favorite;

public interface FavoriteCallback {

    void onFavoriteAdded();

    void onFavoriteRemoved();

    void onFavoriteError(String errorMsg);

    void onUnfavoriteError(String errorMsg);
}
