/*
 * Shows one bottom tab as a title and an icon, and switches both between their normal and selected
 * look from a bound TabItemData. The owner calls updateIconSize, then bindData, and later
 * updateSelectedState on each selection change. The data object is held by reference, so selected
 * flags and lazily filled fallback drawables are shared with the owner's list.
 */
package com.business.modulation.sdk.view.support.widget.bottomtab;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.melsarix.library.photopick.fileuri.ContextHelper;
import com.melsarix.social.R;
import com.melsarix.social.util.DisplayUtils;

/**
 * 底部tab的单个条目
 */
public class TabItemView extends RelativeLayout {

    protected TabItemData tabData;
    protected TextView titleView;
    protected ImageView iconView;

    public TabItemView(Context context) {
        this(context, null);
    }

    public TabItemView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // The layout is inflated into this view itself, so it must contain tab_item_txt and
        // tab_item_icon for the lookups below.
        RelativeLayout.inflate(context, R.layout.main_tab_item, this);

        titleView = findViewById(R.id.tab_item_txt);
        iconView = findViewById(R.id.tab_item_icon);


    }

    public void setAnim(Animation anim) {
    }

    /**
     * The icon is 50dp square when isUserID is set and 25dp otherwise, and nothing changes if the
     * icon has no layout params. The data argument must not be null.
     */
    public void updateIconSize(TabItemData data) {
        boolean value = data.isUserID;
        Log.i("aaa==>>", value + "");
        if (value) {
            ViewGroup.LayoutParams layoutParams = iconView.getLayoutParams();
            if (layoutParams != null) {
                layoutParams.width = DisplayUtils.dp2px(50.0F);
                layoutParams.height = DisplayUtils.dp2px(50.0F);
                iconView.setLayoutParams(layoutParams);
            }
        } else {
            ViewGroup.LayoutParams layoutParams = iconView.getLayoutParams();
            if (layoutParams != null) {
                layoutParams.width = DisplayUtils.dp2px(25.0F);
                layoutParams.height = DisplayUtils.dp2px(25.0F);
                iconView.setLayoutParams(layoutParams);
            }
        }
    }

    /**
     * Null data leaves the previous title and icon in place. Otherwise the state is applied
     * without animation, so onSelected is not called.
     */
    public void bindData(TabItemData data) {
        this.tabData = data;

        if (tabData != null) {
            titleView.setText(tabData.title);
            updateSelectedState(tabData.selected, false);
        }

    }

    /**
     * Colors the title, then loads the matching URL with Glide, using the local fallback as both
     * placeholder and error image so an empty or failing URL still shows an icon. The animate flag
     * matters only when selecting, where it triggers onSelected.
     */
    public void updateSelectedState(boolean selected, boolean animate) {
        if (tabData == null) {
            return;
        }

        if (selected) {
            //title
            titleView.setTextColor(tabData.titleSelectedColor);

            //icon
            if (tabData.selectedIcon == null) {
                // The fallback is computed once and cached on the shared data object, so later
                // binds reuse it.
                tabData.selectedIcon = TabIconHelper.getSelectedIcon(tabData);
            }
            // The selected-icon load runs only when ContextHelper.isInvalid returns false for this
            // view's context.
            if (!ContextHelper.isInvalid(getContext())) {
                RequestOptions options = new RequestOptions()
                        .placeholder(tabData.selectedIcon)
                        .error(tabData.selectedIcon);
                Glide.with(getContext())
                        .load(tabData.selectedIconUrl)
                        .apply(options)
                        .into(iconView);
            }
            if (animate) {
                onSelected();
            }
        } else {
            //title
            titleView.setTextColor(tabData.titleNormalColor);

            //icon
            if (tabData.normalIcon == null) {
                tabData.normalIcon = TabIconHelper.getNormalIcon(tabData);
            }
            RequestOptions options = new RequestOptions()
                    .placeholder(tabData.normalIcon)
                    .error(tabData.normalIcon);
            Glide.with(getContext())
                    .load(tabData.normalIconUrl)
                    .apply(options)
                    .into(iconView);
        }
    }


    public TabItemData getData() {
        return tabData;
    }

    public boolean isTabSelected() {
        // Returns false while no data is bound.
        return (tabData != null) ? tabData.selected : false;
    }

    public void onSelected() {

    }

    public void onDeselected() {

    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }
}
