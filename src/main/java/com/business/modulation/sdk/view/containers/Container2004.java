/*
 * Shows one tappable banner image from a Template2004. updateViewInner stores the template and
 * loads its image_url through GlideApp, with ic_list_item as placeholder and error image. It then
 * sets a click handler that routes the template's action through LinkRouter and records the tap.
 */
package com.business.modulation.sdk.view.containers;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.melsarix.social.util.StringUtils;

import com.business.modulation.sdk.util.LinkRouter;

import com.business.modulation.sdk.model.TemplateBase;
import com.business.modulation.sdk.model.templates.Template2004;
import com.business.modulation.sdk.view.ContainerBase;
import com.melsarix.social.R;
import com.melsarix.social.app.GlideApp;
import com.melsarix.social.app.GlideRequest;
import com.melsarix.social.util.AppContext;

/**
 * @see Template2004
 */

public class Container2004 extends ContainerBase {
    private ImageView ivBanner;

    private Template2004 template;

    public Container2004(Context context, TemplateBase template) {
        super(context, template);
    }

    public Container2004(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public Container2004(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public TemplateBase getTemplate() {
        return template;
    }

    @Override
    protected void inflateViewInner() {
        inflate(getContext(), R.layout.container_2004, this);
    }

    @Override
    protected void initViewInner(TemplateBase template) {
        ivBanner = (ImageView) findViewById(R.id.ivBanner);

    }

    @Override
    protected void updateViewInner(TemplateBase template) {
        // A null or non-Template2004 argument keeps the stored template; if none was stored the
        // update stops here.
        if (template != null && template instanceof Template2004) {
            this.template = (Template2004) template;
        }
        if (this.template == null) {
            return;
        }

        String url = this.template.image_url;
        // The load is skipped for an empty URL or a finishing activity, and the previous image
        // stays on screen.
        if (!StringUtils.isEmpty(url)) {
            if (!AppContext.isActivityFinishing(getContext())) {
                GlideRequest<Drawable> req = GlideApp.with(getContext()).load(url);
                req.placeholder(R.mipmap.ic_list_item);
                req.error(R.mipmap.ic_list_item);
                req.into(ivBanner);
            }
        }


        // The handler reads this.template at tap time, so it reflects the latest stored template;
        // each update installs a new one.
        setOnClickListener(view -> {
            LinkRouter.route(mContext, this.template.action);
            LinkRouter.trackTemplate(mContext, this.template);
        });
    }
}
