/*
 * Binds a Template7001 into a list row with a rounded picture, title, publish time and a bottom
 * separator, and routes the template's action when the row is tapped. inflateViewInner adds the
 * container_6001 layout, and initViewInner then caches its child views, which exist only after
 * that inflation. updateViewInner fills them from the stored template.
 */
package com.business.modulation.sdk.view.containers;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.melsarix.social.util.DisplayUtils;
import com.melsarix.social.util.StringUtils;

import com.business.modulation.sdk.util.LinkRouter;

import com.business.modulation.sdk.model.TemplateBase;
import com.business.modulation.sdk.model.templates.Template7001;
import com.business.modulation.sdk.view.ContainerBase;
import com.melsarix.social.R;
import com.melsarix.social.app.GlideApp;
import com.melsarix.social.util.AppContext;
import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class Container7001 extends ContainerBase {
    /**
     * Template from the latest matching updateViewInner call; the click handler uses it when the
     * row is tapped.
     */
    private Template7001 template;
    /**
     * UI
     */
    private ImageView ivPic;
    private TextView tvTitle;
    private TextView tvPublishTime;
    private View line1;


    public Container7001(Context context, TemplateBase templateBase) {
        super(context, templateBase);
    }

    public Container7001(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Container7001(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public TemplateBase getTemplate() {
        return template;
    }

    @Override
    protected void inflateViewInner() {
        inflate(getContext(), R.layout.container_6001, this);
    }

    @Override
    protected void initViewInner(TemplateBase templateBase) {
        ivPic = findViewById(R.id.ivPic);
        tvTitle = findViewById(R.id.tvTitle);
        tvPublishTime = findViewById(R.id.tvPublishTime);
        line1 = findViewById(R.id.line1);
    }

    @Override
    protected void updateViewInner(TemplateBase templateBase) {
        // A null or non-Template7001 argument keeps the previous template; if none was ever stored
        // the method exits before any view changes.
        if ((templateBase != null) && (templateBase instanceof Template7001)) {
            template = (Template7001) templateBase;
        }

        if (template == null) return;


        String imageUrl = template.image_url;
        // The request is started only for a non-empty URL on an activity that is not finishing;
        // the list icon covers loading and failure.
        if (!StringUtils.isEmpty(imageUrl) && !AppContext.isActivityFinishing(getContext())) {
            GlideApp.with(getContext())
                    .load(imageUrl)
                    .placeholder(R.mipmap.ic_list_item)
                    .error(R.mipmap.ic_list_item)
                    .transform(new RoundedCornersTransformation(DisplayUtils.dp2px(8.0F), 0))
                    .into(ivPic);
        } else {
            // Stops any request still bound to this view so an earlier image cannot show up, then
            // clears the picture regardless of activity state.
            if (!AppContext.isActivityFinishing(getContext())) {
                GlideApp.with(getContext()).clear(ivPic);
            }
            ivPic.setImageDrawable(null);
        }

        tvTitle.setText(template.title);
        tvPublishTime.setText(template.getPublishTimeStr());

        // The last row keeps its separator's space but hides it, so heights stay uniform.
        if (template.local_runtime_last_index) {
            line1.setVisibility(View.INVISIBLE);
        } else {
            line1.setVisibility(View.VISIBLE);
        }

        // Set on each bind; routes the template's action and then tracks the tap.
        setOnClickListener(v -> {
            LinkRouter.route(mContext, template.action);
            LinkRouter.trackTemplate(mContext, template);
        });
    }
}
