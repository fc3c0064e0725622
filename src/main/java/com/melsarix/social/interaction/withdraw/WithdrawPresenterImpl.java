/*
 * Drives the withdrawal screen: it loads withdrawable projects, the free balance and bank cards,
 * computes fees and net amounts, validates and submits the withdrawal, and starts project
 * verification. loadWithdrawInfo builds two lists for the view from one WithdrawBean. The setters
 * fill the single WithdrawPostBean that submitWithdraw later sends, so they must be called first.
 * ProjectVerifyPresenter is built with this object as its callback, and showVerifyStatus and
 * showVerifyError update the view and open pages. Both network requests share one SubscriptionList
 * that onDestroy cancels.
 */
package com.melsarix.social.interaction.withdraw;

import android.content.Context;
import android.text.TextUtils;

import com.melsarix.social.R;
import com.melsarix.social.bean.account.consume.withdraw.WithdrawBean;
import com.melsarix.social.bean.account.consume.withdraw.WithdrawItem;
import com.melsarix.social.bean.account.consume.withdraw.WithdrawParams;
import com.melsarix.social.bean.account.consume.withdraw.WithdrawPostBean;
import com.melsarix.social.bean.card.BaseCard;
import com.melsarix.social.bean.card.ProjectWithdrawFeeCard;
import com.melsarix.social.bean.project.verify.ProjectVerifyStatusBean;
import com.melsarix.social.engine.ApiClient;
import com.melsarix.social.engine.AppResponse;
import com.melsarix.social.engine.QschouApiService;
import com.melsarix.social.error.ErrorCodeException;
import com.melsarix.social.interaction.BasePresenter;
import com.melsarix.social.service.projectverify.ProjectVerifyCallback;
import com.melsarix.social.service.projectverify.ProjectVerifyPresenter;
import com.melsarix.social.service.projectverify.ProjectVerifyView;
import com.melsarix.social.util.ErrorHandler2;
import com.melsarix.social.util.PageRouter;
import com.melsarix.social.util.MaskUtils;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;
import rx.internal.util.SubscriptionList;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class WithdrawPresenterImpl extends BasePresenter implements WithdrawPresenter, ProjectVerifyCallback {

    private Context context;
    private WithdrawView view;
    private SubscriptionList subscriptions;

    /**
     * One request object serves the presenter's lifetime. The setters overwrite its fields and it
     * is never reset, so values from an earlier selection remain until replaced.
     */
    private WithdrawPostBean withdrawRequest;
    private ProjectVerifyView verifyModel;

    // 临时变量
    private String projectId;
    /**
     * Holds the projectTpl passed to verifyProject, while projectIndex holds its int projectType.
     * showVerifyStatus reads these saved values together with projectId to open the next page.
     */
    private String projectType;
    private int projectIndex;


    public WithdrawPresenterImpl(Context context, WithdrawView view) {
        super(context);
        this.context = context;
        this.view = view;
        verifyModel = new ProjectVerifyPresenter(context, this);
        subscriptions = new SubscriptionList();
        withdrawRequest = new WithdrawPostBean();
    }


    /**
     * 自由余额提现，获取手续费
     *
     * @return 2%
     */
    private String calculateFee(String amount) {
        // The fee is 2% rounded half-up to cents: "50" gives 1.00, and "10.25" gives 0.2050,
        // rounded to 0.21. Only the literal "0" takes the resource shortcut; "0.00" goes through
        // BigDecimal and gives 0.00.
        if ("0".equals(amount)) {
            return context.getString(
                    R.string.app_init_money_decimal);
        }
        BigDecimal am = new BigDecimal(amount);
        return am.multiply(BigDecimal.valueOf(0.02))
                .setScale(2, BigDecimal.ROUND_HALF_UP).toString();
    }


    @Override
    public String calculateAmount(String amount, String fee, boolean isPercent) {
        String netAmount = "";
        // Percent mode subtracts the same rounded 2% fee as calculateFee, so "10.25" yields 10.25
        // - 0.21 = 10.04.
        if (isPercent) {
            // 百分比方式提现，手续费固定2%
            if ("0".equals(amount)) {
                return context.getString(
                        R.string.app_init_money_decimal);
            }
            BigDecimal am = new BigDecimal(amount);
            netAmount = am.subtract(
                    am.multiply(BigDecimal.valueOf(0.02))
                            .setScale(2, BigDecimal.ROUND_HALF_UP)
            ).setScale(2, BigDecimal.ROUND_HALF_UP).toString();
        } else {
            // A fixed fee is subtracted exactly with no rounding, so the scale follows the inputs:
            // "100.00" minus "5" gives "95.00". An empty fee returns the amount unchanged.
            if (TextUtils.isEmpty(fee)) {
                return amount;
            }
            BigDecimal am = new BigDecimal(amount);
            BigDecimal fe = new BigDecimal(fee);
            netAmount = am.subtract(fe).toString();
        }
        return netAmount;
    }


    @Override
    public void loadWithdrawInfo() {
        // setRefreshing gets false here and true in both outcomes. setListEnabled gets true on
        // error and false on success.
        view.showAnimation();
        view.setRefreshing(false);
        QschouApiService api = ApiClient.getDefault().getMainService();
        subscriptions.add(api
                .getWithdrawInfo()
                .map(new Func1<AppResponse<WithdrawBean>, WithdrawBean>() {
                    @Override
                    public WithdrawBean call(AppResponse<WithdrawBean> appResponse) {
                        // A server error string stops the chain as ErrorCodeException before any
                        // data is read.
                        if (!TextUtils.isEmpty(appResponse.error)) {
                            throw new ErrorCodeException(appResponse.error);
                        }
                        // Unlike the detail call, a null data is passed on; buildWithdrawItems
                        // and buildBankCards both tolerate it.
                        return appResponse.data;
                    }
                })
                .onErrorResumeNext(new Func1<Throwable, Observable<WithdrawBean>>() {
                    @Override
                    public Observable<WithdrawBean> call(Throwable throwable) {
                        return ErrorHandler2.toErrorObservable(throwable, "获取提现信息失败");
                    }
                })
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<WithdrawBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.setRefreshing(true);
                        view.netError(ErrorHandler2.getErrorCode(e));
                        view.showError(e.getMessage());
                        view.setListEnabled(true);
                    }

                    @Override
                    public void onNext(WithdrawBean bean) {
                        // The same bean feeds both builders, and with null data each builder
                        // returns an empty list.
                        view.hideAnimation();
                        view.setRefreshing(true);
                        view.showWithdrawItems(buildWithdrawItems(bean));
                        view.showBankCards(buildBankCards(bean));
                        view.setListEnabled(false);
                    }
                }));
    }

    @Override
    public void setCardId(String cardId) {
        // The setters only store values into withdrawRequest; nothing is checked until
        // submitWithdraw.
        withdrawRequest.cardId = cardId;
    }


    @Override
    public void showVerifyError(String errorMessage) {
        // A verification failure closes the loading dialog opened by verifyProject and shows the
        // message. No page is opened.
        view.hideLoading();
        view.showMessage(errorMessage);
    }

    @Override
    public void verifyProject(String projectUuid, String projectTpl, int projectType, String cardId, String amount) {
        view.showLoading();
        this.projectId = projectUuid;
        this.projectType = projectTpl;
        this.projectIndex = projectType;
        // The fields are stored before the check starts so that showVerifyStatus can route with
        // them afterwards.
        verifyModel.verifyProject(projectUuid, projectTpl);
    }

    @Override
    public void showVerifyStatus(ProjectVerifyStatusBean bean) {
        view.hideLoading();
        Context context = getContext();
        // Status 0 opens the category page in "update" mode, and any other value opens the
        // verification page, both for the saved project. The view is then told it is complete.
        int status = bean.status;
        if (status == 0) {
            PageRouter.openCategoryRoute(context, projectType, "update", projectId, projectIndex);
        } else {
            PageRouter.openVerifyPage(getContext(), projectType, projectId, projectIndex);
        }
        view.onComplete();
    }

    @Override
    public void onDestroy() {
        // Cancels pending info and submit requests. Verification is started through verifyModel
        // and is not added to this list.
        if (subscriptions != null && !subscriptions.isUnsubscribed()) {
            subscriptions.unsubscribe();
        }
    }


    @Override
    public void setType(String type, String template) {
        withdrawRequest.type = type;
        withdrawRequest.template = template;
    }

    @Override
    public void setProjectId(String projectId) {
        withdrawRequest.projectId = projectId;
    }

    @Override
    public void setAmount(String amount) {
        withdrawRequest.amount = amount;
    }

    /**
     * 提交提现
     */
    @Override
    public void submitWithdraw() {
        // validateRequest shows its own message for the first failed check, and nothing is sent in
        // that case.
        if (withdrawRequest == null) {
            return;
        }
        if (!validateRequest(withdrawRequest)) {
            return;
        }
        view.showLoading();
        QschouApiService api = ApiClient.getDefault().getMainService();
        subscriptions.add(api
                .submitWithdraw(withdrawRequest)
                .map(new Func1<AppResponse<WithdrawPostBean>, WithdrawPostBean>() {
                    @Override
                    public WithdrawPostBean call(AppResponse<WithdrawPostBean> appResponse) {
                        if (!TextUtils.isEmpty(appResponse.error)) {
                            // Unlike the other requests, a server error here is raised as
                            // IllegalStateException before ErrorHandler2 converts it.
                            throw new IllegalStateException(appResponse.error);
                        }
                        return appResponse.data;
                    }
                })
                .onErrorResumeNext(new Func1<Throwable, Observable<WithdrawPostBean>>() {
                    @Override
                    public Observable<WithdrawPostBean> call(Throwable throwable) {
                        return ErrorHandler2.toErrorObservable(throwable, "提现失败");
                    }
                })
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<WithdrawPostBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.hideLoading();
                        view.showError(e.getMessage());
                    }

                    @Override
                    public void onNext(WithdrawPostBean bean) {
                        // On success the loading dialog closes and the returned current balance is
                        // shown.
                        view.hideLoading();
                        // 重置提现金额
                        view.showBalance(bean.currentBalance);
                    }
                }));
    }

    /**
     * 校验请求参数
     *
     * @param bean request
     * @return true 校验成功
     */
    private boolean validateRequest(WithdrawPostBean bean) {
        // The rules depend on type. free_balance needs at most two decimals, a value of at least 1
        // and a card: "0.5" fails the minimum and "abc" lands in the NumberFormatException branch.
        // project_funding needs a project id and an amount, plus a card unless the template is
        // dream or love. Any other type passes with true.
        boolean flag = true;
        if ("free_balance".equals(bean.type)) {
            try {
                if (TextUtils.isEmpty(bean.type)) {
                    view.showMessage("提现数据异常");
                    flag = false;
                } else if (bean.amount.contains(".") && (bean.amount.length() - bean.amount.indexOf(".") - 1) > 2) {
                    view.showMessage("金额不合法");
                    flag = false;
                } else if (Double.valueOf(bean.amount) < 1.0D) {
                    view.showMessage("金额不能少于1元");
                    flag = false;
                } else if (TextUtils.isEmpty(bean.cardId)) {
                    view.showMessage("请选择银行卡");
                    flag = false;
                }
            } catch (NumberFormatException e) {
                view.showMessage("金额异常");
                flag = false;
            }
        } else if ("project_funding".equals(bean.type)) {
            // dream 与 love 模板的提现不校验银行卡
            if ("dream".equalsIgnoreCase(bean.template)
                    || "love".equalsIgnoreCase(bean.template)) {
                if (TextUtils.isEmpty(bean.type)) {
                    view.showMessage("提现数据异常");
                    flag = false;
                } else if (TextUtils.isEmpty(bean.projectId)) {
                    view.showMessage("提现数据异常");
                    flag = false;
                } else if (TextUtils.isEmpty(bean.amount)) {
                    view.showMessage("提现数据异常");
                    flag = false;
                }
            } else {
                if (TextUtils.isEmpty(bean.type)) {
                    view.showMessage("提现数据异常");
                    flag = false;
                } else if (TextUtils.isEmpty(bean.projectId)) {
                    view.showMessage("提现数据异常");
                    flag = false;
                } else if (TextUtils.isEmpty(bean.amount)) {
                    view.showMessage("提现数据异常");
                    flag = false;
                } else if (TextUtils.isEmpty(bean.cardId)) {
                    view.showMessage("请选择银行卡");
                    flag = false;
                }
            }
        }
        return flag;
    }

    /**
     * 组装银行卡数据
     */
    private List<WithdrawParams> buildBankCards(WithdrawBean data) {

        // Each bank card becomes a free_balance option that carries the free balance, the last
        // four digits of the card number and the masked holder name. Numbers of four digits or
        // fewer are shown whole, while "6222021234" gives the tail "1234".
        List<WithdrawParams> cards = new ArrayList<WithdrawParams>();
        if (data == null) {
            return cards;
        }
        for (int i = 0; i < data.banks.size(); i++) {
            WithdrawBean.CardDetail card = data.banks.get(i);
            String tail = card.cardNo;
            if (card.cardNo.length() > 4) {
                tail = card.cardNo.substring(card.cardNo.length() - 4);
            }
            String name = MaskUtils.maskName(card.holder);
            tail = context.getString(R.string.account_bank_card_tail_number_name, tail, name);
            WithdrawParams bean = new WithdrawParams("free_balance",
                    false, card.logo, data.freeBalance, tail, card.cardId, card.bankName
            );
            cards.add(bean);
        }

        // Only the first card starts enabled, so exactly one card is enabled whenever any cards
        // exist.
        if (!cards.isEmpty()) {
            cards.get(0).enabled = true;
        }

        return cards;

    }


    /**
     * 组装提现项目
     */
    private List<WithdrawItem> buildWithdrawItems(WithdrawBean data) {

        List<WithdrawItem> items = new ArrayList<WithdrawItem>();
        if (data == null) {
            return items;
        }

        // Projects come first, in server order, each as a project_funding item with its fee
        // details and fee cards copied over. A missing cover or bank leaves those fields unset.
        if (data.projects != null) {
            for (int i = 0; i < data.projects.size(); i++) {
                WithdrawBean.Project project = data.projects.get(i);
                WithdrawItem item = new WithdrawItem();
                item.type = "project_funding";
                item.checked = false;
                item.amount = project.amount;
                item.detail = project.feeDetail;
                item.subtitle = project.fee;
                item.tip = project.feePercent;
                item.id = project.uuid;
                item.category = project.template;
                if (project.cover != null) {
                    item.logoUrl = project.cover.thumb;
                }
                if (project.bank != null) {
                    item.cardNumber = project.bank.cardNo;
                    item.cardHolder = project.bank.cardName;
                }
                // 是否可以提现
                item.verified = project.verify;
                item.sipping = project.delivered;
                item.projectName = project.title;
                item.extraId = project.categoryId;
                item.couponMoney = project.couponAmount;
                item.insureMoney = project.insureAmount;
                if (project.listFee != null) {
                    for (int ii = 0; ii < project.listFee.size(); ii++) {
                        item.feeCards.add(project.listFee.get(ii));
                    }
                }
                items.add(item);
            }
        }

        // 自由余额提现
        WithdrawItem item = new WithdrawItem();
        // The free-balance item is always appended last, with verified and sipping set true and
        // one fee card for the 2% fee. For example, a balance of "50" gives "-￥1.00".
        item.type = "free_balance";
        item.checked = false;
        item.amount = data.freeBalance;
        item.projectName = context.getString(R.string.center_withdraw_balance);
        // ======= 手续费
        item.verified = true;
        item.sipping = true;
        item.tip = context.getString(R.string.center_withdraw_two_percent);
        ArrayList<BaseCard> cards = new ArrayList<BaseCard>();
        ProjectWithdrawFeeCard card = new ProjectWithdrawFeeCard();
        card.amount = "-￥" + calculateFee(data.freeBalance);
        card.name = "手续费";
        cards.add(card);
        item.feeCards = cards;
        //=========

        items.add(item);

        // 设置默认选项
        out:
        for (int i = 0; i < items.size(); i++) {
            // 默认选中可提现金额
            if (items.get(i).verified && (!"sale".equals(items.get(i).category) || items.get(i).sipping)) {
                // The first item that is verified and either is not a sale project or has sipping
                // set gets checked, and the loop stops. The free-balance item always meets this
                // test, so exactly one item ends up checked.
                items.get(i).checked = true;
                break out;
            }
        }
        return items;

    }
}
