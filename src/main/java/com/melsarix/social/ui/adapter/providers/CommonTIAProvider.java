/*
 * Binds a CommonTIACard to a row with a title and an optional icon loaded from a URL.
 * onCreateViewHolder inflates item_common_tia into a ViewHolder, which binds its own views in its
 * constructor. onBindViewHolder fills the title and then either loads the icon through Glide or
 * clears and hides it.
 */
package com.melsarix.social.ui.adapter.providers;

import android.content.Context;
import android.graphics.drawable.Drawable;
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
import com.melsarix.social.app.GlideRequest;
import com.melsarix.social.bean.card.CommonTIACard;
import com.melsarix.social.ui.adapter.CardAdapter;
import com.melsarix.social.util.AppContext;

public class CommonTIAProvider extends ItemViewProvider<CommonTIACard, CommonTIAProvider.ViewHolder> {
    public CommonTIAProvider(CardAdapter.OnItemClickListener onItemClickListener) {
        super(onItemClickListener);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, CommonTIACard card) {
        // The context comes from the title view and is used both for the finishing check and for
        // scoping the Glide request.
        final Context context = holder.insurancePlanName.getContext();
        holder.insurancePlanName.setText(card.title);

        // An empty URL hides the icon and clears its image, so a recycled holder does not
        // show an earlier card's icon.
        if (!TextUtils.isEmpty(card.url)) {
            holder.insurancePlanIcon.setVisibility(View.VISIBLE);
            // When the activity is finishing, the icon is made visible but no load starts, so it
            // shows whatever drawable it already held.
            if (!AppContext.isActivityFinishing(context)) {
                GlideRequest<Drawable> requestBuilder = GlideApp.with(context).load(card.url);
                requestBuilder.error(R.mipmap.ic_dd_default);
                requestBuilder.into(holder.insurancePlanIcon);
            }
        } else {
            if (!AppContext.isActivityFinishing(context)) {
                // Clearing through Glide cancels any load still pending for this view from an
                // earlier card, so that load cannot land after the view was emptied.
                GlideApp.with(context).clear(holder.insurancePlanIcon);
            }
            holder.insurancePlanIcon.setImageDrawable(null);
            holder.insurancePlanIcon.setVisibility(View.GONE);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.item_common_tia, parent, false), mOnItemClickListener);
    }

    /**
     * Declared as an inner, non-static class, so each holder keeps a reference to the provider
     * that created it.
     */
    public  class ViewHolder extends CommonVh {
        @BindView(R.id.insurance_plan_icon)
        ImageView insurancePlanIcon;
        @BindView(R.id.insurance_plan_name)
        TextView insurancePlanName;

        public ViewHolder(View itemView, CardAdapter.OnItemClickListener onItemClickListener) {
            super(itemView, onItemClickListener);
            ButterKnife.bind(this, itemView);
        }
    }
}
