/*
 * Supplies the home-screen item that shows four entries, each opening a fixed link.
 * onCreateViewHolder inflates the layout and hands the click listener to the holder.
 * onBindViewHolder passes each card to the holder's bind. bind leaves the card to the base class
 * and wires each of the four views to the link of the matching entry in a local array. A tap
 * routes the parsed link through PageRouter unless the link is empty.
 */
package com.melsarix.social.ui.adapter.providers;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.melsarix.social.R;
import com.melsarix.social.bean.card.BaseCard;
import com.melsarix.social.home.bean.NewsItemBean;
import com.melsarix.social.home.card.item.AppHomeIllCard;
import com.melsarix.social.router.ApiUrls;
import com.melsarix.social.ui.adapter.CardAdapter;
import com.melsarix.social.util.PageRouter;

/**
 * 主页的 医疗资讯入口栏
 */
public class AppHomeIllProvider2 extends ItemViewProvider<AppHomeIllCard, AppHomeIllProvider2.AppHomeIllVH> {

    public AppHomeIllProvider2(CardAdapter.OnItemClickListener mOnItemClickListener) {
        super(mOnItemClickListener);
    }

    @Override
    public void onBindViewHolder(AppHomeIllVH holder, AppHomeIllCard item) {
        holder.bind(item);
    }

    @Override
    public AppHomeIllVH onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        // attachToRoot is false, so the parent list adds the view rather than the inflater.
        return new AppHomeIllVH(inflater.inflate(R.layout.item_app_home_ill2, parent, false), mOnItemClickListener);
    }

    public static class AppHomeIllVH extends CommonVh {

        /**
         * These four views are assigned and later nulled by
         * AppHomeIllProvider2$AppHomeIllVH_ViewBinding.
         */
        @BindView(R.id.layItem1)
        public View lay1;
        @BindView(R.id.layItem2)
        public View lay2;
        @BindView(R.id.layItem3)
        public View lay3;
        @BindView(R.id.layItem4)
        public View lay4;

        public AppHomeIllVH(View itemView) {
            super(itemView);
        }

        public AppHomeIllVH(View itemView, CardAdapter.OnItemClickListener onItemClickListener) {
            super(itemView, onItemClickListener);
        }

        @Override
        public void bind(BaseCard data) {
            // The base class handles the card first; nothing below reads data.
            super.bind(data);
            // The context is captured once here so the click lambdas can start navigation from it.
            Context context = itemView.getContext();
            // The array is rebuilt on each bind, and its order must match the views: index i
            // serves layItem(i+1). For example, tapping layItem3 opens beans[2], the
            // PRECISION_MEDICINE link.
            NewsItemBean[] beans = {
                    new NewsItemBean(R.mipmap.ic_home_item_zixun, "医疗资讯", "前沿信息早知道", ApiUrls.HomeUrls.MEDICAL_NEWS),
                    new NewsItemBean(R.mipmap.ic_home_item_ill, "疾病百科", "疾病真相全解读", ApiUrls.HomeUrls.DISEASE_WIKI),
                    new NewsItemBean(R.mipmap.ic_home_item_mid, "精准医疗", "个性化医疗服务", ApiUrls.HomeUrls.PRECISION_MEDICINE),
                    new NewsItemBean(R.mipmap.ic_home_item_community, "大病社区", "百万病友同前行", ApiUrls.HomeUrls.ILLNESS_COMMUNITY)
            };
            // setOnClickListener replaces any earlier listener, so rebinding a recycled holder
            // does not stack handlers.
            lay1.setOnClickListener(v -> {
                String link = beans[0].getLink();
                // TextUtils.isEmpty is true for null or "", and either case ends the tap without
                // navigating.
                if (TextUtils.isEmpty(link)) return;
                PageRouter.openUri(context, Uri.parse(link));
            });
            lay2.setOnClickListener(v -> {
                String link = beans[1].getLink();
                if (TextUtils.isEmpty(link)) return;
                PageRouter.openUri(context, Uri.parse(link));
            });
            lay3.setOnClickListener(v -> {
                String link = beans[2].getLink();
                if (TextUtils.isEmpty(link)) return;
                PageRouter.openUri(context, Uri.parse(link));
            });
            lay4.setOnClickListener(v -> {
                String link = beans[3].getLink();
                if (TextUtils.isEmpty(link)) return;
                PageRouter.openUri(context, Uri.parse(link));
            });
        }
    }
}
