/*
 * Shows an editable three-column grid holding the user's own tags and selectable tag templates,
 * whose items can be dragged. The user's tags are handed to the presenter for saving when the user
 * leaves through back or the toolbar's navigation icon. onCreate binds the views, builds the
 * adapter and the toolbar, and then creates the presenter. The presenter loads local and
 * selectable tags and passes them through showLocalTags and showSelectableTags into the adapter.
 */
package com.melsarix.social.ui.activity.tag;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melsarix.social.R;
import com.melsarix.social.bean.tag.ProjectTagBean;
import com.melsarix.social.bean.tag.TagBean;
import com.melsarix.social.interaction.tag2.TagSelectPresenter;
import com.melsarix.social.interaction.tag2.TagSelectPresenterImpl;
import com.melsarix.social.interaction.tag2.TagSelectView;
import com.melsarix.social.ui.activity.BaseActivity;
import com.melsarix.social.ui.adapter.tag.AddTagAdapter;
import com.melsarix.social.ui.view.drag.DragItemTouchCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * 编辑标签
 */

public class AddTagActivity extends BaseActivity implements TagSelectView {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    TagSelectPresenter tagPresenter;
    AddTagAdapter tagAdapter;

    /**
     * Whatever the adapter currently holds as the user's tags is what gets saved, so changes made
     * in the grid are included.
     */
    private void saveSelectedTags() {
        tagPresenter.saveTags(tagAdapter.getMyTags());
    }

    private void initPresenter() {
        // The activity is passed in both argument positions. It is both a BaseActivity and the
        // TagSelectView whose show methods fill the adapter.
        tagPresenter = new TagSelectPresenterImpl(this, this);
        tagPresenter.loadLocalTags();
        tagPresenter.loadSelectableTags();
    }

    private void initToolbar() {
        toolbar.setTitle(getString(R.string.tag_manage_page_title));
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveSelectedTags();
            }
        });
    }

    private void initView() {
        // Both lists start empty; the real data only arrives later through setMyTags and
        // setTemplates.
        ArrayList<TagBean> mySelectableTags = new ArrayList<>();
        ArrayList<TagBean> myTags = new ArrayList<>();
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        recyclerView.setLayoutManager(gridLayoutManager);
        DragItemTouchCallback dragItemTouchCallback = new DragItemTouchCallback();
        // The same ItemTouchHelper is attached to the list and also handed to the adapter.
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(dragItemTouchCallback);
        itemTouchHelper.attachToRecyclerView(recyclerView);
        tagAdapter = new AddTagAdapter(this, itemTouchHelper, mySelectableTags, myTags);
        // getSpanSize reads tagAdapter at layout time, and the adapter is assigned just above,
        // before any layout can happen.
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                int type = tagAdapter.getItemViewType(position);
                // view types 1 and 3 take one column, the rest the full row
                return type == 1 || type == 3 ? 1 : 3;
            }
        });
        recyclerView.setAdapter(tagAdapter);
    }


    @Override
    public void showSelectableTags(List<ProjectTagBean> tagBeanList) {
        tagAdapter.setTemplates(tagBeanList);
    }

    @Override
    public void showLocalTags(List<TagBean> tagBeanList) {
        tagAdapter.setMyTags(tagBeanList);
    }

    @Override
    public void onBackPressed() {
        // super is not called, so the default back handling does not run here; the press only
        // hands the tags to saveTags.
        saveSelectedTags();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_tag);
        ButterKnife.bind(this);
        // initView runs before initPresenter so that tagAdapter already exists whenever the
        // presenter's show callbacks arrive.
        initView();
        initToolbar();
        initPresenter();
    }

}
