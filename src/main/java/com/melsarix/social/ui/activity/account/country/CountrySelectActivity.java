/*
 * Shows a country list in a RecyclerView with sticky section headers. onCreate binds views with
 * ButterKnife, builds the adapter and list, and then creates a CountryPresenterImpl that handles
 * the launching intent. The presenter delivers data through showCountryList, which hands it to the
 * adapter. Row taps go to a CountryItemListener that wraps this activity.
 */
package com.melsarix.social.ui.activity.account.country;

import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.melsarix.social.R;
import com.melsarix.social.bean.login.Country;
import com.melsarix.social.interaction.account.country.CountryPresenter;
import com.melsarix.social.interaction.account.country.CountryPresenterImpl;
import com.melsarix.social.interaction.account.country.CountryView;
import com.melsarix.social.ui.activity.BaseActivity;
import com.melsarix.social.ui.adapter.account.country.CountrySelectAdapter;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;

import java.util.List;

public class CountrySelectActivity extends BaseActivity implements CountryView {

    /**
     * ButterKnife.bind fills these fields through the generated binder. They must not be private,
     * and they are null until bind runs.
     */
    @Bind(R.id.recycler_view)
    RecyclerView recyclerView;
    @Bind(R.id.toolbar)
    Toolbar toolbar;

    private CountryPresenter presenter;

    private CountrySelectAdapter adapter;


    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_recyclerview);
        // Must run before initViews, which dereferences toolbar and recyclerView.
        ButterKnife.bind(this);
        initViews();
        // Runs after initViews, so the adapter already exists if the presenter calls
        // showCountryList while handling the intent.
        initPresenter();

    }

    private void initViews() {
        toolbar.setTitle(R.string.country_label_first);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        adapter = new CountrySelectAdapter();
        adapter.setListener(new CountryItemListener(this));

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setHasFixedSize(true);
        // The sticky header decoration draws its headers from the same adapter that supplies the
        // rows.
        recyclerView.addItemDecoration(new StickyRecyclerHeadersDecoration(adapter));
        recyclerView.setAdapter(adapter);

    }

    private void initPresenter() {
        // The null check stops a second call from creating another presenter and handling the
        // intent twice.
        if (presenter == null) {
            presenter = new CountryPresenterImpl(this, this);
            presenter.handleIntent(getIntent());
        }
    }

    @Override
    protected void onDestroy() {
        presenter.destroy();
        super.onDestroy();
    }

    @Override
    public void showCountryList(List<Country> countryList) {
        adapter.addCountries(countryList);
    }
}
