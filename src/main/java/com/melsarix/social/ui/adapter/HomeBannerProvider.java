/*
 * Builds banner pages: each page is the inflated item_common_first_banner view used as an
 * ImageView. It loads the BannerBean's image, with the default avatar as placeholder and error
 * image. A click hands that page's BannerBean to the OnBannerClickListener given through
 * setListener.
 */
package com.melsarix.social.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.melsarix.social.R;
import com.melsarix.social.app.ImageLoader;
import com.melsarix.social.bean.BannerBean;
import com.melsarix.social.util.AppContextHolder;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class HomeBannerProvider extends com.lorbebex.library.banner.DdBannerAdapter<BannerBean> {

    private OnBannerClickListener listener;

    public HomeBannerProvider(Context context) {
        super(context);
    }

    public void setListener(OnBannerClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, int position) {
        View view = inflater.inflate(R.layout.item_common_first_banner, container, false);

        // The layout's root must be an ImageView, or this cast throws ClassCastException.
        ImageView imageView = (ImageView) view;
        // Image loading is skipped while the activity is finishing.
        if (!AppContextHolder.isActivityFinishing(getContext())) {
            ImageLoader.with(getContext())
                    .load(getItem(position).image)
                    .placeholder(R.mipmap.ic_avatar_default)
                    .error(R.mipmap.ic_avatar_default)
                    .into(imageView);
        }

        view.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                // Without a listener the click is still tracked but does nothing else.
                if (null == listener) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                // The bean is fetched at click time through the position captured when the page
                // was built.
                BannerBean bannerBean = HomeBannerProvider.this.getItem(position);
                listener.onActionBannerClick(bannerBean);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        return view;
    }


    public interface OnBannerClickListener {
        void onActionBannerClick(BannerBean bannerBean);
    }
}
