package com.melsarix.social.insurance.hfes.support;

import android.content.Intent;

import com.melsarix.social.bean.SpanTxtBean;
import com.melsarix.social.bean.card.BaseCard;
import com.melsarix.social.insurance.hfes.bean.HongFuEShengUserBean;
import com.melsarix.social.interaction.BaseView;

import java.util.List;

/**
 * Contract of the HFES order page.
 */
public interface HFESSupportContract {

    interface View extends BaseView {

        void showSupportCards(List<BaseCard> projectBeanList);

        void showConfirmDialog(List<BaseCard> cardBeanList);

        void showSupportTotal(List<SpanTxtBean> bottomCardBeans);

        void openConfirmPage(HongFuEShengUserBean userBean);

        void refreshCards();
    }

    interface InsurancePresenter {

        void parseIntent(Intent intent);

        void init();

        void loadCards();

        void reload();

        void onCardClick(int cardId);

        /**
         * Takes the option chosen for the card last passed to onCardClick.
         */
        void updateRelation(String relation);

        void setAgreementChecked(boolean checked);

        boolean isEdited();

        void confirm();

        void pay();

        void submit(HongFuEShengUserBean userBean);

        void onConfirmCanceled();

        void destroy();
    }
}
