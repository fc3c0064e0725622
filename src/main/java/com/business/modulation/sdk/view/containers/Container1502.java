/*
 * Shows a clickable icon-and-title tile with an optional red dot, driven by a Template1502, and
 * opens the template's action link on tap. Views are inflated and bound first. initViewInner then
 * registers the root layout's click listener, and updateViewInner caches a changed template and
 * redraws it. getTemplate returns that cached template.
 */
package com.business.modulation.sdk.view.containers;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.link.LinkOpener;
import app.util2.TemplateUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.business.modulation.sdk.model.TemplateBase;
import com.business.modulation.sdk.model.templates.Template1502;
import com.business.modulation.sdk.view.ContainerBase;
import com.melsarix.social.R;
import com.melsarix.social.app.GlideApp;
import com.melsarix.social.util.AppContext;

public class Container1502 extends ContainerBase implements View.OnClickListener {
    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_root)
    LinearLayout llRoot;
    @BindView(R.id.iv_red_dot)
    ImageView ivRedDot;
    private Template1502 mTemplate;

    public Container1502(Context context, TemplateBase template) {
        super(context, template);
    }

    public Container1502(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Container1502(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void inflateViewInner() {
        View.inflate(getContext(), R.layout.item_card_icon_title1, this);
        ButterKnife.bind(this);
    }

    @Override
    protected void initViewInner(TemplateBase template) {
        // Needs llRoot to be bound by inflateViewInner first; one listener covers the whole tile.
        llRoot.setOnClickListener(this);
    }

    @Override
    protected void updateViewInner(TemplateBase template) {
        if (!TemplateUtils.isSameTemplate(mTemplate, template)) {
            // The cast requires a Template1502; other template types throw ClassCastException.
            mTemplate = (Template1502) template;
            updateInfo();
        }
    }

    @Override
    public TemplateBase getTemplate() {
        return mTemplate;
    }

    private void updateInfo() {
        Context context = llRoot.getContext();
        // The load is skipped when the root's activity is finishing; the default avatar mipmap
        // stands in while loading and on error.
        if (!AppContext.isActivityFinishing(context)) {
            GlideApp.with(context).load(mTemplate.icon_url).placeholder(R.mipmap.ic_avatar_default).error(R.mipmap.ic_avatar_default).into(ivIcon);
        }
        // GONE rather than INVISIBLE, so a hidden dot takes no layout space.
        ivRedDot.setVisibility(mTemplate.display_red_dot ? VISIBLE : GONE);
        // An empty title clears the previous text.
        if (!TextUtils.isEmpty(mTemplate.title))
            tvTitle.setText(mTemplate.title);
        else
            tvTitle.setText("");
    }

    @Override
    public void onClick(View v) {
        // Before the first update mTemplate is null, and a tap does nothing.
        if (mTemplate != null) LinkOpener.open(mTemplate.action);
    }
}
