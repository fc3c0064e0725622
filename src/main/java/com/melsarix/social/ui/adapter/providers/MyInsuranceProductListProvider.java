/*
 * Renders an insurance product row with an image, title, description and a price split into a
 * number and a unit. onCreateViewHolder inflates the product layout into a holder that passes item
 * clicks to the constructor's listener. onBindViewHolder loads the image and then splits
 * card.price at the "元" character.
 */
package com.melsarix.social.ui.adapter.providers;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melsarix.social.R;
import com.melsarix.social.app.GlideApp;
import com.melsarix.social.bean.card.project.MyInsuranceProductListCard;
import com.melsarix.social.ui.adapter.CardAdapter;
import com.melsarix.social.util.AppContext;

public class MyInsuranceProductListProvider extends ItemViewProvider<MyInsuranceProductListCard,MyInsuranceProductListProvider.ViewHolder> {

    public MyInsuranceProductListProvider(CardAdapter.OnItemClickListener mOnItemClickListener) {
        super(mOnItemClickListener);
    }

    public class ViewHolder extends CommonVh {
        @BindView(R.id.iv_image)
        ImageView ivImage;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.tv_price_unit)
        TextView tvPriceUnit;
        @BindView(R.id.tv_desc)
        TextView tvDesc;

        public ViewHolder(View itemView, CardAdapter.OnItemClickListener onItemClickListener) {
            super(itemView, onItemClickListener);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, MyInsuranceProductListCard card) {
        // The context comes from the item view and decides whether Glide may still be used for
        // this screen.
        final Context mContext = holder.itemView.getContext();
        // No image URL shows the default image; a finishing activity leaves the view untouched.
        if (!TextUtils.isEmpty(card.imgUrl) && !AppContext.isActivityFinishing(mContext)) {
            GlideApp
                    .with(mContext)
                    .load(card.imgUrl)
                    .placeholder(R.mipmap.ic_dd_default)
                    .error(R.mipmap.ic_insurance_default)
                    .into(holder.ivImage);
        } else if (!AppContext.isActivityFinishing(mContext)) {
            // Clearing stops an earlier card's pending load from this recycled view before the
            // default image is shown.
            GlideApp.with(mContext).clear(holder.ivImage);
            holder.ivImage.setImageResource(R.mipmap.ic_insurance_default);
        }
        holder.tvTitle.setText(card.title);
        holder.tvDesc.setText(card.desc);
        // The whole price and an empty unit are set before the split. If splitting fails, the row
        // still shows the full price and no leftover unit from a recycled card.
        holder.tvPrice.setText(card.price);
        holder.tvPriceUnit.setText("");
        try {
            // Limit -1 keeps trailing empty parts. For example, "99元" gives ["99",""], so the unit
            // becomes "元", and "99元/年" gives price "99" and unit "元/年". Without the limit, "99元"
            // would yield one element. If the price has no "元", strings[1] is out of range, and a
            // null price throws NullPointerException.
            String[] strings = card.price.split("元", -1);
            holder.tvPrice.setText(strings[0]);
            holder.tvPriceUnit.setText("元" + strings[1]);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_my_insurance_product_list, parent, false);
        return new ViewHolder(view, mOnItemClickListener);
    }

}
