/*
 * Renders an image news item from a Template101002 into the same layout Container101001 uses. It
 * fills the view and like counts, a Glide cover image, the title, the publish time and the
 * divider, and on click it routes to the action and then tracks it. Unlike that container, it
 * never sets the list header view, so the header keeps what the layout gives it. The corner
 * transformation is built on the first update that has a template and is reused afterwards.
 */
package com.business.modulation.sdk.view.containers;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.melsarix.social.util.StringUtils;
import com.business.modulation.sdk.util.LinkRouter;

import com.business.modulation.sdk.model.TemplateBase;
import com.business.modulation.sdk.model.templates.Template101002;
import com.business.modulation.sdk.view.ContainerBase;
import com.melsarix.social.R;
import com.melsarix.social.app.GlideApp;
import com.melsarix.social.app.GlideRequest;
import com.melsarix.social.util.AppContext;
import com.melsarix.social.util.DisplayUtils;
import com.melsarix.social.util.NumberFormatUtils;
import com.melsarix.social.util.RoundedCornersTransformation;

/**
 * 图模板
 */
public class Container101002 extends ContainerBase {

    private View line1;

    private TextView tvTitle;
    private TextView tvPublishTime;
    private ImageView ivPic;
    private TextView tvListTitle;
    private TextView tvViewers;
    private TextView tvHearts;

    private Template101002 template;
    /**
     * Created lazily in updateViewInner and then shared by every image request from this view.
     */
    private RoundedCornersTransformation cornerTransform;

    @Override
    public TemplateBase getTemplate() {
        return template;
    }

    public Container101002(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Container101002(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public Container101002(Context context, TemplateBase base) {
        super(context, base);
    }

    @Override
    protected void inflateViewInner() {
        inflate(getContext(), R.layout.container_101001_101002, this);
    }

    @Override
    protected void initViewInner(TemplateBase base) {
        tvListTitle = (TextView) findViewById(R.id.tvListTitle);
        ivPic = (ImageView) findViewById(R.id.iv_pic);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvPublishTime = (TextView) findViewById(R.id.tvPublishTime);
        line1 = findViewById(R.id.line1);
        tvViewers = (TextView) findViewById(R.id.tvViewers);
        tvHearts = (TextView) findViewById(R.id.tvHearts);
    }

    @Override
    protected void updateViewInner(TemplateBase base) {
        // instanceof is false for null, so null or another type keeps the stored template.
        if (base instanceof Template101002) {
            this.template = (Template101002) base;
        }

        if (template == null) {
            return;
        }

        tvViewers.setVisibility(VISIBLE);
        tvViewers.setText(NumberFormatUtils.formatLongCountCapped999999(template.getRead_num_14()));
        tvHearts.setVisibility(VISIBLE);
        tvHearts.setText(NumberFormatUtils.formatLongCountCapped999999(template.getRead_num_11()));

        String imgUrl = template.getImage_url();

        // Built once with a 6dp radius, and all four corner flags are passed to setRoundedCorners
        // as false.
        if(cornerTransform==null){
            cornerTransform = new RoundedCornersTransformation(getContext(), DisplayUtils.dp2px(6));
            cornerTransform.setRoundedCorners(false, false, false, false);
        }

        // With a URL present but the activity finishing, neither branch runs and the image view
        // keeps its current drawable.
        if (!StringUtils.isEmpty(imgUrl)
                && !AppContext.isActivityFinishing(getContext())) {
            GlideRequest<Drawable> request = GlideApp.with(getContext()).load(imgUrl);
            request.placeholder(R.mipmap.ic_list_item);
            request.error(R.mipmap.ic_list_item);
            request.transform(cornerTransform);
            request.into(ivPic);
        } else if (StringUtils.isEmpty(imgUrl)) {
            // Clearing cancels any in-flight Glide load for this view before the placeholder is
            // set, so an older request cannot overwrite it.
            if (!AppContext.isActivityFinishing(getContext())) {
                GlideApp.with(getContext()).clear(ivPic);
            }
            ivPic.setImageResource(R.mipmap.ic_list_item);
        }

        tvTitle.setText(template.getTitle());
        tvPublishTime.setText(template.getPublishTimeStr());
        // The divider is hidden for the last item and shown otherwise, so reused views are reset.
        if (template.local_runtime_last_index) {
            line1.setVisibility(INVISIBLE);
        } else {
            line1.setVisibility(VISIBLE);
        }
        // Replaced on each update; the lambda reads the template field at click time.
        setOnClickListener(v -> {
            LinkRouter.route(mContext, template.getAction());
            LinkRouter.trackTemplate(mContext, template);
        });
    }
}
