/*
 * Shows a fixed two-column grid of four home-page entries, each with an icon, a title, a subtitle
 * and a link. onCreateViewHolder inflates a layout whose root is a RecyclerView, and bind turns
 * that view into the grid. bind sets a two-column layout manager, adds spacing once, fills a new
 * IllAdapter with the four entries and opens an entry's link through PageRouter when it is tapped.
 * The card is passed to super.bind but the grid does not read it.
 */
package com.melsarix.social.ui.adapter.providers;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melsarix.social.R;
import com.melsarix.social.router.ApiUrls;
import com.melsarix.social.bean.card.BaseCard;
import com.melsarix.social.home.adapter.IllAdapter;
import com.melsarix.social.home.bean.NewsItemBean;
import com.melsarix.social.home.card.item.AppHomeIllCard;
import com.melsarix.social.ui.adapter.CardAdapter;
import com.melsarix.social.ui.view.GridSpaceDecoration;
import com.melsarix.social.util.DisplayUtils;
import com.melsarix.social.util.PageRouter;

import java.util.Arrays;

public class AppHomeIllProvider extends ItemViewProvider<AppHomeIllCard, AppHomeIllProvider.AppHomeIllVH> {

    public AppHomeIllProvider(CardAdapter.OnItemClickListener mOnItemClickListener) {
        super(mOnItemClickListener);
    }

    @Override
    public void onBindViewHolder(AppHomeIllProvider.AppHomeIllVH vh, final AppHomeIllCard card) {
        vh.bind(card);
    }

    @Override
    public AppHomeIllProvider.AppHomeIllVH onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return new AppHomeIllProvider.AppHomeIllVH(inflater.inflate(R.layout.item_app_home_ill, parent, false), mOnItemClickListener);
    }

    public static class AppHomeIllVH extends CommonVh {

        private boolean spaceDecorationAdded;

        public AppHomeIllVH(View itemView) {
            super(itemView);
        }

        @Override
        public void bind(BaseCard card) {
            super.bind(card);
            final Context context = itemView.getContext();
            // The item view itself must be the RecyclerView; a layout with any other root throws
            // ClassCastException here.
            RecyclerView recyclerView = (RecyclerView) itemView;
            // A new layout manager and a new adapter are set on every bind, so each rebind
            // rebuilds the grid. Nested scrolling is turned off so that the outer list handles
            // scrolling.
            recyclerView.setLayoutManager(new GridLayoutManager(context, 2));
            recyclerView.setNestedScrollingEnabled(false);
            // The decoration is added only once per holder, so rebinding a recycled holder
            // keeps the gaps at 10dp.
            if (!spaceDecorationAdded) {
                recyclerView.addItemDecoration(new GridSpaceDecoration(DisplayUtils.dp2px(10)));
                spaceDecorationAdded = true;
            }
            // The entries' order here is both the grid order and the index the click handler
            // reads.
            final NewsItemBean[] datas = new NewsItemBean[]{
                    new NewsItemBean(R.mipmap.ic_home_item_zixun, "医疗资讯", "前沿信息早知道", ApiUrls.HomeUrls.newsUrl),
                    new NewsItemBean(R.mipmap.ic_home_item_ill, "疾病百科", "疾病真相全解读", ApiUrls.HomeUrls.illUrl),
                    new NewsItemBean(R.mipmap.ic_home_item_mid, "精准医疗", "个性化医疗服务", ApiUrls.HomeUrls.preciseMedUrl),
                    new NewsItemBean(R.mipmap.ic_home_item_community, "大病社区", "百万病友同前行", ApiUrls.HomeUrls.communityUrl)
            };
            BaseQuickAdapter adapter = new IllAdapter();
            adapter.setNewData(Arrays.asList(datas));
            recyclerView.setAdapter(adapter);
            // position indexes into datas, which lines up with the adapter's data because both
            // come from the same array: tapping the second cell reads datas[1]. An empty link is
            // ignored; any other link is parsed into a Uri and opened with the captured context.
            adapter.setOnItemClickListener((adapter1, view, position) -> {
                String s = datas[position].getLink();
                if (TextUtils.isEmpty(s)) {
                    return;
                }
                PageRouter.openUri(context, Uri.parse(s));
            });
        }

        public AppHomeIllVH(View itemView, CardAdapter.OnItemClickListener itemClickListener) {
            super(itemView, itemClickListener);
        }

    }
}
