/*
 * Renders a customer-contact card with a phone row and an online-service row. The provider only
 * inflates the layout and delegates to the holder's bind. bind fills each row from its part of the
 * card and attaches a click listener that logs a click event and opens a URI through the page
 * router.
 */
package com.melsarix.social.ui.adapter.providers;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.melsarix.social.R;
import com.melsarix.social.bean.card.UserCenterKFCard;
import com.melsarix.social.common.EventTracker;
import com.melsarix.social.router.ApiUrls;
import com.melsarix.social.ui.adapter.CardAdapter;
import com.melsarix.social.util.PageRouter;

public class UserCenterKFProvider extends ItemViewProvider<UserCenterKFCard, UserCenterKFProvider.CenterKFHolder> {

    public UserCenterKFProvider(CardAdapter.OnItemClickListener listener) {
        super(listener);
    }

    @Override
    public void onBindViewHolder(CenterKFHolder holder, UserCenterKFCard item) {
        // All view work lives in the holder, so the holder can be bound without this provider.
        holder.bind(item);
    }

    @Override
    public CenterKFHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        // The row is inflated with attachToRoot set to false and handed the provider's click
        // listener.
        return new CenterKFHolder(inflater.inflate(R.layout.layout_user_center_kf_item, parent, false), mOnItemClickListener);
    }

    /**
     * The view fields are bound by id through the matching binding class.
     */
    public static class CenterKFHolder extends CommonVh<UserCenterKFCard> {

        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.tv_content_online)
        TextView tvContentOnline;
        @BindView(R.id.img_icon_online)
        ImageView imgIconOnline;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_title_online)
        TextView tvTitleOnline;
        @BindView(R.id.ll_tel)
        LinearLayout llTel;
        @BindView(R.id.img_icon)
        ImageView imgIcon;
        @BindView(R.id.ll_customer_service)
        LinearLayout llCustomerService;

        public CenterKFHolder(View itemView, CardAdapter.OnItemClickListener listener) {
            super(itemView, listener);
        }

        public CenterKFHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bind(UserCenterKFCard data) {
            // The base bind runs first, before either row is filled.
            super.bind(data);
            // The phone row is filled only when the card has kfPhone. Its type is used directly as
            // a drawable resource id, so it must be a valid resource.
            if (data != null && data.kfPhone != null) {
                imgIcon.setImageResource(data.kfPhone.type);
                tvTitle.setText(data.kfPhone.title);
                // The url field is shown as the row's content text.
                tvContent.setText(data.kfPhone.url);
                // Each bind sets a new listener, replacing the one left by the holder's previous
                // bind.
                llTel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        EventTracker.trackEventWithNewFlag("FileClick", "Button_callnumber", "APP_WA_myself", false);
                        // The dialer receives the fixed tel: URI written here, not the url shown
                        // in tvContent.
                        PageRouter.openUri(itemView.getContext(), Uri.parse("tel:5550100"));
                    }
                });

            }
            // When kfOnline is absent, the row's visibility is left untouched, so a recycled
            // holder keeps its earlier state.
            if (data != null && data.kfOnline != null) {
                // A present kfOnline sets this row to VISIBLE.
                llCustomerService.setVisibility(View.VISIBLE);
                imgIconOnline.setImageResource(data.kfOnline.type);
                tvTitleOnline.setText(data.kfOnline.title);
                tvContentOnline.setText(data.kfOnline.url);
                llCustomerService.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        EventTracker.trackEventWithNewFlag("FileClick", "Button_onlinecall", "APP_WA_myself", false);
                        // The help page address is added as the url query parameter of the
                        // web-view page URI. appendQueryParameter encodes it.
                        PageRouter.openUri(itemView.getContext(), ApiUrls.Pages.WEB_VIEW.buildUpon().appendQueryParameter("url", "https://help.example/help.html").build());
                    }
                });
            }
        }
    }


}
