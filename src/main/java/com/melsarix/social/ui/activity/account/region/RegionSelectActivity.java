/*
 * Lets the user pick a region from a list that RegionPickerPresenter fills through showRegions,
 * using data it reads from the launch intent. Taps on a row go back to the presenter's
 * onRegionSelected, and the presenter reports the choice through returnResult, which stores the
 * address and RegionBean as the activity result. Views are bound and configured before the
 * presenter is created, so the adapter already exists when handleIntent runs.
 */
package com.melsarix.social.ui.activity.account.region;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melsarix.social.R;
import com.melsarix.social.bean.account.region.RegionBean;
import com.melsarix.social.bean.account.region.RegionItemBean;
import com.melsarix.social.interaction.region.RegionPickerPresenter;
import com.melsarix.social.interaction.region.RegionPickerView;
import com.melsarix.social.ui.activity.BaseActivity;
import com.melsarix.social.ui.adapter.account.region.RegionSelectAdapter;
import com.melsarix.social.widget.lvmaomao.decoration.DividerDecoration;

import java.util.List;

/**
 * 地区选择activity
 */
public class RegionSelectActivity extends BaseActivity implements RegionPickerView {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.list)
    RecyclerView recyclerView;

    private RegionSelectAdapter adapter;

    private RegionPickerPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_region_select);
        // Fills toolbar and recyclerView from the layout; initViews uses both fields, so binding
        // must come first.
        ButterKnife.bind(this);
        initViews();
        initPresenter();
    }


    @Override
    protected void onDestroy() {
        // Guards onDestroy for the case where the presenter was never assigned.
        if(presenter != null){
            presenter.onDestroy();
        }
        super.onDestroy();
    }

    private void initPresenter() {
        presenter = new RegionPickerPresenter(this, this);
        presenter.handleIntent(getIntent());
    }

    private void initViews() {
        toolbar.setTitle("选择地区");
        setSupportActionBar(toolbar);
        // getSupportActionBar is read only after setSupportActionBar, which makes it return this
        // toolbar's action bar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);

        adapter = new RegionSelectAdapter();
        adapter.setOnRegionClickListener(new RegionSelectAdapter.RegionClickListener() {
            @Override
            public void onRegionClick(RegionItemBean region) {
                presenter.onRegionSelected(region);
            }
        });


        // Tells RecyclerView that adapter changes will not change its own size, so it need not
        // re-measure itself on each update.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new DividerDecoration.Builder(this)
                .colorResId(R.color.common_divider)
                .sizeResId(R.dimen.common_divider_width)
                .showLastDivider().build());
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.addItemDecoration(new DividerDecoration.Builder(this)
                .colorResId(R.color.common_divider)
                .sizeResId(R.dimen.common_divider_width)
                .showLastDivider().build());
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void returnResult(int resultCode, String address, RegionBean regionBean) {
        // The RegionBean is stored as an extra, so it must be Serializable or Parcelable for
        // putExtra to accept it. This method only sets the result and does not finish the
        // activity.
        Intent data = new Intent();
        data.putExtra("address", address);
        data.putExtra("region", regionBean);
        setResult(resultCode, data);
    }

    @Override
    public void showRegions(List<RegionItemBean> regionItemList) {
        // Each call replaces the whole list rather than appending to it.
        adapter.clear();
        adapter.addAll(regionItemList);
    }

}
