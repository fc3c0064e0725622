/*
 * Supplies the pages of an ad pager from the ads list. Each page shows an ad's title and text, a
 * fixed cover image, and four fixed shortcut entries that open in-app links. Pages are built in
 * instantiateItem and removed in destroyItem. destroyItem keeps the last removed view in
 * currentView so the next page can reuse that view and its ViewHolder instead of inflating again.
 * The list is filled through addAds and emptied through clearAds; neither notifies the pager, so
 * callers must call notifyDataSetChanged after changing it.
 */
package com.melsarix.social.ui.adapter;

import android.content.Context;
import android.net.Uri;
import android.support.v4.view.PagerAdapter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.melsarix.social.R;
import com.melsarix.social.app.GlideApp;
import com.melsarix.social.home.bean.NewsItemBean;
import com.melsarix.social.home.card.item.AppHomeAdItemCard;
import com.melsarix.social.router.ApiUrls;
import com.melsarix.social.util.AppContext;
import com.melsarix.social.util.PageRouter;

import java.util.ArrayList;
import java.util.List;

public class AdPagerAdapter extends PagerAdapter {
    List<AppHomeAdItemCard> ads = new ArrayList<>();
    /**
     * Single-slot cache of the last destroyed page, so at most one view is reused at a time.
     */
    private View currentView;

    public void clearAds() {
        ads.clear();
    }

    @Override
    public int getCount() {
        return ads.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        currentView = (View) object;
        container.removeView(currentView);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Context context = container.getContext();
        // Taking the cached view and clearing the slot keeps two pages from sharing one view.
        View view = currentView;
        currentView = null;
        final ViewHolder viewHolder;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_app_home_ad_item, container, false);
            viewHolder = new ViewHolder();
            viewHolder.adLayout = view.findViewById(R.id.layAd);
            viewHolder.titleText = (TextView) view.findViewById(R.id.tv_title);
            viewHolder.contentText = (TextView) view.findViewById(R.id.tv_des);
            viewHolder.coverImage = (ImageView) view.findViewById(R.id.img_cover);
            viewHolder.item1Layout = view.findViewById(R.id.layItem1);
            viewHolder.item2Layout = view.findViewById(R.id.layItem2);
            viewHolder.item3Layout = view.findViewById(R.id.layItem3);
            viewHolder.item4Layout = view.findViewById(R.id.layItem4);

            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        AppHomeAdItemCard data = ads.get(position);
        viewHolder.titleText.setText(data.title);
        viewHolder.contentText.setText(data.content);
        // The image load is skipped while the activity is finishing. The cover comes from
        // drawables, not from the ad: page 0 shows img_ad_cover and every other page shows
        // img_ad_cover2.
        if (!AppContext.isActivityFinishing(context)) {
            GlideApp.with(context)
                    .load(position == 0 ? R.drawable.img_ad_cover : R.drawable.img_ad_cover2)
                    .into(viewHolder.coverImage);
        }

        // Listeners are set again on each bind, so a reused view acts for its new ad and not for
        // the one it showed before.
        viewHolder.adLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The ad bound to this page when it was built is used at click time.
                PageRouter.openUriString(v.getContext(), data.cover_link_url);
            }
        });

        // The four shortcuts are the same on every page and are rebuilt on each bind; item1 to
        // item4 map to entries 0 to 3 in this order.
        NewsItemBean[] dataBeans = new NewsItemBean[]{
                new NewsItemBean(R.mipmap.ic_home_item_zixun, "医疗资讯", "前沿信息早知道", ApiUrls.HomeUrls.MEDICAL_NEWS),
                new NewsItemBean(R.mipmap.ic_home_item_ill, "疾病百科", "疾病真相全解读", ApiUrls.HomeUrls.ILLNESS_WIKI),
                new NewsItemBean(R.mipmap.ic_home_item_mid, "精准医疗", "个性化医疗服务", ApiUrls.HomeUrls.PRECISION_MEDICINE),
                new NewsItemBean(R.mipmap.ic_home_item_community, "大病社区", "百万病友同前行", ApiUrls.HomeUrls.ILLNESS_COMMUNITY)
        };

        //点击事件
        viewHolder.item1Layout.setOnClickListener(v -> {
            String link = dataBeans[0].getLink();
            // An empty link makes the tap do nothing.
            if (TextUtils.isEmpty(link)) {
                return;
            }
            PageRouter.openUri(context, Uri.parse(link));
        });

        viewHolder.item2Layout.setOnClickListener(v -> {
            String link = dataBeans[1].getLink();
            if (TextUtils.isEmpty(link)) {
                return;
            }
            PageRouter.openUri(context, Uri.parse(link));
        });

        viewHolder.item3Layout.setOnClickListener(v -> {
            String link = dataBeans[2].getLink();
            if (TextUtils.isEmpty(link)) {
                return;
            }
            PageRouter.openUri(context, Uri.parse(link));
        });

        viewHolder.item4Layout.setOnClickListener(v -> {
            String link = dataBeans[3].getLink();
            if (TextUtils.isEmpty(link)) {
                return;
            }
            PageRouter.openUri(context, Uri.parse(link));
        });

        // A reused view may still be attached to a parent. Android allows a view only one parent,
        // so the view is detached before being added.
        ViewGroup vp = (ViewGroup) view.getParent();
        if (vp != null) {
            vp.removeView(view);
        }
        container.addView(view);
        return view;
    }

    public void addAds(List<AppHomeAdItemCard> allAds) {
        ads.addAll(allAds);
    }

    static class ViewHolder {
        View adLayout;
        TextView titleText;
        TextView contentText;
        ImageView coverImage;

        View item1Layout;
        View item2Layout;
        View item3Layout;
        View item4Layout;
    }
}
