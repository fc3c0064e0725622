/*
 * Lets a screen request a project share keyword and later release the presenter.
 */
package com.melsarix.social.service.projectkeyword;

import com.melsarix.social.service.DestroyListener;

public interface ProjectKeywordView extends DestroyListener {
    /**
     * 加载项目分享口令
     */
    void loadKeyword(String keywordType, String keywordId);
}
