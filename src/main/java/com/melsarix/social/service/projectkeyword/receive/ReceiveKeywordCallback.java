/*
 * Gets the loaded receive-keyword bean. There is no failure method.
 */
package com.melsarix.social.service.projectkeyword.receive;

import com.melsarix.social.bean.project.keywords.ProjectReceiveKeywordBean;

public interface ReceiveKeywordCallback {

    void onLoadProjectSuccess(ProjectReceiveKeywordBean bean);
}
