/*
 * Lets a user pick a charity category and opens the project editor for it. onCreate binds views,
 * sets up the toolbar, fills the category list and asks a presenter for a notice, which comes back
 * through showReadMe as a content dialog. A tapped category becomes a category_id in an editor
 * uri, opened for a result. When that result is OK, this screen closes too. The two bottom buttons
 * show an info dialog or open a web page.
 */
package com.melsarix.social.ui.activity.project.publish;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.melsarix.social.R;
import com.melsarix.social.bean.project.publish.ProjectPublishBean;
import com.melsarix.social.bean.publish.PublishReadMeBean;
import com.melsarix.social.router.ApiUrls;
import com.melsarix.social.interaction.project.publish.readme.ReadMePresenterImpl;
import com.melsarix.social.interaction.project.publish.readme.ReadMeView;
import com.melsarix.social.ui.activity.BaseActivity;
import com.melsarix.social.ui.adapter.publish.ProjectPublishAdapter;
import com.melsarix.social.util.UriRouter;
import com.melsarix.social.util.DialogUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 发布项目-爱心传递页面
 */

public class ProjectPublishLoveActivity extends BaseActivity implements ReadMeView {

    @Bind(R.id.toolbar) Toolbar toolbar;
    @Bind(R.id.recycler_view) RecyclerView recyclerView;
    /**
     * Held as a field so the dialog's own button can dismiss it. It is replaced each time
     * showDialog runs.
     */
    private AlertDialog dialog;


    /**
     * requestReadMe runs last, after the views it may cover with a dialog are ready.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_project_publish_love);
        ButterKnife.bind(this);
        initToolbar();
        initRecyclerView();
        requestReadMe();
    }

    @OnClick(R.id.dd_left)
    void clickLeft() {
        showDialog();
    }

    /**
     * Opens a fixed strategy page in a browser view through UriRouter.
     */
    @OnClick(R.id.dd_right)
    void clickRight() {
        UriRouter.openWebPage(this, "http://m.fundraiser.example/strategy/strategyFirst/index.html");
    }

    /**
     * The presenter is not kept. Its result returns through showReadMe on this activity.
     */
    private void requestReadMe() {
        new ReadMePresenterImpl(this, this).loadReadMe();
    }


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
     * Four entries, and each template is a Chinese category label that onItemClick maps to an id.
     * This adapter is built without a header, unlike the publish chooser.
     */
    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        List<ProjectPublishBean> list = new ArrayList<>();
        list.add(new ProjectPublishBean(R.string.project_publish_love_label_first,
                "大病救助",
                R.mipmap.ic_project_publish_love_sick,
                R.string.project_publish_love_label_sixth));
        list.add(new ProjectPublishBean(R.string.project_publish_love_label_second,
                "灾难救助",
                R.mipmap.ic_project_publish_love_disaster,
                R.string.project_publish_love_label_seventh));
        list.add(new ProjectPublishBean(R.string.project_publish_love_label_fourth,
                "扶贫助学",
                R.mipmap.ic_project_publish_love_poverty,
                R.string.project_publish_love_label_ninth));
        list.add(new ProjectPublishBean(R.string.project_publish_love_label_fifth,
                "其他",
                R.mipmap.ic_project_publish_love_other,
                R.string.project_publish_love_label_tenth));

        ProjectPublishAdapter adapter = new ProjectPublishAdapter(list);
        adapter.setOnItemClickListener(new ProjectPublishAdapter.ItemListener() {
            // Maps the label to a category id, and any label not matched falls to the default of
            // 3359. For example, "灾难救助" gives 3350, which is then put into the uri below.
            @Override
            public void onItemClick(ProjectPublishBean item) {
                int categoryId;
                switch (item.template) {
                    case "大病救助": {
                        categoryId = 3349;
                        break;
                    }
                    case "灾难救助": {
                        categoryId = 3350;
                        break;
                    }
                    case "动物保护": {
                        categoryId = 3351;
                        break;
                    }
                    case "扶贫助学": {
                        categoryId = 3352;
                        break;
                    }
                    case "其他":
                    default: {
                        categoryId = 3359;
                    }
                }
                // With 3350 this builds the projectEdit page uri extended by path segments "love"
                // and "-1", plus query category_id=3350.
                Uri uri = ApiUrls.Pages.projectEdit.buildUpon()
                        .appendPath("love")
                        .appendPath("-1")
                        .appendQueryParameter("category_id", String.valueOf(categoryId))
                        .build();
                // Request code 117 is the value onActivityResult checks to close this screen.
                UriRouter.openUri(ProjectPublishLoveActivity.this, uri, 117);
            }
        });
        recyclerView.setAdapter(adapter);
    }

    /**
     * Builds a fresh dialog from a custom layout with a transparent-background style. Its confirm
     * button only dismisses it.
     */
    private void showDialog() {
        View view = getLayoutInflater().inflate(R.layout.layout_project_publish_love_dialog, null);
        Button button = (Button) view.findViewById(R.id.btn_sure);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                // The click is handed to VdsAgent before the dismiss runs.
                VdsAgent.onClick(this, v);
                dialog.dismiss();
            }
        });
        dialog = new AlertDialog.Builder(this,R.style.TransparentBackgroundDialog)
                .setView(view)
                .create();
        // AlertDialog extends Dialog, so this test is always false and the dialog is always shown
        // through VdsAgent.showDialog.
        if (!(dialog instanceof Dialog)) {
            dialog.show();
        } else {
            VdsAgent.showDialog((Dialog) dialog);
        }
    }

    /**
     * Shows the notice from the response in a content dialog under the key "love_other".
     */
    @Override
    public void showReadMe(PublishReadMeBean data) {
        DialogUtil.showContentDialog(this, "love_other", data.notice);
    }

    /**
     * Closes this chooser only when the editor opened with code 117 reports RESULT_OK. A cancel
     * leaves the user here to pick again.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == 117) {
            finish();
        }
    }
}
