/*
 * Shows an advertising card as a description inside a clickable container. onCreateViewHolder
 * inflates the card layout into an AdvertisingVH that carries the adapter's click listener.
 * onBindViewHolder writes card.desc and installs a click handler, which uses the card's rules and
 * rulesString fields to decide where a tap goes.
 */
package com.melsarix.social.ui.adapter.providers;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.melsarix.passport.h5.H5Activity;
import com.melsarix.social.R;
import com.melsarix.social.bean.card.AdvertisingCard;
import com.melsarix.social.ui.adapter.CardAdapter;
import com.melsarix.social.util.DialogUtil;
import com.melsarix.social.util.PageRouter;

/**
 * 广告 Adapter
 */

public class AdvertisingProvider extends ItemViewProvider<AdvertisingCard, AdvertisingProvider.AdvertisingVH> {

    public AdvertisingProvider(CardAdapter.OnItemClickListener mOnItemClickListener) {
        super(mOnItemClickListener);
    }

    @Override
    public void onBindViewHolder(AdvertisingVH vh, final AdvertisingCard card) {
        // This Context comes from the bound view and is captured by the click handler, so pages
        // start from the screen that shows the card.
        final Context context = vh.tvDesc.getContext();
        vh.tvDesc.setText(card.desc);
        vh.llAd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!TextUtils.isEmpty(card.rules)) {
                    if (card.rules.startsWith("http")) {
                        context.startActivity(H5Activity.createIntent(context, card.rules, null, null));
                    } else {
                        PageRouter.openUriString(context, card.rules);
                    }
                } else if (!TextUtils.isEmpty(card.rulesString)) {
                    DialogUtil.showHtmlDialog(context, null, card.rulesString, null);
                }
            }
        });
    }

    @Override
    public AdvertisingVH onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return new AdvertisingVH(inflater.inflate(R.layout.item_card_advertising, parent, false), mOnItemClickListener);
    }

    public class AdvertisingVH extends CommonVh {

        @BindView(R.id.iv_ic)
        ImageView ivIc;
        @BindView(R.id.tv_desc)
        TextView tvDesc;
        @BindView(R.id.ll_ad)
        LinearLayout llAd;

        public AdvertisingVH(View itemView) {
            super(itemView);
        }

        public AdvertisingVH(View itemView, CardAdapter.OnItemClickListener itemClickListener) {
            super(itemView, itemClickListener);
        }
    }
}
