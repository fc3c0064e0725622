/*
 * Lays out bottom tabs horizontally at equal widths and turns clicks into a selection change, a
 * reselect event or a double-click callback. setTabs must run first: it stores the TabItemData
 * list and builds one TabItemView per entry in the same order, and the click handling relies on
 * child index i matching list index i. Clicks and setSelected both go through handleTabClick.
 * onClick then stamps lastClickTime, which is static and shared by all instances, so each
 * double-click check compares against the previous click.
 */
package com.business.modulation.sdk.view.support.widget.bottomtab;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;

import app.listing.config.ListingConfig;

import com.melsarix.social.R;
import com.melsarix.social.analytics.StatisticsManager;
import com.melsarix.social.home.index.tab.HomeTabHolder;

import de.greenrobot.event.EventBus;

import java.util.List;

public class TabLayoutView extends LinearLayout implements View.OnClickListener {
    protected List<TabItemData> tabs;

    //连续点击敏感度处理
    private static long lastClickTime = -1;
    /**
     * Two clicks closer than this many milliseconds count as a double click. Because lastClickTime
     * starts at -1, the first click gives a huge gap and never counts.
     */
    private static int clickIntervalMs = 500;

    private OnTabDoubleClickListener onTabDoubleClickListener;

    private OnTabClickListener onTabClickListener;

    /**
     * Asked before a new tab is selected; returning true cancels the whole selection.
     */
    private OnTabClickInterceptor onTabClickInterceptor;

    /**
     * 点击时候的动画
     */
    protected Animation selectAnimation;

    public TabLayoutView(Context context) {
        super(context);
        initView(context);
    }

    public TabLayoutView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public TabLayoutView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    private void initView(Context context) {
        setOrientation(HORIZONTAL);
    }

    /**
     * 判断是否为两次连续点击
     */
    private boolean isDoubleClick() {
        // Example: the previous click was stamped at 1000 ms and this one is handled at 1300 ms, a
        // gap of 300 that is below 500, so it counts as a double click.
        return (System.currentTimeMillis() - lastClickTime) < clickIntervalMs;
    }

    /**
     * 双击时回调
     */
    private void notifyDoubleClick(TabItemView selectItemView) {
        // Finds the clicked view's index by identity and passes that tab's listingConfig, or null
        // when the list entry is null.
        if (tabs != null && !tabs.isEmpty()) {
            for (int i = 0; i < tabs.size(); i++) {
                TabItemView currentIView = (TabItemView) getChildAt(i);
                if (selectItemView == currentIView) {
                    if (onTabDoubleClickListener != null) {
                        onTabDoubleClickListener.onDoubleClick(i, (tabs.get(i) != null) ? tabs.get(i).listingConfig : null);
                    }
                    break;
                }
            }
        }
    }

    /**
     * 更新tab，没有重绘
     */
    public void updateTab(TabItemData data, int index) {
        // Replaces the list entry and rebinds the existing child in place. Icon size and layout
        // params set in setTabs are not recomputed, so a changed isUserID is not applied here.
        // setTabs must have run first.
        getData().set(index, data);
        View itemView = getChildAt(index);
        if (itemView instanceof TabItemView) {
            ((TabItemView) itemView).bindData(data);
        }
    }

    public List<TabItemData> getData() {
        return tabs;
    }

    @Override
    public void onClick(View v) {
        TabItemView currentIView = (TabItemView) v;

        handleTabClick(currentIView);

        // The stamp is taken after handling, so isDoubleClick inside handleTabClick still sees the
        // previous click's time.
        lastClickTime = System.currentTimeMillis();
    }

    public void setOnTabClickInterceptor(OnTabClickInterceptor onTabClickInterceptor) {
        this.onTabClickInterceptor = onTabClickInterceptor;
    }

    public void setOnTabClickListener(OnTabClickListener onTabClickListener) {
        this.onTabClickListener = onTabClickListener;
    }

    public void setOnTabDoubleClickListener(OnTabDoubleClickListener onTabDoubleClickListener) {
        this.onTabDoubleClickListener = onTabDoubleClickListener;
    }

    public void setSelected(int position) {
        int childCount = getChildCount();
        // Out-of-range positions are ignored. Programmatic selection takes the click path but does
        // not update lastClickTime.
        if (position >= 0 && position < childCount) {
            View selectItemView = getChildAt(position);
            handleTabClick((TabItemView) selectItemView);
        }
    }


    public void setTabs(List<TabItemData> tabs, int defaultIndex) {
        // A null or empty list is ignored, and the current children stay.
        if (tabs != null && !tabs.isEmpty()) {
            this.tabs = tabs;

            removeAllViews();

            for (int i = 0; i < this.tabs.size(); i++) {
                TabItemData data = this.tabs.get(i);

                //处理默认选中
                if (i == defaultIndex) {
                    // A defaultIndex outside the list leaves every tab unselected.
                    data.selected = true;
                } else {
                    data.selected = false;
                }
                TabItemView itemView = new TabItemView(getContext());
                itemView.setOnClickListener(this);
                itemView.updateIconSize(data);
                itemView.bindData(data);

                if (data.isUserID) {
                    // Width 0 with weight 1 gives every tab an equal share. An isUserID tab fills
                    // the bar's full height while the others use bottom_bar_height, and bottom
                    // gravity keeps them all aligned to the bottom edge.
                    LayoutParams layoutParams = new LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1.0f);
                    layoutParams.gravity = Gravity.BOTTOM;
                    addView(itemView, layoutParams);
                } else {
                    LayoutParams layoutParams = new LayoutParams(0, getResources().getDimensionPixelSize(R.dimen.bottom_bar_height), 1.0f);
                    layoutParams.gravity = Gravity.BOTTOM;
                    addView(itemView, layoutParams);
                }
            }
        }
    }

    /**
     * 处理tab点击的情况
     */
    public void handleTabClick(TabItemView selectItemView) {
        // There are three cases. If the clicked tab is already selected while list index 1 is
        // selected, a statistics event is logged and a HomeTabHolder is posted on the default
        // EventBus. If the clicked tab is unselected, the interceptor runs and then the selection
        // loop. If it is already selected in any other case, a double click may be reported.
        if (selectItemView.isTabSelected() && tabs.get(1).selected) {
            StatisticsManager.getInstance().trackFileEvent("Button_Initiateproject", "APP_WA_Infocltpage", "FileClick");
            EventBus.getDefault().post(new HomeTabHolder());

        } else if (!selectItemView.isTabSelected()) {
            if (tabs != null && !tabs.isEmpty()) {
                //拦截tab的选中
                for (int i = 0; i < this.tabs.size(); i++) {
                    TabItemView itemView = (TabItemView) getChildAt(i);
                    if (selectItemView == itemView) {
                        // Only the clicked tab's index is offered to the interceptor, and a true
                        // result returns before any flag or view changes.
                        if (this.onTabClickInterceptor != null
                                && this.onTabClickInterceptor.intercept(i, itemView, this)) {
                            return;
                        }
                    }
                }

                //正常的tab选中流程
                for (int i = 0; i < this.tabs.size(); i++) {
                    TabItemData data = this.tabs.get(i);

                    TabItemView itemView = (TabItemView) getChildAt(i);
                    // List entries with no matching child are skipped.
                    if (itemView == null) {
                        continue;
                    }

                    // The newly selected tab gets the shared scale animation, its selected look
                    // with animate true, and the click-listener callback. Every other tab is
                    // redrawn unselected and notified through onDeselected, even if it was already
                    // unselected.
                    if (selectItemView == itemView) {
                        data.selected = true;
                        itemView.setAnim(getSelectAnimation());
                        itemView.updateSelectedState(data.selected, true);

                        if (this.onTabClickListener != null) {
                            this.onTabClickListener.onClick2(i, itemView, this);
                        }
                    } else {
                        data.selected = false;
                        itemView.updateSelectedState(data.selected, true);
                        itemView.onDeselected();
                    }
                }
            }
        } else {
            //处理连续点击回调
            if (isDoubleClick()) {
                //判断为双击后做出的回调处理
                notifyDoubleClick(selectItemView);
            }
        }
    }

    public Animation getSelectAnimation() {
        if (this.selectAnimation == null) {
            // The animation is loaded lazily once and reused for every later selection.
            selectAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.scale_select);
        }

        return selectAnimation;
    }

    public interface OnTabClickListener {
        void onClick2(int index, TabItemView view, TabLayoutView layout);
    }

    public interface OnTabDoubleClickListener {
        void onDoubleClick(int index, ListingConfig listingConfig);
    }

    public interface OnTabClickInterceptor {
        boolean intercept(int index, TabItemView view, TabLayoutView layout);
    }
}
