/*
 * Second step of editing a dream project. It shows the project's want list, lets the user add or
 * edit entries in PublishDreamAddActivity, and submits the whole post bean through a
 * DreamEditorPresenter. On first launch the post bean and its want list come from the Intent;
 * after recreation they come from saved state, and a PostBeanEvent can replace the bean from
 * elsewhere. Add and edit results return through onActivityResult under request codes 10 and 20
 * and are written into the wants list. The presenter reports back through onPublishSuccess,
 * onPublishFailed, setConfirmEnabled and setPublishSource, while back and up both bring step one
 * forward instead of finishing this screen.
 */
package com.melsarix.social.ui.activity.project.editor;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.melsarix.social.R;
import com.melsarix.social.bean.project.ProjectWantBean;
import com.melsarix.social.bean.publish.dream.PublishDreamPostBean;
import com.melsarix.social.interaction.publish.dream.editor.presenter.DreamEditorPresenter;
import com.melsarix.social.interaction.publish.dream.editor.presenter.DreamEditorPresenterImpl;
import com.melsarix.social.interaction.publish.dream.editor.presenter.DreamEditorView;
import com.melsarix.social.interaction.event.CloseEvent;
import com.melsarix.social.interaction.publish.dream.event.PostBeanEvent;
import com.melsarix.social.interaction.publish.dream.event.PublishDreamFinishEvent;
import com.melsarix.social.router.ApiUrls;
import com.melsarix.social.ui.activity.BaseActivity;
import com.melsarix.social.ui.activity.publish.dream.PublishDreamAddActivity;
import com.melsarix.social.ui.adapter.publish.ProjectDreamWantAdapter;
import com.melsarix.social.util.DialogUtil;
import com.melsarix.social.util.UriRouter;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class ProjectEditorDreamTwoActivity extends BaseActivity implements DreamEditorView {
    /**
     * Set in onCreateOptionsMenu and null until the menu exists, so setConfirmEnabled only works
     * after the menu has been created.
     */
    MenuItem confirmMenuItem;
    @Bind(R.id.iv_toolbar_step)
    ImageView ivToolbarStep;

    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.list)
    RecyclerView recyclerView;

    private PublishDreamPostBean postBean;
    private List<ProjectWantBean> wants;
    private ProjectDreamWantAdapter wantAdapter;
    private DreamEditorPresenter presenter;
    /**
     * Saved under isFirstOpen and read back in onRestoreInstanceState, which runs after onCreate,
     * so restoreData always sees the initial true here.
     */
    private boolean firstOpen = true;
    /**
     * Tip text for onTipClick, supplied by the presenter through setPublishSource; while it is
     * empty, tip taps do nothing.
     */
    private String publishSource;
    /**
     * Project identifier passed to presenter.submit; it is read only from the launching Intent's
     * uuid extra.
     */
    private String projectUuid;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_publish_dream_step_list);
        // Views must be bound before initToolbar and initRecyclerView touch them, and restoreData
        // must run before initRecyclerView so the adapter is built over the loaded wants.
        ButterKnife.bind(this);

        initToolbar();
        restoreData(savedInstanceState);
        initRecyclerView();
        initPresenter();
    }

    private void initPresenter() {
        presenter = new DreamEditorPresenterImpl(this, this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            // Request 10 is the add flow started by onAddClick: the returned newData bean is
            // appended to wants and the whole list is redrawn.
            if (requestCode == 10) {
                ProjectWantBean newDream = data.getParcelableExtra("newData");
                if (wants == null) {
                    wants = new ArrayList<>();
                    initRecyclerView();
                }
                wants.add(newDream);
                wantAdapter.notifyDataSetChanged();
                Toast.makeText(this, "新增数据成功", Toast.LENGTH_SHORT).show();
            }
            // Request 20 is the edit flow started by onItemClick, which sent itemPosition along; a
            // result without it (-1) skips the replace but still shows the toast.
            if (requestCode == 20) {
                int position = data.getIntExtra("itemPosition", -1);
                if (position != -1) {
                    ProjectWantBean newDream = data.getParcelableExtra("newData");
                    wantAdapter.replaceItem(newDream, position);
                    wantAdapter.notifyDataSetChanged();
                }
                Toast.makeText(this, "编辑数据成功", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.common_menu_confirm, menu);
        confirmMenuItem = menu.findItem(R.id.action_confirm);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_confirm:
                // Confirm disables itself and shows loading before submitting, so it cannot be
                // tapped again mid-submit; the on-screen wants list is copied onto the bean first
                // so that the edits made here are sent.
                setConfirmEnabled(false);
                showLoading();
                postBean.want = wants;
                presenter.submit(postBean,projectUuid);
                break;
            // Up brings step one to the front, reusing its running instance if there is one, and
            // leaves this screen alive; returning true stops further handling.
            case android.R.id.home://返回键点击
                Intent intent = new Intent(this, ProjectEditorDreamOneActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                startActivity(intent);
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPublishSuccess(String uuid, String title, String url) {
        // Any registered subscriber receives this, including this class's own
        // onEvent(PublishDreamFinishEvent), which finishes the screen.
        EventBus.getDefault().post(new PublishDreamFinishEvent());//执行关闭正在编辑的页面。
        hideLoading();
        setResult(Activity.RESULT_OK);
        // The detail page is opened under the dream path of PROJECT_DETAIL with CLEAR_TOP,
        // carrying the new uuid under the update key.
        Bundle args = UriRouter.buildBundle("update",uuid,-1);//跳转到梦想详情页面。
        UriRouter.openUri(this, ApiUrls.PROJECT_RESULT_URI.buildUpon().appendPath("dream").build(),
                Intent.FLAG_ACTIVITY_CLEAR_TOP,-1,args);
    }

    @Override
    public void onPublishFailed(String msg) {
        hideLoading();
        showToast(msg);
    }

    private void initToolbar() {
        // The title is blanked so the step-two image identifies the page; the home-as-up settings
        // turn on the android.R.id.home branch of onOptionsItemSelected.
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        ivToolbarStep.setImageResource(R.mipmap.ic_publish_step_two);
    }

    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        wantAdapter = new ProjectDreamWantAdapter(this, wants);
        wantAdapter.setWantItemListener(new ProjectDreamWantAdapter.WantItemListener() {
            @Override
            public void onItemClick(int position, ProjectWantBean bean) {
                Bundle bundle = new Bundle();
                bundle.putInt("itemPosition", position);
                bundle.putInt("wantId", bean.wantId);
                bundle.putParcelable("itemBean", bean);
                UriRouter.startActivityForResult(ProjectEditorDreamTwoActivity.this, PublishDreamAddActivity.class
                        , 20, bundle, null, 3);
            }

            @Override
            public void onAddClick() {
                UriRouter.startActivityForResult(ProjectEditorDreamTwoActivity.this, PublishDreamAddActivity.class
                        , 10, null, null, 1);
            }

            @Override
            public void onTipClick() {
                // Without a source from the presenter, a tip tap does nothing.
                if (!TextUtils.isEmpty(publishSource)) {
                    DialogUtil.showContentDialog(ProjectEditorDreamTwoActivity.this, "publish", publishSource);
                }
            }
        });
        recyclerView.setAdapter(wantAdapter);
    }

    private void restoreData(Bundle savedInstanceState) {
        // uuid is always read from the Intent; a fresh launch also reads the post bean from it and
        // uses the bean's want list as wants; the Intent must carry publishDreamPostBean, or
        // reading its want fails.
        projectUuid = getIntent().getStringExtra("uuid");
        if (savedInstanceState == null) {
            postBean = getIntent().getParcelableExtra("publishDreamPostBean");
            wants = new ArrayList<>();
            wants = postBean.want;
        } else {
            postBean = savedInstanceState.getParcelable("publishData");
            if (postBean != null && firstOpen) {
                wants = postBean.want;
            }
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // These keys must stay in step with publishData in restoreData and isFirstOpen in
        // onRestoreInstanceState.
        outState.putParcelable("publishData", postBean);
        outState.putBoolean("isFirstOpen", firstOpen);
        super.onSaveInstanceState(outState);
    }

    /**
     * EventBus handler that swaps in the bean to be submitted; the on-screen wants list is kept
     * and copied onto the new bean when confirm is tapped.
     */
    public void onEvent(PostBeanEvent event) {
        postBean = event.postBean;
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        firstOpen = savedInstanceState.getBoolean("isFirstOpen");
        super.onRestoreInstanceState(savedInstanceState);
    }

    /**
     * Both finish events close this screen; PublishDreamFinishEvent is also the one this class
     * posts after a successful publish.
     */
    public void onEvent(PublishDreamFinishEvent event) {
        finish();
    }

    public void onEvent(CloseEvent event) {
        finish();
    }

    /**
     * super is not called, so back never finishes this screen; step one is brought forward the
     * same way as with the up button.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent(this,ProjectEditorDreamOneActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        startActivity(intent);
    }

    @Override
    public void setConfirmEnabled(boolean enable) {
        // Called by the presenter; it depends on confirmMenuItem having been set in
        // onCreateOptionsMenu.
        confirmMenuItem.setEnabled(enable);
    }

    @Override
    public void setPublishSource(String source) {
        this.publishSource = source;
    }
}
