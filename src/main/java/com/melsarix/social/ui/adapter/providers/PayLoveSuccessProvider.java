/*
 * Shows the result text of a completed love payment as a list of colored spans, and offers a
 * button that asks the page to reload. onBindViewHolder builds up to seven spans from the card: a
 * score sentence when loveMarks is positive, and a coupon sentence with a tappable link when
 * couponAmount is set. The button calls refreshPage only when the provider's listener is a
 * SupportShareView.
 */
package com.melsarix.social.ui.adapter.providers;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.melsarix.social.R;
import com.melsarix.social.bean.SpanTxtBean;
import com.melsarix.social.bean.card.PayLoveSuccessCard;
import com.melsarix.social.interaction.projectsupport.view.SupportShareView;
import com.melsarix.social.ui.adapter.CardAdapter;
import com.melsarix.social.ui.view.qsc.SpanTextView;
import com.melsarix.social.util.MoneyUtils;

import java.util.ArrayList;
import java.util.List;

public class PayLoveSuccessProvider extends ItemViewProvider<PayLoveSuccessCard, PayLoveSuccessProvider.PayLoveSuccessVH> {
    public PayLoveSuccessProvider(CardAdapter.OnItemClickListener onItemClickListener) {
        super(onItemClickListener);
    }

    @Override
    public void onBindViewHolder(PayLoveSuccessVH holder, PayLoveSuccessCard item) {

        // A fresh list is built on each bind, so reused rows never carry spans from an earlier
        // card. If both checks fail, the view receives an empty list.
        List<SpanTxtBean> spanTxtBeanList = new ArrayList<>();
        if (!TextUtils.isEmpty(item.loveMarks)) {
            // The text is checked for emptiness before it is parsed, so empty text and any value
            // of zero or below both hide the score sentence.
            if (MoneyUtils.parseFloatSafe(item.loveMarks) > 0) {
                spanTxtBeanList.add(new SpanTxtBean(12, "本次支持将提升您的爱心值", "#999999", ""));
                spanTxtBeanList.add(new SpanTxtBean(12, item.loveMarks, "#43AC43", ""));
                spanTxtBeanList.add(new SpanTxtBean(12, "分", "#999999", ""));
            }
        }

        if (!TextUtils.isEmpty(item.couponAmount)) {
            // This compares text, so only the literal "0" hides the coupon lines. For example,
            // "10" adds four spans, and the first one starts with a line break so the coupon
            // sentence sits on its own line.
            if (!item.couponAmount.equals("0")) {
                spanTxtBeanList.add(new SpanTxtBean(12, "\n" + "并获得", "#999999", ""));
                spanTxtBeanList.add(new SpanTxtBean(12, item.couponAmount, "#43AC43", ""));
                spanTxtBeanList.add(new SpanTxtBean(12, "元预售专享红包", "#999999", ""));
                // Only this span carries the jump_uri tag and the card's uri, which makes the
                // trailing label the link. The other spans pass an empty last argument.
                spanTxtBeanList.add(new SpanTxtBean("jump_uri", 12,
                        " " + "立即查看", "#43AC43", item.uri));
            }
        }

        holder.mStvContent.setTxtData(spanTxtBeanList);


    }

    @Override
    public PayLoveSuccessVH onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return new PayLoveSuccessVH(inflater.inflate(R.layout.item_love_pay_success_header, parent, false), mOnItemClickListener);
    }


    class PayLoveSuccessVH extends CommonVh {

        @BindView(R.id.stv_content)
        SpanTextView mStvContent;

        PayLoveSuccessVH(View itemView) {
            super(itemView);
        }

        PayLoveSuccessVH(View itemView, CardAdapter.OnItemClickListener onItemClickListener) {
            super(itemView, onItemClickListener);
        }

        @OnClick(R.id.btn_load_project)
        void onLoadProject() {
            CardAdapter.OnItemClickListener mOnItemClickListener = PayLoveSuccessProvider.this.mOnItemClickListener;
            if (null != mOnItemClickListener && mOnItemClickListener instanceof SupportShareView) {
                ((SupportShareView) mOnItemClickListener).refreshPage();
            }
        }
    }
}
