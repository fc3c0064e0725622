/*
 * Shows a single full-width banner image with a fixed height ratio that opens the template's
 * action when tapped. The image view is looked up in initViewInner, after inflateViewInner has
 * added the layout. updateViewInner does the sizing, loading and click wiring only when a
 * different Template2010 arrives.
 */
package com.business.modulation.sdk.view.containers;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.business.modulation.sdk.util.LinkRouter;
import com.business.modulation.sdk.view.layout.params.ViewUtils;

import com.melsarix.social.util.StringUtils;

import com.business.modulation.sdk.model.TemplateBase;
import com.business.modulation.sdk.model.templates.Template2010;
import com.business.modulation.sdk.view.ContainerBase;
import com.melsarix.social.R;
import com.melsarix.social.app.GlideApp;
import com.melsarix.social.app.GlideRequest;
import com.melsarix.social.util.AppContext;
import com.melsarix.social.util.DisplayUtils;
import com.melsarix.social.util.RoundedCornersTransformation;
import com.melsarix.social.util.ScreenSize;

public class Container2010 extends ContainerBase {
    private ImageView iv_image;
    private Template2010 template;
    /**
     * Created lazily on the first new template and reused for every later image load.
     */
    private RoundedCornersTransformation cornerTransform;

    public Container2010(Context context, TemplateBase template) {
        super(context, template);
    }

    public Container2010(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Container2010(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public TemplateBase getTemplate() {
        return template;
    }

    @Override
    protected void inflateViewInner() {
        LinearLayout.inflate(getContext(), R.layout.container_2010, this);

    }

    @Override
    protected void initViewInner(TemplateBase template) {
        iv_image = findViewById(R.id.iv_image);
    }

    @Override
    protected void updateViewInner(TemplateBase template) {
        // Templates of another type, and a template ViewUtils.isSameTemplate matches, are ignored,
        // so the previous image, size and click handler stay.
        if (!ViewUtils.isSameTemplate(this.template, template) && template instanceof Template2010) {
            this.template = (Template2010) template;
            if (cornerTransform == null) {
                cornerTransform = new RoundedCornersTransformation(getContext(), DisplayUtils.dp2px(6));
                //圆角样式
                cornerTransform.setRoundedCorners(false, false, false, false);
            }

            // Example on a 1080 px screen at 3x density: size is 33, width is 1080 - 66 = 1014,
            // and the height is (int)(1014 × 0.17910448) = 181 px.
            int size = DisplayUtils.dp2px(11.0F);
            int width = ScreenSize.getScreenWidth(mContext.getApplicationContext()) - size * 2;
            float scrale = 0.17910448F;
            int pic_h = (int) (width * scrale);

            ViewUtils.setViewSize(iv_image, width, pic_h);

            String url = this.template.image;
            // With an empty URL or a finishing activity no load starts, so the view keeps its
            // earlier image or stays empty.
            if (!StringUtils.isEmpty(url) && !AppContext.isActivityFinishing(getContext())) {
                // The same default drawable serves as the placeholder while loading and as the
                // image shown when the load fails.
                Drawable drawable = getContext().getResources().getDrawable(R.drawable.default_img);
                GlideRequest<Drawable> glide = GlideApp.with(getContext()).load(url);
                glide.placeholder(drawable);
                glide.error(drawable);
                glide.transform(cornerTransform);
                glide.into(iv_image);
            }

            setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the field at click time, so it uses whichever template is held when
                    // tapped.
                    LinkRouter.route(mContext, Container2010.this.template.action);
                    LinkRouter.trackTemplate(mContext, Container2010.this.template);
                }
            });

        }
    }
}
