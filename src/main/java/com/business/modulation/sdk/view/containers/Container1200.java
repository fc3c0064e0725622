/*
 * Shows a user-info card with an avatar image, nickname, signature line and optional ID line, all
 * filled from a Template1200. inflateViewInner inflates the card layout into this view and binds
 * the four view fields, and updateViewInner needs those fields. updateViewInner stores the
 * template and redraws only when TemplateUtils reports a different template, so repeat calls with
 * the same data do no work. getTemplate returns the last template drawn, or null before the first
 * update.
 */
package com.business.modulation.sdk.view.containers;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.util2.TemplateUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.business.modulation.sdk.model.TemplateBase;
import com.business.modulation.sdk.model.templates.Template1200;
import com.business.modulation.sdk.view.ContainerBase;
import com.melsarix.social.R;
import com.melsarix.social.app.GlideApp;
import com.melsarix.social.util.AppContext;
import com.melsarix.social.widget.lvmaomao.avatar.CircleImageView;

public class Container1200 extends ContainerBase {
    @BindView(R.id.avatar)
    CircleImageView avatar;
    @BindView(R.id.tv_id)
    TextView tvId;
    @BindView(R.id.tv_nickname)
    TextView tvNickName;
    @BindView(R.id.tv_signature)
    TextView tvSignature;
    private Template1200 mTemplate;

    public Container1200(Context context, TemplateBase template) {
        super(context, template);
    }

    public Container1200(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Container1200(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void inflateViewInner() {
        // Inflation must come before ButterKnife.bind, because binding looks up R.id.avatar and
        // the other ids inside the views just added to this container.
        LinearLayout.inflate(getContext(), R.layout.item_card_user_info, this);
        ButterKnife.bind(this);
    }

    @Override
    protected void initViewInner(TemplateBase template) {

    }

    @Override
    protected void updateViewInner(TemplateBase template) {
        if (!TemplateUtils.isSameTemplate(mTemplate, template)) {
            // The cast assumes the template is a Template1200; any other template type throws
            // ClassCastException here.
            mTemplate = (Template1200) template;
            updateInfo();
        }
    }

    @Override
    public TemplateBase getTemplate() {
        return mTemplate;
    }

    private void updateInfo() {
        // Glide is skipped when the avatar's context is a finishing activity, which leaves the
        // previous image in place; the default avatar mipmap shows while loading and when loading
        // fails.
        if (!AppContext.isActivityFinishing(avatar.getContext())) {
            GlideApp.with(avatar.getContext()).load(mTemplate.avatarThumb).placeholder(R.mipmap.ic_avatar_default).error(R.mipmap.ic_avatar_default).into(avatar);
        }
        tvNickName.setText(mTemplate.nickname);
        // A signature that is empty after trimming shows a fixed prompt label instead; otherwise
        // the raw, untrimmed signature follows the same prefix.
        if (TextUtils.isEmpty(mTemplate.signature.trim()))
            tvSignature.setText("签名：去设置");
        else
            tvSignature.setText("签名：" + mTemplate.signature);
        // The ID line is hidden with GONE rather than INVISIBLE, so it takes no space; for
        // example, userId "  " trims to empty and hides it, while "42" shows "( ID:42 )".
        if (!TextUtils.isEmpty(mTemplate.userId.trim())) {
            tvId.setVisibility(VISIBLE);
            tvId.setText("( ID:" + mTemplate.userId + " )");
        } else {
            tvId.setVisibility(GONE);
        }
    }
}
