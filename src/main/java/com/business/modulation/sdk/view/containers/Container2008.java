/*
 * Renders one square tile with a foreground image over a background image and a title. When the
 * template's size field is positive, the tile is sized so four fit across the screen width.
 * updateViewInner does all the work: on a new template it stores it, resizes rlRoot, starts two
 * Glide loads and sets the title, while on a matching template it only sets the title again. The
 * views are looked up in inflateViewInner, so that must run before any update, and a tap routes
 * the template's action and records tracking.
 */
package com.business.modulation.sdk.view.containers;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.business.modulation.sdk.util.LinkRouter;
import com.business.modulation.sdk.view.layout.params.ViewUtils;

import com.business.modulation.sdk.model.TemplateBase;
import com.business.modulation.sdk.model.templates.Template2008;
import com.business.modulation.sdk.view.ContainerBase;
import com.melsarix.library.photopick.fileuri.ActivityUtils;
import com.melsarix.social.R;
import com.melsarix.social.app.GlideApp;
import com.melsarix.social.app.GlideRequest;
import com.melsarix.social.util.DisplayUtils;
import com.melsarix.social.util.ScreenSize;

/***
 * 4张图
 */
public class Container2008 extends ContainerBase {

    private ImageView ivImage;
    private ImageView imgBg;
    private TextView tvTitle;
    /**
     * Last template shown; null until the first update, and read again by the click handler when
     * the user taps.
     */
    private Template2008 mTemplate;
    private RelativeLayout rlRoot;


    public Container2008(Context context, TemplateBase template) {
        super(context, template);
    }

    public Container2008(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public Container2008(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public TemplateBase getTemplate() {
        return mTemplate;
    }

    @Override
    protected void inflateViewInner() {
        LinearLayout.inflate(getContext(), R.layout.container_2008, this);
        ivImage = findViewById(R.id.iv_image);
        imgBg = (ImageView) findViewById(R.id.img_bg);
        tvTitle = findViewById(R.id.tv_title);
        rlRoot = findViewById(R.id.rl_root);

    }

    @Override
    protected void initViewInner(TemplateBase template) {
    }

    @Override
    protected void updateViewInner(TemplateBase template) {
        // When ViewUtils.isSameTemplate treats the incoming template as the one already held, size
        // and images are left as they are and only the title is set again from the held template.
        if (ViewUtils.isSameTemplate(mTemplate, template)) {
            tvTitle.setText(mTemplate.title);
        } else {
            mTemplate = (Template2008) template;

            //设置动态宽高
            if (mTemplate.size > 0) {
                int margin = DisplayUtils.dp2px(5.0F);
                int leftMargin = DisplayUtils.dp2px(11.0F);
                int width = ScreenSize.getScreenWidth(mContext.getApplicationContext());

                int target;
                // Example on a 1080 px screen at 3x density (margin 15, leftMargin 33): up to four
                // items give 1080 - 66 - 45 = 969, more than four give 1080 - 33 - 60 - 17 = 970,
                // and either way the tile side is 242 px after dividing by 4.
                if (mTemplate.size <= 4) {
                    target = width - leftMargin * 2 - margin * 3;

                } else {
                    target = width - leftMargin - margin * 4;
                    target -= 17;
                }

                // The cast truncates, so four tiles plus gaps can come out a few pixels short of
                // target.
                width = (int) (target / 4f);
                ViewUtils.setViewSize(rlRoot, width, width);
            }

            // Glide rejects requests tied to a destroyed activity, so both loads are skipped then
            // and the image views keep whatever they showed before.
            if (!ActivityUtils.isActivityDestroyed(mContext)) {
                GlideRequest<Drawable> glideRequest5 = GlideApp.with(mContext)
                        .load(mTemplate.image);
                glideRequest5.placeholder(R.mipmap.ic_avatar_default);
                glideRequest5.error(R.mipmap.ic_avatar_default);
                glideRequest5.into(ivImage);


                GlideRequest<Drawable> glideRequest = GlideApp.with(mContext).load(mTemplate.bg_image);
                glideRequest.placeholder(R.drawable.round_bg_f8);
                glideRequest.error(R.drawable.round_bg_f8);
                glideRequest.into(imgBg);
            }

            tvTitle.setText(mTemplate.title);
        }
        // The listener is replaced on every update, including the same-template path, and reads
        // mTemplate when clicked, so it acts on the template held at click time.
        setOnClickListener(v -> {
            LinkRouter.route(mContext, mTemplate.action);
            LinkRouter.trackTemplate(mContext, mTemplate);
        });
    }
}
