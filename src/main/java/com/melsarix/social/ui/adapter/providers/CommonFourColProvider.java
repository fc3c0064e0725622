/*
 * Renders a FourColCard as a row with optional left and right icons, a title, a description, a
 * background colour and a height. On its first bind each holder records its inflated layout's
 * defaults. Every later bind then either applies the card's value or, for several properties,
 * restores those defaults, because holders are recycled between cards with different settings.
 * Card sizes are in dp and pass through dp2px, and colours are strings parsed by Color.parseColor.
 */
package com.melsarix.social.ui.adapter.providers;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.content.res.ColorStateList;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.melsarix.social.R;
import com.melsarix.social.bean.card.FourColCard;
import com.melsarix.social.ui.adapter.CardAdapter;
import com.melsarix.social.ui.view.qsc.SpanTextView;

public class CommonFourColProvider extends ItemViewProvider<FourColCard, CommonFourColProvider.CommonFourColVh> {
    public CommonFourColProvider(CardAdapter.OnItemClickListener onItemClickListener) {
        super(onItemClickListener);
    }

    /**
     * Multiplies by the display density and adds 0.5 before truncating, which rounds non-negative
     * results half up. For example, 15 dp at density 1.5 gives 22.5 + 0.5 = 23.0, which becomes 23
     * px.
     */
    public static int dp2px(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }

    @Override
    public void onBindViewHolder(CommonFourColVh viewHolder, FourColCard data) {
        // Defaults are captured once per holder, before any card has altered them, so later binds
        // can restore the layout's left icon size, title colours, title size and item height.
        if (!viewHolder.defaultsSaved) {
            viewHolder.defaultsSaved = true;
            viewHolder.defaultLeftIconWidth = viewHolder.ivLeft.getLayoutParams().width;
            viewHolder.defaultLeftIconHeight = viewHolder.ivLeft.getLayoutParams().height;
            viewHolder.defaultTitleColors = viewHolder.tvTitle.getTextColors();
            viewHolder.defaultTitleSize = viewHolder.tvTitle.getTextSize();
            viewHolder.defaultItemHeight = viewHolder.itemVh.getLayoutParams().height;
        }
        // A resource id of zero or below hides the left icon. A nonzero leftIconSize sets width
        // and height to that many dp, which requires the icon's parent to be a LinearLayout. A
        // zero leftIconSize restores the saved size.
        int resource = data.leftIconRes;
        if (resource > 0) {
            viewHolder.ivLeft.setVisibility(View.VISIBLE);
            viewHolder.ivLeft.setImageResource(resource);
            if (data.leftIconSize != 0) {
                LinearLayout.LayoutParams param = (LinearLayout.LayoutParams) viewHolder.ivLeft.getLayoutParams();
                param.width = dp2px(viewHolder.itemView.getContext(), data.leftIconSize);
                param.height = dp2px(viewHolder.itemView.getContext(), data.leftIconSize);
                viewHolder.ivLeft.setLayoutParams(param);
            } else {
                ViewGroup.LayoutParams param = viewHolder.ivLeft.getLayoutParams();
                param.width = viewHolder.defaultLeftIconWidth;
                param.height = viewHolder.defaultLeftIconHeight;
                viewHolder.ivLeft.setLayoutParams(param);
            }
        } else {
            viewHolder.ivLeft.setVisibility(View.GONE);
        }

        // The right icon follows the same rules, except that a zero rightIconSize keeps whatever
        // size the last bind left.
        int rightRes = data.rightIconRes;
        if (rightRes > 0) {
            viewHolder.ivRight.setVisibility(View.VISIBLE);
            viewHolder.ivRight.setImageResource(rightRes);
            if (data.rightIconSize != 0) {
                LinearLayout.LayoutParams param = (LinearLayout.LayoutParams) viewHolder.ivRight.getLayoutParams();
                param.width = dp2px(viewHolder.itemView.getContext(), data.rightIconSize);
                param.height = dp2px(viewHolder.itemView.getContext(), data.rightIconSize);
                viewHolder.ivRight.setLayoutParams(param);
            }
        } else {
            viewHolder.ivRight.setVisibility(View.GONE);
        }

        // A non-null mLeftTxtBean drives the title through setTxtData, and the plain colour, text
        // and size settings are skipped.
        if (data.mLeftTxtBean != null) {
            viewHolder.tvTitle.setTxtData(data.mLeftTxtBean);
        } else {
            // An unparseable colour string makes Color.parseColor throw IllegalArgumentException
            // during bind.
            if (!TextUtils.isEmpty(data.leftTextColor)) {
                viewHolder.tvTitle.setTextColor(Color.parseColor(data.leftTextColor));
            } else {
                viewHolder.tvTitle.setTextColor(viewHolder.defaultTitleColors);
            }
            viewHolder.tvTitle.setText(data.leftTitle);
            // A nonzero leftTitleSize goes through the one-argument setTextSize, which is in sp.
            // The saved default is restored in pixels because getTextSize returned pixels.
            if (data.leftTitleSize != 0) {
                viewHolder.tvTitle.setTextSize(data.leftTitleSize);
            } else {
                viewHolder.tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, viewHolder.defaultTitleSize);
            }
        }
        // Span data is used only for a non-empty list, and otherwise rightTitle is shown. The
        // description colour changes only when rightTextColor is set.
        if (data.mRightTxtBean != null && data.mRightTxtBean.size() > 0) {
            viewHolder.tvDes.setTxtData(data.mRightTxtBean);
        } else {
            if (!TextUtils.isEmpty(data.rightTextColor)) {
                viewHolder.tvDes.setTextColor(Color.parseColor(data.rightTextColor));
            }
            viewHolder.tvDes.setText(data.rightTitle);
        }
        if (!TextUtils.isEmpty(data.itemColor)) {
            viewHolder.itemView.setBackgroundColor(Color.parseColor(data.itemColor));
        }
        // A positive itemHeight in dp replaces ll_item's height, and zero or below restores the
        // saved height. The cast requires ll_item to be the row's root view inside the
        // RecyclerView.
        if (data.itemHeight > 0) {
            RecyclerView.LayoutParams param = (RecyclerView.LayoutParams) viewHolder.itemVh.getLayoutParams();
            param.height = dp2px(viewHolder.itemView.getContext(), data.itemHeight);
            viewHolder.itemVh.setLayoutParams(param);
        } else {
            ViewGroup.LayoutParams param = viewHolder.itemVh.getLayoutParams();
            param.height = viewHolder.defaultItemHeight;
            viewHolder.itemVh.setLayoutParams(param);
        }
    }

    @Override
    public CommonFourColVh onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return new CommonFourColVh(inflater.inflate(R.layout.item_card_four_col, parent, false), mOnItemClickListener);
    }

    public static class CommonFourColVh extends CommonVh {
        @BindView(R.id.tv_title)
        public SpanTextView tvTitle;
        @BindView(R.id.tv_des)
        public SpanTextView tvDes;
        @BindView(R.id.iv_icon)
        public ImageView ivLeft;
        @BindView(R.id.iv_arrow)
        public ImageView ivRight;
        @BindView(R.id.ll_item)
        public LinearLayout itemVh;

        private boolean defaultsSaved;
        private int defaultLeftIconWidth;
        private int defaultLeftIconHeight;
        private ColorStateList defaultTitleColors;
        private float defaultTitleSize;
        private int defaultItemHeight;

        public CommonFourColVh(View itemView) {
            super(itemView);
        }

        public CommonFourColVh(View view, CardAdapter.OnItemClickListener onItemClickListener) {
            super(view, onItemClickListener);
        }
    }
}
