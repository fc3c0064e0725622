/*
 * Shows one attribute tag of a home project as a small text label. The server sends the label's
 * text plus a background colour string and a text colour string. onBindViewHolder parses both
 * colours, then draws the label with a rounded background made by makeCharShape. When a colour
 * string cannot be parsed, the error is logged and the label keeps the text already set.
 */
package com.melsarix.social.ui.adapter.providers;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;

import com.melsarix.social.R;
import com.melsarix.social.home.card.item.HomeProjectTagItemCard;
import com.melsarix.social.ui.adapter.CardAdapter;
import com.melsarix.social.util.DebugLog;

/**
 * 首页项目标签Card类型
 */
public class HomeProjectTagCardProvider extends ItemViewProvider<HomeProjectTagItemCard, HomeProjectTagCardProvider.HomeProjectTagCardViewHolder> {

    public HomeProjectTagCardProvider(CardAdapter.OnItemClickListener onItemClickListener) {
        super(onItemClickListener);
    }

    @Override
    public HomeProjectTagCardViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return new HomeProjectTagCardViewHolder(inflater.inflate(R.layout.layout_home_project_tag, parent, false), mOnItemClickListener);
    }

    @Override
    public void onBindViewHolder(HomeProjectTagCardViewHolder holder, HomeProjectTagItemCard itemCard) {
        // The text is set before the colours are parsed, so it shows even when the colour strings
        // are bad.
        holder.item.setText(itemCard.text);
        if (holder.defaultTextColors == null) {
            holder.defaultBackground = holder.item.getBackground();
            holder.defaultTextColors = holder.item.getTextColors();
        }
        try {
            //设置背景色
            int bgColor = Color.parseColor(itemCard.bgColor);

            //设置字体色
            int color = Color.parseColor(itemCard.color);

            //设置TextView中的背景色、字体色
            holder.item.setBackgroundDrawable(makeCharShape(5, bgColor));
            holder.item.setTextColor(color);
        } catch (Exception e) {
            // Only the exception message is logged, at verbose level. Nothing is shown to the
            // user.
            DebugLog.logVerbose(e.getMessage());
            holder.item.setBackgroundDrawable(holder.defaultBackground);
            holder.item.setTextColor(holder.defaultTextColors);
        }
    }

    /**
     * Returns a GradientDrawable filled with one solid colour and with rounded corners. The radius
     * is in pixels, so the 5 passed in above is 5 px on every screen density.
     */
    private Drawable makeCharShape(int radius, int color) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(radius);
        drawable.setColor(color);
        return drawable;
    }

    public class HomeProjectTagCardViewHolder extends CommonVh {

        @Bind(R.id.tv_item)
        TextView item;

        Drawable defaultBackground;

        ColorStateList defaultTextColors;

        public HomeProjectTagCardViewHolder(View itemView, CardAdapter.OnItemClickListener onItemClickListener) {
            super(itemView, onItemClickListener);
        }
    }
}
