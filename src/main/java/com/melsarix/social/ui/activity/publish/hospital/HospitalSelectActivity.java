/*
 * Shows a searchable list of hospitals for publishing a project and hands the one the user picks
 * to a presenter. The activity owns the views and the adapter, while the presenter owns the data.
 * handleIntent starts the load, each edit of the search box calls searchHospitals, and the
 * presenter pushes results back through showHospitals. A tap on a row is forwarded through
 * showHospitalPicked.
 */
package com.melsarix.social.ui.activity.publish.hospital;

import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.melsarix.social.R;
import com.melsarix.social.bean.account.hospital.HospitalDisplayBean;
import com.melsarix.social.interaction.hospital.HospitalListView;
import com.melsarix.social.interaction.hospital.HospitalPresenter;
import com.melsarix.social.ui.activity.BaseActivity;
import com.melsarix.social.ui.adapter.project.hospital.HospitalAdapter;

import java.util.List;

public class HospitalSelectActivity extends BaseActivity implements HospitalListView {

    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.et_search_input)
    EditText etSearchInput;
    @Bind(R.id.lvHospital)
    RecyclerView lvHospital;

    HospitalAdapter adapter;

    HospitalPresenter presenter;

    /**
     * init runs before initPresenter so that the adapter and views already exist if the presenter
     * calls showHospitals while still inside handleIntent.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_project_hospital_list);
        ButterKnife.bind(this);
        init();
        initPresenter();
    }

    private void initPresenter() {
        presenter = new HospitalPresenter(this, this);
        presenter.handleIntent(getIntent());
    }

    private void init() {
        toolbar.setTitle("所在医院");//设置Toolbar标题
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);

        adapter = new HospitalAdapter();
        // The listener reads the presenter field only when a row is tapped, so it is fine that
        // presenter is still null when the listener is attached.
        adapter.setListener(new HospitalAdapter.OnHospitalClickListener() {
            @Override
            public void onHospitalClick(HospitalDisplayBean bean) {
                presenter.showHospitalPicked(bean);
            }
        });

        lvHospital.setHasFixedSize(true);
        lvHospital.setLayoutManager(new LinearLayoutManager(this));
        lvHospital.setItemAnimator(new DefaultItemAnimator());
        lvHospital.setAdapter(adapter);

        etSearchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit, including the one that clears the box, so the presenter
                // gets an empty string in that case.
                presenter.searchHospitals(s.toString());
            }
        });
    }

    /**
     * Replaces the list rather than appending to it: clear runs first, and then the new data and
     * the province and city strings go to the adapter together.
     */
    @Override
    public void showHospitals(List<HospitalDisplayBean> data, String province, String city) {
        adapter.clear();
        adapter.addItems(data, province, city);
    }

    @Override
    protected void onDestroy() {
        // Releases the presenter before super.onDestroy so that it stops calling back into this
        // activity before the activity is torn down.
        presenter.onDestroy();
        super.onDestroy();
    }
}
