/*
 * Shows a Template2004 as one banner image, with the default image drawable as placeholder and
 * error image, and makes the whole view open the template's action and report it when tapped.
 * updateViewInner relies on the image view found in initViewInner.
 */
package com.lantanor.template.sdk.view.containers;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.melsarix.social.util.StringUtils;
import app.template.BaseTemplate;
import com.lantanor.template.sdk.util.TemplateRouter;

import com.melsarix.social.R;
import com.melsarix.social.app.GlideApp;
import com.melsarix.social.util.AppContext;
import com.lantanor.template.sdk.model.templates.Template2004;
import com.lantanor.template.sdk.view.ContainerBase;

public class Container2004 extends ContainerBase {

    private Template2004 template;
    private ImageView ivBanner;

    public Container2004(Context context, BaseTemplate template) {
        super(context, template);
    }

    public Container2004(Context context, AttributeSet set, int defStyle) {
        super(context, set, defStyle);
    }

    public Container2004(Context context, AttributeSet set) {
        super(context, set);
    }

    @Override
    public BaseTemplate getTemplate() {
        return template;
    }

    @Override
    protected void inflateViewInner() {
        LinearLayout.inflate(getContext(), R.layout.container_2004, this);
    }

    @Override
    protected void initViewInner(BaseTemplate t) {
        ivBanner = findViewById(R.id.ivBanner);
    }

    @Override
    protected void updateViewInner(BaseTemplate t) {
        // A null or other-typed template keeps the previous one; with none ever set nothing is
        // drawn.
        if (t != null && t instanceof Template2004) {
            template = (Template2004) t;
        }
        if (template == null) {
            return;
        }
        String imageUrl = template.image_url;
        // An empty URL or a finishing activity skips the load and leaves the previous image in
        // place.
        if (!StringUtils.isEmpty(imageUrl) && !AppContext.isActivityFinishing(getContext()) ) {
            // Resolved only when a load will start; the same instance serves as both placeholder
            // and error image.
            Drawable drawable = getResources().getDrawable(R.drawable.default_img);

            GlideApp.with(getContext())
                    .load(imageUrl)
                    .placeholder(drawable)
                    .error(drawable)
                    .into(ivBanner);
        }
        // Setting the listener replaces the previous one; the template it routes is read from the
        // field when tapped.
        setOnClickListener(v -> {
            TemplateRouter.handleLink(mContext, template.action);
            TemplateRouter.reportTemplate(mContext, template);
        });
    }
}
