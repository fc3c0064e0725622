/*
 * Shows a HintCard's des text in a single TextView. The view is inflated from
 * item_card_common_hint into a CommonHintVh that carries the provider's click listener.
 */
package com.melsarix.social.ui.adapter.providers;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;

import com.melsarix.social.R;
import com.melsarix.social.bean.card.HintCard;
import com.melsarix.social.ui.adapter.CardAdapter;

/**
 * 通用提示卡片
 */
public class CommonHintProvider extends ItemViewProvider<HintCard, CommonHintProvider.CommonHintVh> {

    public CommonHintProvider(CardAdapter.OnItemClickListener onItemCLicklistener) {
        super(onItemCLicklistener);
    }

    @Override
    public CommonHintVh onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return new CommonHintVh(inflater.inflate(R.layout.item_card_common_hint, parent, false), mOnItemClickListener);
    }

    @Override
    public void onBindViewHolder(CommonHintVh holder, HintCard item) {
        // An empty or null des clears the text, so a reused holder does not keep whatever the
        // previous card set.
        if (!TextUtils.isEmpty(item.des)) {
            holder.tvDes.setText(item.des);
        } else {
            holder.tvDes.setText("");
        }
    }

    public static class CommonHintVh extends CommonVh {

        @Bind(R.id.tv_des)
        TextView tvDes;

        public CommonHintVh(View itemView) {
            super(itemView);
        }

        public CommonHintVh(View itemView, CardAdapter.OnItemClickListener onItemCLicklistener) {
            super(itemView, onItemCLicklistener);
        }
    }
}
