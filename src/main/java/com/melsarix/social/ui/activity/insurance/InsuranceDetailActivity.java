/*
 * Displays the user's protection details. The presenter built in onCreate loads data and pushes it
 * back through setCountDown and setBalance, which format a day count and a two-colour balance
 * string. Views must be bound and the toolbar set up before the presenter starts loading, since
 * its callbacks write straight into those views. Leaving by the toolbar's home button or by the
 * back key also opens main tab 3.
 */
package com.melsarix.social.ui.activity.insurance;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.MenuItem;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.melsarix.social.R;
import com.melsarix.social.interaction.activity.insurance.detail.InsuranceDetailPresenter;
import com.melsarix.social.interaction.activity.insurance.detail.InsuranceDetailPresenterImpl;
import com.melsarix.social.interaction.activity.insurance.detail.InsuranceDetailView;
import com.melsarix.social.ui.activity.BaseActivity;
import com.melsarix.social.util.UriRouter;
import com.melsarix.social.util.ColorSpanUtils;

public class InsuranceDetailActivity extends BaseActivity implements InsuranceDetailView {

    @Bind(R.id.tv_countdown)
    TextView tvCountDown;
    @Bind(R.id.tv_money)
    TextView tvMoney;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.tv_state_text)
    TextView tvStateText;
    private InsuranceDetailPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_insurance_detail);
        ButterKnife.bind(this);

        initViews();

        initPresenter();
    }

    private void initPresenter() {
        // The activity is passed for both constructor parameters. loadData runs only after
        // initViews, so the bound text views already exist when the callbacks arrive.
        presenter = new InsuranceDetailPresenterImpl(this, this);
        presenter.loadData();
    }

    private void initViews() {

        setupToolbar();

        String str = getString(R.string.setting_label_lie_observation);
        tvStateText.setText(ColorSpanUtils.createColorSpan(str, 0xFFF09C22, 4, 0));
    }

    private void setupToolbar() {
        setSupportActionBar(toolbar);
        toolbar.setTitle(getString(R.string.setting_label_protection));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
    }

    @Override
    public void setCountDown(String value) {
        // Null or empty input becomes "0", so the view shows "0天" rather than a bare "天"; an input
        // of "15" shows "15天".
        value = TextUtils.isEmpty(value) ? "0" : value;
        String countDownRemain = String.format("%s天", value);
        tvCountDown.setText(countDownRemain);
    }

    @Override
    public void setBalance(String value) {
        tvMoney.setText(buildBalanceText(value));
    }

    /**
     * Assumes the formatted label starts with the price: the first price.length() characters are
     * coloured green and the single character after them black. For price "12.50", the green span
     * covers 0 to 5 and the black span covers 5 to 6. The price must be non-null and the label at
     * least one character longer than the price, or setSpan throws.
     */
    private SpannableStringBuilder buildBalanceText(String price) {
        CharSequence balance = getString(R.string.setting_label_balance, price);
        SpannableStringBuilder spanStr = new SpannableStringBuilder(balance);
        ForegroundColorSpan blackSpan = new ForegroundColorSpan(Color.BLACK);
        ForegroundColorSpan greenSpan = new ForegroundColorSpan(Color.parseColor("#43ac43"));
        spanStr.setSpan(blackSpan, price.length(), price.length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanStr.setSpan(greenSpan, 0, price.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spanStr;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            UriRouter.openMainTab(this, 3);
            closePage();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Opens main tab 3 after the default back handling, whereas the home button path calls
     * closePage instead.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        UriRouter.openMainTab(this, 3);
    }
}
