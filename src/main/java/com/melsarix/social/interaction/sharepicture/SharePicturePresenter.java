/*
 * Actions the share-picture screen calls: load from an intent, pick a share type, reload, share to
 * a platform, and check whether data loaded.
 */
package com.melsarix.social.interaction.sharepicture;

import android.content.Intent;

import com.melsarix.social.interaction.Presenter;

public interface SharePicturePresenter extends Presenter {
    void handleIntent(Intent intent);

    void setShareType(int shareType);

    void reload();

    void share(int platform);

    boolean isDataLoaded();
}
