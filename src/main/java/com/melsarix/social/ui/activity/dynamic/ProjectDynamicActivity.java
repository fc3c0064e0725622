/*
 * Shows an empty-state screen for one of two kinds of updates, chosen by the "type" string extra.
 * After the layout is set and the views are bound, the toolbar is set up, and then its title and
 * the placeholder text are filled in for that kind.
 */
package com.melsarix.social.ui.activity.dynamic;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.melsarix.social.R;
import com.melsarix.social.ui.activity.BaseActivity;

public class ProjectDynamicActivity extends BaseActivity {

    @Bind(R.id.tv_title)
    TextView title;

    @Bind(R.id.toolbar)
    Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_project_dynamic);
        ButterKnife.bind(this);
        setupToolbar();

        bindTitleByType();
    }

    private void bindTitleByType() {
        // Requires the launching intent to carry extras. A type other than "qsc" or "project", or
        // no type at all, matches neither branch and leaves the layout's own title and text in
        // place.
        String type = getIntent().getExtras().getString("type");

        if("qsc".equals(type)) { //qsc是官方动态
            toolbar.setTitle(getResources().getString(R.string.app_qsc_dynamic));
            title.setText("暂无官方动态");

        } else if("project".equals(type)) { //project是项目动态
            toolbar.setTitle(getResources().getString(R.string.app_project_dynamic));
            title.setText("暂无项目动态");
        }
    }

    private void setupToolbar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
    }
}
