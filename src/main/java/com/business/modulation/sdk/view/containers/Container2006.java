/*
 * Shows a tappable card with an image, a title, body text and an optional background colour from a
 * Template2006. updateViewInner skips templates that ViewUtils reports as the same and ignores
 * other types. It then fills each view and uses the color_f4 fill where a field is empty. The
 * click handler routes the template's action through LinkRouter. Actions containing a particular
 * marker are routed only for a logged-in Passport user and otherwise start the Passport login with
 * that action.
 */
package com.business.modulation.sdk.view.containers;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melsarix.social.util.StringUtils;

import com.business.modulation.sdk.util.LinkRouter;
import com.business.modulation.sdk.view.layout.params.ViewUtils;

import com.bumptech.glide.Glide;
import com.business.modulation.sdk.model.TemplateBase;
import com.business.modulation.sdk.model.templates.Template2006;
import com.business.modulation.sdk.view.ContainerBase;
import com.melsarix.passport.Passport;
import com.melsarix.social.R;

public class Container2006 extends ContainerBase {
    private TextView tvTitle;
    private TextView tvContent;
    private ImageView ivImage;
    private RelativeLayout relativeLayout;
    private Template2006 template;

    public Container2006(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Container2006(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public Container2006(Context context, TemplateBase template) {
        super(context, template);
    }

    @Override
    public TemplateBase getTemplate() {
        return template;
    }

    @Override
    protected void inflateViewInner() {
        inflate(getContext(), R.layout.container_2006, this);
    }

    /**
     * init views
     *
     * @param template template
     */
    @Override
    protected void initViewInner(TemplateBase template) {
        ivImage = (ImageView) findViewById(R.id.iv_image);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvContent = (TextView) findViewById(R.id.tv_content);
        relativeLayout = (RelativeLayout) findViewById(R.id.relativeLayout);
    }

    @Override
    protected void updateViewInner(TemplateBase template) {
        // Same-template updates return at once, so a rebind with identical data does no image or
        // text work.
        if (ViewUtils.isSameTemplate(this.template, template)) {
            return;
        }
        if (template instanceof Template2006) {
            this.template = (Template2006) template;
        } else {
            // A template of another type is ignored and the stored template stays as it was.
            return;
        }
        // ImageView
        String imageUrl = this.template.image;
        if (!StringUtils.isEmpty(imageUrl)) {
            Glide.with(getContext())
                    .load(imageUrl)
                    .into(ivImage);
        } else {
            // Without an image URL only the view's background is set to color_f4; the image
            // content itself is left as it was.
            ivImage.setBackgroundColor(getResources().getColor(R.color.color_f4));
        }
        // TextView Title
        if (!TextUtils.isEmpty(this.template.title)) {
            tvTitle.setText(this.template.title);
            // A transparent background takes away the color_f4 fill that an earlier empty title
            // may have set.
            tvTitle.setBackgroundColor(Color.TRANSPARENT);
        } else {
            tvTitle.setText(null);
            tvTitle.setBackgroundColor(getResources().getColor(R.color.color_f4));
        }
        // TextView Content
        if (!TextUtils.isEmpty(this.template.content)) {
            tvContent.setText(this.template.content);
        } else {
            // An empty content field sets the color_f4 fill but leaves the text already shown in
            // place.
            tvContent.setBackgroundColor(getResources().getColor(R.color.color_f4));
        }
        // Background
        if (!TextUtils.isEmpty(this.template.bgColor)) {
            // Color.parseColor throws IllegalArgumentException for a string it cannot parse;
            // catching it keeps a bad value from ending the update.
            try {
                relativeLayout.setBackgroundColor(Color.parseColor((this.template.bgColor)));
            } catch (IllegalArgumentException e) {
                // unparseable colour: keep the current background
            }
        }

        setOnClickListener(view -> {
            // For actions containing this marker, routing and tracking happen only when Passport
            // reports a login. Otherwise the action is handed to Passport.toLogin and no tap is
            // tracked.
            if (this.template.action.contains("onlineWenZhenMiddle")) {
                if (Passport.instance.isLogined()) {
                    LinkRouter.route(mContext, this.template.action);
                    LinkRouter.trackTemplate(mContext, this.template);
                } else {
                    Passport.instance.toLogin(getContext(), this.template.action);
                }
            } else {
                LinkRouter.route(mContext, this.template.action);
                LinkRouter.trackTemplate(mContext, this.template);
            }
        });
    }

}
