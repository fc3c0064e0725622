/*
 * Supplies the pages of a banner carousel from HomeCommonItemCard items. Each page is the inflated
 * banner layout used as an ImageView, and Glide loads the item's image into it with placeholder
 * and error drawables. A tap passes the item's url to the registered BannerClickListener. The
 * listener is read when the tap happens, so it may be set before or after the pages are built.
 */
package com.melsarix.social.home.index;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.melsarix.social.R;
import com.melsarix.social.app.GlideApp;
import com.melsarix.social.app.GlideRequest;
import com.melsarix.social.home.card.item.HomeCommonItemCard;
import com.melsarix.social.util.AppContext;
import com.lorbebex.library.banner.DdBannerAdapter;

public class HomeBannerAdapter extends DdBannerAdapter<HomeCommonItemCard> {

    public interface BannerClickListener {
        void onActionBannerClick(String route);
    }

    private BannerClickListener listener;

    public HomeBannerAdapter(Context context) {
        super(context);
    }

    public void setOnBannerClickListener(BannerClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected View createView(LayoutInflater inflater, final ViewGroup parent, final int position) {
        final View view = inflater.inflate(R.layout.item_common_first_banner, parent, false);
        // The cast needs the banner layout's root to be an ImageView, or this line throws
        // ClassCastException.
        final ImageView imageView = (ImageView) view;
        // When the activity is finishing, no image is requested, but the click handler is still
        // attached.
        if (!AppContext.isActivityFinishing(getContext())) {
            GlideRequest<Drawable> glideRequest = GlideApp.with(getContext()).load(getItem(position).image);
            glideRequest.placeholder(R.mipmap.ic_avatar_default);
            glideRequest.error(R.mipmap.ic_photo_error);
            glideRequest.into(imageView);
        }
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener == null) {
                    return;
                }
                // The item is looked up again at tap time by the captured position. A tap is
                // dropped when there is no listener or the url is empty.
                HomeCommonItemCard homeCommonItemCard = getItem(position);
                if (TextUtils.isEmpty(homeCommonItemCard.url)) {
                    return;
                }
                listener.onActionBannerClick(homeCommonItemCard.url);
            }
        });
        return view;
    }
}
