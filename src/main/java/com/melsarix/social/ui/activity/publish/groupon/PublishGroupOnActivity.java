/*
 * Collects the first page of a group-on publication: an uploaded image, title, description, number
 * of places, a single price and a group price, plus a chosen group size. Group sizes appear in a
 * three-column grid that the presenter fills through setGroupOnNums. The adapter's selection
 * callback stores the chosen size in selectedNum. The next-step menu item opens
 * PublishGroupOnResultActivity without passing any of the entered values. Activity results are
 * forwarded to the upload view, which was given this activity in setupInputs.
 */
package com.melsarix.social.ui.activity.publish.groupon;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.melsarix.social.R;
import com.melsarix.social.bean.publish.groupon.GroupOnNumBean;
import com.melsarix.social.interaction.publish.groupon.GroupOnPublishPresenter;
import com.melsarix.social.interaction.publish.groupon.GroupOnPublishPresenterImpl;
import com.melsarix.social.interaction.publish.groupon.GroupOnPublishView;
import com.melsarix.social.ui.activity.BaseActivity;
import com.melsarix.social.ui.adapter.publish.PublishGroupOnNumAdapter;
import com.melsarix.social.ui.view.UploadImageView;
import com.melsarix.social.util.PriceTextWatcher;
import com.melsarix.social.util.UriRouter;

import java.util.List;

public class PublishGroupOnActivity extends BaseActivity implements GroupOnPublishView {
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.v_upload_image)
    UploadImageView uploadImageView;
    @Bind(R.id.recycler_view_group)
    RecyclerView recyclerViewGroup;
    @Bind(R.id.et_title)
    EditText title;
    @Bind(R.id.et_description)
    EditText description;
    @Bind(R.id.et_places)
    EditText places;
    @Bind(R.id.et_single_price)
    EditText singlePrice;
    @Bind(R.id.et_groupon_price)
    EditText grouponPrice;

    /**
     * Assigned in onCreateOptionsMenu. It is not read anywhere in this class.
     */
    MenuItem nextStepMenuItem;

    private PublishGroupOnNumAdapter numAdapter;
    private GroupOnPublishPresenter presenter;

    /**
     * The group size used when the user never taps the grid. It is overwritten with bean.num on
     * each selection.
     */
    private int selectedNum = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_publish_groupon);
        ButterKnife.bind(this);
        // Runs right after binding because it calls setActivity on the upload view; the upload
        // view's results only arrive if onActivityResult below forwards them.
        setupInputs();
        setupGroupNumList();
        setupToolbar();
        // Created last, so numAdapter already exists if the presenter calls setGroupOnNums.
        initPresenter();
    }

    private void initPresenter() {
        presenter = new GroupOnPublishPresenterImpl(this, this);
    }

    private void setupInputs() {
        uploadImageView.setActivity(this);

        PriceTextWatcher watcher = new PriceTextWatcher();
        // The same watcher instance is attached to both price fields.
        singlePrice.addTextChangedListener(watcher);
        grouponPrice.addTextChangedListener(watcher);
    }

    private void setupGroupNumList() {
        // Three columns, so the group sizes wrap onto a new row after every third option.
        recyclerViewGroup.setLayoutManager(new GridLayoutManager(this, 3));
        numAdapter = new PublishGroupOnNumAdapter(this);
        numAdapter.setOnNumSelectListener(new PublishGroupOnNumAdapter.GroupOnNumSelectListener() {
            @Override
            public void onNumSelected(int position, GroupOnNumBean bean) {
                PublishGroupOnActivity.this.selectedNum = bean.num;
            }
        });
        recyclerViewGroup.setAdapter(numAdapter);
    }

    @Override
    public void setGroupOnNums(List<GroupOnNumBean> numBeanList) {
        numAdapter.setData(numBeanList);
    }

    private void setupToolbar() {
        toolbar.setTitle(getString(R.string.publish_group_on));
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.common_menu_next_step, menu);
        nextStepMenuItem = menu.findItem(R.id.next_step);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    @Instrumented
    public boolean onOptionsItemSelected(MenuItem item) {
        VdsAgent.onOptionsItemSelected(this, item);
        if (item.getItemId() == R.id.next_step) {
            // Moves forward without reading title, description, places or prices, and this
            // activity is not finished.
            UriRouter.startActivity(this, PublishGroupOnResultActivity.class);
            VdsAgent.handleClickResult(new Boolean(true));
            return true;
        }
        boolean handled = super.onOptionsItemSelected(item);
        VdsAgent.handleClickResult(new Boolean(handled));
        return handled;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result is also passed to the upload view regardless of request code, so image
        // picks started by that view complete here.
        super.onActivityResult(requestCode, resultCode, data);
        uploadImageView.onActivityResult(requestCode, resultCode, data);
    }
}
