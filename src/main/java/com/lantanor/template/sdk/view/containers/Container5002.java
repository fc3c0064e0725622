/*
 * Fills a news row from a Template5002 in the layout shared with Container5001: a rounded picture,
 * a title, a publish time, viewer and heart counts, and a divider. tvListTitle is looked up but
 * never written, so the header keeps the layout's own content. initViewInner finds the views that
 * updateViewInner then fills from the template. Each update sets visibility both ways and replaces
 * the click listener, so reusing the view leaves no earlier state. A click routes the template's
 * action and then reports the template.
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
import com.lantanor.template.sdk.model.templates.Template5002;
import com.lantanor.template.sdk.view.ContainerBase;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

/**
 * 上+下+外露阅读量/点赞量/发布时间
 * 同 Container5001，但不设置列表标题
 */
public class Container5002 extends ContainerBase {

    /**
     * Replaced only by a Template5002 passed to updateViewInner. While it is null, updates return
     * early.
     */
    private Template5002 template;

    private TextView tvListTitle;
    private ImageView ivPic;
    private TextView tvTitle;
    private TextView tvPublishTime;
    private View line1;

    private TextView tvViewers;
    private TextView tvHearts;

    public Container5002(Context context, BaseTemplate baseTemplate) {
        super(context, baseTemplate);
    }

    public Container5002(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Container5002(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public BaseTemplate getTemplate() {
        return template;
    }

    @Override
    protected void inflateViewInner() {
        LinearLayout.inflate(getContext(), R.layout.container_5001_5002, this);
    }

    @Override
    protected void initViewInner(BaseTemplate baseTemplate) {
        tvListTitle = findViewById(R.id.tvListTitle);
        ivPic = findViewById(R.id.ivPic);
        tvTitle = findViewById(R.id.tvTitle);
        tvPublishTime = findViewById(R.id.tvPublishTime);
        line1 = findViewById(R.id.line1);

        tvViewers = findViewById(R.id.tvViewers);
        tvHearts = findViewById(R.id.tvHearts);

    }

    @Override
    protected void updateViewInner(BaseTemplate baseTemplate) {
        if (baseTemplate != null && baseTemplate instanceof Template5002) {
            template = (Template5002) baseTemplate;
        }
        // Example: an update with another template type after a valid one redraws the same
        // Template5002 again.
        if (template == null) {
            return;
        }

        // Both counters are shown on each update and formatted by NumberFormatUtils from the
        // template's two count fields.
        tvViewers.setVisibility(VISIBLE);
        tvViewers.setText(NumberFormatUtils.formatLongCountCapped999999(Long.valueOf(template.read_num_14)));

        tvHearts.setVisibility(VISIBLE);
        tvHearts.setText(NumberFormatUtils.formatLongCountCapped9999(Long.valueOf(template.read_num_11)));


        String url = template.image_url;
        // With no image URL, ivPic falls back to the default list picture.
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
                // Clearing cancels any pending Glide request on ivPic, so a late result cannot
                // cover the default image set just after.
                GlideApp.with(getContext()).clear(ivPic);
            }
            ivPic.setImageResource(R.mipmap.ic_list_item);
        }

        tvTitle.setText(template.title);
        tvPublishTime.setText(template.getPublishTimeStr());
        // The last item's divider is hidden but keeps its space. Other items show it.
        if (template.last) {
            line1.setVisibility(INVISIBLE);
        } else {
            line1.setVisibility(VISIBLE);
        }

        // Replaced on every update, so a click acts on the template held when it happens.
        setOnClickListener(v -> {
            TemplateRouter.handleLink(mContext, template.action);
            TemplateRouter.reportTemplate(mContext, template);
        });
    }
}
