package com.melsarix.social.insurance.hfes.project;

import com.melsarix.social.bean.SpanTxtBean;
import com.melsarix.social.bean.card.BaseCard;
import com.melsarix.social.interaction.BaseView;
import com.melsarix.social.ui.view.share.InsuranceShareBean;

import java.util.List;

/**
 * Contract of the HFES product page.
 */
public interface HFESProjectContract {

    interface View extends BaseView {

        void refreshCards();

        void showProjectTotal(List<SpanTxtBean> bottomCardBeans);

        void showProjectCards(List<BaseCard> projectBeanList);

        void showShareInfo(InsuranceShareBean shareBean);
    }

    interface Presenter {

        void loadHeader();

        void loadCards();

        void loadTotal();

        void loadShareInfo();

        void setAgreementChecked(boolean checked);

        List<BaseCard> getRelationCards();

        void updateRelation(String relation);

        void loadTotalByRelation(String relation);

        void confirm();

        void destroy();
    }
}
