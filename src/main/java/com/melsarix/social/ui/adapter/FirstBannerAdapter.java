/*
 * Builds each banner page as an ImageView that shows the BannerBean's image through Glide, with
 * the default avatar as placeholder and error image, and forwards taps to an optional click
 * listener.
 */
package com.melsarix.social.ui.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.melsarix.social.R;
import com.melsarix.social.app.GlideApp;
import com.melsarix.social.app.GlideRequest;
import com.melsarix.social.bean.BannerBean;
import com.melsarix.social.util.AppContext;
import com.lorbebex.library.banner.DdBannerAdapter;

public class FirstBannerAdapter extends DdBannerAdapter<BannerBean> {
    private OnBannerClickListener listener;

    public FirstBannerAdapter(Context context) {
        super(context);
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup parent, final int position) {
        View view = inflater.inflate(R.layout.item_common_first_banner, parent, false);
        // The layout's root view must be an ImageView for this cast to succeed.
        ImageView imageView = (ImageView) view;
        // The image load is skipped while the hosting activity is finishing.
        if (!AppContext.isActivityFinishing(getContext())) {
            GlideRequest<Drawable> request = GlideApp.with(getContext()).load(getItem(position).image);
            request.placeholder(R.mipmap.ic_avatar_default);
            request.error(R.mipmap.ic_avatar_default);
            request.into(imageView);
        }

        // The listener and the item are read at tap time, so a listener set after the view is
        // built still gets clicks; with no listener, taps are ignored.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener == null) {
                    return;
                }
                BannerBean item = getItem(position);
                listener.onActionBannerClick(item);
            }
        });
        return view;
    }

    public void setOnBannerClickListener(OnBannerClickListener listener) {
        this.listener = listener;
    }

    public interface OnBannerClickListener {
        void onActionBannerClick(BannerBean banner);
    }
}
