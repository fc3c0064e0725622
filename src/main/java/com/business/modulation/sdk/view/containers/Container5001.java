/*
 * Shows one news-style list row: a header, a picture, a title, a publish time, viewer and heart
 * counts, and a divider line. initViewInner finds the views once, and updateViewInner fills them
 * from the held Template5001 on each call. There is no same-template check, so every update
 * redraws the whole row. Tapping the row routes the template's action and records tracking.
 */
package com.business.modulation.sdk.view.containers;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.business.modulation.sdk.util.LinkRouter;

import com.melsarix.social.util.DisplayUtils;
import com.melsarix.social.util.StringUtils;

import com.business.modulation.sdk.model.TemplateBase;
import com.business.modulation.sdk.model.templates.Template5001;
import com.business.modulation.sdk.view.ContainerBase;
import com.melsarix.social.R;
import com.melsarix.social.app.GlideApp;
import com.melsarix.social.app.GlideRequest;
import com.melsarix.social.util.AppContext;
import com.melsarix.social.util.NumberFormatUtils;

public class Container5001 extends ContainerBase {
    private Template5001 template;

    private TextView tvListTitle;
    private ImageView ivPic;
    private TextView tvTitle;
    private TextView tvPublishTime;
    private View line1;
    private TextView tvViewers;
    private TextView tvHearts;

    public Container5001(Context context, TemplateBase template) {
        super(context, template);
    }

    public Container5001(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public Container5001(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public TemplateBase getTemplate() {
        return template;
    }

    @Override
    protected void inflateViewInner() {
        LinearLayout.inflate(getContext(), R.layout.container_5001_5002, this);
    }

    @Override
    protected void initViewInner(TemplateBase template) {

        tvListTitle = findViewById(R.id.tvListTitle);
        ivPic = findViewById(R.id.ivPic);
        tvTitle = findViewById(R.id.tvTitle);
        tvPublishTime = findViewById(R.id.tvPublishTime);
        line1 = findViewById(R.id.line1);
        tvViewers = findViewById(R.id.tvViewers);
        tvHearts = findViewById(R.id.tvHearts);
    }

    @Override
    protected void updateViewInner(TemplateBase template) {
        // A null or foreign template keeps the previous one; with none held, the views are left
        // untouched.
        if (template != null && template instanceof Template5001) {
            this.template = (Template5001) template;
        }
        if (this.template == null) return;

        //阅读数
        tvViewers.setVisibility(VISIBLE);
        // The two counts go through different NumberFormatUtils helpers, viewers from read_num_14
        // and hearts from read_num_11.
        tvViewers.setText(NumberFormatUtils.formatLongCountCapped999999(this.template.read_num_14));
        //心数
        tvHearts.setVisibility(VISIBLE);
        tvHearts.setText(NumberFormatUtils.formatLongCountCapped9999(this.template.read_num_11));

        String header = this.template.header;
        // An empty header is replaced by a fixed default label, so the header line never shows
        // blank text.
        if (StringUtils.isEmpty(header)) {
            header = "资讯";
        }
        tvListTitle.setVisibility(VISIBLE);
        tvListTitle.setText(header);

        String imgUrl = this.template.image_url;
        if (!StringUtils.isEmpty(imgUrl) && !AppContext.isActivityFinishing(getContext())) {
            GlideRequest<Drawable> glide = GlideApp.with(getContext()).load(imgUrl);
            glide.placeholder(R.mipmap.ic_list_item);
            glide.error(R.mipmap.ic_list_item);
            glide.transform(new jp.wasabeef.glide.transformations.RoundedCornersTransformation(
                    DisplayUtils.dp2px(8f), 0));
            glide.into(ivPic);
        } else {
            // Without a URL, the pending Glide request for ivPic is cancelled and the drawable
            // removed, so a reused row neither keeps nor later receives the previous item's
            // picture. For a finishing activity the Glide call is skipped, but the drawable is
            // still cleared.
            if (!AppContext.isActivityFinishing(getContext())) {
                GlideApp.with(getContext()).clear(ivPic);
            }
            ivPic.setImageDrawable(null);
        }
        tvTitle.setText(this.template.title);
        tvPublishTime.setText(this.template.getPublishTimeStr());
        // The divider is hidden for the flagged last item and shown for every other item.
        if (this.template.local_runtime_last_index) {
            // INVISIBLE keeps the line's space, so the last row has the same height as the others.
            line1.setVisibility(INVISIBLE);
        } else {
            line1.setVisibility(VISIBLE);
        }
        // A new listener is set on each update and reads this.template when tapped.
        setOnClickListener(v -> {
            LinkRouter.route(mContext, this.template.action);
            LinkRouter.trackTemplate(mContext, this.template);
        });
    }
}
