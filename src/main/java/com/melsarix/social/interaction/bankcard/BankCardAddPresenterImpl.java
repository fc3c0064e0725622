/*
 * Checks the add-card form, fills a shared BankCardAddBean and hands it to a service presenter
 * with the same simple name, which calls back through the service-side BankCardAddView that this
 * class implements. Personal cards first get a card-number check, after which onCardValid adds the
 * stored bean; company cards are added at once.
 */
package com.melsarix.social.interaction.bankcard;

import android.content.Context;
import android.text.TextUtils;

import com.melsarix.social.R;
import com.melsarix.social.bean.account.bankcard.BankCardAddBean;
import com.melsarix.social.bean.account.bankcard.BankCardBean;
import com.melsarix.social.interaction.BasePresenter;

public class BankCardAddPresenterImpl extends BasePresenter implements BankCardAddPresenter, com.melsarix.social.service.account.bankcard.BankCardAddView {

    private BankCardAddView view;

    private com.melsarix.social.service.account.bankcard.BankCardAddPresenter bankCardService;
    private Context context2;
    /**
     * Reused across calls and overwritten by each valid addBankCard; onCardValid sends its current
     * contents, so it must not change between checkCardNumber and that callback.
     */
    public BankCardAddBean bankCardAddBean;

    public BankCardAddPresenterImpl(Context context, BankCardAddView view) {
        super(context);
        this.view = view;

        this.bankCardService = new com.melsarix.social.service.account.bankcard.BankCardAddPresenterImpl(context, this);
        this.context2 = context;

        bankCardAddBean = new BankCardAddBean();
    }

    /**
     * Both error callbacks hide the loading shown by addBankCard before showing the text.
     */
    @Override
    public void showError(String error) {
        view.hideLoading();
        view.showMessage(error);
    }

    @Override
    public void showCardNumberError(String error) {
        view.hideLoading();
        view.showMessage(error);
    }

    @Override
    public void addBankCard(String holder, String cardNO, String bank, boolean isCompany) {
        // Checks run in the order bank, holder, card number, and only the first empty field is
        // reported; an empty form shows just the bank message.
        if (TextUtils.isEmpty(bank)) {
            view.showMessage(context2.getString(R.string.back_card_add_check_text_3));
            return;
        }

        if (TextUtils.isEmpty(holder)) {
            // Company and personal holders get different messages.
            view.showMessage(context2.getString(isCompany ? R.string.back_card_add_check_text_5 : R.string.back_card_add_check_text_1));
            return;
        }

        if (TextUtils.isEmpty(cardNO)) {
            view.showMessage(context2.getString(R.string.back_card_add_check_text_2));
            return;
        }

        bankCardAddBean.isCompany = isCompany;
        bankCardAddBean.holder = holder;
        bankCardAddBean.cardNO = cardNO;
        bankCardAddBean.bank = bank;

        view.showLoading();
        // personal cards are validated first; company cards are added directly
        if (isCompany) {
            bankCardService.addBankCard(bankCardAddBean);
        } else {
            bankCardService.checkCardNumber(cardNO);
        }
    }

    @Override
    public void onDestroy() {
        bankCardService.release();
    }

    @Override
    public void onCardValid() {
        bankCardService.addBankCard(bankCardAddBean);
    }

    @Override
    public void showBankCard(BankCardBean bankCard) {
        view.hideLoading();
        view.showBankCard(bankCard);
    }

}
