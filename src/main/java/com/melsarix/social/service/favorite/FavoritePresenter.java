/*
 * Contract for a project's favorite mark: set the project id first, then add or cancel the
 * favorite or query its server state, and release work on destroy.
 */
package com.melsarix.social.service.favorite;

import com.melsarix.social.project.detail.base.ProjectFavoriteStateBean;
import com.melsarix.social.service.DestroyListener;

import rx.Observable;

public interface FavoritePresenter extends DestroyListener {

    void setProjectUuid(String projectUuid);

    boolean isFavorite();

    void cancelFavorite();

    void setFavorite(boolean favorite);

    void addFavorite();
    Observable<ProjectFavoriteStateBean> getFavoriteState();
}
