/*
 * Lists bank cards and handles picking one, using a list service and a check service that both
 * call back into this class. The intent's type extra, read in handleIntent, decides between
 * loading cards of one type or all cards, so handleIntent must run before loadBankCards. A chosen
 * card is checked by id; on success it is shown and a ProjectImagePlaceholder event is posted on
 * the EventBus.
 */
package com.melsarix.social.interaction.bankcard;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.melsarix.social.bean.account.bankcard.BankCardBean;
import com.melsarix.social.interaction.BasePresenter;
import com.melsarix.social.project.love.ProjectImagePlaceholder;
import com.melsarix.social.service.bankcard.BankCardCheckPresenter;
import com.melsarix.social.service.bankcard.BankCardCheckView;
import com.melsarix.social.service.bankcard.BankCardFilterView;
import com.melsarix.social.service.bankcard.BankCardListPresenter;
import com.melsarix.social.service.bankcard.BankCardListView;
import com.melsarix.social.util.ErrorHandler2;

import de.greenrobot.event.EventBus;

import java.util.List;

public class BankCardSelectPresenterImpl extends BasePresenter implements
        BankCardSelectPresenter, BankCardListView, com.melsarix.social.service.bankcard.BankCardSelectView {

    private BankCardSelectView view;

    private BankCardFilterView bankCardListService;
    private BankCardCheckView bankCardSelectService;
    /**
     * Null until handleIntent runs, or when the extra is missing, in which case every card is
     * loaded.
     */
    private String bankType;

    public BankCardSelectPresenterImpl(Context context, BankCardSelectView view) {
        super(context);
        this.view = view;

        this.bankCardListService = new BankCardListPresenter(context, this);
        this.bankCardSelectService = new BankCardCheckPresenter(context, this);
    }

    @Override
    public void loadBankCards() {
        view.showAnimation();

        // the "type" intent extra restricts the list when present
        if (!TextUtils.isEmpty(bankType)) {
            bankCardListService.loadCardsByType(bankType);
        } else {
            bankCardListService.loadAllCards();
        }
    }

    @Override
    public void showSelectedCard(BankCardBean bankCard) {
        view.showSelectedBankCard(bankCard);
        // Posted on the default EventBus so subscribers to this event type can react to the
        // selection.
        EventBus.getDefault().post(new ProjectImagePlaceholder());
    }

    @Override
    public void showLoadError(Throwable error) {
        view.dismissProgress();
        // ErrorHandler2 reduces the error to a code before it reaches the view.
        view.netError(ErrorHandler2.getErrorCode(error));
    }

    @Override
    public void selectBank(String id) {
        bankCardSelectService.checkBankCard(id);
    }

    @Override
    public void showSelectError(String error) {
        view.showError(error);
    }

    @Override
    public void onDestroy() {
        bankCardListService.onDestroy();
    }

    /**
     * Ends the progress and animation started by loadBankCards once the list is shown.
     */
    @Override
    public void showBankCards(List<BankCardBean> bankCards) {
        view.showBankCards(bankCards);
        view.dismissProgress();
        view.hideAnimation();
    }

    @Override
    public void handleIntent(Intent intent) {
        super.handleIntent(intent);

        bankType = intent.getStringExtra("type");
    }
}
