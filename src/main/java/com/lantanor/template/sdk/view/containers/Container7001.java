/*
 * Draws a list item from a Template7001 in the container_6001 layout: a rounded picture, a title,
 * a publish time and a divider. initViewInner finds the views, and updateViewInner fills them from
 * the template. A template of another type is ignored, and an update with no template yet draws
 * nothing. A click opens the template's action through TemplateRouter, then reports the template.
 */
package com.lantanor.template.sdk.view.containers;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melsarix.social.util.DisplayUtils;
import com.melsarix.social.util.StringUtils;
import app.template.BaseTemplate;
import com.lantanor.template.sdk.util.TemplateRouter;

import com.melsarix.social.R;
import com.melsarix.social.app.GlideApp;
import com.melsarix.social.util.AppContext;
import com.lantanor.template.sdk.model.templates.Template7001;
import com.lantanor.template.sdk.view.ContainerBase;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class Container7001 extends ContainerBase {


    /**
     * Replaced only by a Template7001 passed to updateViewInner, so a wrong-typed update redraws
     * the previous one.
     */
    private Template7001 template;

    private ImageView ivPic;
    private TextView tvTitle;
    private TextView tvPublishTime;
    private View line1;

    public Container7001(Context context, BaseTemplate baseTemplate) {
        super(context, baseTemplate);
    }

    public Container7001(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Container7001(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public BaseTemplate getTemplate() {
        return template;
    }

    @Override
    protected void inflateViewInner() {
        LinearLayout.inflate(getContext(), R.layout.container_6001, this);
    }

    @Override
    protected void initViewInner(BaseTemplate baseTemplate) {
        ivPic = findViewById(R.id.ivPic);
        tvTitle = findViewById(R.id.tvTitle);
        tvPublishTime = findViewById(R.id.tvPublishTime);
        line1 = findViewById(R.id.line1);
    }

    @Override
    protected void updateViewInner(BaseTemplate baseTemplate) {
        if (baseTemplate != null && baseTemplate instanceof Template7001) {
            template = (Template7001) baseTemplate;
        }
        if (template == null) {
            return;
        }

        String url = template.image_url;
        // An empty URL shows the default list item image.
        if (!StringUtils.isEmpty(url)) {
            if (!AppContext.isActivityFinishing(getContext())) {
                GlideApp.with(getContext())
                        .load(url)
                        .placeholder(R.mipmap.ic_list_item)
                        .error(R.mipmap.ic_list_item)
                        .transform(new RoundedCornersTransformation(DisplayUtils.dp2px(8), 0))
                        .into(ivPic);
            }
        } else {
            if (!AppContext.isActivityFinishing(getContext())) {
                // Clearing cancels any Glide load still pending for ivPic, so a late result cannot
                // replace the default image.
                GlideApp.with(getContext()).clear(ivPic);
            }
            ivPic.setImageResource(R.mipmap.ic_list_item);
        }

        tvTitle.setText(template.title);
        tvPublishTime.setText(template.getPublishTimeStr());
        // INVISIBLE keeps row spacing. Non-last items show the divider.
        if (template.last) {
            line1.setVisibility(INVISIBLE);
        } else {
            line1.setVisibility(VISIBLE);
        }

        // The listener is set anew on each update, so a click uses the template held at that
        // moment.
        setOnClickListener(v -> {
            TemplateRouter.handleLink(mContext, template.action);
            TemplateRouter.reportTemplate(mContext, template);
        });
    }
}
