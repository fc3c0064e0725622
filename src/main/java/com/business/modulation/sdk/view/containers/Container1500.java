/*
 * Draws a plain divider line whose color and height come from a Template1500. inflateViewInner
 * inflates the line layout and binds vLine. updateViewInner then caches the template and reapplies
 * it only when TemplateUtils says it changed, and getTemplate returns that cached template.
 */
package com.business.modulation.sdk.view.containers;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import app.util2.ColorUtils;
import app.util2.TemplateUtils;
import ui.shape.DrawableFactory;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.business.modulation.sdk.model.TemplateBase;
import com.business.modulation.sdk.model.templates.Template1500;
import com.business.modulation.sdk.view.ContainerBase;
import com.business.modulation.sdk.view.layout.params.ViewUtils;
import com.melsarix.social.R;
import com.melsarix.social.util.AndroidUtilsCompat;

public class Container1500 extends ContainerBase {
    @BindView(R.id.v_line)
    View vLine;
    private Template1500 mTemplate;

    public Container1500(Context context, TemplateBase template) {
        super(context, template);
    }

    public Container1500(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Container1500(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void inflateViewInner() {
        // The layout must be inflated before ButterKnife.bind so that the v_line view exists to be
        // found.
        View.inflate(getContext(), R.layout.card_line, this);
        ButterKnife.bind(this);
    }

    @Override
    protected void initViewInner(TemplateBase template) {

    }

    @Override
    protected void updateViewInner(TemplateBase template) {
        if (!TemplateUtils.isSameTemplate(mTemplate, template)) {
            // The cast requires a Template1500; any other template type throws ClassCastException.
            mTemplate = (Template1500) template;
            updateInfo();
        }
    }

    @Override
    public TemplateBase getTemplate() {
        return mTemplate;
    }

    private void updateInfo() {
        // An empty or null bg_color leaves the current background untouched, so the line keeps
        // whatever color it had before.
        if (!TextUtils.isEmpty(mTemplate.bg_color)) {
            GradientDrawable drawable = DrawableFactory.createSolidDrawable(ColorUtils.parseColor(mTemplate.bg_color));
            AndroidUtilsCompat.setBackgroundCompat(vLine, drawable);
        }
        // Zero or negative heights are ignored and the current height is kept; for example, height
        // 2 passes 2 to ViewUtils.setViewHeight, while height 0 changes nothing.
        if (mTemplate.height > 0)
            ViewUtils.setViewHeight(vLine, mTemplate.height);
    }
}
