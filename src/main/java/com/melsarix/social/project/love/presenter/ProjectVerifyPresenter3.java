/*
 * Base presenter for verification forms with navigation tabs and bank-card fields. It loads bank
 * cards through ProjectBankModelImpl, which reports back through the BankCardView methods here,
 * and leaves showing them to subclasses through refreshBankCards. Selecting a tab marks it,
 * removes every card except those with id 2032, and lets the subclass add cards for that tab. Bank
 * pickers are started with the card's request code, and handleCardResult copies the returned bank
 * data into the matching card. The constructor registers on EventBus and release unregisters, so
 * release must be called for each instance.
 */
package com.melsarix.social.project.love.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

import com.melsarix.social.bean.account.bankcard.BankBean;
import com.melsarix.social.bean.account.bankcard.BankCardBean;
import com.melsarix.social.bean.card.BaseCard;
import com.melsarix.social.project.love.alert.ProjectStateView;
import com.melsarix.social.project.love.api.ProjectBankModel;
import com.melsarix.social.project.love.api.ProjectBankModelImpl;
import com.melsarix.social.project.love.payee.view.BankCardView;
import com.melsarix.social.project.love.card.ProjectBankCard;
import com.melsarix.social.project.love.card.ProjectBaseCard;
import com.melsarix.social.project.love.card.ProjectHospitalAccountCard;
import com.melsarix.social.project.love.card.ProjectVerifyNavigationCard;
import com.melsarix.social.project.love.card.ProjectVerifyNavigationUnitCard;
import com.melsarix.social.router.Router;
import com.melsarix.social.ui.activity.account.bankcard.BankListActivity;
import com.melsarix.social.ui.adapter.CardAdapter;
import com.melsarix.social.ui.adapter.ProjectCardAdapter;
import com.melsarix.social.util.ToastUtil;
import com.melsarix.social.util.UriRouter;
import com.melsarix.social.project.love.UploadHolder;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class ProjectVerifyPresenter3 extends ProjectCardPresenter2 implements ProjectBankView,
        BankCardView {

    /**
     * Last list delivered by showBankCards, also kept across recreation under bank_card_info.
     */
    protected List<BankCardBean> bankCards;

    /**
     * Starts at "0", but saveCards replaces it from either bundle, possibly with null.
     */
    protected String status = "0";
    protected String uuid;
    protected String type;
    /**
     * Read from the arguments key type; when it is non-empty, finishVerify also opens the status
     * route.
     */
    protected String backType;
    protected ProjectBankModel model;

    private ProjectStateView projectView;

    public ProjectVerifyPresenter3(Context context, ProjectStateView projectView) {
        super(context, projectView);
        this.projectView = projectView;
        // The model gets this presenter as its BankCardView, so its results come back through the
        // callback methods here.
        model = new ProjectBankModelImpl(context, this);
        // Needed for onEventMainThread to receive UploadHolder events; release unregisters it.
        EventBus.getDefault().register(this);
    }

    @Override
    public void saveCards(Bundle inState, Bundle args) {
        super.saveCards(inState, args);
        if (inState != null) {
            uuid = inState.getString("uuid");
            status = inState.getString("status");
            type = inState.getString("type");
            bankCards = inState.getParcelableArrayList("bank_card_info");
            backType = inState.getString("back_type");
        } else {
            // With neither saved state nor arguments, the view is finished and no field is set.
            if (args == null) {
                projectView.finishView();
                return;
            }
            uuid = args.getString("uuid");
            status = args.getString("verify_state");
            type = args.getString("category_id");
            backType = args.getString("type");
        }
    }

    @Override
    public void restoreCards(Bundle outState, ProjectCardAdapter adapter) {
        super.restoreCards(outState, adapter);
        // A null list is saved as an empty one; a non-null list must be an ArrayList for this cast
        // to succeed.
        outState.putParcelableArrayList("bank_card_info", bankCards == null ? new ArrayList<BankCardBean>() : (ArrayList<BankCardBean>) bankCards);
        outState.putString("uuid", uuid);
        outState.putString("status", status);
        outState.putString("type", type);
        outState.putString("back_type", backType);
    }

    @Override
    public void refreshCards() {
        super.refreshCards();
        // Editing is turned off and bank cards are requested with the flag false; the UploadHolder
        // event path requests them again with true.
        projectView.setEditable(false);
        model.loadBankCards("", false);
    }

    @Override
    public void showBankCards(List<BankCardBean> bankCardBeanList) {
        // The list is stored before the subclass redraws, so refreshBankCards can read bankCards.
        bankCards = bankCardBeanList;
        refreshBankCards();
    }

    protected abstract void refreshBankCards();

    @Override
    public void showError(String message) {
        ToastUtil.showShort(message);
    }

    @Override
    public void showMoreBankCards(List<BankCardBean> bankCardBeanList) {
        handleBankCards(bankCardBeanList);
    }

    /**
     * Empty by default, so extra bank-card pages are ignored unless a subclass overrides this.
     */
    protected void handleBankCards(List<BankCardBean> bankCardBeanList) {

    }

    @Override
    public void onNavigationSelected(int cardPos, int navigationPos, ProjectCardAdapter cardAdapter) {
        projectView.showLoading(false);
        // cardPos must be a valid position, and when it holds a navigation card, navigationPos
        // must be a valid index into its units.
        BaseCard card = cards.get(cardPos);
        cardAdapter.collects();
        if (card instanceof ProjectVerifyNavigationCard) {
            List<ProjectVerifyNavigationUnitCard> navigationUnitCardList = ((ProjectVerifyNavigationCard) card).navigationData;
            // All units are cleared first, so exactly one is selected after the chosen unit is
            // marked.
            for (BaseCard baseCard : navigationUnitCardList) {
                if (baseCard instanceof ProjectVerifyNavigationUnitCard) {
                    ((ProjectVerifyNavigationUnitCard) baseCard).isSelect = false;
                }
            }
            ProjectVerifyNavigationUnitCard unitCard = navigationUnitCardList.get(navigationPos);
            unitCard.isSelect = true;
            refreshNavigation(unitCard, cardAdapter);
        }
    }

    private void refreshNavigation(ProjectVerifyNavigationUnitCard card, CardAdapter adapter) {
        // Removing through the iterator lets the list shrink during the loop. Only cards with id
        // 2032 remain before the subclass adds the selected tab's cards, and then the whole list
        // is redrawn.
        Iterator<BaseCard> iterator = cards.iterator();
        while (iterator.hasNext()) {
            if (iterator.next().cardId != 2032) {
                iterator.remove();
            }
        }
        addNavigationCards(card);
        adapter.notifyDataSetChanged();
    }

    protected abstract void addNavigationCards(ProjectVerifyNavigationUnitCard selectCard);

    @Override
    public void onBankCardItemClick(int cardPos) {
        projectView.getCardAdapter().collects();
        int cardId = cards.get(cardPos).cardId;
        // Id 2023 opens the card settings page with type all, and id 2041 opens it with type
        // company; other ids do nothing. The card's requestCode lets handleCardResult find the
        // card when the page returns.
        if (cardId == 2023) {
            int requestCode = ((ProjectBaseCard) cards.get(cardPos)).requestCode;
            Uri uri = Router.RouterUris.settingCardUri.buildUpon().appendQueryParameter("status", "click").appendQueryParameter("type", "all").build();
            UriRouter.openUri(getContext(), uri, requestCode, (Fragment) projectView);
        } else if (cardId == 2041) {
            int requestCode = ((ProjectBaseCard) cards.get(cardPos)).requestCode;
            Uri uri = Router.RouterUris.settingCardUri.buildUpon().appendQueryParameter("status", "click").appendQueryParameter("type", "company").build();
            UriRouter.openUri(getContext(), uri, requestCode, (Fragment) projectView);
        }
    }

    @Override
    public void openBankList(int cardPos) {
        projectView.getCardAdapter().collects();
        // The bank list result returns to the Fragment with this card's requestCode, which
        // handleCardResult matches back to the card.
        int requestCode = ((ProjectBaseCard) cards.get(cardPos)).requestCode;
        Intent intent = new Intent(getContext(), BankListActivity.class);
        ((Fragment) projectView).startActivityForResult(intent, requestCode);
    }

    @Override
    public String getBackType() {
        return backType;
    }

    @Override
    public String getUuid() {
        return uuid;
    }

    @Override
    public void handleCardResult(int requestCode, Intent data, ProjectCardAdapter adapter) {
        // The parent handles upload results first; this method then adds bank data for cards with
        // ids 2023, 2041 and 2039.
        super.handleCardResult(requestCode, data, adapter);
        ProjectBaseCard card = adapter.findBaseCardByRequestCode(requestCode);
        if (card == null) {
            return;
        }
        if (card.cardId == 2023 || card.cardId == 2041) {
            ProjectBankCard bankCard;
            if (data == null) {
                return;
            }
            bankCard = (ProjectBankCard) card;
            // Each extra is applied only when it is present and of the expected type, so a result
            // carrying only one of them leaves the other value on the card unchanged.
            Parcelable card2 = data.getParcelableExtra("content");
            if (card2 != null && card2 instanceof BankCardBean) {
                bankCard.bankCardBean = (BankCardBean) card2;
            }
            card2 = data.getParcelableExtra("bank");
            if (card2 != null && card2 instanceof BankBean) {
                bankCard.bankBean = (BankBean) card2;
            }
            adapter.notifyItemChanged(cards.indexOf(bankCard));
        } else if (card.cardId == 2039) {
            if (data == null) {
                return;
            }
            ProjectHospitalAccountCard hospitalAccountCard = (ProjectHospitalAccountCard) card;
            // The hospital account card takes only the bank extra.
            Parcelable card2 = data.getParcelableExtra("bank");
            if (card2 != null && card2 instanceof BankBean) {
                hospitalAccountCard.bankBean = (BankBean) card2;
            }
            adapter.notifyItemChanged(cards.indexOf(hospitalAccountCard));
        }
    }

    protected ProjectVerifyNavigationUnitCard getSelectedNavigation() {
        // The navigation card is expected at position 0; if it is not there, has no units, or has
        // no selected unit, the result is null.
        if (cards == null || cards.isEmpty()) {
            return null;
        }
        BaseCard card = cards.get(0);
        if (card instanceof ProjectVerifyNavigationCard) {
            ProjectVerifyNavigationCard ncard = (ProjectVerifyNavigationCard) card;
            if (ncard.navigationData == null || ncard.navigationData.isEmpty()) {
                return null;
            }
            for (BaseCard nc : ncard.navigationData) {
                if (nc instanceof ProjectVerifyNavigationUnitCard) {
                    ProjectVerifyNavigationUnitCard navigationUnitCard = (ProjectVerifyNavigationUnitCard) nc;
                    if (navigationUnitCard.isSelect) {
                        return navigationUnitCard;
                    }
                }
            }
        }
        return null;
    }

    @Override
    public void release() {
        super.release();
        // Pairs with the register call in the constructor; the model is released as well.
        EventBus.getDefault().unregister(this);
        if (projectView != null) {
            projectView = null;
        }
        if (model != null) {
            model.release();
        }
    }

    protected void finishVerify() {
        // A non-empty backType also opens the status route with verify_success before the screen
        // closes with RESULT_OK.
        if (!TextUtils.isEmpty(backType)) {
            UriRouter.openWithStatus(getContext(), uuid, type, status, "verify_success");
        }
        projectView.setResult(Activity.RESULT_OK, null);
        projectView.finishView();
    }

    /**
     * EventBus calls this on the main thread for each posted UploadHolder; it reloads bank cards
     * with the flag true, where refreshCards passes false.
     */
    public void onEventMainThread(UploadHolder uploadHolder) {
        model.loadBankCards("", true);
    }
}
