/*
 * Callback a screen implements to receive the project's share-code bean once loaded.
 */
package com.melsarix.social.service.receivekeyword;

import com.melsarix.social.bean.project.keywords.ProjectReceiveKeywordBean;

/**
 * 领取口令view
 **/

public interface ReceiveKeywordView {
    void showReceiveKeyword(ProjectReceiveKeywordBean response);
}
