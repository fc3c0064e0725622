/*
 * A header block with an avatar and a line of text. The constructor inflates its layout into the
 * view itself, binds the two child fields and installs a click listener on the avatar. Callers
 * then set the avatar from a URL or a resource, and set the text and its colour.
 */
package com.melsarix.social.ui.activity.project.group.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.melsarix.social.R;
import com.squareup.picasso.Picasso;

public class HeaderView extends FrameLayout {
    @Bind(R.id.avatar)
    ImageView imgAvatar;
    @Bind(R.id.text)
    TextView txtText;
    /**
     * The avatar click is only reported to VdsAgent; no other action runs.
     */
    private final OnClickListener clickListener = new OnClickListener() {
        @Override
        @Instrumented
        public void onClick(View v) {
            VdsAgent.onClick(this, v);
        }
    };

    public HeaderView(Context context) {
        super(context);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Passing this with attachToRoot true adds the layout's views as children of this
        // FrameLayout.
        inflater.inflate(R.layout.group_donate_header, this, true);
        // Must run after inflation, since the bound ids are found among the inflated children.
        ButterKnife.bind(this);

        imgAvatar.setOnClickListener(clickListener);
    }

    /**
     * A null or empty URL loads the default avatar through Picasso instead of a remote image.
     */
    public void setAvatar(String url) {
        if (!TextUtils.isEmpty(url)) {
            Picasso.with(getContext()).load(url).error(R.mipmap.ic_avatar_default).placeholder(R.mipmap.ic_avatar_default).into(imgAvatar);
        } else {
            Picasso.with(getContext()).load(R.mipmap.ic_avatar_default).error(R.mipmap.ic_avatar_default).placeholder(R.mipmap.ic_avatar_default).into(imgAvatar);
        }
    }

    /**
     * Sets the image directly on the view without going through Picasso.
     */
    public void setAvatar(int resId) {
        imgAvatar.setImageResource(resId);
    }

    public void setText(CharSequence text) {
        txtText.setText(text);
    }

    public void setTextColor(int color) {
        txtText.setTextColor(color);
    }
}
