/*
 * Shows the user's bank cards in a pull-to-refresh list and lets them add or delete a card. In
 * "click" mode it also returns a tapped card to the caller. Loading and deleting go through the
 * presenter, which calls back into showBankCards, showSelectedBankCard, showError and
 * dismissProgress. Deleting takes three steps: the manage button records the row position and card
 * id, the bottom sheet's delete item opens a confirm dialog, and confirming passes the saved id to
 * the presenter. Any add or delete sets dataChanged, so leaving the screen reports result code 2.
 */
package com.melsarix.social.ui.activity.account.bankcard;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.melsarix.social.R;
import com.melsarix.social.bean.account.bankcard.BankCardBean;
import com.melsarix.social.interaction.bankcard.BankCardSelectPresenter;
import com.melsarix.social.interaction.bankcard.BankCardSelectPresenterImpl;
import com.melsarix.social.interaction.bankcard.BankCardSelectView;
import com.melsarix.social.trade.appraise.menu.BaseMenu;
import com.melsarix.social.trade.appraise.menu.FooterMenu;
import com.melsarix.social.trade.appraise.menu.HeaderMenu;
import com.melsarix.social.trade.appraise.menu.ItemMenu;
import com.melsarix.social.ui.activity.BaseActivity;
import com.melsarix.social.ui.adapter.account.bankcard.BankCardListAdapter;
import com.melsarix.social.ui.view.swap.QSCSwapRecyclerView;
import com.melsarix.social.util.BottomSheetMenuDialog;
import com.melsarix.social.util.CommonDialog;
import com.melsarix.social.util.Logger;
import com.melsarix.social.util.PageRouter;

import java.util.ArrayList;
import java.util.List;

public class BankCardListActivity extends BaseActivity implements BankCardSelectView, OnRefreshListener, BottomSheetMenuDialog.Builder.OnItemClickListener {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.qsc_swap_recycler_view)
    QSCSwapRecyclerView mQscSwapRecyclerView;

    private BankCardListAdapter adapter;
    private BankCardSelectPresenter presenter;
    /**
     * Row and card id chosen by the last manage click. Both stay set until the next manage click,
     * and the delete confirm and showSelectedBankCard read them later.
     */
    private int selectedPosition;
    private String selectedCardId;
    /**
     * Set once a card is added or removed and never cleared, so any change during the visit is
     * reported on exit.
     */
    private boolean dataChanged = false;
    /**
     * True when the screen is launched with status "click"; only then does tapping a card return
     * it to the caller.
     */
    private boolean clickMode = false;

    /**
     * Sets result code 2 only when something changed; otherwise the result is left as it was.
     */
    private void setResultIfChanged() {
        if (dataChanged) {
            setResult(2);
        }
    }

    private BottomSheetMenuDialog actionDialog;

    /**
     * The menu is rebuilt on every show. Item id 3 is the delete entry that onItemClick acts on;
     * footer id 1 gets no action here.
     */
    private void showActionDialog() {
        List<BaseMenu> menus = new ArrayList<>();
        menus.add(new HeaderMenu(getString(R.string.bank_pop_title)));
        menus.add(new ItemMenu(3, getString(R.string.bank_pop_content), 0xfff05c50));
        menus.add(new FooterMenu(1, getString(R.string.app_cancel), 0xff0076ff));
        actionDialog.setMenus(menus);
        actionDialog.show();
    }

    @Override
    public void onItemClick(int which) {
        if (which == 3) {
            showDeleteDialog();
        }
    }

    /**
     * clickMode is only touched when the "status" key exists; otherwise it keeps its false
     * default. The presenter must already exist, since the intent is also passed to it.
     */
    private void initIntent(Intent intent) {

        Bundle extras = intent.getExtras();

        if (extras != null && extras.containsKey("status")) {
            if ("click".equals(extras.getString("status"))) {
                clickMode = true;
            } else {
                clickMode = false;
            }
        }

        presenter.handleIntent(intent);
    }

    private void initPresenter() {
        presenter = new BankCardSelectPresenterImpl(this, this);
    }

    private void initView() {
        adapter = new BankCardListAdapter(this);
        adapter.setListener(new BankCardListAdapter.BankCardClickListener() {
            @Override
            public void onManagerClick(int position, BankCardBean card) {
                // The bottom sheet is built on the first manage click and reused after that.
                if (actionDialog == null) {
                    initActionDialog();
                }
                showActionDialog();
                selectedPosition = position;
                String cardId = card.cardId;
                // the presenter takes the card id shifted by a fixed offset
                selectedCardId = String.valueOf(Long.valueOf(Long.valueOf(cardId) + 1008611L));

                Logger.logInfo("BankCardListActivity onActionItemManager cardId=" + cardId);
            }

            @Override
            public void onItemClick(int position, BankCardBean card) {
                Logger.logInfo("BankCardListActivity onItemClick isClick=" + clickMode);
                // Returns the tapped card under "content" with result -1 (RESULT_OK) on the
                // launching intent.
                if (clickMode) {
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("content", card);
                    setResult(RESULT_OK, getIntent().putExtras(bundle));

                    finish();
                }
            }

        });
        mQscSwapRecyclerView.setOnRefreshListener(this);
        mQscSwapRecyclerView.setDefaultColor(0xfff5f6f7);
        mQscSwapRecyclerView.setAdapter(adapter);
    }

    private void initActionDialog() {
        BottomSheetMenuDialog.Builder builder = new BottomSheetMenuDialog.Builder(this);
        builder.setListener(this);
        actionDialog = builder.build();
    }

    private void initToolbar() {
        toolbar.setTitle(getString(R.string.app_card));
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
    }

    @Override
    public void dismissProgress() {
        // Ends the pull-to-refresh spinner once the presenter reports it is done.
        mQscSwapRecyclerView.stopRefreshing();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The request code is not checked, so any RESULT_OK with data is handled. A returned
        // "addBankCard" is inserted at the top without reloading; without it, the whole list is
        // reloaded.
        if (resultCode == RESULT_OK) {
            if (data != null) {
                BankCardBean bankCard = data.getParcelableExtra("addBankCard");
                if (bankCard != null) {
                    dataChanged = true;
                    // The new row's id takes the offset form the loaded rows carry.
                    bankCard.cardId = bankCard.id = String.valueOf(Long.parseLong(bankCard.cardId) - 1008611);
                    adapter.addFirst(bankCard);
                    mQscSwapRecyclerView.scrollToPosition(0);
                    showMessage(getString(R.string.account_bank_card_add_success_hint));
                } else {
                    onRefresh();
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bank_card_list);

        ButterKnife.bind(this);

        // initPresenter must run before initIntent, because initIntent hands the intent to the
        // presenter.
        initToolbar();
        initPresenter();
        initIntent(getIntent());
        onRefresh();
        initView();

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.common_menu_add, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onDestroy() {

        if (actionDialog != null && actionDialog.isShowing()) {
            actionDialog.dismiss();
        }

        presenter.onDestroy();

        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only a non-repeated back press is consumed here; it sets the result and finishes.
        // Other keys go to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getRepeatCount() == 0) {
            setResultIfChanged();
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Home only records the result here, and super.onOptionsItemSelected then handles the
        // item. The add action starts BankCardAddActivity with request code 1, and its reply
        // arrives in onActivityResult.
        switch (item.getItemId()) {
            case android.R.id.home:
                setResultIfChanged();
                break;
            case R.id.action_add:
                PageRouter.startActivityForResult2(this, BankCardAddActivity.class,1);
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRefresh() {
        presenter.loadBankCards();
    }

    @Override
    public void showError(String error) {
        showMessage(error);
    }

    @Override
    public void showSelectedBankCard(BankCardBean card) {
        dataChanged = true;
        // Removes the row at the position saved by the last manage click, not a row looked up from
        // the card argument.
        adapter.remove(selectedPosition);
        showMessage(getString(R.string.account_bank_card_delete_success_hint));
    }

    @Override
    public void showBankCards(List<BankCardBean> cards) {
        // Replaces all rows with the loaded list.
        adapter.clear();
        adapter.addAll(cards);
    }

    public void showDeleteDialog() {
        CommonDialog.Builder builder = new CommonDialog.Builder(this);
        builder.setTitle(R.string.delete_bank_card_title);
        builder.setMessage(R.string.delete_bank_card_content);
        builder.setNegativeButton(R.string.app_cancel, null);
        builder.setPositiveButton(R.string.action_confirm, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // Sends the id saved in onManagerClick, so the request targets the card whose
                // manage button was pressed last.
                presenter.selectBank(selectedCardId);
            }
        });
        builder.create().show();
    }
}
