/*
 * Overlays a bottom pop-up list on top of the activity's content view and toggles it. initPop must
 * run first: it inflates the overlay, puts it above android.R.id.content, wires the outside area
 * and the exit icon to hidePop, and creates the list's CardAdapter. Before that, showWithData,
 * hidePop and showPopView return at once, while updateData and setBottomBarHeight would reach null
 * fields. Tapping a PopTextCard hides the overlay and then reports its postFlag through
 * onPopItemClick. Every hide calls onPopHide first.
 */
package com.melsarix.social.insurance;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melsarix.social.R;
import com.melsarix.social.bean.card.BaseCard;
import com.melsarix.social.bean.card.LeukemiaAssuredCard;
import com.melsarix.social.bean.card.PopTextCard;
import com.melsarix.social.ui.activity.BaseActivity;
import com.melsarix.social.ui.adapter.CardAdapter;

import java.util.List;

/** 底部 Pop */
public abstract class BasePopBottomActivity extends BaseActivity {

    private View bottomBar;
    private View topBar;
    private TextView tvTopBarTitle;
    private TextView tvTopBarLable;
    private View popView;
    private RecyclerView recyclerView;
    private CardAdapter adapter;

    /**
     * The value is in pixels; use dpToPx to convert. It needs initPop to have set bottomBar.
     */
    public void setBottomBarHeight(int bottomBarHeightInPx) {
        ViewGroup.LayoutParams params = bottomBar.getLayoutParams();
        params.height = bottomBarHeightInPx;
        bottomBar.setLayoutParams(params);
    }

    /**
     * Acts as a toggle. A hidden overlay is loaded with pros and shown; a visible one is hidden
     * and pros is ignored.
     */
    public void showWithData(List<BaseCard> pros) {
        if (popView == null) {
            return;
        }
        int visibility = popView.getVisibility();
        switch (visibility) {
            case View.INVISIBLE:
            case View.GONE:
                updateData(pros);
                showPopView();
                break;
            case View.VISIBLE:
                hidePop();
                break;
        }
    }

    /**
     * onPopHide runs before the view is gone, even when the overlay was already hidden.
     */
    public void hidePop() {

        if (popView == null) {
            return;
        }

        onPopHide();
        popView.setVisibility(View.GONE);
    }

    protected abstract void onPopItemClick(String postFlag);

    protected abstract void onPopHide();

    /**
     * If the content view can't be found, nothing is created and the pop methods stay no-ops.
     */
    public void initPop(boolean isShowBottomBar, boolean isShowTopBar) {

        ViewGroup contentGroup = (ViewGroup) findViewById(android.R.id.content);
        if (contentGroup == null) {
            return;
        }

        popView = LayoutInflater.from(this).inflate(R.layout.item_bottom_pop_recyclerview, null);
        tvTopBarTitle = (TextView) popView.findViewById(R.id.tv_top_bar_title);
        tvTopBarLable = (TextView) popView.findViewById(R.id.tv_top_bar_lable);
        bottomBar = popView.findViewById(R.id.bottom_bar);
        bottomBar.setVisibility(isShowBottomBar ? View.VISIBLE : View.GONE);
        topBar = popView.findViewById(R.id.top_bar);
        topBar.setVisibility(isShowTopBar ? View.VISIBLE : View.GONE);
        popView.findViewById(R.id.touch_outside)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        hidePop();
                    }
                });

        popView.findViewById(R.id.iv_exit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hidePop();

            }
        });

        contentGroup.addView(popView);
        // This makes the overlay draw above the content that was already added.
        contentGroup.bringChildToFront(popView);

        adapter = new CardAdapter(this);
        adapter.setOnItemClickListener(new CardAdapter.OnItemClickListener() {
            @Override
            public void onItemOnclick(int position) {
                // Taps on other card types are ignored and the overlay stays open.
                if (!(adapter.getItem(position) instanceof PopTextCard)) {
                    return;
                }
                // Hiding comes first, so subclasses see onPopHide before onPopItemClick.
                hidePop();
                PopTextCard popTextCard = (PopTextCard) adapter.getItem(position);
                onPopItemClick(popTextCard.postFlag);
            }
        });

        recyclerView = (RecyclerView) popView.findViewById(R.id.list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setHasFixedSize(false);
        recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        recyclerView.setAdapter(adapter);
    }

    /**
     * A null or empty list leaves the current items and height untouched.
     */
    public void updateData(List<BaseCard> items) {
        if (items == null || items.isEmpty()) {
            return;
        }
        // long lists get a fixed list height of 300dp
        if (items.get(0) instanceof PopTextCard && items.size() > 8) {
            LinearLayout.LayoutParams linkParams = (LinearLayout.LayoutParams) recyclerView.getLayoutParams();
            linkParams.height = BasePopBottomActivity.dpToPx(BasePopBottomActivity.this, 300);
            recyclerView.setLayoutParams(linkParams);
        }
        // The threshold is lower here: 3 LeukemiaAssuredCards already get 300dp. The height is
        // never reset, so a later shorter list keeps 300dp.
        if (items.get(0) instanceof LeukemiaAssuredCard && items.size() > 2) {
            LinearLayout.LayoutParams linkParams = (LinearLayout.LayoutParams) recyclerView.getLayoutParams();
            linkParams.height = BasePopBottomActivity.dpToPx(BasePopBottomActivity.this, 300);
            recyclerView.setLayoutParams(linkParams);
        }


        // The adapter's contents are replaced, not appended to.
        adapter.clear();
        adapter.addAll(items);
    }

    /**
     * Fills the top bar's title and label and shows the top bar. Before initPop it does nothing.
     */
    public void setTopBarTitle(String title, String label) {
        if (popView == null) {
            return;
        }
        tvTopBarTitle.setText(title);
        tvTopBarLable.setText(label);
        topBar.setVisibility(View.VISIBLE);
    }

    public void showPopView() {
        if (popView == null) {
            return;
        }
        popView.setVisibility(View.VISIBLE);
    }

    /**
     * Shows the bottom bar and hides the top bar.
     */
    public void showBottomPop() {
        initPop(true, false);
    }

    public static int dpToPx(Context context, float dp) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel. For example, 300dp at density
        // 2.0 gives 600.5, which becomes 600, and 1dp at density 1.5 gives 2.0, which becomes 2.
        return (int) (dp * scale + 0.5f);
    }
}
