/*
 * Screen-side contract the step-two presenter calls back into: it receives the card list, lends
 * its adapter for card checks, and is told where to scroll, what to show and when saving
 * succeeded.
 */
package com.melsarix.social.project.create.step3.credit.step2;

import com.melsarix.social.bean.card.BaseCard;
import com.melsarix.social.project.create.step3.credit.step2.bean.PropertyStep2Post;
import com.melsarix.social.ui.adapter.CardAdapter;

import java.util.List;

public interface PropertyStep2Contract {

    interface PropertyStep2View {
        void showCards(List<BaseCard> cards);

        CardAdapter getAdapter();

        void showMessage8(String message);

        void onPostSuccess(PropertyStep2Post post);

        void scrollToPosition(int position);
    }
}
