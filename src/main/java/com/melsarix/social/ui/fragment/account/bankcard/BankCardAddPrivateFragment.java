/*
 * Collects a personal bank card. The user picks a bank from BankListActivity, types the account
 * holder's name and ID number, then confirms. The fragment inflates layout_bank_card_add, relabels
 * the name row for a personal account, and passes the form to a BankCardAddPresenterImpl created
 * in onCreate. The chosen bank's code comes back through onActivityResult and is kept in the bank
 * field until confirm. When the presenter calls showBankCard with a card, the host activity
 * returns that card as its result and closes.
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

public class BankCardAddPrivateFragment extends BaseFragment implements View.OnClickListener, BankCardAddView {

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
     * Created in onCreate and used by the confirm click.
     */
    private BankCardAddPresenter presenter;
    /**
     * Code of the picked bank, taken from BankBean.bank. It is null until a pick arrives, and
     * addBankCard receives whatever it holds when confirm is tapped.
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
        // Both account kinds share this layout; these two strings make it the personal variant.
        tvName.setText(getString(R.string.back_card_account_name));
        etRealName.setHint(getString(R.string.back_card_account_name_hint));
        llBankName.setOnClickListener(this);
        confirm.setOnClickListener(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void showBankCard(BankCardBean bankCard) {
        if (null != bankCard) {
            Intent intent = new Intent();
            // The card is stored under the key "addBankCard", and whoever reads the result must
            // use that key.
            intent.putExtra("addBankCard", bankCard);
            getActivity().setResult(Activity.RESULT_OK, intent);
            // finish closes the whole host activity, not just this fragment.
            getActivity().finish();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.confirm:
                String realName = etRealName.getText().toString();
                // Spaces are removed from the ID number, e.g. "1234 5678" becomes "12345678". The
                // name is sent exactly as typed.
                String IDNO = etIDNO.getText().toString().replaceAll(" ", "");
                // false: personal (private) account
                presenter.addBankCard(realName, IDNO, bank, false);
                break;
            case R.id.ll_bank_name:
                // request code 1 picks a bank for a private account
                PageRouter.startFragmentForResult(this, BankListActivity.class, 1, null);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The selection changes whenever the returned extras hold a "bank" parcelable, whatever
        // the resultCode. A result with no data or no extras leaves the earlier choice in place.
        switch (requestCode) {
            case 1:
                if (data != null && data.getExtras() != null) {
                    BankBean bank = data.getExtras().getParcelable("bank");
                    if (bank != null) {
                        this.bank = bank.bank;
                        // The bank's display name goes on screen, while its code, stored above, is
                        // what gets submitted.
                        tvBankName.setText(bank.name);
                    }
                }
                break;
        }
    }
}
