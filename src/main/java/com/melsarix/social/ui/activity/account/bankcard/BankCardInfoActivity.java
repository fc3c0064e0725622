/*
 * Shows one bank card read from the starting intent, with its holder, card number, logo and bank
 * name, under a toolbar with an up button.
 */
package com.melsarix.social.ui.activity.account.bankcard;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.melsarix.social.R;
import com.melsarix.social.bean.account.bankcard.BankCardBean;
import com.melsarix.social.ui.activity.BaseActivity;
import com.squareup.picasso.Picasso;

public class BankCardInfoActivity extends BaseActivity {

    @Bind(R.id.iv_logo)
    ImageView ivLogo;

    @Bind(R.id.tv_bank_name)
    TextView tvBankName;

    @Bind(R.id.tv_holder)
    TextView tvHolder;

    @Bind(R.id.tv_card_no)
    TextView tvCardNO;

    /**
     * This default instance is replaced in onCreate by the intent's parcelable.
     */
    private BankCardBean bankCard = new BankCardBean();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_center_bankcard_info);
        ButterKnife.bind(this);
        // Requires extras with a parcelable under this key; views are bound first so that fillData
        // can write to them.
        bankCard = getIntent().getExtras().getParcelable("bankCardBean");
        initToolbar();
        fillData();
    }

    private void fillData() {
        tvHolder.setText(bankCard.holder);
        tvCardNO.setText(bankCard.cardNO);
        // The default banner drawable shows while the logo loads and stays there if loading fails.
        Picasso.with(this)
                .load(bankCard.logo)
                .placeholder(R.drawable.ic_banner_default)
                .error(R.drawable.ic_banner_default)
                .into(ivLogo);
        tvBankName.setText(bankCard.bankName);
    }

    protected void initToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("银行卡");
        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
    }
}
