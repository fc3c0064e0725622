/*
 * Title row for a container: a text label and a jump arrow, where a tap anywhere on the row opens
 * the stored action link and reports a click. update stores the template, title and action that
 * onClick later reads, so a click does nothing until update has run with an action.
 */
package com.business.modulation.sdk.view.containers.title;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.link.LinkOpener;
import app.template.report.TemplateReporter;
import app.helper.TextHelper;

import com.business.modulation.sdk.model.TemplateBase;
import com.melsarix.social.R;
import com.melsarix.social.util.AppContext;

/**
 * 标题的样式
 */
public class ContainerTitle extends LinearLayout implements View.OnClickListener {
    public TextView mTitleTextView;
    public ImageView mJumpImage;

    public ContainerTitle(Context context) {
        super(context);
        initview(context);
    }

    public ContainerTitle(Context context, AttributeSet attrs) {
        super(context, attrs);
        initview(context);
    }

    public ContainerTitle(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initview(context);
    }

    private void initview(Context context) {
        inflate(context, R.layout.container_title, this);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.BOTTOM);

        mTitleTextView = (TextView) findViewById(R.id.title);
        mJumpImage = (ImageView) findViewById(R.id.iv_jump);

        setOnClickListener(this);
    }

    public TemplateBase mTemplateBase;
    public String mTitle;
    public String mAction;

    @Override
    public void onClick(View v) {
        // With an empty action a click neither opens a link nor reports; the report passes index
        // 0.
        if (!TextUtils.isEmpty(mAction)) {
            LinkOpener.open(mAction);
            TemplateReporter.reportClick(AppContext.getContext(), mTemplateBase, 0);
        }
    }

    public void update(TemplateBase templateBase, String title, String action) {
        mTemplateBase = templateBase;
        mTitle = title;
        mAction = action;

        // templateBase must be non-null. The row shows only when the template allows a title and
        // the title text is non-empty.
        setVisibility(templateBase.showTitle && !TextUtils.isEmpty(title) ? VISIBLE : GONE);
        TextHelper.setText(mTitleTextView, title);

        // The arrow appears exactly when onClick would act, that is, when the action is non-empty.
        mJumpImage.setVisibility(TextUtils.isEmpty(action) ? GONE : VISIBLE);
    }
}
