package com.melsarix.social.widget.lvmaomao.bezier;

/**
 * Told when the user pulls a BezierLoadMoreLayout past its right end far enough and lets go.
 */
public interface LoadMoreCallback {
    void onRightRefreshing();
}
