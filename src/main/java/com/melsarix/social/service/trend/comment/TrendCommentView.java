/*
 * Callbacks that TrendCommentPresenter invokes on the main thread: a result method and an error
 * method for each request type, with errors carried only as a message string.
 */
package com.melsarix.social.service.trend.comment;

import com.melsarix.social.bean.trend.TrendCommentBean;

import java.util.List;

public interface TrendCommentView {
    void onCommentError(String message);

    void onLikeError(String message);

    void onLikeSuccess();

    void showComment(TrendCommentBean bean);

    void showComments2(List<TrendCommentBean> result);

    void onCommentsError(String message);
}
