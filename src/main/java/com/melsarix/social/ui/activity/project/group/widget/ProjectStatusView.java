/*
 * A one-line status showing how many people joined against a limit, with the leading part drawn in
 * the primary colour. The colour span is built once during initialisation. setStatus rebuilds the
 * text from string templates on each call and applies the span to the new text.
 */
package com.melsarix.social.ui.activity.project.group.widget;

import android.content.Context;
import android.content.res.Resources;
import android.support.v4.content.res.ResourcesCompat;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.melsarix.social.R;

public class ProjectStatusView extends FrameLayout {
    @Bind(R.id.text)
    TextView txtText;
    /**
     * Made once with the theme's colorPrimary and reused for every setStatus call.
     */
    private ForegroundColorSpan colorSpan;

    public ProjectStatusView(Context context) {
        super(context);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.group_donate_project_status, this, true);
        setBackgroundResource(R.color.common_white);
        ButterKnife.bind(this);

        Resources resources = context.getResources();
        Resources.Theme theme = context.getTheme();
        colorSpan = new ForegroundColorSpan(ResourcesCompat.getColor(resources, R.color.colorPrimary, theme));
    }

    public void setStatus(int persons, int limitPerson) {
        Resources resources = getResources();
        // A limitPerson of 0 or less selects the unlimited string; otherwise $1 in the limit
        // template becomes the number.
        String limitPersonText = (limitPerson > 0) ? resources.getString(R.string.group_donate_project_status_limit_template).replace("$1", String.valueOf(limitPerson)) : resources.getString(R.string.group_donate_project_status_unlimit);
        // For persons 3 and limit 10, $1 becomes "3" and $2 becomes the filled limit text.
        String statusText = resources.getString(R.string.group_donate_project_status_template).replace("$1", String.valueOf(persons)).replace("$2", limitPersonText);
        SpannableStringBuilder spannableText = new SpannableStringBuilder(statusText);
        // Highlight the part before the '/' separator
        spannableText.setSpan(colorSpan, 0, statusText.indexOf('/') - 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        txtText.setText(spannableText);
    }
}
