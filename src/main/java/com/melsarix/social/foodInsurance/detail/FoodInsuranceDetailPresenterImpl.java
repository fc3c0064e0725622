package com.melsarix.social.foodInsurance.detail;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.melsarix.social.R;
import com.melsarix.social.bean.card.BaseCard;
import com.melsarix.social.bean.card.FoodInsuranceOrderHeadCard;
import com.melsarix.social.bean.card.FoodInsuranceProjectHeadCard;
import com.melsarix.social.engine.ApiClient;
import com.melsarix.social.engine.AppResponse;
import com.melsarix.social.error.ErrorCodeException;
import com.melsarix.social.foodInsurance.bean.OrderFoodInsuranceStatusBean;
import com.melsarix.social.foodInsurance.bean.ProjectFoodInsuranceStatusBean;
import com.melsarix.social.interaction.BasePresenter;
import com.melsarix.social.router.Router;
import com.melsarix.social.util.ErrorHandler2;
import com.melsarix.social.util.UriRouter;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * A link with an order_no shows that order's insurance state; otherwise the uuid names the project
 * whose insurance is shown. For a project that has not opened the insurance yet the join button
 * is shown; buying and the seller verification both come back with request code 112.
 */
public class FoodInsuranceDetailPresenterImpl extends BasePresenter implements FoodInsuranceDetailPresenter {

    static final int REQUEST_CODE = 112;
    /**
     * validate_state of a project whose seller has passed verification.
     */
    private static final int VALIDATE_STATE_PASSED = 1;

    private FoodInsuranceDetailView view;
    private String uuid;
    private String orderNo;
    private ProjectFoodInsuranceStatusBean projectStatus;

    public FoodInsuranceDetailPresenterImpl(Context context, FoodInsuranceDetailView view) {
        super(context);
        this.view = view;
    }

    @Override
    public void parseIntent(Intent intent) {
        uuid = intent.getStringExtra("uuid");
        orderNo = intent.getStringExtra("order_no");
        Uri uri = intent.getData();
        if (uri != null && !uri.isOpaque()) {
            if (TextUtils.isEmpty(uuid)) {
                uuid = uri.getQueryParameter("uuid");
            }
            if (TextUtils.isEmpty(orderNo)) {
                orderNo = uri.getQueryParameter("order_no");
            }
        }
    }

    @Override
    public void loadCards() {
        if (!TextUtils.isEmpty(orderNo)) {
            loadOrderCards();
        } else if (!TextUtils.isEmpty(uuid)) {
            loadProjectCards();
        } else {
            view.hideJoinButton();
            view.showMessage("项目信息有误");
        }
    }

    private void loadProjectCards() {
        subscriptions.add(ApiClient.getDefault().getMainService().getProjectFoodInsuranceStatus(uuid)
                .map(new Func1<AppResponse<ProjectFoodInsuranceStatusBean>, ProjectFoodInsuranceStatusBean>() {
                    @Override
                    public ProjectFoodInsuranceStatusBean call(AppResponse<ProjectFoodInsuranceStatusBean> response) {
                        if (!TextUtils.isEmpty(response.error)) {
                            throw new ErrorCodeException(response.error);
                        }
                        return response.data;
                    }
                })
                .onErrorResumeNext(new Func1<Throwable, Observable<? extends ProjectFoodInsuranceStatusBean>>() {
                    @Override
                    public Observable<? extends ProjectFoodInsuranceStatusBean> call(Throwable throwable) {
                        return ErrorHandler2.networkError(throwable);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ProjectFoodInsuranceStatusBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        view.hideJoinButton();
                        view.showMessage(e.getMessage());
                    }

                    @Override
                    public void onNext(ProjectFoodInsuranceStatusBean status) {
                        projectStatus = status;
                        List<BaseCard> cards = new ArrayList<>();
                        if (status != null && status.isOpen) {
                            cards.add(new FoodInsuranceProjectHeadCard(status.email));
                            view.hideJoinButton();
                        } else if (status != null && status.isDisplay) {
                            view.showJoinButton();
                        } else {
                            view.hideJoinButton();
                        }
                        view.showCards(cards);
                    }
                }));
    }

    private void loadOrderCards() {
        view.hideJoinButton();
        subscriptions.add(ApiClient.getDefault().getMainService().getOrderFoodInsuranceStatus(orderNo)
                .map(new Func1<AppResponse<OrderFoodInsuranceStatusBean>, OrderFoodInsuranceStatusBean>() {
                    @Override
                    public OrderFoodInsuranceStatusBean call(AppResponse<OrderFoodInsuranceStatusBean> response) {
                        if (!TextUtils.isEmpty(response.error)) {
                            throw new ErrorCodeException(response.error);
                        }
                        return response.data;
                    }
                })
                .onErrorResumeNext(new Func1<Throwable, Observable<? extends OrderFoodInsuranceStatusBean>>() {
                    @Override
                    public Observable<? extends OrderFoodInsuranceStatusBean> call(Throwable throwable) {
                        return ErrorHandler2.networkError(throwable);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<OrderFoodInsuranceStatusBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        view.showMessage(e.getMessage());
                    }

                    @Override
                    public void onNext(OrderFoodInsuranceStatusBean status) {
                        List<BaseCard> cards = new ArrayList<>();
                        if (status != null) {
                            int icon = status.isOpen ? R.mipmap.ic_project_detail_success : R.mipmap.ic_project_detail_failed;
                            cards.add(new FoodInsuranceOrderHeadCard(status.stateTime, status.amount, status.fee, status.stateDesc, icon));
                        }
                        view.showCards(cards);
                    }
                }));
    }

    /**
     * False until the project's state has been loaded.
     */
    @Override
    public boolean isVerified() {
        return projectStatus != null && projectStatus.validateState == VALIDATE_STATE_PASSED;
    }

    @Override
    public void purchase() {
        Bundle bundle = new Bundle();
        bundle.putString("uuid", uuid);
        UriRouter.openUri(context, Router.RouterUris.insuranceFoodBuyUri, REQUEST_CODE, bundle);
    }

    @Override
    public void verify() {
        String status = projectStatus == null ? "0" : String.valueOf(projectStatus.validateState);
        UriRouter.openProjectCategory(context, uuid, status, "sale", 0, REQUEST_CODE);
    }

    @Override
    public void detach() {
        onDestroy();
    }
}
