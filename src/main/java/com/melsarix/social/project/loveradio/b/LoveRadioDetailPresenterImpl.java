package com.melsarix.social.project.loveradio.b;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.melsarix.social.R;
import com.melsarix.social.bean.card.BaseCard;
import com.melsarix.social.bean.pay.PaySocialPostBeanGo;
import com.melsarix.social.bean.pay.PaySocialResponseBeanGo;
import com.melsarix.social.engine.ApiClient;
import com.melsarix.social.engine.AppResponse;
import com.melsarix.social.error.ErrorCodeException;
import com.melsarix.social.pay.PayManager;
import com.melsarix.social.project.loveradio.bean.LoveBroadcastPayBean;
import com.melsarix.social.project.loveradio.bean.LoveRadioDetailBean;
import com.melsarix.social.project.loveradio.bean.LoveRadioDetailGetBean;
import com.melsarix.social.project.loveradio.bean.LoveRadioPublishCommitBean;
import com.melsarix.social.project.loveradio.card.LoveRadioDetailItemCard;
import com.melsarix.social.project.loveradio.card.LoveRadioDetailMoneyCard;
import com.melsarix.social.project.loveradio.d.LoveRadioDetailView;
import com.melsarix.social.project.loveradio.pay.LoveBroadPayInfoBean;
import com.melsarix.social.project.loveradio.ui.LoveRadioPayDialog;
import com.melsarix.social.router.Router;
import com.melsarix.social.service.pay.PayCallback;
import com.melsarix.social.util.ErrorHandler2;
import com.melsarix.social.util.PageRouter;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Detail of one love radio. With a uuid it shows a sent love radio: its region, amounts and wish
 * and the projects it helped. With status "edit" it shows the love radio about to be sent, taken
 * from the "commit" extra, with the projects the server picks for its region and count; submit
 * then asks for a payment type and pays, and the success page follows.
 */
public class LoveRadioDetailPresenterImpl extends LoveRadioDetailPresenter implements PayCallback {

    private LoveRadioDetailView view;

    private String uuid;

    private String status;

    private LoveRadioPublishCommitBean commitBean;

    private PayManager payManager;

    public LoveRadioDetailPresenterImpl(Context context, LoveRadioDetailView view) {
        super(context, view);
        this.view = view;
    }

    /**
     * Saved state wins over the intent extras, so a recreated screen shows the same love radio.
     */
    @Override
    public void onInitData(Bundle arguments, Bundle savedInstanceState) {
        super.onInitData(arguments, savedInstanceState);
        Bundle source = savedInstanceState != null ? savedInstanceState : arguments;
        if (source == null) {
            return;
        }
        uuid = source.getString("uuid");
        status = source.getString("status");
        commitBean = source.getParcelable("commit");
    }

    @Override
    public void onSaveState(Bundle outState) {
        super.onSaveState(outState);
        outState.putString("uuid", uuid);
        outState.putString("status", status);
        outState.putParcelable("commit", commitBean);
    }

    @Override
    public void start(Bundle savedInstanceState) {
        onLoadData();
    }

    @Override
    public void onLoadData() {
        super.onLoadData();
        if ("edit".equals(status)) {
            if (commitBean == null) {
                return;
            }
            view.showAnimation();
            load(ApiClient.getDefault().getMainService()
                    .getLoveRadioProjects(commitBean.provinceId, commitBean.cityId, commitBean.projectNum)
                    .map(new Func1<AppResponse<LoveRadioDetailGetBean>, List<BaseCard>>() {
                        @Override
                        public List<BaseCard> call(AppResponse<LoveRadioDetailGetBean> response) {
                            if (!TextUtils.isEmpty(response.error)) {
                                throw new ErrorCodeException(response.error);
                            }
                            List<BaseCard> cards = new ArrayList<>();
                            LoveRadioDetailMoneyCard moneyCard = new LoveRadioDetailMoneyCard();
                            moneyCard.setDetailMoney(commitBean);
                            cards.add(moneyCard);
                            if (response.data != null && response.data.projects != null) {
                                for (LoveRadioDetailGetBean.DetailGetProjectItem item : response.data.projects) {
                                    LoveRadioDetailItemCard itemCard = new LoveRadioDetailItemCard();
                                    itemCard.setDetailItem(item);
                                    cards.add(itemCard);
                                }
                            }
                            return cards;
                        }
                    }));
        } else {
            if (TextUtils.isEmpty(uuid)) {
                return;
            }
            view.showAnimation();
            load(ApiClient.getDefault().getMainService().getLoveRadioDetail(uuid)
                    .map(new Func1<AppResponse<LoveRadioDetailBean>, List<BaseCard>>() {
                        @Override
                        public List<BaseCard> call(AppResponse<LoveRadioDetailBean> response) {
                            if (!TextUtils.isEmpty(response.error)) {
                                throw new ErrorCodeException(response.error);
                            }
                            List<BaseCard> cards = new ArrayList<>();
                            if (response.data == null) {
                                return cards;
                            }
                            LoveRadioDetailMoneyCard moneyCard = new LoveRadioDetailMoneyCard();
                            moneyCard.setDetail(response.data, getContext());
                            cards.add(moneyCard);
                            if (response.data.projectList != null) {
                                for (LoveRadioDetailBean.DetailProjectItem item : response.data.projectList) {
                                    LoveRadioDetailItemCard itemCard = new LoveRadioDetailItemCard();
                                    itemCard.setDetail(item);
                                    cards.add(itemCard);
                                }
                            }
                            return cards;
                        }
                    }));
        }
    }

    private void load(Observable<List<BaseCard>> observable) {
        subscriptions.add(observable
                .onErrorResumeNext(new Func1<Throwable, Observable<? extends List<BaseCard>>>() {
                    @Override
                    public Observable<? extends List<BaseCard>> call(Throwable throwable) {
                        return ErrorHandler2.networkError(throwable);
                    }
                })
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<List<BaseCard>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        if (view != null) {
                            view.netError(ErrorHandler2.getErrorCode(throwable));
                        }
                    }

                    @Override
                    public void onNext(List<BaseCard> cards) {
                        if (view != null) {
                            view.hideAnimation();
                            view.onDataLoaded(cards, "refresh");
                        }
                    }
                }));
    }

    @Override
    public void submit() {
        if (needLogin()) {
            view.login();
            return;
        }
        new LoveRadioPayDialog(getContext(), R.style.CommonShortDialog)
                .setLoveRadioPayListener(new LoveRadioPayDialog.OnPayItemListener() {
                    @Override
                    public void onItemClick(int payment) {
                        pay(payment);
                    }
                })
                .show();
    }

    /**
     * The pay order carries the love radio as shown: the money card gives region, amounts and
     * wish, and every project card adds its uuid.
     */
    private void pay(int payment) {
        LoveBroadcastPayBean payBean = new LoveBroadcastPayBean();
        for (BaseCard card : view.getAdapter().getData()) {
            if (card instanceof LoveRadioDetailMoneyCard) {
                payBean.setPayInfo((LoveRadioDetailMoneyCard) card);
            } else if (card instanceof LoveRadioDetailItemCard) {
                payBean.setProjectInfo((LoveRadioDetailItemCard) card);
            }
        }
        LoveBroadPayInfoBean info = new LoveBroadPayInfoBean();
        info.loveBroadPayBeans = payBean;
        // The total is in yuan; pay items are sent in fen.
        info.money = payBean.totalAmount * 100;
        info.quantity = 1;
        List<LoveBroadPayInfoBean> infoList = new ArrayList<>();
        infoList.add(info);
        PaySocialPostBeanGo<LoveBroadPayInfoBean> post = new PaySocialPostBeanGo<>();
        post.payment = payment;
        post.comments = payBean.content;
        post.info = infoList;
        if (payManager == null) {
            payManager = new PayManager(getContext(), this);
        }
        view.showLoading(false);
        payManager.requestPay(post, info.type);
    }

    /**
     * The order exists: the success page follows it by its trade number.
     */
    @Override
    public void onPayStart() {
        view.hideLoading();
        Uri uri = Router.RouterUris.loveBroadcastSuccessUri.buildUpon()
                .appendQueryParameter("trade_no", payManager.getOrderNo())
                .build();
        PageRouter.openUri(getContext(), uri);
        view.setResult(Activity.RESULT_OK, null);
        view.onComplete();
    }

    @Override
    public void onPayCancel() {
        view.hideLoading();
    }

    @Override
    public void onPayFinish() {
        view.hideLoading();
    }

    @Override
    public void onPayFailure(Throwable throwable) {
        view.hideLoading();
        view.showMessage(throwable instanceof ErrorCodeException ? throwable.getMessage() : getContext().getString(R.string.project_support_create_order_failed));
    }

    @Override
    public void onSocialPaySuccess(PaySocialResponseBeanGo paySocialResponseBeanGo) {
        view.hideLoading();
    }

    @Override
    public void showPayMessage(String msg) {
        view.hideLoading();
        view.showMessage(msg);
    }

    @Override
    public void showPayError(String msg) {
        view.hideLoading();
        view.showMessage(msg);
    }

    @Override
    public void release() {
        if (payManager != null) {
            payManager.destroy();
            payManager = null;
        }
        onDestroy();
        view = null;
    }
}
