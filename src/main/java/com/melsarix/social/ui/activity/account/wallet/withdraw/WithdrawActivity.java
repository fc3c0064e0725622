/*
 * Runs the withdrawal screen: a list of bank cards and withdrawable projects, a bottom bar with
 * the amount and fee, and a submit button. The activity is the view side of a presenter pair.
 * onCreate builds the presenter and wires the adapter's callbacks so every card, project or amount
 * change goes to the presenter, then asks it to load data. The presenter answers through the
 * WithdrawView methods. The withdraw button stays disabled until bank cards or projects arrive.
 * The add-card, success and order-status screens report back through onActivityResult under
 * request codes 200, 100 and 300.
 */
package com.melsarix.social.ui.activity.account.wallet.withdraw;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melsarix.social.R;
import com.melsarix.social.bean.account.bankcard.BankCardBean;
import com.melsarix.social.bean.account.consume.withdraw.WithdrawItem;
import com.melsarix.social.bean.account.consume.withdraw.WithdrawParams;
import com.melsarix.social.bean.card.BaseCard;
import com.melsarix.social.bean.card.ProjectWithdrawFeeCard;
import com.melsarix.social.insurance.BasePopBottomActivity;
import com.melsarix.social.interaction.withdraw.WithdrawPresenter;
import com.melsarix.social.interaction.withdraw.WithdrawPresenterImpl;
import com.melsarix.social.interaction.withdraw.WithdrawView;
import com.melsarix.social.ui.activity.account.bankcard.BankCardAddActivity;
import com.melsarix.social.ui.adapter.account.withdraw.WithdrawAdapter;
import com.melsarix.social.ui.view.swap.EmptyWrapperAdapter;
import com.melsarix.social.util.CommonDialog;
import com.melsarix.social.util.PageRouter;
import com.melsarix.social.util.MaskUtils;
import com.melsarix.social.widget.lvmaomao.decoration.DividerDecoration;

import java.util.ArrayList;
import java.util.List;

public class WithdrawActivity extends BasePopBottomActivity implements WithdrawView {

    /**
     * Views are assigned by ButterKnife.bind in onCreate; they are package-visible because the
     * binding class writes them directly.
     */
    @BindView(R.id.rv)
    RecyclerView mRecyclerView;
    @BindView(R.id.btn_withdraw)
    Button btnWithdraw;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_fee_detail)
    TextView tvFeeDetail;
    @BindView(R.id.ll_withdraw)
    LinearLayout llLinearLayout;
    @BindView(R.id.iv_arrow)
    ImageView ivArrow;

    @BindView(R.id.ll_money)
    LinearLayout llMoney;

    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;



    private WithdrawPresenter presenter;
    private WithdrawAdapter adapter;
    /**
     * Fee rows for the bottom popup. A new list is made in reloadData, and the list is refilled on
     * every onFeeCardsChanged.
     */
    private List<BaseCard> cardList;

    // 判断是否等待选中绑定的银行卡
    private boolean pendingCardSelect;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order matters. bind must run before initView, which uses the bound views. The
        // presenter and adapter must exist before reloadData, because the presenter's callbacks go
        // straight into the adapter.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdraw);
        ButterKnife.bind(this);
        initPresenter();
        initView();
        reloadData();
    }

    @Override
    protected void onDestroy() {
        // Lets the presenter release its work before the activity itself is torn down.
        presenter.onDestroy();
        super.onDestroy();
    }

    @Override
    protected void onPopHide() {

    }

    @Override
    protected void onPopItemClick(String message) {

    }

    @Override
    public void showBankCards(List<WithdrawParams> bankCards) {
        if (!btnWithdraw.isEnabled()) {
            btnWithdraw.setEnabled(true);
        }
        // An empty list does not clear cards already shown. It only records that the next card
        // added should be selected automatically.
        if (!bankCards.isEmpty()) {
            adapter.clearBankItems();
            adapter.addBankItems(bankCards);
            // The items are cleared and re-added, so a reload replaces the list instead of adding
            // duplicates.
            adapter.selectCheckedBank();
        } else {
            pendingCardSelect = true;
        }
    }

    @Override
    public void showWithdrawItems(List<WithdrawItem> withdrawItems) {
        if (!btnWithdraw.isEnabled()) {
            btnWithdraw.setEnabled(true);
        }
        adapter.clearProjects();
        adapter.addProjectItems(withdrawItems);
        adapter.refreshCheckedItems();
    }

    @Override
    public void showBalance(String balance) {
        // Only a non-empty balance counts as success. Request code 100 makes the success page's
        // return close this screen.
        if (!TextUtils.isEmpty(balance)) {// 跳转到成功页面
            PageRouter.startActivityForResult2(this, WithdrawSuccessActivity.class, 100);
        }
    }

    @Override
    public void showError(String message) {
        showMessage(message);
    }

    @Override
    public void netErrorReload() {
        // A reload resets the fee rows and the pending-card flag before asking the presenter
        // again.
        reloadData();
    }

    @Override
    public void setRefreshing(boolean enabled) {
        btnWithdraw.setEnabled(enabled);
    }

    @Override
    public void setListEnabled(boolean enabled) {
        // The logic is inverted: enabled hides the ll_withdraw layout and disabled shows it.
        if (enabled) {
            llLinearLayout.setVisibility(View.GONE);
        } else {
            llLinearLayout.setVisibility(View.VISIBLE);
        }
    }

    private void reloadData() {
        cardList = new ArrayList<>();
        // Clears the pending flag so a card added after a reload is not auto-selected unless the
        // new data is again empty.
        pendingCardSelect = false;
        presenter.loadWithdrawInfo();
    }

    /**
     * 实例化presenter
     */
    private void initPresenter() {
        presenter = new WithdrawPresenterImpl(this, this);
    }

    /**
     * 初始化View
     */
    private void initView() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle(getString(R.string.app_cash));
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);

        // The withdraw button starts disabled. showBankCards, showWithdrawItems or
        // setRefreshing(true) turn it on.
        showBottomPop();
        llLinearLayout.setVisibility(View.GONE);
        btnWithdraw.setOnClickListener(this);
        btnWithdraw.setEnabled(false);
        adapter = new WithdrawAdapter(this);
        // Each adapter event is forwarded to the presenter, which holds the chosen card, project,
        // type and amount used later by submitWithdraw.
        adapter.setListener(new WithdrawAdapter.OnWithdrawActionListener() {
            @Override
            public void onBankSelected(String cardId) {
                presenter.setCardId(cardId);
            }

            @Override
            public void onAddCardClick() {
                PageRouter.startActivityForResult2(WithdrawActivity.this, BankCardAddActivity.class, 200);
            }

            @Override
            public void onProjectSelected(String type, String index) {
                presenter.setType(type, index);
            }

            @Override
            public void onProjectIdSelected(String projectId) {
                presenter.setProjectId(projectId);
            }

            @Override
            public void onUnverifiedProjectClick(final String projectId, final String projectType, final String projectIndex, final String verifyName, final String verifyCode) {
                showVerifyDialog(projectId, projectType, projectIndex, verifyName, verifyCode);
            }

            @Override
            public void onProjectClick(final String orderId, final String orderNumber) {
                showUndeliveredDialog(orderId, orderNumber);
            }

            @Override
            public void onAmountChanged(String amount, String feeText,String payType, boolean free, String displayWithdrawFee) {
                // The presenter gets the new amount first, so calculateAmount inside updateAmount
                // works on the current state.
                presenter.setAmount(amount);
                updateAmount(amount, feeText,payType, free, displayWithdrawFee);
            }

            @Override
            public void onFeeCardsChanged(List<BaseCard> cards) {
                cardList.clear();
                // With no fee cards, a single zero-fee row is added instead. This keeps cardList
                // non-empty, so tapping the arrow always has something to show.
                if (cards == null || cards.isEmpty()) {
                    ProjectWithdrawFeeCard v = new ProjectWithdrawFeeCard();
                    v.name = "手续费";
                    v.amount = "－￥0.00";
                    cardList.add(v);
                } else {
                    cardList.addAll(cards);
                }

                ivArrow.setVisibility(View.VISIBLE);
            }
        });

        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.addItemDecoration(new DividerDecoration.Builder(this)
                .colorResId(R.color.common_divider)
                .sizeResId(R.dimen.common_divider_width)
                .showLastDivider()
                .build());

        EmptyWrapperAdapter wrapper = new EmptyWrapperAdapter(adapter);
        mRecyclerView.setAdapter(wrapper);
    }

    /**
     * Offers to open the order's status page under request code 300. A successful return there
     * ends this screen.
     */
    private void showUndeliveredDialog(final String orderId, final String orderNumber) {
        CommonDialog.Builder builder = new CommonDialog.Builder(this);
        builder.setTitle(R.string.center_withdraw_undelivered_hint);
        builder.setPositiveButton(R.string.center_withdraw_undelivered_sipping, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                PageRouter.openOrderStatusForResult(WithdrawActivity.this, orderId, orderNumber, 0, 300);
            }
        });
        builder.setNegativeButton(R.string.app_cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    private void showVerifyDialog(final String projectId, final String projectType, final String projectIndex, final String verifyName, final String verifyCode) {
        CommonDialog.Builder builder = new CommonDialog.Builder(this);
        builder.setTitle(R.string.publish_verity_content);
        builder.setPositiveButton(R.string.publish_verity, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // A null index falls back to a fixed string before parsing. The index is parsed
                // with Integer.valueOf, so it must be numeric text.
                presenter.verifyProject(projectType, projectId, Integer.valueOf(projectIndex == null ? "3349" : projectIndex), verifyName, verifyCode);
            }
        });
        builder.setNegativeButton(R.string.app_cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 100 needs no RESULT_OK check: whatever the success page returns, this screen
        // reports RESULT_OK and completes. Requests 200 and 300 act only on RESULT_OK.
        if (resultCode == RESULT_OK && requestCode == 200) {
            onBankCardResult(data);
        } else if (requestCode == 100) {
            setResult(RESULT_OK);
            onComplete();
        }else if (resultCode == RESULT_OK && requestCode == 300) {
            onComplete();
        }
    }

    /**
     * 添加新绑定的银行卡
     * @param data
     */
    private void onBankCardResult(Intent data) {
        // The new card comes from the "addBankCard" parcelable extra. A missing intent or extra
        // leaves the list unchanged.
        BankCardBean bean = null;
        if (data != null) {
            bean = data.getParcelableExtra("addBankCard");
        }
        if (bean == null) {
            return;
        }
        String num;
        // Only the last four digits are shown. For cardNO "12345678", num becomes "5678"; a number
        // of four digits or fewer is shown whole.
        if (bean.cardNO.length() > 4) {
            num = bean.cardNO.substring(bean.cardNO.length() - 4);
        } else {
            num = bean.cardNO;
        }
        String thirdText = getString(R.string.account_bank_card_tail_number_name, num, MaskUtils.maskName(bean.holder));

        // The new card is added unselected unless showBankCards found no cards earlier. In that
        // case it is enabled and the pending flag is cleared, so only one card is auto-selected.
        WithdrawParams params = new WithdrawParams("free_balance", false, bean.logo, "amount", thirdText, bean.cardId, bean.bankName);
        if (pendingCardSelect) {
            params.enabled = true;
            pendingCardSelect = false;
            // This passes the new card's id, as onBankSelected does.
            presenter.setCardId(bean.cardId);
        }
        adapter.addBankItem(params);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_withdraw:
                // The presenter submits using the card, project and amount it has gathered from
                // the adapter callbacks.
                presenter.submitWithdraw();
                break;
        }
    }

    @SuppressWarnings("UnusedDeclaration")
    @OnClick({R.id.iv_arrow})
    void onClickFeeDetail() {
       // cardList is empty only before the first onFeeCardsChanged, because that callback always
       // adds at least one row.
       if(cardList.isEmpty())return;
       // The bottom bar's current measured height is given to the base popup before it opens with
       // the fee rows.
       setBottomBarHeight(llBottom.getMeasuredHeight());
       showWithData(cardList);
    }

    /**
     * Both branches show the same computed amount from presenter.calculateAmount. They differ only
     * in the fee line and in whether llMoney is vertically centred.
     */
    private void updateAmount(String amount, String feeText,String payType, boolean free, String displayWithdrawFee) {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) llMoney.getLayoutParams();
        if (!TextUtils.isEmpty(feeText)) {
            tvMoney.setText(Html.fromHtml(getString(R.string.center_withdraw_bottom_amount,
                    presenter.calculateAmount(amount,payType, free))));
            tvFeeDetail.setVisibility(View.VISIBLE);
            tvFeeDetail.setText(feeText);
            // removeRule exists only from API 17. On older versions, addRule with 0 clears the
            // rule instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                layoutParams.removeRule(RelativeLayout.CENTER_VERTICAL);
            } else {
                layoutParams.addRule(RelativeLayout.CENTER_VERTICAL, 0);
            }
        } else {
            tvMoney.setText(Html.fromHtml(getString(R.string.center_withdraw_bottom_amount,
                    presenter.calculateAmount(amount,payType, free))));
            tvFeeDetail.setVisibility(View.GONE);
            // With no fee text, the amount row is centred alone in the bar.
            layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        }
    }
}
