/*
 * Shows one tappable entry with an icon and a title from a Template2002. updateViewInner stores
 * the template, loads the icon with Glide and sets the title. It then installs a click handler
 * that routes to the template's action through LinkRouter and records the tap with
 * LinkRouter.trackTemplate.
 */
package com.business.modulation.sdk.view.containers;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import com.melsarix.social.util.AppContext;
import com.melsarix.social.util.StringUtils;

import com.business.modulation.sdk.util.LinkRouter;

import com.bumptech.glide.Glide;
import com.business.modulation.sdk.model.TemplateBase;
import com.business.modulation.sdk.model.templates.Template2002;
import com.business.modulation.sdk.view.ContainerBase;
import com.melsarix.social.R;

public class Container2002 extends ContainerBase {
    private ImageView ivIcon;
    private TextView tvTitle;

    private Template2002 template;

    public Container2002(Context context, TemplateBase template) {
        super(context, template);
    }

    public Container2002(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public Container2002(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public TemplateBase getTemplate() {
        return template;
    }

    @Override
    protected void inflateViewInner() {
        inflate(getContext(), R.layout.container_2002, this);
    }

    @Override
    protected void initViewInner(TemplateBase template) {
        ivIcon = (ImageView) findViewById(R.id.ivIcon);
        tvTitle = (TextView) findViewById(R.id.tvTitle);
    }

    @Override
    protected void updateViewInner(TemplateBase template) {
        // A null or differently typed template keeps the one already stored; with none stored yet
        // the update returns early and changes nothing.
        if (template != null && template instanceof Template2002) {
            this.template = (Template2002) template;
        }

        if (this.template == null) {
            return;
        }

        // 图标
        String url = this.template.image_url;
        // With an empty URL the icon is not cleared and keeps any earlier image. A finishing
        // activity also skips the load.
        if (!StringUtils.isEmpty(url) && !AppContext.isActivityFinishing(getContext())) {
            Glide.with(getContext()).load(url).into(ivIcon);
        }

        // 标题
        tvTitle.setText(this.template.title);

        // The handler reads this.template when tapped, so a tap after a later update uses the
        // newer template's action. Each update replaces the previous handler.
        setOnClickListener(view -> {
            LinkRouter.route(mContext, this.template.action);
            LinkRouter.trackTemplate(mContext, this.template);
        });
    }
}
