/*
 * Shows a banner carousel with a paged channel strip below it, both fed by a Template2005.
 * updateViewInner stops at once when ViewUtils reports the same template, and it ignores templates
 * of other types. Otherwise it sizes the banner pager from the screen width and gives it a new
 * BannerPagerAdapter. The channel pager then gets a ChannelPagerAdapter over the template's items,
 * or is hidden when there are none. Looping, auto-scroll and page indicators are turned on only
 * when there are enough pages to need them.
 */
package com.business.modulation.sdk.view.containers;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;

import com.business.modulation.sdk.view.layout.params.ViewUtils;

import com.business.modulation.sdk.model.TemplateBase;
import com.business.modulation.sdk.model.templates.Template2005;
import com.business.modulation.sdk.model.templates.items.Banner;
import com.business.modulation.sdk.view.ContainerBase;
import com.business.modulation.sdk.view.support.adapter.BannerPagerAdapter;
import com.business.modulation.sdk.view.support.adapter.ChannelPagerAdapter;
import com.melsarix.social.R;
import com.melsarix.social.util.BitmapUtils;
import com.melsarix.social.util.DisplayUtils;
import com.melsarix.social.util.ScreenSize;
import com.tmall.ultraviewpager.UltraViewPager;

import java.util.List;

/**
 * 轮播+频道
 */

public class Container2005 extends ContainerBase {
    private UltraViewPager uvpBanner;// Banner

    private UltraViewPager uvpChannel;// 频道

    private Template2005 template;

    public Container2005(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Container2005(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public Container2005(Context context, TemplateBase template) {
        super(context, template);
    }

    @Override
    public TemplateBase getTemplate() {
        return template;
    }

    @Override
    protected void inflateViewInner() {
        inflate(getContext(), R.layout.container_2005, this);
    }

    @Override
    protected void initViewInner(TemplateBase template) {
        uvpBanner = (UltraViewPager) findViewById(R.id.uvpBanner);
        uvpChannel = (UltraViewPager) findViewById(R.id.uvpChannel);
    }

    @Override
    protected void updateViewInner(TemplateBase template) {
        // Same-template updates skip all work, so adapters are not recreated when identical data
        // is bound again.
        if (ViewUtils.isSameTemplate(this.template, template)) {
            return;
        }

        if (template instanceof Template2005) {
            this.template = (Template2005) template;
        } else {
            // A template of another type leaves the current content and the stored template
            // unchanged.
            return;
        }

        // Banner
        int screenWidth = ScreenSize.getScreenWidth(mContext.getApplicationContext());
        // Height is a fixed fraction of the screen width: a 1080 px screen gives (int)(1080 *
        // 0.53333336) = 575 px, because the float product falls just under 576 and the cast
        // truncates it.
        int bannerHeight = (int) (screenWidth * 0.53333336f);
        ViewUtils.setViewSize(uvpBanner, screenWidth, bannerHeight);
        List<Banner> banners = this.template.banners;
        // Looping, auto-scroll every 3000 ms and the indicator are turned on only for two or more
        // banners.
        if (banners != null && banners.size() > 1) {
            // 设置可以循环滚动
            uvpBanner.setInfiniteLoop(true);
            // 设置每3秒钟，自动滚动一次
            uvpBanner.setAutoScroll(3000);
            // 指示器
            uvpBanner.initIndicator().setGravity(Gravity.BOTTOM | Gravity.CENTER)
                    .setMargin(0, 0, 0, DisplayUtils.dp2px(30))
                    .setFocusIcon(BitmapUtils.drawableToBitmap(mContext, R.drawable.banner_indicator_selected))
                    .setNormalIcon(BitmapUtils.drawableToBitmap(mContext, R.drawable.banner_indicator_normal))
                    .build();
        }
        uvpBanner.setAdapter(new BannerPagerAdapter(this.template));

        // 频道
        List<TemplateBase> channels = this.template.items;
        if (channels != null && !channels.isEmpty()) {
            // The indicator is built only for more than 4 channels; 4 or fewer get no dots.
            if (channels.size() > 4) {
                uvpChannel.initIndicator().setGravity(Gravity.BOTTOM | Gravity.CENTER)
                        .setMargin(0, 0, 0, 0)
                        .setFocusIcon(BitmapUtils.drawableToBitmap(mContext, R.drawable.banner_indicator_selected))
                        .setNormalIcon(BitmapUtils.drawableToBitmap(mContext, R.drawable.banner_indicator_normal))
                        .build();
            }
            uvpChannel.setVisibility(View.VISIBLE);
            uvpChannel.setAdapter(new ChannelPagerAdapter(this.template));
        } else {
            // The channel pager is hidden here and shown again by a later update with channels.
            uvpChannel.setVisibility(View.GONE);
        }
    }
}
