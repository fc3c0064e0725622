/*
 * A clickable project summary showing a cover image and a title. Every constructor inflates the
 * same layout and binds the fields. Every constructor also gives the root, cover and title one
 * shared listener. That listener reads projectId at click time. When the id is set, it builds a
 * project route URI and opens it through UriRouter. When projectId is null or empty, clicks do
 * nothing after analytics reporting. So setProjectId decides whether the view navigates at all.
 */
package com.melsarix.social.ui.activity.project.group.widget;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.melsarix.social.R;
import com.melsarix.social.router.ApiUrls;
import com.melsarix.social.util.UriRouter;
import com.squareup.picasso.Picasso;

public class ProjectInfoView extends RelativeLayout {
    @Bind(R.id.cover)
    ImageView imgCover;
    @Bind(R.id.title)
    TextView txtTitle;

    /**
     * Null until setProjectId is called, and may be replaced at any time; the click listener reads
     * the current value.
     */
    private String projectId;
    private final OnClickListener clickListener = new OnClickListener() {
        @Override
        @Instrumented
        public void onClick(View v) {
            VdsAgent.onClick(this, v);
            if (!TextUtils.isEmpty(projectId)) {
                // With projectId "42", the URI is the PROJECT route with the path segments "love"
                // and "42" added.
                Uri uri = ApiUrls.Routes.PROJECT.buildUpon().appendPath("love").appendPath(projectId).build();
                UriRouter.openUri(getContext(), uri, 131072, 0);
            }
        }
    };

    public ProjectInfoView(Context context) {
        super(context);
        initView(context);
    }

    /**
     * All three constructors call initView, so the view works the same whether created in code or
     * inflated from XML.
     */
    public ProjectInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ProjectInfoView(Context context, AttributeSet attr, int defStyle) {
        super(context, attr, defStyle);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.group_donate_project_info, this, true);
        setBackgroundResource(R.color.common_white);
        ButterKnife.bind(this);
        // The root, cover and title share one listener, so tapping any of them opens the same
        // project.
        setOnClickListener(clickListener);
        imgCover.setOnClickListener(clickListener);
        txtTitle.setOnClickListener(clickListener);
    }

    public void setCover(String url) {
        if (!TextUtils.isEmpty(url)) {
            // Falls back to the default avatar drawable, used here as the cover placeholder, when
            // the URL is null or empty.
            Picasso.with(getContext()).load(url).error(R.mipmap.ic_avatar_default).placeholder(R.mipmap.ic_avatar_default).into(imgCover);
        } else {
            Picasso.with(getContext()).load(R.mipmap.ic_avatar_default).error(R.mipmap.ic_avatar_default).placeholder(R.mipmap.ic_avatar_default).into(imgCover);
        }
    }

    public void setCover(int resId) {
        imgCover.setImageResource(resId);
    }

    public void setTitle(CharSequence title) {
        txtTitle.setText(title);
    }

    public String getProjectId() {
        return projectId;
    }

    /**
     * Setting null or an empty string turns click navigation off.
     */
    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }
}
