/*
 * Holds the adapter, context, banner and page position captured when a page is built, and passes
 * each click with the clicked view to BannerAdapter.onBannerClick.
 */
package com.lantanor.template.sdk.view.banner;

import android.content.Context;
import android.view.View;

import com.business.modulation.sdk.model.templates.items.Banner;

final class BannerClickListener implements View.OnClickListener {
    private final Context context;
    private final Banner banner;
    private final int position;
    private final BannerAdapter adapter;

    BannerClickListener(BannerAdapter adapter, Context context, Banner banner, int position) {
        this.adapter = adapter;
        this.context = context;
        this.banner = banner;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.onBannerClick(context, banner, position, v);
    }
}
