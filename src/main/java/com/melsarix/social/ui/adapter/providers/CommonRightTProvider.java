/*
 * Shows a single total-price line. The card's text is parsed as a number, formatted with two
 * decimals and placed after a localized prefix, with only the amount coloured red. getPrice and
 * getTotalPrice run in that order on every bind, and an empty text yields an empty line.
 */
package com.melsarix.social.ui.adapter.providers;

import android.content.Context;
import android.content.res.Resources;
import android.support.v4.content.res.ResourcesCompat;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;

import com.melsarix.social.R;
import com.melsarix.social.bean.card.CommonRightTCard;
import com.melsarix.social.ui.adapter.CardAdapter;

import java.text.DecimalFormat;

public class CommonRightTProvider extends ItemViewProvider<CommonRightTCard,CommonRightTProvider.Holder> {
    public CommonRightTProvider(CardAdapter.OnItemClickListener onItemClickListen) {
        super(onItemClickListen);
    }

    @Override
    public Holder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        // The holder is built without a click listener, so this row passes none to CommonVh.
        return new Holder(inflater.inflate(R.layout.item_my_insurance_detail_amount, parent, false));
    }

    @Override
    public void onBindViewHolder(CommonRightTProvider.Holder vh, CommonRightTCard item) {
        Context context = vh.tvTotalPrice.getContext();
        // The formatted price feeds getTotalPrice; an empty result from getPrice makes the whole
        // line empty.
        String price = getPrice(item.text);
        vh.tvTotalPrice.setText(getTotalPrice(context, price));
    }

    /**
     * Returns the value with exactly two decimals, e.g. "1234.5" becomes "1234.50", while empty or
     * null gives "". A non-numeric string makes Double.parseDouble throw NumberFormatException out
     * of the bind.
     */
    private String getPrice(String value) {
        if (!TextUtils.isEmpty(value)) {
            DecimalFormat format = new DecimalFormat("0.00");
            return format.format(Double.parseDouble(value));
        } else {
            return "";
        }
    }

    /**
     * The colour span runs from prefix.length() to the end of the text, so with a four-character
     * prefix and "1234.50", characters 4 to 11 are red. The colour is resolved against the
     * context's theme through ResourcesCompat.
     */
    private SpannableStringBuilder getTotalPrice(Context context, String price) {
        SpannableStringBuilder spannableStringBuilder;
        if (!TextUtils.isEmpty(price)) {
            String prefix = context.getString(R.string.insurance_count);
            Resources resources = context.getResources();
            Resources.Theme theme = context.getTheme();
            spannableStringBuilder = new SpannableStringBuilder(prefix + price);
            //只显示金额部分
            spannableStringBuilder.setSpan(new ForegroundColorSpan(ResourcesCompat.getColor(resources, R.color.common_red, theme)),
                    prefix.length(), (prefix + price).length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        } else {
            spannableStringBuilder = new SpannableStringBuilder("");
        }
        return spannableStringBuilder;
    }

    public class Holder extends CommonVh {
        @Bind(R.id.tv_total_price)
        TextView tvTotalPrice;

        public Holder(View itemView) {
            super(itemView);
        }
    }
}
