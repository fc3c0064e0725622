/*
 * Renders a news list item from a Template101001: a section header, view and like counts, a
 * rounded cover image loaded through Glide, the title, the publish time and a divider. A click
 * routes to the template's action and then records it. initViewInner looks the views up by id
 * once, and each updateViewInner fills them from the last matching template. A call with another
 * type therefore redraws the stored data. The layout is the same one Container101002 inflates.
 */
package com.business.modulation.sdk.view.containers;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.melsarix.social.util.DisplayUtils;
import com.melsarix.social.util.StringUtils;
import com.business.modulation.sdk.util.LinkRouter;

import com.business.modulation.sdk.model.TemplateBase;
import com.business.modulation.sdk.model.templates.Template101001;
import com.business.modulation.sdk.view.ContainerBase;
import com.melsarix.social.R;
import com.melsarix.social.app.GlideApp;
import com.melsarix.social.app.GlideRequest;
import com.melsarix.social.util.AppContext;
import com.melsarix.social.util.NumberFormatUtils;

/**
 * 一般资讯模板
 */
public class Container101001 extends ContainerBase {

    private View line1;

    private TextView tvTitle;
    private TextView tvPublishTime;
    private ImageView ivPic;
    private TextView tvListTitle;
    private TextView tvViewers;
    private TextView tvHearts;

    /**
     * Last Template101001 received; the click listener reads this field when the click happens, so
     * it uses whatever template is stored at that moment.
     */
    private Template101001 template;

    @Override
    public TemplateBase getTemplate() {
        return template;
    }

    public Container101001(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Container101001(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public Container101001(Context context, TemplateBase base) {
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
        // Null or any other type leaves the stored template in place, so the view is redrawn from
        // the previous data.
        if (base != null && base instanceof Template101001) {
            this.template = (Template101001) base;
        }

        if (template == null) {
            return;
        }

        // An empty header falls back to a fixed default label, so the header view is always shown
        // with some text.
        String header = template.getHeader();
        if (StringUtils.isEmpty(header)) {
            header = "资讯";
        }

        tvListTitle.setVisibility(VISIBLE);
        tvListTitle.setText(header);

        tvViewers.setVisibility(VISIBLE);
        // Viewers come from read_num_14 and hearts from read_num_11, and both go through the same
        // capped formatter.
        tvViewers.setText(NumberFormatUtils.formatLongCountCapped999999(template.getRead_num_14()));
        tvHearts.setVisibility(VISIBLE);
        tvHearts.setText(NumberFormatUtils.formatLongCountCapped999999(template.getRead_num_11()));

        String imgUrl = template.getImage_url();

        // An empty URL shows the placeholder; loading is skipped for a destroyed context, which
        // leaves the previous image on screen.
        if (!StringUtils.isEmpty(imgUrl) && !AppContext.isActivityFinishing(getContext())) {
            // Placeholder and error both use ic_list_item, so a slow or failed load shows the same
            // image as an empty URL; corners get an 8dp radius with zero margin.
            GlideRequest<Drawable> request = GlideApp.with(getContext()).load(imgUrl);
            request.placeholder(R.mipmap.ic_list_item);
            request.error(R.mipmap.ic_list_item);
            request.transform(new jp.wasabeef.glide.transformations.RoundedCornersTransformation(DisplayUtils.dp2px(8.0f), 0));
            request.into(ivPic);
        } else if (StringUtils.isEmpty(imgUrl)) {
            if (!AppContext.isActivityFinishing(getContext())) {
                // Clearing cancels any pending Glide request for this view, so a load started for
                // an earlier item cannot later replace the placeholder set below.
                GlideApp.with(getContext()).clear(ivPic);
            }
            ivPic.setImageResource(R.mipmap.ic_list_item);
        }

        tvTitle.setText(template.getTitle());
        // Divider visibility is set on every update because container views can be reused for
        // different items.
        tvPublishTime.setText(template.getPublishTimeStr());
        // Hides the divider for the last item and shows it for every other item.
        if (template.local_runtime_last_index) {
            line1.setVisibility(INVISIBLE);
        } else {
            line1.setVisibility(VISIBLE);
        }
        // A new listener replaces the old one on each update; route runs before trackTemplate.
        setOnClickListener(v -> {
            LinkRouter.route(mContext, template.getAction());
            LinkRouter.trackTemplate(mContext, template);
        });
    }
}
