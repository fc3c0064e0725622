/*
 * Shows a Template2002 as an icon with a title, loaded with plain Glide, and makes the whole view
 * follow the template's action and report it when tapped. initViewInner finds the two views that
 * updateViewInner then fills.
 */
package com.lantanor.template.sdk.view.containers;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melsarix.social.util.AndroidUtilsCompat;
import com.melsarix.social.util.StringUtils;
import app.template.BaseTemplate;
import com.lantanor.template.sdk.util.TemplateRouter;

import com.bumptech.glide.Glide;
import com.melsarix.social.R;
import com.lantanor.template.sdk.model.templates.Template2002;
import com.lantanor.template.sdk.view.ContainerBase;

public class Container2002 extends ContainerBase {

    /**
     * Last accepted template, read by the click lambda at tap time.
     */
    private Template2002 template;

    private ImageView ivIcon;
    private TextView tvTitle;

    public Container2002(Context context, BaseTemplate template) {
        super(context, template);
    }

    public Container2002(Context context, AttributeSet set, int defStyle) {
        super(context, set, defStyle);
    }

    public Container2002(Context context, AttributeSet set) {
        super(context, set);
    }

    @Override
    public BaseTemplate getTemplate() {
        return template;
    }

    @Override
    protected void inflateViewInner() {
        LinearLayout.inflate(getContext(), R.layout.container_2002, this);
    }

    @Override
    protected void initViewInner(BaseTemplate t) {
        ivIcon = findViewById(R.id.ivIcon);
        tvTitle = findViewById(R.id.tvTitle);
    }

    @Override
    protected void updateViewInner(BaseTemplate t) {
        // A null or other-typed template keeps the previous one; with none set nothing changes.
        if (t != null && t instanceof Template2002) {
            template = (Template2002) t;
        }
        if (template == null) {
            return;
        }

        String iconUrl = template.image_url;
        // An empty URL skips the load and leaves the old icon. A finishing or destroyed host
        // activity also skips the load.
        if (!StringUtils.isEmpty(iconUrl) && !isHostActivityGone()) {
            Glide.with(getContext())
                    .load(iconUrl)
                    .into(ivIcon);
        }
        // The title is set on every update, even when the icon load was skipped.
        tvTitle.setText(template.title);
        setOnClickListener(v -> {
            TemplateRouter.handleLink(mContext, template.action);
            TemplateRouter.reportTemplate(mContext, template);
        });
    }

    /**
     * Looks up the activity holding this view; when none is found it returns false, so the icon
     * still loads.
     */
    private boolean isHostActivityGone() {
        Activity activity = AndroidUtilsCompat.findActivity(this);
        return activity != null && (activity.isFinishing() || activity.isDestroyed());
    }
}
