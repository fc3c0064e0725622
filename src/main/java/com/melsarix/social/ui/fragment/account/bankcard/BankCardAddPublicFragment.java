/*
 * Collects a company bank card on the same form as the personal flow. The name field is
 * relabelled, the bank is chosen from BankListActivity, and the name, ID number and bank code are
 * passed to the presenter with the company flag set. The picked bank comes back under request code
 * 2 and is stored until confirm. A non-null card from the presenter is set as the activity result
 * and also posted on the default EventBus before the host activity finishes. onDestroy also calls
 * onDestroy on the presenter.
 */
package com.melsarix.social.ui.fragment.account.bankcard;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.melsarix.social.R;
import com.melsarix.social.bean.account.bankcard.BankBean;
import com.melsarix.social.bean.account.bankcard.BankCardBean;
import com.melsarix.social.interaction.bankcard.BankCardAddPresenter;
import com.melsarix.social.interaction.bankcard.BankCardAddPresenterImpl;
import com.melsarix.social.interaction.bankcard.BankCardAddView;
import com.melsarix.social.ui.activity.account.bankcard.BankListActivity;
import com.melsarix.social.ui.fragment.BaseFragment;
import com.melsarix.social.util.PageRouter;

import de.greenrobot.event.EventBus;

public class BankCardAddPublicFragment extends BaseFragment implements View.OnClickListener, BankCardAddView {

    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_bank_name)
    TextView tvBankName;
    @Bind(R.id.tv_address)
    TextView tvAddress;
    @Bind(R.id.ll_bank_name)
    LinearLayout llBankName;
    @Bind(R.id.et_realName)
    EditText etRealName;
    @Bind(R.id.et_ID_NO)
    EditText etIDNO;
    @Bind(R.id.confirm)
    Button confirm;

    /**
     * Created in onCreate. The fragment's onDestroy calls onDestroy on it before the fragment's
     * own teardown.
     */
    private BankCardAddPresenter presenter;
    /**
     * Bank code from the latest pick, or null before any pick. It is sent unchanged along with the
     * form.
     */
    private String bank;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initPresenter();
    }

    private void initPresenter() {
        presenter = new BankCardAddPresenterImpl(getContext(), this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mView = inflater.inflate(R.layout.layout_bank_card_add, container, false);
        ButterKnife.bind(this, mView);
        return mView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupViews();
    }

    private void setupViews() {
        // Company wording for the shared layout's name label and hint.
        tvName.setText(getString(R.string.back_card_account_company_name));
        etRealName.setHint(getString(R.string.back_card_account_company_name_hint));
        llBankName.setOnClickListener(this);
        confirm.setOnClickListener(this);
    }

    @Override
    public void onDestroy() {
        presenter.onDestroy();
        super.onDestroy();
    }

    @Override
    public void showBankCard(BankCardBean bankCard) {
        if (null != bankCard) {
            Intent intent = new Intent();
            intent.putExtra("addBankCard", bankCard);
            getActivity().setResult(Activity.RESULT_OK, intent);
            // Besides the activity result, any EventBus subscriber for BankCardBean receives the
            // new card, not only the activity that started this one.
            EventBus.getDefault().post(bankCard);
            getActivity().finish();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.confirm:
                String realName = etRealName.getText().toString();
                // Only space characters are removed, e.g. "12 34 56" becomes "123456". Tabs and
                // other whitespace stay.
                String IDNO = etIDNO.getText().toString().replaceAll(" ","");
                // true: company (public) account
                presenter.addBankCard(realName, IDNO, bank, true);
                break;
            case R.id.ll_bank_name:
                // request code 2 picks a bank for a company account
                PageRouter.startFragmentForResult(this, BankListActivity.class, 2, null);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 2 is handled, and resultCode is not read. Results for other codes are
        // ignored.
        switch (requestCode) {
            case 2:
                if (data != null && data.getExtras() != null) {
                    BankBean bank = data.getExtras().getParcelable("bank");
                    if (bank != null) {
                        this.bank = bank.bank;
                        // The bank's name is shown on screen, while the code kept in bank is what
                        // gets submitted.
                        tvBankName.setText(bank.name);
                    }
                }
                break;
        }
    }
}
