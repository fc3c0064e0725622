/*
 * Renders a tappable list row with an icon, title, description, a pressed-state background and an
 * optional bottom divider, all from a Template1501. inflateViewInner binds the views, and
 * initViewInner then attaches this object as llItem's click listener, so it must run after
 * binding. updateViewInner swaps in a new template only when it differs and redraws through
 * updateInfo, which calls updateLine while the divider is shown. onClick opens the current
 * template's action link and does nothing before any template has been set.
 */
package com.business.modulation.sdk.view.containers;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.link.LinkOpener;
import app.util2.ColorUtils;
import app.util2.TemplateUtils;
import ui.shape.DrawableFactory;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.business.modulation.sdk.model.TemplateBase;
import com.business.modulation.sdk.model.templates.Template1501;
import com.business.modulation.sdk.view.ContainerBase;
import com.business.modulation.sdk.view.layout.params.ViewUtils;
import com.melsarix.social.R;
import com.melsarix.social.app.GlideApp;
import com.melsarix.social.util.AndroidUtilsCompat;
import com.melsarix.social.util.AppContext;

public class Container1501 extends ContainerBase implements View.OnClickListener {
    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_description)
    TextView tvDescription;
    @BindView(R.id.ll_item)
    LinearLayout llItem;
    @BindView(R.id.v_bottom)
    View vBottom;
    @BindView(R.id.v_line)
    View vLine;
    private Template1501 mTemplate;

    public Container1501(Context context, TemplateBase template) {
        super(context, template);
    }

    public Container1501(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Container1501(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void inflateViewInner() {
        View.inflate(getContext(), R.layout.item_card_user_item_new, this);
        ButterKnife.bind(this);
    }

    @Override
    protected void initViewInner(TemplateBase template) {
        // The listener is set once here, not on each update; onClick reads mTemplate at tap time,
        // so it follows whichever template was drawn last.
        llItem.setOnClickListener(this);

    }

    @Override
    protected void updateViewInner(TemplateBase template) {
        if (!TemplateUtils.isSameTemplate(mTemplate, template)) {
            // The cast requires a Template1501; other template types throw ClassCastException.
            mTemplate = (Template1501) template;
            updateInfo();
        }
    }

    @Override
    public TemplateBase getTemplate() {
        return mTemplate;
    }

    private void updateInfo() {
        Context context = ivIcon.getContext();
        // The load is skipped for a finishing activity; the default avatar mipmap covers both
        // loading and failed loads.
        if (!AppContext.isActivityFinishing(context)) {
            GlideApp.with(context).load(mTemplate.icon).placeholder(R.mipmap.ic_avatar_default).error(R.mipmap.ic_avatar_default).into(ivIcon);
        }
        tvTitle.setText(mTemplate.title);
        tvDescription.setText(mTemplate.description);
        // Without unpressed_color the selector's base color is -1, which as an ARGB int is
        // 0xFFFFFFFF, opaque white.
        int color = !TextUtils.isEmpty(mTemplate.unpressed_color) ? ColorUtils.parseColor(mTemplate.unpressed_color) : -1;
        // All four corner radii are 0, so the selector background has square corners.
        StateListDrawable selector = DrawableFactory.createRoundedSelector(color, 0.0F, 0.0F, 0.0F, 0.0F);
        AndroidUtilsCompat.setBackgroundCompat(llItem, selector);
        // When the bottom line is shown, updateLine may set its background and height.
        // When it is hidden, the view is gone.
        if (mTemplate.show_bottom_line) {
            vLine.setVisibility(VISIBLE);
            updateLine();
        } else {
            vLine.setVisibility(GONE);
        }

    }

    @Override
    public void onClick(View v) {
        if (mTemplate != null) LinkOpener.open(mTemplate.action);
    }


    /**
     * Needs mTemplate to be set, because it reads the line fields directly; updateInfo calls it
     * only while the line is visible.
     */
    public void updateLine() {
        // An empty line_bg_color keeps the existing background, and a line_height of 0 or less
        // keeps the existing height; for example, line_height 1 with an empty color changes only
        // the height.
        if (!TextUtils.isEmpty(mTemplate.line_bg_color)) {
            GradientDrawable drawable = DrawableFactory.createSolidDrawable(ColorUtils.parseColor(mTemplate.line_bg_color));
            AndroidUtilsCompat.setBackgroundCompat(vLine, drawable);
        }
        if (mTemplate.line_height > 0)
            ViewUtils.setViewHeight(vLine, mTemplate.line_height);
    }
}
