/*
 * Shows the user's shipping addresses so one can be picked. Choosing an item posts an
 * AddressSelectedEvent with the item's id and address on the default EventBus and closes the
 * screen, so listeners on the bus receive the choice rather than an activity result. The presenter
 * first reads the launching intent, then reloads the list on every onResume and delivers it
 * through showAddresses. The menu offers add when the list is empty and manage when it is not;
 * both lead to AddressListActivity.
 */
package com.melsarix.social.ui.activity.account.address;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;

import com.melsarix.social.R;
import com.melsarix.social.bean.account.address.AddressItem;
import com.melsarix.social.interaction.address.list.AddressListCallback;
import com.melsarix.social.interaction.address.list.AddressListPresenter;
import com.melsarix.social.interaction.address.list.AddressListView;
import com.melsarix.social.interaction.account.address.select.AddressSelectedEvent;
import com.melsarix.social.ui.activity.BaseActivity;
import com.melsarix.social.ui.adapter.account.address.AddressSelectAdapter;
import com.melsarix.social.util.UriRouter;
import com.melsarix.social.widget.lvmaomao.decoration.DividerDecoration;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import de.greenrobot.event.EventBus;

import java.util.List;

/**
 * 收货地址列表页面
 */
public class AddressSelectActivity extends BaseActivity implements AddressListCallback {

    private RecyclerView recyclerView;
    private AddressSelectAdapter adapter;
    private AddressListView presenter;
    /**
     * True when the adapter holds at least one address; read by onPrepareOptionsMenu.
     */
    private boolean hasAddresses;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_select);
        initPresenter();
        // The presenter comes first, since the adapter is built from presenter.getAddresses() and
        // the intent is handled before any load.
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on each resume, so addresses changed on the manage screen appear on return.
        loadData();
    }

    private void initPresenter() {
        presenter = new AddressListPresenter(this, this);
        presenter.initFromIntent(getIntent());
    }

    private void loadData() {
        presenter.refresh();
    }

    private void initView() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.activity_account_address);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);

        recyclerView = (RecyclerView) findViewById(R.id.list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new DividerDecoration.Builder(this)
                .colorResId(R.color.common_divider)
                .sizeResId(R.dimen.common_divider_width).showLastDivider().build());

        adapter = new AddressSelectAdapter(presenter.getAddressItems());
        adapter.setListener(new AddressSelectAdapter.OnAddressSelectListener() {
            @Override
            public void onItemSelected(int position, AddressItem item) {
                EventBus.getDefault().post(new AddressSelectedEvent(item.getId(), item.getAddress()));
                // Closes right after posting; no activity result is set.
                finishView();
            }
        });
        recyclerView.setAdapter(adapter);
        // Sets the first menu state from the adapter before any data has been loaded.
        updateMenu();
    }

    @Override
    public void showAddresses(List<AddressItem> addresses) {
        adapter.setAddresses(addresses);
        // Recomputes the flag after each load so the menu follows the new count; for example, it
        // switches from add to manage once the first address appears.
        updateMenu();
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Runs again after each invalidateOptionsMenu; with zero items only add is shown, and with
        // one or more only manage is shown.
        MenuItem add = menu.findItem(R.id.action_add);
        MenuItem manage = menu.findItem(R.id.action_manager);
        add.setVisible(!hasAddresses);
        manage.setVisible(hasAddresses);
        return true;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.common_menu_add_manager, menu);
        return true;
    }

    @Override
    @SensorsDataInstrumented
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // 管理收货地址
        if (id == R.id.action_manager) {
            UriRouter.startActivity(this, AddressListActivity.class);
            SensorsDataAutoTrackHelper.trackMenuItem(this, item);
            return true;
        }
        // 添加收货地址
        if (id == R.id.action_add) {
            // Opens the address list with ACTION_INSERT and, with no early return, still falls
            // through to the super call and tracking below.
            UriRouter.startActivity(this, AddressListActivity.class, null, Intent.ACTION_INSERT);
        }
        boolean flag = super.onOptionsItemSelected(item);
        SensorsDataAutoTrackHelper.trackMenuItem(this, item);
        return flag;
    }

    private void updateMenu() {
        hasAddresses = adapter.getItemCount() > 0;
        // Makes the system call onPrepareOptionsMenu again with the new flag.
        invalidateOptionsMenu();
    }

    @Override
    protected void onDestroy() {
        presenter.release();
        super.onDestroy();
    }
}
