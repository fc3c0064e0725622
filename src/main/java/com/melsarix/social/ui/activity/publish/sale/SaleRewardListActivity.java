/*
 * Lists a sale's rewards and lets the user add, edit and then publish or save them. The presenter
 * restores saved state or reads the intent, may ask for an immediate add, and hands the list to
 * showRewards, which creates the adapter that later steps rely on. Add and edit go to
 * SaleAddRewardActivity for a result that is merged into the adapter. Back returns the edited list
 * to the caller, while the next-step action submits it and onPublishSuccess opens the result page.
 */
package com.melsarix.social.ui.activity.publish.sale;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.melsarix.social.R;
import com.melsarix.social.bean.project.ProjectRewardBean;
import com.melsarix.social.bean.project.template.ProjectTemplateBean;
import com.melsarix.social.bean.publish.sale.PublishSaleDataBean;
import com.melsarix.social.interaction.event.CloseEvent;
import com.melsarix.social.interaction.publish.sale.SaleRewardListPresenter;
import com.melsarix.social.interaction.publish.sale.SaleRewardListView;
import com.melsarix.social.ui.activity.BaseActivity;
import com.melsarix.social.ui.adapter.publish.ReciprocationAdapter;
import com.melsarix.social.util.DialogUtil;
import com.melsarix.social.util.UriRouter;

import java.util.List;

/**
 * 回报列表，编辑/删减回报
 */
public class SaleRewardListActivity extends BaseActivity implements SaleRewardListView {
    @Bind(R.id.iv_toolbar_step)
    ImageView ivToolbarStep;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.list)
    RecyclerView recyclerView;
    private MenuItem nextStepItem;

    private SaleRewardListPresenter presenter;
    private ReciprocationAdapter rewardAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sale_reward_list);
        ButterKnife.bind(this);
        initToolbar();
        presenter = new SaleRewardListPresenter(this, this);
        // init returns true when the add form should open straight away.
        boolean isOpenAdd = presenter.init(savedInstanceState, getIntent());
        if (isOpenAdd) {
            openAddReward();
        }
    }

    @Override
    public void showRewards(List<ProjectRewardBean> list) {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // rewardAdapter exists only after this call, and back, next-step and the add and edit
        // results all read it, so the rewards must be shown before any of them.
        rewardAdapter = new ReciprocationAdapter(this, list);
        rewardAdapter.setListener(new ReciprocationAdapter.RewardItemListener() {
            @Override
            public void onItemClick(int position, ProjectRewardBean bean) {
                openEditReward(position, bean);
            }

            @Override
            public void onAddClick() {
                openAddReward();
            }

            @Override
            public void onPublishClick() {
                // The publish notice appears only when the presenter has a notice with non-empty
                // publish text.
                if (presenter.notice != null && !TextUtils.isEmpty(presenter.notice.publish)) {
                    DialogUtil.showContentDialog(SaleRewardListActivity.this, "publish", presenter.notice.publish);
                }
            }

            @Override
            public void onClauseClick() {
                Dialog dialog = DialogUtil.createMessageDialog(SaleRewardListActivity.this, getString(R.string.red_envelope_clause_title), getString(R.string.red_envelope_clause));
                // For any non-null dialog the instanceof test holds, so the dialog is shown
                // through VdsAgent.showDialog.
                if (!(dialog instanceof Dialog)) {
                    dialog.show();
                } else {
                    VdsAgent.showDialog(dialog);
                }
            }
        });
        recyclerView.setAdapter(rewardAdapter);
    }

    @Override
    public void onBackPressed() {
        PublishSaleDataBean saleData = presenter.publishData;
        // The reward list is cleared and refilled in place, so the bean keeps the same list
        // object; for example, three stored rewards and two in the adapter leave exactly those
        // two. The result is RESULT_OK even on a plain back press.
        saleData.reward.clear();
        saleData.reward.addAll(rewardAdapter.getItems());
        Intent intent = new Intent();
        intent.putExtra("uuid", presenter.uuid);
        intent.putExtra("publishData", saleData);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            // REQUEST_ADD appends the returned reward; REQUEST_EDIT replaces the row at
            // itemPosition, and a position left at the -1 default or a null item skips the update.
            if (requestCode == REQUEST_ADD) {
                ProjectRewardBean newItem = data.getParcelableExtra("newData");
                if (newItem != null) {
                    rewardAdapter.addItem(newItem);
                    showToast("新增数据成功");
                }
            } else if (requestCode == REQUEST_EDIT) {
                int editPosition = data.getIntExtra("itemPosition", -1);
                ProjectRewardBean editItem = data.getParcelableExtra("newData");
                if (editPosition != -1 && editItem != null) {
                    rewardAdapter.updateItem(editItem, editPosition);
                    showToast("编辑数据成功");
                }
            }
        } else if (requestCode == REQUEST_ADD) {
            // Cancelling an add while the list is empty, such as the add opened from onCreate,
            // leaves this screen as a back press would.
            if (rewardAdapter.getItems().isEmpty()) {
                onBackPressed();
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.common_menu_next_step, menu);
        nextStepItem = menu.findItem(R.id.next_step);
        updateNextStepTitle();
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    @Instrumented
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = true;
        VdsAgent.onOptionsItemSelected(this, item);
        int i = item.getItemId();
        if (i == R.id.next_step) {
            // The action is disabled before submitting so that repeated taps do not submit twice;
            // setNextStepEnabled is the view-interface call that enables it again.
            setNextStepEnabled(false);
            presenter.submit(rewardAdapter.getItems());
        } else if (i == android.R.id.home) {
            // The toolbar's up button returns the edited list just as back does.
            onBackPressed();
        } else {
            result = false;
        }
        VdsAgent.handleClickResult(new Boolean(result));
        return result;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Called after super so the presenter's entries go into the same bundle that init later
        // receives.
        presenter.saveState(outState);
    }

    public void onEvent(CloseEvent event) {
        finish();
    }

    private void updateNextStepTitle() {
        if (presenter.isPublish) {
            // The publish label is used when isPublish is set, otherwise the complete label;
            // either way the action is left enabled.
            nextStepItem.setTitle("发布");
        } else {
            nextStepItem.setTitle("完成");
        }
        nextStepItem.setEnabled(true);
    }

    private void initToolbar() {
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        ivToolbarStep.setImageResource(R.mipmap.ic_publish_step_two);
    }


    public void openAddReward() {
        Bundle options = new Bundle();
        // mode 0 makes SaleAddRewardActivity show its complete action and return without
        // itemPosition.
        options.putInt("mode", 0);
        UriRouter.startActivityForResult(this, SaleAddRewardActivity.class, REQUEST_ADD, options, null);
    }

    private void openEditReward(int position, ProjectRewardBean bean) {
        Bundle options = new Bundle();
        // mode 1 passes the row position and bean; the position comes back in the result, so
        // onActivityResult knows which row to replace.
        options.putInt("mode", 1);
        options.putInt("itemPosition", position);
        options.putParcelable("itemBean", bean);
        UriRouter.startActivityForResult(this, SaleAddRewardActivity.class, REQUEST_EDIT, options, null);
    }


    @Override
    public void setNextStepEnabled(boolean enable) {
        nextStepItem.setEnabled(enable);
    }


    @Override
    public void onPublishSuccess(ProjectTemplateBean success) {
        if (success != null) {
            // Status "0" is sent for a publish and "1" for an edit; a null result leaves the
            // screen open. setResult(0) equals RESULT_CANCELED, so the caller gets no RESULT_OK
            // from this path.
            if (presenter.isPublish) {
                UriRouter.openWithStatus(this, success.uuid, "sale", "0", "edit_success");
            } else {
                UriRouter.openWithStatus(this, success.uuid, "sale", "1", "edit_success");
            }
            setResult(0);
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        presenter.destroy();
        super.onDestroy();
    }
}
