/*
 * Lets a screen request receive-keyword details for a project id, with teardown through
 * DestroyListener.
 */
package com.melsarix.social.service.projectkeyword.receive;

import com.melsarix.social.service.DestroyListener;

public interface ReceiveKeywordView extends DestroyListener {

    void loadReceiveKeyword(String projectId);
}
