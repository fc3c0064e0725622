/*
 * Groups the three interfaces that tie the rescue code list together: the activity implements the
 * view, the presenter handles requests and copying, and the model fetches pages of cards.
 */
package com.melsarix.social.ui.activity.helpcode;

import android.graphics.PointF;

import com.melsarix.social.interaction.Interaction;
import com.melsarix.social.interaction.InteractionView;
import com.melsarix.social.service.ServiceLifecycle;
import com.melsarix.social.ui.activity.helpcode.bean.RescueCodeCard;

import java.util.List;

import rx.Subscriber;

/**
 * 救援码列表
 */
public class RescueCodeContract {

    interface RescuePresenterContract extends Interaction {
        /**
         * Implementations compare loadType against "refresh" and "loadMore".
         */
        void requestCards(String loadType);

        void copyCode(String code);

    }

    interface RescueCodeModel extends ServiceLifecycle {
        void loadCards(Subscriber<List<RescueCodeCard>> subscriber, String loadType);

        PointF getPosition();
    }

    interface RescueCodeView extends InteractionView {

        void showCards(List<RescueCodeCard> cards);

        void hideRefreshing();
    }
}
