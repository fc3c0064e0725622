/*
 * Lets the user pick a country and returns the choice to the calling screen as a result. onCreate
 * restores the resource type, builds the themed toolbar and the list, and then starts the
 * presenter, which loads countries and pushes them in through updateCountries. Choosing a row puts
 * the bean under KEY_COUNTRY, sets RESULT_OK and finishes. The toolbar's up arrow finishes without
 * setting a result.
 */
package com.melsarix.passport.ui.country;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.melsarix.passport.R;
import com.melsarix.passport.core.ui.BaseActivity;
import com.melsarix.passport.res.QSCResProxy;
import com.melsarix.passport.ui.adapter.CountrySelectAdapter;
import com.melsarix.passport.ui.bean.CountryDisplayBean;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;

import java.util.List;

public class LoginCountryActivity extends BaseActivity {

    /**
     * The extra key under which the selected CountryDisplayBean comes back in the result Intent.
     */
    public static final String KEY_COUNTRY = "country";

    private Toolbar toolbar;
    private RecyclerView recycler_view;
    private CountrySelectAdapter adapter;
    private LoginCountryPresenter presenter;

    private QSCResProxy resProxy;
    /**
     * Passed to QSCResProxy to choose which colour resources the toolbar uses, and kept across
     * recreation through onSaveInstanceState.
     */
    private String resourceType;
    private Resources res;

    private void initPresenter() {
        presenter = new LoginCountryPresenter(this);
        presenter.onCreate();
    }

    private void initRecyclerView() {
        recycler_view = (RecyclerView) findViewById(R.id.recycler_view);
        adapter = new CountrySelectAdapter();
        adapter.setListener(new CountrySelectAdapter.Listener() {
            @Override
            public void onItemClick(CountryDisplayBean bean) {
                Intent intent = new Intent();
                intent.putExtra(KEY_COUNTRY, bean);
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });
        recycler_view.setLayoutManager(new LinearLayoutManager(this));
        recycler_view.setItemAnimator(new DefaultItemAnimator());
        recycler_view.setHasFixedSize(true);
        // The decoration draws headers from the adapter's header ids, so it must wrap the same
        // adapter instance that is set below.
        StickyRecyclerHeadersDecoration decoration = new StickyRecyclerHeadersDecoration(adapter);
        recycler_view.addItemDecoration(decoration);
        recycler_view.setAdapter(adapter);
    }

    private void initToolbar() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.login_country);
        toolbar.setTitleTextColor(ResourcesCompat.getColor(res, R.color.white, getTheme()));
        // The primary colour is looked up by name through the proxy, so resProxy and res must be
        // set before initToolbar runs.
        toolbar.setBackgroundColor(ResourcesCompat.getColor(res, resProxy.getColorRes("_colorPrimary"), getTheme()));
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initView() {
        // The proxy and Resources are created first because initToolbar uses both.
        resProxy = new QSCResProxy(resourceType, getPackageName());
        res = getResources();
        initToolbar();
        initRecyclerView();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_country);
        // A fresh launch reads the type from the launching Intent, while a recreated activity uses
        // the copy saved in the bundle.
        if (savedInstanceState == null) {
            Intent intent = getIntent();
            resourceType = intent.getStringExtra("resource_type");
        } else {
            resourceType = savedInstanceState.getString("resource_type");
        }

        // The views must be built before the presenter starts, because its onCreate calls
        // updateCountries, which needs the adapter.
        initView();
        initPresenter();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        outState.putString("resource_type", resourceType);
        super.onSaveInstanceState(outState);
    }

    /**
     * The presenter calls this before loading; it has an empty body here.
     */
    @Override
    public void showLoading() {

    }

    /**
     * Appends rows rather than replacing them, and the adapter ignores a null list.
     */
    public void updateCountries(List<CountryDisplayBean> data) {
        adapter.addAll(data);
    }
}
