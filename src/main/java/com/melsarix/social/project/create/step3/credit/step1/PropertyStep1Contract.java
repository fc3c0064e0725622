/*
 * View side of the first property step: it shows messages and cards, exposes its CardAdapter, and
 * takes the posted data and the current step number.
 */
package com.melsarix.social.project.create.step3.credit.step1;

import com.melsarix.social.bean.card.BaseCard;
import com.melsarix.social.project.create.step3.credit.step1.bean.PropertyStep1Post;
import com.melsarix.social.ui.adapter.CardAdapter;

import java.util.List;

public interface PropertyStep1Contract {
    interface View2 {

        void showMessage(String message);

        CardAdapter getAdapter();

        void showCards(List<BaseCard> cards);

        /**
         * Receives a PropertyStep1Post so the view can show the saved property answers.
         */
        void showPropertyData(PropertyStep1Post data);

        void setStep(int step);
    }
}
