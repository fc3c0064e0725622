// Stand-in for BGARefreshLayout (cn.bingoogolapple:bga-refreshlayout, not on Maven Central):
// the plain header and footer: one line of status text each.
package cn.bingoogolapple.refreshlayout;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

public class BGANormalRefreshViewHolder extends BGARefreshViewHolder {

    private TextView headerText;

    public BGANormalRefreshViewHolder(Context context, boolean isLoadingMoreEnabled) {
        super(context, isLoadingMoreEnabled);
    }

    private TextView line(String text) {
        TextView view = new TextView(mContext);
        int padding = (int) (15 * mContext.getResources().getDisplayMetrics().density);
        view.setPadding(0, padding, 0, padding);
        view.setGravity(Gravity.CENTER);
        view.setText(text);
        return view;
    }

    @Override
    protected View createRefreshHeaderView() {
        headerText = line("下拉刷新");
        return headerText;
    }

    @Override
    protected View createLoadMoreFooterView() {
        return line("加载中...");
    }

    @Override
    protected void onStateChanged(int state) {
        headerText.setText(state == 3 ? "正在刷新..." : state == 2 ? "释放更新" : "下拉刷新");
    }
}
