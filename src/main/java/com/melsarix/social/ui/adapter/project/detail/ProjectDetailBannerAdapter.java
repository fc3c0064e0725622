/*
 * Supplies the pages of an image banner from CommonCoverBean items: each page inflates
 * item_common_second_banner, loads the bean's image into it, shows a play icon only for live items
 * and reports a tap, with that page's position, to a listener set through setListener.
 */
package com.melsarix.social.ui.adapter.project.detail;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.melsarix.social.R;
import com.melsarix.social.app.ImageLoader;
import com.melsarix.social.bean.common.CommonCoverBean;
import com.melsarix.social.util.AppContextHolder;
import com.melsarix.social.util.UrlUtil;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.lorbebex.library.banner.DdBannerAdapter;

/**
 * 项目详情
 */

public class ProjectDetailBannerAdapter extends DdBannerAdapter<CommonCoverBean> {

    /**
     * Read when a tap happens, so a listener set after the pages were built still receives their
     * taps; while it is null, taps are only tracked.
     */
    private OnBannerItemClickListener listener;

    public ProjectDetailBannerAdapter(Context context) {
        super(context);
    }

    public void setListener(OnBannerItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, final int position) {
        View view = inflater.inflate(R.layout.item_common_second_banner, container, false);
        ImageView ivContent = (ImageView) view.findViewById(R.id.iv_content);
        ImageView ivPlay = (ImageView) view.findViewById(R.id.iv_play);
        CommonCoverBean bean = getItem(position);
        // The image is requested only for an http URL and while isActivityFinishing is false;
        // otherwise the view keeps whatever the layout shows.
        if (UrlUtil.isHttpUrl(bean.image) && !AppContextHolder.isActivityFinishing(getContext())) {
            ImageLoader.with(getContext())
                    .load(bean.image)
                    .placeholder(R.mipmap.ic_avatar_default)
                    .error(R.mipmap.ic_avatar_default)
                    .into(ivContent);
        }
        ivPlay.setVisibility(bean.isLive ? View.VISIBLE : View.GONE);
        // position is captured when the page is built, so the listener gets that page's index.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Every exit path records the click with the analytics helper, with or without a
                // listener.
                if (listener == null) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                listener.onItemClick(v, position);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        return view;
    }

    public interface OnBannerItemClickListener {
        void onItemClick(View view, int position);
    }
}
