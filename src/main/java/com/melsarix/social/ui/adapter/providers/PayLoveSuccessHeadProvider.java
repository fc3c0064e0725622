/*
 * Builds the header row of the love-payment success page. Each new holder fills its cat view with
 * a fixed prompt string, and each bind writes the love mark score into the content text. The share
 * and look buttons forward to the provider's listener only when that listener is a
 * SupportShareView. Any other listener, or none, makes both buttons do nothing.
 */
package com.melsarix.social.ui.adapter.providers;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melsarix.social.R;
import com.melsarix.social.bean.card.PayLoveSuccessHeadCard;
import com.melsarix.social.interaction.projectsupport.view.SupportShareView;
import com.melsarix.social.ui.adapter.CardAdapter;
import com.melsarix.social.ui.view.CatContentView;

public class PayLoveSuccessHeadProvider extends ItemViewProvider<PayLoveSuccessHeadCard, PayLoveSuccessHeadProvider.SuccessHeadVH> {

    public PayLoveSuccessHeadProvider(CardAdapter.OnItemClickListener onItemClickListener) {
        super(onItemClickListener);
    }

    @Override
    public void onBindViewHolder(SuccessHeadVH holder, PayLoveSuccessHeadCard item) {
        // Only the text changes per bind. The cat prompt was set once in the constructor, so it
        // stays the same across reused rows.
        holder.tvContent.setText("本次帮助提升您的爱心值" + item.loveMarks + "分");
    }

    @Override
    public SuccessHeadVH onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        // The two-argument constructor is used so the cat prompt gets set; the one-argument form
        // skips that setup.
        return new SuccessHeadVH(inflater.inflate(R.layout.item_love_pay_success_head, parent, false), mOnItemClickListener);
    }

    /**
     * This is an inner, non-static class so that the click handlers can reach the enclosing
     * provider's mOnItemClickListener.
     */
    public class SuccessHeadVH extends CommonVh {

        @BindView(R.id.img_cat)
        CatContentView imgCat;
        @BindView(R.id.tv_content)
        TextView tvContent;

        public SuccessHeadVH(View itemView) {
            super(itemView);
        }

        public SuccessHeadVH(View itemView, CardAdapter.OnItemClickListener onItemClickListener) {
            super(itemView, onItemClickListener);
            imgCat.setCatContent(imgCat.getContext().getResources().getString(R.string.thanks_and_share_prompt1),
                    Gravity.CENTER_VERTICAL | Gravity.START,
                    1);
        }


        @OnClick(R.id.tv_share)
        void onClickShare() {
            // The listener is read from the provider on each click rather than being stored in the
            // holder.
            CardAdapter.OnItemClickListener mOnItemClickListener = PayLoveSuccessHeadProvider.this.mOnItemClickListener;
            if (null != mOnItemClickListener && mOnItemClickListener instanceof SupportShareView) {
                ((SupportShareView) mOnItemClickListener).onClickShare();
            }
        }

        @OnClick(R.id.tv_look)
        void onClickLookProject() {
            CardAdapter.OnItemClickListener mOnItemClickListener = PayLoveSuccessHeadProvider.this.mOnItemClickListener;
            if (null != mOnItemClickListener && mOnItemClickListener instanceof SupportShareView) {
                ((SupportShareView) mOnItemClickListener).refreshPage();
            }
        }

    }
}
