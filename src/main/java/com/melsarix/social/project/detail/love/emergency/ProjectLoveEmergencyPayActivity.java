/*
 * Runs the emergency-payment form as a card list whose content and submission belong to an
 * EmergencyPayPresenter. onCreate binds views, sets the title, builds the presenter from the
 * launching intent, wires the adapter, and only then asks the presenter to load data, which comes
 * back through showData. Tapping the card at position 1 opens a region picker. A returned region
 * is stored and then opens a hospital picker for that city. The hospital chosen there is handled
 * by onEventMainThread and forwarded to the presenter with the stored province id. The toolbar
 * confirm action calls presenter.submit.
 */
package com.melsarix.social.project.detail.love.emergency;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.melsarix.social.R;
import com.melsarix.social.bean.account.region.RegionBean;
import com.melsarix.social.bean.card.BaseCard;
import com.melsarix.social.interaction.hospital.HospitalSelectedEvent;
import com.melsarix.social.ui.activity.BaseActivity;
import com.melsarix.social.ui.activity.account.region.RegionSelectActivity;
import com.melsarix.social.ui.activity.publish.hospital.HospitalSelectActivity;
import com.melsarix.social.ui.adapter.CardAdapter;
import com.melsarix.social.util.SequenceNumber;

import java.util.List;

/**
 * 急救拨款
 */
public class ProjectLoveEmergencyPayActivity extends BaseActivity implements EmergencyPayContract.EmergencyPayView {

    /**
     * Set in initPresenter; every later call (loadData, submit, onHospitalSelected) goes through
     * it.
     */
    EmergencyPayContract.EmergencyPayPresenter presenter;

    @Bind(R.id.rv_emergency_data)
    RecyclerView rvEmergencyData;

    CardAdapter adapter;

    @Bind(R.id.toolbar)
    Toolbar toolbar;

    /**
     * Obtained from SequenceNumber.nextRequestCode in onCreate and used both to start the region
     * picker and to recognise its result in onActivityResult.
     */
    int requestCode;

    /**
     * Kept from the last region result so the later hospital event can be paired with it; stays 0
     * until a region has been chosen.
     */
    int provinceId;
    int cityId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_project_love_emergency);
        ButterKnife.bind(this);
        initTitle();
        initPresenter();
        initRecyclerView();

        requestCode = SequenceNumber.nextRequestCode();
        // Called last because showData uses adapter, which initRecyclerView has only just created.
        presenter.loadData();
    }

    private void initTitle() {
        setToolbarText(getString(R.string.project_love_emergency_pay_title));
    }

    private void initPresenter() {
        presenter = new EmergencyPayPresenterImpl(this, this);
        presenter.handleIntent(getIntent());
    }

    private void initRecyclerView() {
        adapter = new CardAdapter(this);
        rvEmergencyData.setLayoutManager(new LinearLayoutManager(this));
        rvEmergencyData.setAdapter(adapter);
        adapter.setOnItemClickListener(new CardAdapter.OnItemClickListener() {
            @Override
            public void onItemOnclick(int position) {
                // Only the second card (index 1) reacts to taps; taps at every other position do
                // nothing.
                if (position == 1) {
                    openRegionSelect();
                }
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.common_menu_sure, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    @Instrumented
    public boolean onOptionsItemSelected(MenuItem item) {
        VdsAgent.onOptionsItemSelected(this, item);
        switch (item.getItemId()) {
            case android.R.id.home:
                onComplete();
                break;
            case R.id.action_sure:
                presenter.submit();
                break;
        }
        // Reports the click result to the GrowingIO agent; the method returns true for every item,
        // so even unmatched items count as handled.
        VdsAgent.handleClickResult(new Boolean(true));
        return true;
    }

    @Override
    public void showData(List<BaseCard> emergjencyList) {
        // The list is replaced only when getData returns non-null; otherwise the new cards are
        // dropped.
        if (adapter.getData() != null) {
            adapter.clear();
            adapter.addAll(emergjencyList);
        }
    }

    public void onEventMainThread(HospitalSelectedEvent event) {
        // provinceId comes from the stored region result, so it is 0 if no region was picked
        // before the hospital event.
        presenter.onHospitalSelected(event.hospital, provinceId);
    }

    /**
     * @see RegionSelectActivity
     */
    private void openRegionSelect() {
        Intent intent = new Intent(this, RegionSelectActivity.class);
        intent.setAction("selectCity");
        startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results from other request codes or with no data are ignored; resultCode itself is not
        // checked.
        if (requestCode == this.requestCode && data != null) {
            RegionBean regionBean = data.getParcelableExtra("region");
            if (regionBean != null) {
                this.provinceId = regionBean.provinceId;
                this.cityId = regionBean.cityId;
                // 选择医院
                Bundle bundle = new Bundle();
                // Only the city id goes to the hospital picker. It is started without a result, so
                // the choice comes back as a HospitalSelectedEvent instead.
                bundle.putInt("city_id", regionBean.cityId);
                Intent intent = new Intent(this, HospitalSelectActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        }
    }
}
