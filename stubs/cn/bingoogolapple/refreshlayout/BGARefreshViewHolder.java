// Stand-in for BGARefreshLayout (cn.bingoogolapple:bga-refreshlayout, not on Maven Central):
// supplies the header (and, when load-more is on, the footer) of a BGARefreshLayout and shows its states.
package cn.bingoogolapple.refreshlayout;

import android.content.Context;
import android.support.annotation.ColorRes;
import android.support.v4.content.ContextCompat;
import android.view.View;

public abstract class BGARefreshViewHolder {

    protected final Context mContext;
    private final boolean mIsLoadingMoreEnabled;
    private int backgroundColorRes;
    private View header;

    public BGARefreshViewHolder(Context context, boolean isLoadingMoreEnabled) {
        mContext = context;
        mIsLoadingMoreEnabled = isLoadingMoreEnabled;
    }

    public void setRefreshViewBackgroundColorRes(@ColorRes int colorRes) {
        backgroundColorRes = colorRes;
    }

    protected abstract View createRefreshHeaderView();

    protected abstract View createLoadMoreFooterView();

    /** Called as the pull moves through idle (0), pull-down (1), release-to-refresh (2) and refreshing (3). */
    protected abstract void onStateChanged(int state);

    View getRefreshHeaderView() {
        if (header == null) {
            header = createRefreshHeaderView();
            if (backgroundColorRes != 0) {
                header.setBackgroundColor(ContextCompat.getColor(mContext, backgroundColorRes));
            }
        }
        return header;
    }

    boolean isLoadingMoreEnabled() {
        return mIsLoadingMoreEnabled;
    }
}
