/*
 * View side of the share-picture screen: renders share info and words, flags cover load errors,
 * and returns a cached cover path by key.
 */
package com.melsarix.social.interaction.sharepicture;

import com.melsarix.social.bean.share.ProjectQrShareInfoBean;
import com.melsarix.social.interaction.BaseView;

public interface SharePictureView extends BaseView {
    void showShareInfo(ProjectQrShareInfoBean bean);

    String getCachedCoverPath(String shareCoverKey);

    void setCoverLoadError(boolean error);

    void showShareWords(String content);
}
