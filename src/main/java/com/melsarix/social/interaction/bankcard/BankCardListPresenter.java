/*
 * Loads bank cards for a screen, either all of them or only the type named in the launching
 * Intent, and loads single cards by id. Both the list service and the detail service report into
 * this one object, and it forwards their results to BankCardListCallback. handleIntent must run
 * before loadBankCards for the type filter to apply.
 */
package com.melsarix.social.interaction.bankcard;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.melsarix.social.bean.account.bankcard.BankCardBean;
import com.melsarix.social.interaction.BaseInteraction;
import com.melsarix.social.project.love.UploadHolder;
import com.melsarix.social.service.account.bankcard.BankCardDetailPresenter;
import com.melsarix.social.service.account.bankcard.BankCardDetailPresenterImpl;
import com.melsarix.social.service.account.bankcard.BankCardDetailView;
import com.melsarix.social.service.account.bankcard.BankCardListPresenterImpl;
import com.melsarix.social.util.ErrorHandler2;

import de.greenrobot.event.EventBus;

import java.util.List;

public class BankCardListPresenter extends BaseInteraction implements BankCardListView,
        com.melsarix.social.service.account.bankcard.BankCardListView, BankCardDetailView {

    private BankCardListCallback view;
    private com.melsarix.social.service.account.bankcard.BankCardListPresenter cardListPresenter;
    private BankCardDetailPresenter detailPresenter;

    /**
     * Comes from the "type" Intent extra. Null or empty means all cards are loaded.
     */
    private String type;

    public BankCardListPresenter(Context context, BankCardListCallback view) {
        super(context);
        this.view = view;
        cardListPresenter = new BankCardListPresenterImpl(context, this);
        detailPresenter = new BankCardDetailPresenterImpl(context, this);
    }

    @Override
    public void loadBankCards() {
        view.hideKeyboard();
        if (!TextUtils.isEmpty(type)) {
            // 获取指定类型的卡列表
            cardListPresenter.loadCardsByType(type);
        } else {
            // 获取所有的银行卡列表
            cardListPresenter.loadAllCards();
        }
    }

    /**
     * Cards are shown first, then onLoadComplete, then hideLoading.
     */
    @Override
    public void showCards(List<BankCardBean> cards) {
        view.showBankCards(cards);
        view.onLoadComplete();
        view.hideLoading();
    }

    /**
     * A list failure reaches the screen as the message ErrorHandler2.getErrorMessage takes from the
     * throwable, after onLoadComplete and without hideLoading.
     */
    @Override
    public void showError(Throwable e) {
        view.onLoadComplete();
        view.showError(ErrorHandler2.getErrorMessage(e));
    }

    @Override
    public void loadBankCard(String cardId) {
        detailPresenter.loadCard(cardId);
    }

    /**
     * Besides showing the card, posts a new UploadHolder on the default EventBus for any
     * registered subscribers.
     */
    @Override
    public void showCard(BankCardBean card) {
        view.showBankCard(card);
        EventBus.getDefault().post(new UploadHolder());
    }

    /**
     * A detail-load failure passes its message string through unchanged, with no onLoadComplete
     * call.
     */
    @Override
    public void showError(String error) {
        view.showError(error);
    }

    @Override
    public void release() {
        cardListPresenter.release();
    }

    /**
     * Base handling runs first. type is then overwritten on every call, so a new Intent without
     * the extra clears the filter.
     */
    @Override
    public void handleIntent(Intent intent) {
        super.handleIntent3(intent);
        type = intent.getStringExtra("type");
    }
}
