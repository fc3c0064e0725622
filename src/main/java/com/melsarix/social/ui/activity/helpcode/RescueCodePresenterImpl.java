/*
 * Sits between the rescue-code screen and its service. It shows a loading animation and asks the
 * service for cards, and on each result it stops the animation and the spinner before handing the
 * held list to the view. A refresh replaces the held list, while any other action type appends to
 * it.
 */
package com.melsarix.social.ui.activity.helpcode;

import android.content.Context;

import com.melsarix.social.R;
import com.melsarix.social.interaction.BasePresenter;
import com.melsarix.social.ui.activity.helpcode.bean.RescueCodeCard;
import com.melsarix.social.util.progress.ClipboardUtil;

import rx.Subscriber;

import java.util.ArrayList;
import java.util.List;

public class RescueCodePresenterImpl extends BasePresenter implements RescueCodePresenter {

    private RescueCodeView view;
    private RescueCodeService service;

    /**
     * Holds the list last shown. After a refresh it is the same list object the service delivered,
     * so later appends grow that object.
     */
    private List<RescueCodeCard> cards;

    public RescueCodePresenterImpl(Context context, RescueCodeView view) {
        super(context);
        this.view = view;
        this.service = new RescueCodeServiceImpl(context);
        this.cards = new ArrayList<>();
    }

    @Override
    public void loadCards(final String actionType) {
        view.showAnimation();
        // The service built in the constructor always returns null from getAnchor, so a loadMore
        // request stops here without a network call.
        if (actionType.equals("loadMore") && (service.getAnchor() == null || service.getAnchor().equals(""))) {
            view.hideAnimation();
            view.stopRefreshing();
            return;
        }
        service.loadCards(new Subscriber<List<RescueCodeCard>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // On error the animation and spinner end, but the shown list stays as it was.
                view.hideAnimation();
                view.stopRefreshing();
            }

            @Override
            public void onNext(List<RescueCodeCard> cards) {
                view.hideAnimation();
                view.stopRefreshing();
                if (actionType.equals("refresh")) {
                    RescueCodePresenterImpl.this.cards.clear();
                    RescueCodePresenterImpl.this.cards = cards;
                } else {
                    RescueCodePresenterImpl.this.cards.addAll(cards);
                }
                view.showCards(RescueCodePresenterImpl.this.cards);
            }
        }, actionType);
    }

    @Override
    public void copyCode(String code) {
        ClipboardUtil.copyText(context, code);
        view.showMessage(context.getString(R.string.volunteer_copy_suc));
    }

}
