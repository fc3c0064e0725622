/*
 * Fills one news row from a Template101002 in the layout shared with Container101001: viewer and
 * heart counts, a rounded thumbnail, title, publish time and divider, with a row click that opens
 * the template's action and reports it. tvListTitle is looked up but never set here, so it keeps
 * whatever state the layout gives it. initViewInner has to run before updateViewInner, which uses
 * the looked-up views without null checks.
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
import com.melsarix.social.util.NumberFormatUtils;
import com.lantanor.template.sdk.model.templates.Template101002;
import com.lantanor.template.sdk.view.ContainerBase;

public class Container101002 extends ContainerBase {

    /**
     * Last accepted template; the click lambda reads it at tap time.
     */
    private Template101002 template;

    private TextView tvListTitle;
    private ImageView ivPic;
    private TextView tvTitle;
    private TextView tvPublishTime;
    private View line1;

    private TextView tvViewers;
    private TextView tvHearts;

    public Container101002(Context context, BaseTemplate template) {
        super(context, template);
    }

    public Container101002(Context context, AttributeSet set, int defStyle) {
        super(context, set, defStyle);
    }

    public Container101002(Context context, AttributeSet set) {
        super(context, set);
    }

    @Override
    public BaseTemplate getTemplate() {
        return template;
    }

    @Override
    protected void inflateViewInner() {
        LinearLayout.inflate(getContext(), R.layout.container_101001_101002, this);
    }

    @Override
    protected void initViewInner(BaseTemplate t) {
        tvListTitle = findViewById(R.id.tvListTitle);
        ivPic = findViewById(R.id.ivActionImage);
        tvTitle = findViewById(R.id.tvTitle);
        tvPublishTime = findViewById(R.id.tvPublishTime);
        line1 = findViewById(R.id.line1);
        tvViewers = findViewById(R.id.tvViewers);
        tvHearts = findViewById(R.id.tvHearts);
    }

    @Override
    protected void updateViewInner(BaseTemplate t) {
        // A null or other-typed template keeps the previous one, and with none set nothing is
        // updated.
        if (t != null && t instanceof Template101002) {
            template = (Template101002) t;
        }
        if (template == null) {
            return;
        }
        tvViewers.setVisibility(VISIBLE);
        tvViewers.setText(NumberFormatUtils.formatLongCountCapped999999(template.getRead_num_14()));
        tvHearts.setVisibility(VISIBLE);
        tvHearts.setText(NumberFormatUtils.formatLongCountCapped9999(template.getRead_num_11()));

        String imgUrl = template.getImage_url();
        // Loads with an 8 dp corner radius and the list icon as placeholder and error image; when
        // the URL is non-empty but the activity is finishing, the old image is kept.
        if (!StringUtils.isEmpty(imgUrl) && !AppContext.isActivityFinishing(getContext())) {
            GlideApp.with(getContext())
                    .load(imgUrl)
                    .placeholder(R.mipmap.ic_list_item)
                    .error(R.mipmap.ic_list_item)
                    .transform(new jp.wasabeef.glide.transformations.RoundedCornersTransformation(DisplayUtils.dp2px(8.0F), 0))
                    .into(ivPic);
        } else if (StringUtils.isEmpty(imgUrl)) {
            // With no URL, a pending Glide request is cleared before the fallback icon is set, so
            // a stale load cannot replace it.
            if (!AppContext.isActivityFinishing(getContext())) {
                GlideApp.with(getContext()).clear(ivPic);
            }
            ivPic.setImageResource(R.mipmap.ic_list_item);
        }
        tvTitle.setText(template.getTitle());
        tvPublishTime.setText(template.getPublishTimeStr());
        // The divider is hidden on the last item and shown on every other item.
        if (template.last) {
            line1.setVisibility(INVISIBLE);
        } else {
            line1.setVisibility(VISIBLE);
        }
        // Setting a new listener replaces the previous one, keeping one click action on a reused
        // view.
        setOnClickListener(v -> {
            TemplateRouter.handleLink(mContext, template.getAction());
            TemplateRouter.reportTemplate(mContext, template);
        });
    }
}
