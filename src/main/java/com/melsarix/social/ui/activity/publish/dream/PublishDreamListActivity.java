/*
 * Runs the second step of publishing a dream: it shows an editable list of wants and sends the
 * collected data through DreamPublishPresenter. The PublishDreamPostBean and the list of wants
 * come from the launching intent, or from saved state after the activity is recreated. Adding or
 * editing a want opens PublishDreamAddActivity for a result, and onActivityResult writes the
 * returned bean back into the shared wants list. Launch copies that list into postBean and
 * publishes it. The presenter answers through the DreamPublishView callbacks, and EventBus events
 * can replace the bean or close the screen.
 */
package com.melsarix.social.ui.activity.publish.dream;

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

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.melsarix.social.R;
import com.melsarix.social.bean.project.ProjectWantBean;
import com.melsarix.social.bean.publish.dream.PublishDreamPostBean;
import com.melsarix.social.router.ApiUrls;
import com.melsarix.social.interaction.event.CloseEvent;
import com.melsarix.social.interaction.publish.dream.event.PostBeanEvent;
import com.melsarix.social.interaction.publish.dream.event.PublishDreamFinishEvent;
import com.melsarix.social.interaction.publish.dream.event.PublishDreamResetEvent;
import com.melsarix.social.interaction.publish.dream.presenter.DreamPublishPresenter;
import com.melsarix.social.interaction.publish.dream.presenter.DreamPublishPresenterImpl;
import com.melsarix.social.interaction.publish.dream.presenter.DreamPublishView;
import com.melsarix.social.ui.activity.BaseActivity;
import com.melsarix.social.ui.adapter.publish.ProjectDreamWantAdapter;
import com.melsarix.social.util.DialogUtil;
import com.melsarix.social.util.UriRouter;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class PublishDreamListActivity extends BaseActivity implements DreamPublishView {
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.list)
    RecyclerView recyclerView;
    @Bind(R.id.iv_toolbar_step)
    ImageView ivToolbarStep;
    /**
     * Set in onCreateOptionsMenu; setLaunchEnabled dereferences it, so it must be called only
     * after the menu has been created.
     */
    MenuItem launchMenuItem;
    private ProjectDreamWantAdapter wantAdapter;
    /**
     * Final because the adapter is built around this exact instance, so every change must be made
     * in place (clear, add, addAll), never by reassigning the field.
     */
    private final List<ProjectWantBean> wants = new ArrayList<>();
    /**
     * On a fresh start or a restore its want field points at the same list as wants. After a
     * PostBeanEvent it may hold a separate list, which is why launch assigns wants again before
     * publishing.
     */
    private PublishDreamPostBean postBean;
    private DreamPublishPresenter presenter;
    /**
     * Filled in by setShareUrl. Until then it is null, and protocol clicks are ignored.
     */
    private String protocolUrl;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_publish_dream_step_list);
        ButterKnife.bind(this);
        setupToolbar();
        // Must run before setupRecyclerView, which hands wants to the adapter, so the adapter
        // starts with the restored or intent-supplied items.
        restoreState(savedInstanceState);
        setupRecyclerView();
        initPresenter();
    }


    private void initPresenter() {
        presenter = new DreamPublishPresenterImpl(this, this);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            // Request code 10 is the add flow started by onAddClick. The returned bean is appended
            // to the end of the list.
            if (requestCode == 10) {
                ProjectWantBean newData = data.getParcelableExtra("newData");
                wants.add(newData);
                wantAdapter.notifyDataSetChanged();
                Toast toast = Toast.makeText(this, "新增数据成功", Toast.LENGTH_SHORT);
                if (!(toast instanceof Toast)) {
                    toast.show();
                } else {
                    VdsAgent.showToast(toast);
                }
            }
            // Request code 20 is the edit flow started by onItemClick, which passes the position
            // it came from. The result is ignored when itemPosition is missing, which falls back
            // to -1.
            if (requestCode == 20) {
                int itemPosition = data.getIntExtra("itemPosition", -1);
                if (itemPosition != -1) {
                    ProjectWantBean newData = data.getParcelableExtra("newData");
                    wantAdapter.updateItem(newData, itemPosition);
                    wantAdapter.notifyDataSetChanged();
                }
                Toast toast = Toast.makeText(this, "编辑数据成功", Toast.LENGTH_SHORT);
                if (!(toast instanceof Toast)) {
                    toast.show();
                } else {
                    VdsAgent.showToast(toast);
                }
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.common_menu_launch, menu);
        launchMenuItem = menu.findItem(R.id.launch);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    @Instrumented
    public boolean onOptionsItemSelected(MenuItem item) {
        VdsAgent.onOptionsItemSelected(this, item);
        int id = item.getItemId();
        if (id == R.id.launch) {
            // Disabled before the request is sent so that another tap cannot publish twice. The
            // item is enabled again only through setLaunchEnabled.
            setLaunchEnabled(false);
            // Re-links the list that is on screen, because postBean may have been replaced by a
            // PostBeanEvent or rebuilt from saved state with its own copy of the list.
            postBean.want = wants;
            showLoading();
            presenter.publish(postBean);
            VdsAgent.handleClickResult(new Boolean(true));
            return true;
        } else if (id == android.R.id.home) {
            // Both the toolbar up button and onBackPressed take this path, so this activity is not
            // finished when the user goes back.
            returnToPublishDream();
            VdsAgent.handleClickResult(new Boolean(true));
            return true;
        }
        boolean handled = super.onOptionsItemSelected(item);
        VdsAgent.handleClickResult(new Boolean(handled));
        return handled;
    }

    private void returnToPublishDream() {
        Intent intent = new Intent(this, PublishDreamActivity.class);
        // REORDER_TO_FRONT brings an existing PublishDreamActivity in the task to the front
        // instead of stacking a new instance on top.
        intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        startActivity(intent);
    }

    @Override
    public void onPublishSuccess(String pid, String token, String isNewUser) {
        hideLoading();
        Bundle bundle = UriRouter.buildBundle("publish", pid, -1);
        // Builds the success URI by appending the path segment "dream" to PUBLISH_SUCCESS, and
        // passes the new project id in the bundle under "publish".
        UriRouter.openUri(this, ApiUrls.PROJECT_RESULT_URI.buildUpon().appendPath("dream").build(), -1, bundle);
        // This is the same event type that onEvent(PublishDreamFinishEvent) below answers with
        // finish(), so any subscribed screen in the flow closes.
        EventBus.getDefault().post(new PublishDreamFinishEvent());

    }

    @Override
    public void onPublishFailed(String text) {
        hideLoading();
        showMessage(text);
    }

    private void setupToolbar() {
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        ivToolbarStep.setImageResource(R.mipmap.ic_publish_step_two);
    }

    private void setupRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        wantAdapter = new ProjectDreamWantAdapter(this, wants);
        wantAdapter.setWantItemListener(new ProjectDreamWantAdapter.WantItemListener() {
            @Override
            public void onItemClick(int position, ProjectWantBean bean) {
                Bundle bundle = new Bundle();
                bundle.putInt("itemPosition", position);
                bundle.putParcelable("itemBean", bean);
                UriRouter.startActivityForResult(PublishDreamListActivity.this, PublishDreamAddActivity.class, 20, bundle, null, 2);
            }

            @Override
            public void onAddClick() {
                UriRouter.startActivityForResult(PublishDreamListActivity.this, PublishDreamAddActivity.class, 10, null, null, 1);
            }

            @Override
            public void onProtocolClick() {
                if (!TextUtils.isEmpty(protocolUrl)) {
                    DialogUtil.showUrlDialog(PublishDreamListActivity.this, null, protocolUrl);
                }
            }
        });
        recyclerView.setAdapter(wantAdapter);
    }


    /**
     * A null savedInstanceState means a fresh launch: the bean and an optional first want are read
     * from the intent extras "publishData" and "newData". Otherwise only the saved bean is read
     * back and its wants are copied into the list.
     */
    private void restoreState(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            postBean = getIntent().getParcelableExtra("publishData");
            wants.clear();
            ProjectWantBean newData = getIntent().getParcelableExtra("newData");
            if (newData != null) {
                wants.add(newData);
            }
            // An intent without "publishData" still gets an empty bean, so later code can assign
            // postBean.want without a null check.
            if (postBean == null) {
                postBean = new PublishDreamPostBean();
            }
            postBean.want = wants;
            // Posted only on a fresh launch, never on recreation from saved state.
            EventBus.getDefault().post(new PublishDreamResetEvent());
        } else {
            postBean = savedInstanceState.getParcelable("publishData");
            // A saved bean can be null, because onSaveInstanceState stores whatever postBean
            // holds; the guard then leaves wants empty.
            if (postBean != null && postBean.want != null) {
                wants.addAll(postBean.want);
            }
            if (postBean != null) {
                postBean.want = wants;
            }
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves only the bean. The wants list travels inside it through postBean.want, which
        // restoreState copies back.
        outState.putParcelable("publishData", postBean);
    }

    public void onEvent(PostBeanEvent event) {
        // The incoming bean's own want list is not used for publishing, because launch overwrites
        // it with wants.
        postBean = event.postBean;
    }

    public void onEvent(PublishDreamFinishEvent event) {
        finish();
    }

    public void onEvent(CloseEvent event) {
        finish();
    }

    @Override
    public void onBackPressed() {
        returnToPublishDream();
    }

    @Override
    public void setShareUrl(String url) {
        this.protocolUrl = url;
    }

    @Override
    public void setLaunchEnabled(boolean enabled) {
        launchMenuItem.setEnabled(enabled);
    }
}
