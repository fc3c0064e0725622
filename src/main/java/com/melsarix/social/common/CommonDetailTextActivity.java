/*
 * Shows a text passed in the launching intent's data Uri under a toolbar titled from the same Uri,
 * and lets the user copy that text with a long press. The order in onCreate matters: ButterKnife
 * must bind the views before readIntentData uses the text view, and readIntentData must set the
 * title field before initToolbar reads it.
 */
package com.melsarix.social.common;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melsarix.social.R;
import com.melsarix.social.ui.activity.BaseActivity;
import com.melsarix.social.util.ToastUtils;
import com.melsarix.social.util.progress.ClipboardUtil;

public class CommonDetailTextActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_project_detail)
    TextView tvProjectDetail;
    String title;

    /**
     * Takes the "text" and "title" query parameters from the intent's data Uri; with no intent
     * data both stay null and the screen keeps the layout's text.
     */
    private void readIntentData() {
        String text = null;
        if (getIntent() != null && getIntent().getData() != null) {
            text = getIntent().getData().getQueryParameter("text");
            title = getIntent().getData().getQueryParameter("title");
        }
        // The copy listener is attached only when text is present, so an empty or missing text
        // gives a view with no long-press handling.
        if (!TextUtils.isEmpty(text)) {
            tvProjectDetail.setText(text);

            tvProjectDetail.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    final boolean result = copyToClipboard(tvProjectDetail.getText().toString());
                    if (result) {
                        ToastUtils.showCenteredShort("内容已复制到剪切板");
                    } else {
                        ToastUtils.showCenteredShort("内容复制失败");
                    }
                    // Returning false reports the long click as not consumed, so other long-click
                    // handling on the view can still run after the copy.
                    return false;
                }
            });
        }
    }

    private boolean copyToClipboard(String text) {
        return ClipboardUtil.copyText(this, "Label", text);
    }

    private void initToolbar() {
        // A null or empty title falls back to the project_detail string resource.
        toolbar.setTitle(TextUtils.isEmpty(title) ? getString(R.string.project_detail) : title);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        toolbar.setNavigationIcon(R.mipmap.ic_exit);
        toolbar.setTitleTextColor(getResources().getColor(R.color.color333));
        toolbar.setBackgroundColor(getResources().getColor(R.color.common_white));
    }

    @Override
    public void finish() {
        super.finish();
        // Pairs the closing with a slide-down exit animation while the screen underneath stays in
        // place.
        overridePendingTransition(R.anim.stay, R.anim.slide_down);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_project_detail_love_text);
        ButterKnife.bind(this);
        readIntentData();
        initToolbar();
    }
}
