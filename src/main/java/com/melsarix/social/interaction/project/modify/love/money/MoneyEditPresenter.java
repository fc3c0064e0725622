/*
 * Checks and submits a change to a love project's total fundraising target. handleIntent must run
 * first: it stores the project uuid and the current total and raised amounts, which submitMoney
 * later compares with the typed amount. submitMoney checks the amount text, the reason and the
 * images in a fixed order and stops at the first failure with a message. It then fills moneyBean
 * and sends it with modifyLoveAmount. On success the view closes and the new total is posted on
 * the EventBus as a BaseTextBean.
 */
package com.melsarix.social.interaction.project.modify.love.money;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.melsarix.social.R;
import com.melsarix.social.bean.ImageBean;
import com.melsarix.social.bean.common.CommonCoverBean;
import com.melsarix.social.bean.project.template.ProjectTemplateBean;
import com.melsarix.social.bean.publish.BaseTextBean;
import com.melsarix.social.bean.publish.love.ModifyLoveMoneyBean;
import com.melsarix.social.engine.ApiManager;
import com.melsarix.social.engine.AppApiService;
import com.melsarix.social.engine.AppResponse;
import com.melsarix.social.exception.ErrorCodeException;
import com.melsarix.social.interaction.BaseInteraction;
import com.melsarix.social.util.ErrorHandler2;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Func1;
import rx.internal.util.SubscriptionList;
import rx.Observable;
import rx.Subscriber;
import rx.schedulers.Schedulers;

/**
 * 修改爱心筹总筹款金额的
 */
public class MoneyEditPresenter extends BaseInteraction implements MoneyEditView {

    private SubscriptionList subscriptions;
    private MoneyEditPageView view;

    /**
     * One bean per presenter; submitMoney fills it again before each request.
     */
    private ModifyLoveMoneyBean moneyBean;

    /**
     * The amounts stay as the raw Intent strings and are parsed only inside submitMoney.
     */
    private String totalAmount;
    private String currentAmount;
    private String uuid;
    private String template;
    private String categoryId;

    public MoneyEditPresenter(Context context, MoneyEditPageView view) {
        super(context);
        this.view = view;
        this.moneyBean = new ModifyLoveMoneyBean();
        this.subscriptions = new SubscriptionList();
    }

    @Override
    public void handleIntent(Intent intent) {
        // template is fixed to "love"; it feeds both the image rule in submitMoney and the
        // modifyLoveAmount call.
        this.template = "love";

        // getExtras() is used directly, so an Intent without extras throws here; Bundle.getString
        // gives null for each absent key.
        uuid = intent.getExtras().getString("uuid");
        totalAmount = intent.getExtras().getString("total_amount");
        currentAmount = intent.getExtras().getString("current_amount");
        categoryId = intent.getExtras().getString("categoryId");

        // An empty or missing uuid makes the screen finish.
        if (TextUtils.isEmpty(uuid)) {
            view.finishView();
        }

        view.showTotalAmount(totalAmount);
        // The cover tip is shown only when categoryId is the string "3349"; calling equals on the
        // literal keeps the check false rather than throwing when categoryId is null.
        if (String.valueOf(3349).equals(categoryId)) {
            view.showCoverTip();
        }
    }

    @Override
    public void submitMoney(String moneyEdit, String codeEdit, List<ImageBean> coverBeen) {
        if (moneyEdit == null || moneyEdit.trim().isEmpty()) {
            view.showMessage(getContext().getString(R.string.project_modify_money_empty));
            return;
        }
        // Rejects leading or trailing whitespace, because trimming changes the length: " 500" has
        // length 4 but trims to 3.
        if (moneyEdit.trim().length() != moneyEdit.length()) {
            view.showMessage(getContext().getString(R.string.project_modify_money_blank));
            return;
        }
        // At most 8 characters, so "99999999" passes and "100000000" is refused; a decimal point
        // counts toward the limit.
        if (moneyEdit.trim().length() > 8) {
            view.showMessage(getContext().getString(R.string.project_modify_money_max));
            return;
        }
        Double total;
        Double totalAmountEdit;
        Double currentAmountEdit;
        // Any value that cannot be parsed lands in the catch and shows the legal-money message.
        // This includes a null totalAmount or currentAmount from the Intent, since
        // Double.valueOf(null) throws. moneyBean.totalAmount has already been set by then.
        try {
            moneyBean.totalAmount = moneyEdit;
            total = Double.valueOf(totalAmount);
            totalAmountEdit = Double.valueOf(moneyEdit);
            currentAmountEdit = Double.valueOf(currentAmount);

            if (Double.valueOf(moneyEdit) < 1) {
                view.showMessage(getContext().getString(R.string.project_modify_money_less_one));
                return;
            }
        } catch (Exception e) {
            view.showMessage(getContext().getString(R.string.project_modify_money_legal_money));
            return;
        }
        // The new target may not fall below what has already been raised: with 1200 raised, a new
        // total of 1000 is refused and 1200 is accepted.
        if (currentAmountEdit > totalAmountEdit) {
            view.showMessage(getContext().getString(R.string.project_modify_money_less_current_amount));
            return;
        }

        if (codeEdit == null || codeEdit.trim().isEmpty()) {
            view.showMessage(getContext().getString(R.string.project_modify_money_modify_cause));
            return;
        } else if (codeEdit.trim().length() < 10) {
            view.showMessage(getContext().getString(R.string.project_modify_money_cause_length_less_ten));
            return;
        } else if ("love".equalsIgnoreCase(template) && total < totalAmountEdit && (coverBeen == null || coverBeen.isEmpty())) {
            view.showMessage(getContext().getString(R.string.project_modify_money_pic));
            return;
        } else {
            moneyBean.description = codeEdit;
            if (coverBeen != null && !coverBeen.isEmpty()) {
                List<CommonCoverBean> list = new ArrayList<CommonCoverBean>();
                // Each ImageBean contributes only its imageUrl, wrapped in a
                // CommonCoverBean.
                for (ImageBean imageBean : coverBeen) {
                    list.add(new CommonCoverBean(imageBean.imageUrl));
                }
                moneyBean.image = list;
            } else {
                moneyBean.image = null;
            }

        }

        // setLoading(false) here puts the view into its loading state, and setLoading(true) in
        // both callbacks below brings it back out.
        view.setLoading(false);
        view.showEmptyState();

        AppApiService service = ApiManager.getInstance().getApiService();
        // The request chain is handed to subscriptions, which release acts on later.
        subscriptions.add(service.modifyLoveAmount(moneyBean, uuid, template)
                .map(new Func1<AppResponse<ProjectTemplateBean>, ProjectTemplateBean>() {
                    @Override
                    public ProjectTemplateBean call(AppResponse<ProjectTemplateBean> response) {
                        // An empty error field means success and yields data; a non-empty one
                        // becomes an ErrorCodeException that carries the error text.
                        if (TextUtils.isEmpty(response.error)) {
                            return response.data;
                        } else {
                            throw new ErrorCodeException(response.error);
                        }
                    }
                })
                .onErrorResumeNext(new Func1<Throwable, Observable<ProjectTemplateBean>>() {
                    @Override
                    public Observable<ProjectTemplateBean> call(Throwable throwable) {
                        // Every failure, including the ErrorCodeException above, goes to
                        // ErrorHandler2.networkError, and its result is what reaches the
                        // subscriber.
                        return ErrorHandler2.networkError(throwable);
                    }
                })
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ProjectTemplateBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // On failure the loading state is cleared and the throwable's message is
                        // shown, and the screen stays open.
                        view.showNetworkError();
                        view.setLoading(true);
                        view.showMessage(throwable.getMessage());
                    }

                    @Override
                    public void onNext(ProjectTemplateBean bean) {
                        // On success the view shows the success text, dismisses and finishes, and
                        // only then is the new amount posted.
                        view.showNetworkError();
                        view.setLoading(true);
                        view.showMessage(getContext().getString(R.string.project_modify_money_success));

                        view.dismiss();
                        view.finishView();
                        // moneyBean.totalAmount is the exact text the user typed, for example
                        // "5000", not the parsed Double; listeners receive it inside a
                        // BaseTextBean.
                        EventBus.getDefault().post(new BaseTextBean(String.valueOf(moneyBean.totalAmount)));
                    }
                }));
    }

    @Override
    public void release() {
        // This presenter creates no other service, so release only needs to deal with
        // subscriptions.
        if (subscriptions != null && !subscriptions.isUnsubscribed()) {
            subscriptions.unsubscribe();
        }
    }
}
