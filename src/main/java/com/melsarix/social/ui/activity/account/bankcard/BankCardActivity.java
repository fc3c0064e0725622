/*
 * Shows the user's investment bank card. onCreate binds the views and creates a presenter that
 * receives this activity as its BankCardView, then asks it to load cards, which arrive through
 * showBankCards. Only the first card of the list is displayed and kept in bankCard. Tapping the
 * card row passes that card to BankCardInvestInfoActivity under "investCard". An empty list closes
 * the screen after a toast, and a card returned through onActivityResult replaces the shown one.
 * onDestroy releases the presenter before the superclass teardown.
 */
package com.melsarix.social.ui.activity.account.bankcard;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.melsarix.social.R;
import com.melsarix.social.bean.account.bankcard.BankBean;
import com.melsarix.social.interaction.account.bankcard.BankCardPresenter;
import com.melsarix.social.interaction.account.bankcard.BankCardPresenterImpl;
import com.melsarix.social.interaction.account.bankcard.BankCardView;
import com.melsarix.social.ui.activity.BaseActivity;
import com.melsarix.social.util.UriRouter;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class BankCardActivity extends BaseActivity implements BankCardView{

    @Bind(R.id.rl_item)
    RelativeLayout relativeLayout;

    @Bind(R.id.iv_bank_logo)
    ImageView ivBankLogo;

    @Bind(R.id.tv_receiver_name)
    TextView tvReceiverName;

    @Bind(R.id.tv_bank_detail)
    TextView tvBankDetail;

    @Bind(R.id.line)
    View line;


    private BankCardPresenter presenter;

    /**
     * Holds the first card from the latest non-empty showBankCards call, and stays null until such
     * a list arrives.
     */
    private BankBean bankCard;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bank_card);
        // Binding must come before initToolbar, which sets a listener on relativeLayout.
        // initPresenter must come before loadData, which calls the presenter.
        ButterKnife.bind(this);
        initPresenter();
        initToolbar();
        loadData();
    }

    private void loadData() {
        presenter.loadBankCards();
    }

    private void initPresenter() {
        presenter = new BankCardPresenterImpl(this, this);
    }

    private void initToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolBar);
        toolbar.setTitle("银行卡");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                Bundle bundle = new Bundle();
                // The key must match the one BankCardInvestInfoActivity reads. If the row is
                // tapped before cards arrive, the value passed is still null.
                bundle.putParcelable("investCard",bankCard);
                UriRouter.startActivity(BankCardActivity.this, BankCardInvestInfoActivity.class,bundle);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A successful result is expected to carry a BankBean under "bankBean". It is wrapped in a
        // one-element list so that showBankCards takes its non-empty path.
        if (resultCode == RESULT_OK) {
            BankBean bankBean = data.getExtras().getParcelable("bankBean");
            List<BankBean> bankBeanList = new ArrayList<>();
            bankBeanList.add(bankBean);
            showBankCards(bankBeanList);
        }
    }

    @Override
    public void showBankCards(List<BankBean> bankBeans) {
        if (bankBeans.isEmpty()) {
            Toast toast = Toast.makeText(this, "没有投资银行卡", Toast.LENGTH_LONG);
            if (!(toast instanceof Toast)) {
                toast.show();
            } else {
                VdsAgent.showToast(toast);
            }
            // With no card to show, the screen closes right after the toast is shown.
            finish();
            return;
        }

        bankCard = bankBeans.get(0);
        // The row and its divider become visible only here, once a card exists.
        relativeLayout.setVisibility(View.VISIBLE);
        line.setVisibility(View.VISIBLE);
        Picasso.with(this)
                .load(bankCard.logo)
                .error(R.drawable.ic_banner_default)
                .placeholder(R.drawable.ic_banner_default)
                .into(ivBankLogo);
        tvReceiverName.setText(bankCard.name);
        // Takes the last four characters, so cardNO "12345678" gives "5678", which the string
        // resource then formats. cardNO must have at least four characters, or substring throws.
        String lastNumber = bankCard.cardNO.substring(bankCard.cardNO.length() - 4);
        tvBankDetail.setText(getString(R.string.account_bank_card_tail_number, lastNumber));
    }

    @Override
    protected void onDestroy() {
        presenter.destroy();
        super.onDestroy();
    }
}
