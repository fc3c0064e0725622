package com.melsarix.social.insurance.an_lian.profession;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.melsarix.social.engine.ApiClient;
import com.melsarix.social.engine.AppResponse;
import com.melsarix.social.error.ErrorCodeException;
import com.melsarix.social.interaction.BasePresenter;
import com.melsarix.social.util.DeadlineReminder;
import com.melsarix.social.util.ErrorHandler2;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Loads the professions below one parentNo and marks the chosen one. The choice of each level is
 * kept under "an_lian_profession_" plus the parentNo, so the picker shows it again next time.
 */
public class ProfessionPresenterImpl extends BasePresenter implements ProfessionPresenter {

    private static final String KEY_SELECTION = "an_lian_profession_";

    private ProfessionView view;
    private String parentNo;
    private List<ProfessionCard> cards = new ArrayList<>();
    private Subscription loading;

    public ProfessionPresenterImpl(Context context, ProfessionView view) {
        super(context);
        this.view = view;
    }

    @Override
    public void loadData(Bundle arguments) {
        if (arguments == null) {
            return;
        }
        setParentNo(arguments.getString("parentNo"));
        loadProfessions(parentNo);
    }

    @Override
    public void setParentNo(String parentNo) {
        this.parentNo = parentNo;
    }

    /**
     * A newer load replaces one still running, so a quick change of the upper level cannot be
     * overwritten by an older answer.
     */
    @Override
    public void loadProfessions(String parentNo) {
        if (TextUtils.isEmpty(parentNo)) {
            return;
        }
        if (loading != null) {
            subscriptions.remove(loading);
        }
        final String selected = DeadlineReminder.getInstance(context).getString(KEY_SELECTION + parentNo);
        loading = ApiClient.getDefault().getMainService().getAnLianProfessions(parentNo)
                .map(new Func1<AppResponse<List<ProfessionData>>, List<ProfessionCard>>() {
                    @Override
                    public List<ProfessionCard> call(AppResponse<List<ProfessionData>> response) {
                        if (!TextUtils.isEmpty(response.error)) {
                            throw new ErrorCodeException(response.error);
                        }
                        List<ProfessionCard> list = new ArrayList<>();
                        if (response.data != null) {
                            for (ProfessionData data : response.data) {
                                ProfessionCard card = new ProfessionCard(data);
                                card.isSelected = !TextUtils.isEmpty(selected) && selected.equals(card.professionNo);
                                list.add(card);
                            }
                        }
                        return list;
                    }
                })
                .onErrorResumeNext(new Func1<Throwable, Observable<? extends List<ProfessionCard>>>() {
                    @Override
                    public Observable<? extends List<ProfessionCard>> call(Throwable throwable) {
                        return ErrorHandler2.networkError(throwable);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<List<ProfessionCard>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        view.showMessage(e.getMessage());
                    }

                    @Override
                    public void onNext(List<ProfessionCard> list) {
                        cards = list;
                        view.showProfessions(cards);
                    }
                });
        subscriptions.add(loading);
    }

    @Override
    public void onSelect(ProfessionCard card) {
        for (ProfessionCard item : cards) {
            item.isSelected = item == card;
        }
        view.showProfessions(cards);
    }

    @Override
    public void saveSelection(ProfessionCard card) {
        if (!TextUtils.isEmpty(parentNo)) {
            DeadlineReminder.getInstance(context).putString(KEY_SELECTION + parentNo, card.professionNo);
        }
    }

    @Override
    public void release() {
        onDestroy();
    }
}
