/*
 * Builds banner pages from HomeCommonItemCard data. Each page is an inflated ImageView that shows
 * the image field of getItem(position), and a tap passes that card's url to the registered
 * OnBannerClickListener. setListener can be called at any time, because the listener is read on
 * each click rather than when the page is built.
 */
package com.melsarix.social.home.index;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.melsarix.social.R;
import com.melsarix.social.app.ImageLoader;
import com.melsarix.social.home.card.item.HomeCommonItemCard;
import com.melsarix.social.util.AppContextHolder;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorbebex.library.banner.DdBannerAdapter;

public class HomeCommonBannerAdapter extends DdBannerAdapter<HomeCommonItemCard> {
    private OnBannerClickListener listener;

    public HomeCommonBannerAdapter(Context context) {
        super(context);
    }

    public void setListener(OnBannerClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, final int position) {
        final View view = inflater.inflate(R.layout.item_common_first_banner, container, false);
        // The layout root must itself be an ImageView, or this cast throws ClassCastException.
        ImageView imageView = (ImageView) view;
        // Image loading is skipped when AppContextHolder reports the activity finishing, so the
        // page is returned without an image.
        if (!AppContextHolder.isActivityFinishing(getContext())) {
            ImageLoader.with(getContext())
                    .load(getItem(position).image)
                    .placeholder(R.mipmap.ic_avatar_default)
                    .error(R.mipmap.ic_photo_error)
                    .into(imageView);
        }
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Every exit path calls trackViewOnClick exactly once, so a tap is recorded
                // whether or not it leads anywhere.
                if (listener == null) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                HomeCommonItemCard commonItemCard = getItem(position);
                // A card whose url is null or empty makes the tap a no-op apart from tracking.
                if (TextUtils.isEmpty(commonItemCard.url)) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                listener.onActionBannerClick(commonItemCard.url);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        return view;
    }

    public interface OnBannerClickListener {
        void onActionBannerClick(String url);

    }
}
