package com.melsarix.social.insurance.leukemia.feature.support;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.melsarix.social.R;
import com.melsarix.social.bean.SpanTxtBean;
import com.melsarix.social.bean.card.ApplicantCard;
import com.melsarix.social.bean.card.BaseCard;
import com.melsarix.social.bean.card.CheckTxtCard;
import com.melsarix.social.bean.card.DividerTextCard;
import com.melsarix.social.bean.card.LeukemiaAssuredCard;
import com.melsarix.social.bean.card.TextCard;
import com.melsarix.social.bean.pay.PaySocialPostBeanGo;
import com.melsarix.social.insurance.InsurancePayHelper;
import com.melsarix.social.insurance.leukemia.bean.LeukemiaInfoBean;
import com.melsarix.social.insurance.leukemia.bean.LeukemiaPostBean;
import com.melsarix.social.insurance.leukemia.feature.detail.ProductDetailPresenterImpl;
import com.melsarix.social.insurance.leukemia.feature.edit.InsuredInfoPresenterImpl;
import com.melsarix.social.interaction.BasePresenter;
import com.melsarix.social.router.Router;
import com.melsarix.social.util.UriRouter;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the applicant and the insured people of one leukemia order. The people are edited on the
 * applicant and insured forms, whose results come back through onActivityResult. Paying sends
 * one LeukemiaInfoBean and, once the payment has been made, opens the payment state page, which
 * asks the server for the order's state.
 */
public class LeukemiaSupportPresenterImpl extends BasePresenter implements LeukemiaSupportPresenter {

    private static final int REQUEST_APPLICANT = 101;
    private static final int REQUEST_ASSURED = 102;
    private static final int CARD_ID_ADD_ASSURED = 130;
    private static final int MAX_ASSURED = 5;

    private LeukemiaSupportView view;
    private InsurancePayHelper payHelper;
    private String uuid;
    private int amount;
    private String age;
    private boolean agreed = true;
    private ApplicantCard applicant;
    private List<ApplicantCard> assuredList = new ArrayList<>();

    public LeukemiaSupportPresenterImpl(Context context, LeukemiaSupportView view) {
        super(context);
        this.view = view;
        payHelper = new InsurancePayHelper(context, view, "leukemia");
    }

    @Override
    public void init(Intent intent) {
        uuid = intent.getStringExtra("uuid");
        amount = intent.getIntExtra(ProductDetailPresenterImpl.KEY_AMOUNT, 10);
        age = intent.getStringExtra(ProductDetailPresenterImpl.KEY_AGE);
        if (TextUtils.isEmpty(age)) {
            age = ProductDetailPresenterImpl.AGE_BANDS[1];
        }
        applicant = new ApplicantCard(0, "", age, "", "", "投保人", "");
    }

    @Override
    public void start() {
        view.showCards(createCards());
        view.showTotal(createTotal());
    }

    private List<BaseCard> createCards() {
        List<BaseCard> cards = new ArrayList<>();
        cards.add(new DividerTextCard(40, "投保人信息"));
        cards.add(applicant);
        cards.add(new DividerTextCard(40, "被保人信息（保额" + amount + "万元，" + age + "）"));
        cards.addAll(assuredList);
        cards.add(new TextCard(CARD_ID_ADD_ASSURED, "+ 添加被保人", ""));
        List<SpanTxtBean> agreement = new ArrayList<>();
        agreement.add(new SpanTxtBean(13, "我已阅读并同意投保须知及保险条款", "#9B9B9B", ""));
        cards.add(new CheckTxtCard(agreed, agreement));
        return cards;
    }

    private List<SpanTxtBean> createTotal() {
        List<SpanTxtBean> total = new ArrayList<>();
        total.add(new SpanTxtBean(14, "合计：", "#333333", ""));
        total.add(new SpanTxtBean(18, ProductDetailPresenterImpl.getFee(amount) * assuredList.size() + "元", "#4FB754", ""));
        return total;
    }

    private boolean hasSelfRelation(ApplicantCard except) {
        String self = context.getString(R.string.leukemia_assured_a);
        for (ApplicantCard card : assuredList) {
            if (card != except && self.equals(card.relation)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onItemClick(BaseCard item, int position) {
        if (item == applicant) {
            Bundle bundle = new Bundle();
            bundle.putString(InsuredInfoPresenterImpl.KEY_NAME, applicant.name);
            bundle.putString(InsuredInfoPresenterImpl.KEY_CARD_NO, applicant.cardNo);
            bundle.putString(InsuredInfoPresenterImpl.KEY_PHONE, applicant.phone);
            UriRouter.openUri(context, Router.RouterUris.leukemiaApplicantInfoUri, REQUEST_APPLICANT, bundle);
        } else if (item instanceof ApplicantCard) {
            ApplicantCard card = (ApplicantCard) item;
            Bundle bundle = new Bundle();
            bundle.putString(InsuredInfoPresenterImpl.KEY_NAME, card.name);
            bundle.putString(InsuredInfoPresenterImpl.KEY_CARD_NO, card.cardNo);
            bundle.putString(InsuredInfoPresenterImpl.KEY_PHONE, card.phone);
            bundle.putString(InsuredInfoPresenterImpl.KEY_RELATION, card.relation);
            bundle.putInt(InsuredInfoPresenterImpl.KEY_POSITION, assuredList.indexOf(card));
            bundle.putBoolean(InsuredInfoPresenterImpl.KEY_HAS_SELF, hasSelfRelation(card));
            UriRouter.openUri(context, Router.RouterUris.leukemiaAssuredInfoUri, REQUEST_ASSURED, bundle);
        } else if (item != null && item.cardId == CARD_ID_ADD_ASSURED) {
            if (assuredList.size() >= MAX_ASSURED) {
                view.showMessage("最多添加" + MAX_ASSURED + "位被保人");
                return;
            }
            Bundle bundle = new Bundle();
            bundle.putInt(InsuredInfoPresenterImpl.KEY_POSITION, -1);
            bundle.putBoolean(InsuredInfoPresenterImpl.KEY_HAS_SELF, hasSelfRelation(null));
            UriRouter.openUri(context, Router.RouterUris.leukemiaAssuredInfoUri, REQUEST_ASSURED, bundle);
        }
    }

    @Override
    public void onCheckStatusChanged(boolean isChecked) {
        agreed = isChecked;
    }

    /**
     * A form left without saving returns no data, which changes nothing.
     */
    @Override
    public void onActivityResult(int requestCode, Intent data) {
        if (data == null) {
            return;
        }
        String name = data.getStringExtra(InsuredInfoPresenterImpl.KEY_NAME);
        String cardNo = data.getStringExtra(InsuredInfoPresenterImpl.KEY_CARD_NO);
        String phone = data.getStringExtra(InsuredInfoPresenterImpl.KEY_PHONE);
        switch (requestCode) {
            case REQUEST_APPLICANT:
                applicant.name = name;
                applicant.cardNo = cardNo;
                applicant.phone = phone;
                break;
            case REQUEST_ASSURED:
                String relation = data.getStringExtra(InsuredInfoPresenterImpl.KEY_RELATION);
                int position = data.getIntExtra(InsuredInfoPresenterImpl.KEY_POSITION, -1);
                if (position >= 0 && position < assuredList.size()) {
                    ApplicantCard card = assuredList.get(position);
                    card.name = name;
                    card.cardNo = cardNo;
                    card.phone = phone;
                    card.relation = relation;
                } else {
                    assuredList.add(new ApplicantCard(assuredList.size() + 1, name, age, cardNo, phone, relation, ""));
                }
                break;
            default:
                return;
        }
        view.showEditedCards(createCards());
        view.showTotal(createTotal());
    }

    @Override
    public void confirmStepOne() {
        if (TextUtils.isEmpty(applicant.name)) {
            view.showMessage("请填写投保人信息");
            return;
        }
        if (assuredList.isEmpty()) {
            view.showMessage("请添加被保人");
            return;
        }
        if (!agreed) {
            view.showMessage("请先阅读并同意投保须知及保险条款");
            return;
        }
        List<BaseCard> confirmCards = new ArrayList<>();
        for (ApplicantCard card : assuredList) {
            LeukemiaAssuredCard assuredCard = new LeukemiaAssuredCard(card);
            assuredCard.amount = String.valueOf(ProductDetailPresenterImpl.getFee(amount));
            confirmCards.add(assuredCard);
        }
        view.showConfirmCards(confirmCards);
    }

    /**
     * The applicant goes along as the item's attribute JSON; the insured people are the list.
     */
    @Override
    public void confirmStepTwo() {
        if (needLogin()) {
            view.login();
            return;
        }
        int fee = ProductDetailPresenterImpl.getFee(amount);
        LeukemiaInfoBean info = new LeukemiaInfoBean();
        info.baixuebing = new ArrayList<>();
        for (ApplicantCard card : assuredList) {
            LeukemiaPostBean postBean = new LeukemiaPostBean(card);
            postBean.fee = String.valueOf(fee);
            postBean.coverage = String.valueOf(amount * 10000);
            info.baixuebing.add(postBean);
        }
        info.quantity = assuredList.size();
        info.money = fee * assuredList.size() * 100;
        info.identify = uuid;
        try {
            JSONObject holder = new JSONObject();
            holder.put("name", applicant.name);
            holder.put("id_number", applicant.cardNo);
            holder.put("phone", applicant.phone);
            info.attribute = holder.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        List<LeukemiaInfoBean> infoList = new ArrayList<>();
        infoList.add(info);
        PaySocialPostBeanGo<LeukemiaInfoBean> post = new PaySocialPostBeanGo<>();
        post.payment = PaySocialPostBeanGo.PAYMENT_LEUKEMIA;
        post.comments = "";
        post.info = infoList;
        payHelper.requestPay(post, uuid);
    }

    @Override
    public void destroy() {
        payHelper.destroy();
        onDestroy();
    }
}
