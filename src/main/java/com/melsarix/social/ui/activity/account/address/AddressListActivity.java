/*
 * Lists the user's shipping addresses with pull-to-refresh. From here the user can open an address
 * for editing, delete one after confirmation, mark one as default, or add a new one. The presenter
 * loads and changes the data and pushes the list back through showAddresses, and onAddressSaved
 * stops the refresh animation. Every onResume reloads the list, so changes made in
 * AddressEditorActivity appear on return. Adding opens the editor with ACTION_INSERT; editing
 * opens it with ACTION_EDIT and the address id.
 */
package com.melsarix.social.ui.activity.account.address;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.melsarix.social.R;
import com.melsarix.social.bean.account.address.AddressInfo;
import com.melsarix.social.interaction.account.address.list.AddressListPresenter;
import com.melsarix.social.interaction.account.address.list.AddressListPresenterImpl;
import com.melsarix.social.interaction.account.address.list.AddressListView;
import com.melsarix.social.ui.activity.BaseActivity;
import com.melsarix.social.ui.adapter.account.address.AddressAdapter;
import com.melsarix.social.ui.view.swap.QSCSwapRecyclerView;
import com.melsarix.social.util.CommonDialog;
import com.melsarix.social.util.UriRouter;
import com.melsarix.social.widget.lvmaomao.decoration.DividerDecoration;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

/**
 * 收货地址列表
 */
public class AddressListActivity extends BaseActivity implements OnRefreshListener, AddressListView {
    private AddressListPresenter presenter;
    private QSCSwapRecyclerView recyclerView;
    private AddressAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_qsc_no_footer_recyclerview);
        // The presenter has to exist before initView, because the adapter is built from
        // presenter.getAddresses().
        initPresenter();
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, including the first one and each return from the editor.
        loadData();
    }

    private void initPresenter() {
        presenter = new AddressListPresenterImpl(this, this);
    }

    private void loadData() {
        // Goes through the same path as a pull-to-refresh gesture.
        onRefresh();
    }

    private void initView() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.account_address);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);

        recyclerView = (QSCSwapRecyclerView) findViewById(R.id.qsc_swap_recycler_view);
        recyclerView.addItemDecoration(new DividerDecoration.Builder(this)
                .colorResId(R.color.common_divider)
                .sizeResId(R.dimen.common_divider_width).showLastDivider().build());
        View inflate = LayoutInflater.from(this).inflate(R.layout.layout_account_empty_view, null);
        ((ImageView) inflate.findViewById(R.id.iv_empty_image)).setImageResource(R.mipmap.ic_account_empty_address);
        ((TextView) inflate.findViewById(R.id.tv_empty_info)).setText(getString(R.string.account_address_empty_text));
        recyclerView.setEmptyView(inflate);
        recyclerView.setOnRefreshListener(this);
        // showAddresses later puts new data into this adapter through setAddresses.
        adapter = new AddressAdapter(presenter.getAddresses());

        adapter.setListener(new AddressAdapter.OnAddressActionListener() {
            @Override
            public void onItemClick(int position, int id) {
                Bundle bundle = new Bundle();
                bundle.putInt("addressId", id);
                // The bundle carries the tapped address's id under the key addressId; ACTION_EDIT
                // keeps the editor's confirm button visible.
                UriRouter.startActivity(AddressListActivity.this, AddressEditorActivity.class, bundle, Intent.ACTION_EDIT);
            }

            @Override
            public void onDelete(int id) {
                confirmDelete(id);
            }

            @Override
            public void onSetDefault(int id) {
                // Unlike delete, changing the default asks for no confirmation.
                presenter.setDefault(id);
            }
        });
        recyclerView.setAdapter(adapter);
    }

    /**
     * The presenter deletes only after the positive button is pressed; the negative button is
     * given no listener.
     */
    public void confirmDelete(final int addressId) {
        new CommonDialog.Builder(this)
                .setTitleRes(R.string.app_prompt_please)
                .setMessageRes(R.string.account_address_delete_confirm)
                .setNegativeButtonRes(R.string.app_cancel, null)
                .setPositiveButtonRes(R.string.action_confirm, new DialogInterface.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        presenter.deleteAddress(addressId);
                        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                    }
                })
                .create().show();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.common_menu_add, menu);
        return true;
    }

    @Override
    @SensorsDataInstrumented
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_add) {
            // With ACTION_INSERT the editor hides its confirm button.
            UriRouter.startActivity(this, AddressEditorActivity.class, null, Intent.ACTION_INSERT);
            SensorsDataAutoTrackHelper.trackMenuItem(this, item);
            return true;
        }

        boolean flag = super.onOptionsItemSelected(item);
        SensorsDataAutoTrackHelper.trackMenuItem(this, item);
        return flag;
    }

    @Override
    public void showAddresses(List<AddressInfo> addresses) {
        adapter.setAddresses(addresses);
    }

    @Override
    protected void onDestroy() {
        presenter.release();
        super.onDestroy();
    }

    @Override
    public void onRefresh() {
        // Results arrive later through showAddresses and onAddressSaved.
        presenter.loadAddresses();
    }

    @Override
    public void onAddressSaved() {
        // Ends the refresh animation started by a pull-to-refresh.
        recyclerView.stopRefreshing();
    }
}
