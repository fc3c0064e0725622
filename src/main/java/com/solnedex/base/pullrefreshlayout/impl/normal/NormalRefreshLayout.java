/*
 * Pull-to-refresh header that inflates a layout with an animated image and a tip label, then moves
 * that content and changes the label as the host PullRefreshLayout reports the drag. setOffsetTop
 * adds drag distance to scrollOffset and slides the content down from a start position one spinner
 * offset above. setPercent swaps the pull and release texts only while no loading animation runs,
 * and start and stop drive the CoffeeDrawable. setOffsetTopAndNotify with state 0 restores the
 * height, offset and label, returning the content to its hidden start position.
 */
package com.solnedex.base.pullrefreshlayout.impl.normal;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.solnedex.base.pullrefreshlayout.PullRefreshLayout;
import com.solnedex.base.pullrefreshlayout.RefreshLayout;
import com.solnedex.base.pullrefreshlayout.impl.normal.coffee.CoffeeDrawable;
import com.melsarix.social.R;

public class NormalRefreshLayout extends RefreshLayout {

    private TextView tipText;
    private CoffeeDrawable coffeeDrawable;

    private int scrollOffset;
    private View contentLayout;

    public NormalRefreshLayout(Context context, PullRefreshLayout refreshLayout) {
        super(context, refreshLayout);

        View view = LayoutInflater.from(context).inflate(R.layout.second_floor_no_ad, this);
        contentLayout = view.findViewById(R.id.refresh_content_layout);
        ImageView bgImage = (ImageView) view.findViewById(R.id.refresh_layout_bg_image);
        TextView noAdText = (TextView) view.findViewById(R.id.refresh_layout_no_ad_text);

        // The ring image id is cast to CoffeeDrawable, so the layout must declare that view type
        // there or the constructor throws ClassCastException.
        coffeeDrawable = (CoffeeDrawable) view.findViewById(R.id.refresh_layout_ring_image);
        tipText = (TextView) view.findViewById(R.id.refresh_layout_tip_text);
        coffeeDrawable.setColor(Color.parseColor("#8d8d8d"));
    }

    @Override
    public boolean isRunning() {
        // Loading state comes from the drawable's running flag, which start sets and stop clears;
        // setPercent checks it, so labels and progress freeze during a refresh.
        if (coffeeDrawable != null)
            return coffeeDrawable.findImageView();
        return false;
    }

    @Override
    public void setOffsetTop(int dy) {
        // Example: with a final spinner offset of 200 and pulls of 30 then 20, scrollOffset is 50
        // and translationY is -150, so 50 px of the content has come into view.
        scrollOffset += dy;
        if (contentLayout != null) {
            contentLayout.setTranslationY(-getRefreshLayout().getFinalSpinnerOffset() + scrollOffset);
        }
    }

    @Override
    public void setColor(int color) {
        if (coffeeDrawable != null)
            coffeeDrawable.setColor(color);
    }

    public void setFinalSpinnerOffset(int offset) {
        ViewGroup.LayoutParams layoutParams = contentLayout.getLayoutParams();
        if (layoutParams != null) {
            // Reassigning layout params requests a new layout pass, so it is skipped when the
            // height already matches.
            if (layoutParams.height != offset) {
                layoutParams.height = offset;
                contentLayout.setLayoutParams(layoutParams);
            }
        }
    }

    @Override
    public void setPercent(float percent) {
        if (!isRunning()) {
            if (coffeeDrawable != null)
                coffeeDrawable.setPercent(percent);
            if (tipText != null) {
                // Progress below 1 shows the pull label; for example 0.6 gives the pull text,
                // while 1.0 or more gives the release text.
                if (percent >= 0 && percent < 1) {
                    tipText.setText(context.getString(R.string.ems_pull_to_refresh_pull_label));
                } else if (!(percent > 0 && percent < 1)) {
                    tipText.setText(context.getString(R.string.ems_pull_to_refresh_release_label));
                }

            }
        }
    }

    @Override
    public void start() {
        if (coffeeDrawable != null)
            coffeeDrawable.startLoading();
    }

    @Override
    public void stop() {
        if (coffeeDrawable != null)
            coffeeDrawable.stopLoading();
    }

    @Override
    public void setOffsetTopAndNotify(int state, boolean updateNow) {
        if (state == 0) {
            ViewGroup.LayoutParams layoutParams = contentLayout.getLayoutParams();
            // The height is matched to the final spinner offset so that a translation of minus
            // that offset hides the content exactly.
            if (layoutParams.height != getRefreshLayout().getFinalSpinnerOffset()) {
                layoutParams.height = getRefreshLayout().getFinalSpinnerOffset();
                contentLayout.setLayoutParams(layoutParams);
            }
            scrollOffset = 0;
            contentLayout.setTranslationY(-getRefreshLayout().getFinalSpinnerOffset() + scrollOffset);
            tipText.setText(context.getString(R.string.ems_pull_to_refresh_pull_label));
        }

        // When both conditions hold, this runs after the state-0 reset, so the refreshing label
        // replaces the pull label set above.
        if (updateNow) {
            tipText.setText(context.getString(R.string.ems_pull_to_refresh_refreshing_label));
        }
    }
}
