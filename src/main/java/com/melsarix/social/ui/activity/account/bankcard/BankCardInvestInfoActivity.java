/*
 * Shows the details of one bank card handed over by the caller. onCreate binds the views and reads
 * the BankBean from the intent extras under "investCard". It then sets up the toolbar and fills
 * the card number, logo, bank name and phone from that card.
 */
package com.melsarix.social.ui.activity.account.bankcard;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.melsarix.social.R;
import com.melsarix.social.bean.account.bankcard.BankBean;
import com.melsarix.social.ui.activity.BaseActivity;
import com.squareup.picasso.Picasso;

public class BankCardInvestInfoActivity extends BaseActivity{

    @Bind(R.id.tv_card_no)
    TextView tvCardNO;

    @Bind(R.id.iv_logo)
    ImageView ivLogo;

    @Bind(R.id.tv_bank_name)
    TextView tvBankName;

    @Bind(R.id.tv_phone)
    TextView tvPhone;

    private BankBean bankCard;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bank_card_invest_info);
        ButterKnife.bind(this);
        // The caller must supply this extra, and BankCardActivity puts it under the same key. A
        // null card would make bindData fail at its first field access.
        bankCard = getIntent().getExtras().getParcelable("investCard");
        initToolbar();
        bindData();
    }

    private void bindData() {
        tvCardNO.setText(bankCard.cardNO);
        // The default avatar image is shown both while the logo loads and when loading it fails.
        Picasso.with(this)
                .load(bankCard.logo)
                .error(R.mipmap.ic_avatar_default)
                .placeholder(R.mipmap.ic_avatar_default)
                .into(ivLogo);
        tvBankName.setText(bankCard.name);
        tvPhone.setText(bankCard.phone);
    }

    private void initToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolBar);
        toolbar.setTitle("银行卡");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
    }

}
