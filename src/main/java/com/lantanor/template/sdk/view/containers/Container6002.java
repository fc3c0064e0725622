/*
 * Draws a card-style list item from a Template6002 in the container_6001 layout: a rounded
 * picture, a title, a publish time, a divider and a status icon. initViewInner finds the views,
 * including ivStatus, and updateViewInner fills them from the template. A template of another type
 * is ignored, and an update with no template yet draws nothing. A click routes the template's
 * action through TemplateRouter and then reports the template.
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
import com.lantanor.template.sdk.model.templates.Template6002;
import com.lantanor.template.sdk.view.ContainerBase;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

/**
 * 上+下 圖文（卡片式）
 * 与 Container6001 相同,
 * 多了一个图片，表示类型or状态
 */
public class Container6002 extends ContainerBase {

    /**
     * Replaced only by a Template6002 passed to updateViewInner. A wrong-typed update keeps and
     * redraws the earlier one.
     */
    private Template6002 template;

    private ImageView ivPic;
    private ImageView ivStatus;
    private TextView tvTitle;
    private TextView tvPublishTime;
    private View line1;

    public Container6002(Context context, BaseTemplate baseTemplate) {
        super(context, baseTemplate);
    }

    public Container6002(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Container6002(Context context, AttributeSet attrs, int defStyleAttr) {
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
        ivStatus = findViewById(R.id.ivStatus);
        tvTitle = findViewById(R.id.tvTitle);
        tvPublishTime = findViewById(R.id.tvPublishTime);
        line1 = findViewById(R.id.line1);
    }

    @Override
    protected void updateViewInner(BaseTemplate baseTemplate) {
        if (baseTemplate != null && baseTemplate instanceof Template6002) {
            template = (Template6002) baseTemplate;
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
                // Clearing cancels a pending Glide load on ivPic, so the default image set next
                // stays in place.
                GlideApp.with(getContext()).clear(ivPic);
            }
            ivPic.setImageResource(R.mipmap.ic_list_item);
        }

        tvTitle.setText(template.title);
        tvPublishTime.setText(template.getPublishTimeStr());

        // The icon is made visible on every update, and each status from -1 to 4 picks its own
        // icon. Example: status 2 shows ic_t6_status_2. A value outside that range matches no case
        // and leaves the current image as it is.
        ivStatus.setVisibility(VISIBLE);
        switch (template.status) {
            case -1:
                ivStatus.setImageResource(R.mipmap.ic_t6_status__1);
                break;
            case 0:
                ivStatus.setImageResource(R.mipmap.ic_t6_status_0);
                break;
            case 1:
                ivStatus.setImageResource(R.mipmap.ic_t6_status_1);
                break;
            case 2:
                ivStatus.setImageResource(R.mipmap.ic_t6_status_2);
                break;
            case 3:
                ivStatus.setImageResource(R.mipmap.ic_t6_status_3);
                break;
            case 4:
                ivStatus.setImageResource(R.mipmap.ic_t6_status_4);
                break;
        }

        // INVISIBLE keeps row spacing. Non-last items show the divider.
        if (template.last) {
            line1.setVisibility(INVISIBLE);
        } else {
            line1.setVisibility(VISIBLE);
        }

        // Set again on every update, so a click acts on the current template.
        setOnClickListener(v -> {
            TemplateRouter.handleLink(mContext, template.action);
            TemplateRouter.reportTemplate(mContext, template);
        });
    }
}
