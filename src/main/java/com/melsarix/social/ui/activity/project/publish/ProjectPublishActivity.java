/*
 * Lists the kinds of project a user can publish and opens the matching editor. onCreate binds the
 * toolbar and list, sets up the action bar, and fills the list with fixed entries under a coloured
 * header. A tap is routed by the entry's template key to a target activity through UriRouter.
 * onDestroy unbinds the views.
 */
package com.melsarix.social.ui.activity.project.publish;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.melsarix.social.R;
import com.melsarix.social.bean.project.publish.ProjectPublishBean;
import com.melsarix.social.bean.project.publish.ProjectPublishHeader;
import com.melsarix.social.ui.activity.BaseActivity;
import com.melsarix.social.ui.activity.publish.dream.PublishDreamActivity;
import com.melsarix.social.ui.activity.publish.sale.SaleBasicInfoActivity;
import com.melsarix.social.ui.adapter.publish.ProjectPublishAdapter;
import com.melsarix.social.util.UriRouter;

import java.util.ArrayList;
import java.util.List;

/**
 * 项目发布
 */

public class ProjectPublishActivity extends BaseActivity {

    /**
     * Bound in onCreate and cleared by ButterKnife.unbind in onDestroy.
     */
    @Bind(R.id.toolbar) Toolbar toolbar;
    @Bind(R.id.recycler_view) RecyclerView recyclerView;

    /**
     * The views must be bound before initToolbar and initRecyclerView use the fields.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_empty_recyclerview);
        ButterKnife.bind(this);
        initToolbar();
        initRecyclerView();
    }

    /**
     * getSupportActionBar can return null, so the back-arrow setup is skipped in that case rather
     * than crashing.
     */
    private void initToolbar() {
        toolbar.setTitle(R.string.project_publish_label_title);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
        }
    }

    /**
     * Builds a fixed list of three entries. Each holds a title string, a template key, an icon and
     * a description string, and the key alone decides where a tap goes.
     */
    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        List<ProjectPublishBean> list = new ArrayList<>();
        list.add(new ProjectPublishBean(R.string.project_publish_label_first,
                "love",
                R.mipmap.ic_project_publish_love,
                R.string.project_publish_label_fifth));
        list.add(new ProjectPublishBean(R.string.project_publish_label_second,
                "sale",
                R.mipmap.ic_project_publish_sale,
                R.string.project_publish_label_sixth));
        list.add(new ProjectPublishBean(R.string.project_publish_label_third,
                "dream",
                R.mipmap.ic_project_publish_dream,
                R.string.project_publish_label_seventh));

        // The header gets its own label and colour 0xfff05c50, an ARGB value whose alpha byte ff
        // makes it fully opaque.
        ProjectPublishHeader header = new ProjectPublishHeader(R.string.project_publish_label_ninth,
                0xfff05c50);

        ProjectPublishAdapter adapter = new ProjectPublishAdapter(list, header);
        // Keys "love", "sale" and "dream" each open one activity. Any other template falls through
        // the switch, and the tap does nothing.
        adapter.setOnItemClickListener(new ProjectPublishAdapter.ItemListener() {
            @Override
            public void onItemClick(ProjectPublishBean item) {
                switch (item.template) {
                    case "love": {
                        startTargetActivity(ProjectPublishLoveActivity.class);
                        break;
                    }
                    case "sale": {
                        startTargetActivity(SaleBasicInfoActivity.class);
                        break;
                    }
                    case "dream": {
                        startTargetActivity(PublishDreamActivity.class);
                        break;
                    }
                }
            }
        });
        recyclerView.setAdapter(adapter);
    }

    /**
     * Starts every target through UriRouter rather than building an Intent here.
     */
    private void startTargetActivity(Class<? extends Activity> target) {
        UriRouter.startActivity(this, target);
    }

    /**
     * Unbinds after super.onDestroy, which nulls the fields bound in onCreate.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }
}
