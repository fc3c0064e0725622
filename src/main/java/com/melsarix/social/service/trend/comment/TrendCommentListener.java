/*
 * Callbacks through which TrendCommentServiceImpl reports a posted comment, a loaded list, a
 * finished action, or a failure message.
 */
package com.melsarix.social.service.trend.comment;

import com.melsarix.social.bean.trend.TrendCommentBean;

import java.util.List;

public interface TrendCommentListener {
    void onCommentPosted(TrendCommentBean comment);

    void onCommentsLoaded(List<TrendCommentBean> comments);

    void onPostFailed(String msg);

    void onActionFailed(String msg);

    void onLoadFailed(String msg);

    void onActionDone();
}
