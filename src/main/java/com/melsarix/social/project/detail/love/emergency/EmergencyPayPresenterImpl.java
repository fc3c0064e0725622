package com.melsarix.social.project.detail.love.emergency;

import android.content.Context;
import android.content.Intent;
import android.text.InputType;
import android.text.TextUtils;

import com.melsarix.social.bean.account.hospital.HospitalBean;
import com.melsarix.social.bean.card.BaseCard;
import com.melsarix.social.bean.card.TextCard;
import com.melsarix.social.bean.card.project.EditTxtBigCard;
import com.melsarix.social.bean.card.project.EditTxtUnitCard;
import com.melsarix.social.engine.ApiClient;
import com.melsarix.social.engine.AppResponse;
import com.melsarix.social.error.ErrorCodeException;
import com.melsarix.social.interaction.BasePresenter;
import com.melsarix.social.project.detail.love.emergency.bean.EmergencyBean;
import com.melsarix.social.project.detail.love.emergency.bean.EmergencyResultBean;
import com.melsarix.social.util.ErrorHandler2;
import com.melsarix.social.util.ToastUtils;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads the project's emergency payment application into a form (patient, hospital, ward, bank
 * account, amount, description) and posts it back. The hospital row is the second card, which the
 * view opens the region and hospital pickers from.
 */
public class EmergencyPayPresenterImpl extends BasePresenter implements EmergencyPayContract.EmergencyPayPresenter {

    private EmergencyPayContract.EmergencyPayView view;
    private String uuid;

    private EmergencyBean emergencyBean = new EmergencyBean();
    private List<BaseCard> cards;

    private EditTxtUnitCard patientNameCard;
    private TextCard hospitalCard;
    private EditTxtUnitCard departmentCard;
    private EditTxtUnitCard admissionNumberCard;
    private EditTxtUnitCard bedNumberCard;
    private EditTxtUnitCard bankHolderCard;
    private EditTxtUnitCard bankOfDepositCard;
    private EditTxtUnitCard bankCardNumberCard;
    private EditTxtUnitCard amountCard;
    private EditTxtBigCard describeCard;

    public EmergencyPayPresenterImpl(Context context, EmergencyPayContract.EmergencyPayView view) {
        super(context);
        this.view = view;
    }

    @Override
    public void handleIntent(Intent intent) {
        super.handleIntent(intent);
        uuid = intent.getStringExtra("uuid");
        if (TextUtils.isEmpty(uuid)) {
            view.onComplete();
        }
    }

    @Override
    public void loadData() {
        if (view == null || TextUtils.isEmpty(uuid)) {
            return;
        }
        view.showAnimation();
        subscriptions.add(ApiClient.getDefault().getMainService().getEmergencyPay(uuid)
                .map(new Func1<AppResponse<EmergencyBean>, EmergencyBean>() {
                    @Override
                    public EmergencyBean call(AppResponse<EmergencyBean> res) {
                        if (!TextUtils.isEmpty(res.error)) {
                            throw new ErrorCodeException(res.error);
                        }
                        return res.data;
                    }
                })
                .onErrorResumeNext(new Func1<Throwable, Observable<? extends EmergencyBean>>() {
                    @Override
                    public Observable<? extends EmergencyBean> call(Throwable throwable) {
                        return ErrorHandler2.networkError(throwable);
                    }
                })
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<EmergencyBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        if (view == null) {
                            return;
                        }
                        view.hideAnimation();
                        view.showMessage(throwable.getMessage());
                    }

                    @Override
                    public void onNext(EmergencyBean bean) {
                        if (view == null) {
                            return;
                        }
                        view.hideAnimation();
                        if (bean != null) {
                            emergencyBean = bean;
                        }
                        view.showData(buildCards(emergencyBean));
                    }
                }));
    }

    private List<BaseCard> buildCards(EmergencyBean bean) {
        patientNameCard = new EditTxtUnitCard(1, "患者姓名", bean.patientName, "请输入患者姓名", "", 20, InputType.TYPE_CLASS_TEXT, null);
        hospitalCard = new TextCard(2, TextUtils.isEmpty(bean.hospitalName) ? "请选择所在医院" : bean.hospitalName, null);
        departmentCard = new EditTxtUnitCard(3, "科室", bean.department, "请输入科室", "", 30, InputType.TYPE_CLASS_TEXT, null);
        admissionNumberCard = new EditTxtUnitCard(4, "住院号", bean.admissionNumber, "请输入住院号", "", 30, InputType.TYPE_CLASS_TEXT, null);
        bedNumberCard = new EditTxtUnitCard(5, "床号", bean.bedNumber, "请输入床号", "", 20, InputType.TYPE_CLASS_TEXT, null);
        bankHolderCard = new EditTxtUnitCard(6, "开户名称", bean.bankHolder, "请输入开户名称", "", 50, InputType.TYPE_CLASS_TEXT, null);
        bankOfDepositCard = new EditTxtUnitCard(7, "开户银行", bean.bankOfDeposit, "请输入开户银行", "", 50, InputType.TYPE_CLASS_TEXT, null);
        bankCardNumberCard = new EditTxtUnitCard(8, "银行卡号", bean.bankCardNumber, "请输入银行卡号", "", 30, InputType.TYPE_CLASS_NUMBER, null);
        amountCard = new EditTxtUnitCard(9, "申请金额", bean.amount, "请输入申请金额", "元", 10, InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL, null);
        describeCard = new EditTxtBigCard(10, bean.describe, "请说明用款原因");

        cards = new ArrayList<>();
        cards.add(patientNameCard);
        cards.add(hospitalCard);
        cards.add(departmentCard);
        cards.add(admissionNumberCard);
        cards.add(bedNumberCard);
        cards.add(bankHolderCard);
        cards.add(bankOfDepositCard);
        cards.add(bankCardNumberCard);
        cards.add(amountCard);
        cards.add(describeCard);
        return cards;
    }

    @Override
    public void onHospitalSelected(HospitalBean hospital, int provinceId) {
        if (hospital == null || cards == null || view == null) {
            return;
        }
        emergencyBean.hospitalId = hospital.id;
        emergencyBean.hospitalName = hospital.name;
        emergencyBean.cityId = hospital.cityId;
        emergencyBean.provinceId = String.valueOf(provinceId);
        hospitalCard.text = hospital.name;
        view.showData(cards);
    }

    @Override
    public void submit() {
        if (view == null || cards == null) {
            return;
        }
        emergencyBean.patientName = patientNameCard.content;
        emergencyBean.department = departmentCard.content;
        emergencyBean.admissionNumber = admissionNumberCard.content;
        emergencyBean.bedNumber = bedNumberCard.content;
        emergencyBean.bankHolder = bankHolderCard.content;
        emergencyBean.bankOfDeposit = bankOfDepositCard.content;
        emergencyBean.bankCardNumber = bankCardNumberCard.content;
        emergencyBean.amount = amountCard.content;
        emergencyBean.describe = describeCard.content;
        view.showLoading();
        subscriptions.add(ApiClient.getDefault().getMainService().submitEmergencyPay(uuid, emergencyBean)
                .map(new Func1<AppResponse<EmergencyResultBean>, EmergencyResultBean>() {
                    @Override
                    public EmergencyResultBean call(AppResponse<EmergencyResultBean> res) {
                        if (!TextUtils.isEmpty(res.error)) {
                            throw new ErrorCodeException(res.error);
                        }
                        return res.data;
                    }
                })
                .onErrorResumeNext(new Func1<Throwable, Observable<? extends EmergencyResultBean>>() {
                    @Override
                    public Observable<? extends EmergencyResultBean> call(Throwable throwable) {
                        return ErrorHandler2.networkError(throwable);
                    }
                })
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<EmergencyResultBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        if (view == null) {
                            return;
                        }
                        view.hideLoading();
                        view.showMessage(throwable.getMessage());
                    }

                    @Override
                    public void onNext(EmergencyResultBean result) {
                        if (view == null) {
                            return;
                        }
                        view.hideLoading();
                        ToastUtils.showCenteredShort("提交成功");
                        view.onComplete();
                    }
                }));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        view = null;
    }
}
