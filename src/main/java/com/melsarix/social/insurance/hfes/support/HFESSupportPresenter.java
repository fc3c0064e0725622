package com.melsarix.social.insurance.hfes.support;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.melsarix.social.R;
import com.melsarix.social.bean.SpanTxtBean;
import com.melsarix.social.bean.card.BaseCard;
import com.melsarix.social.bean.card.CheckTxtCard;
import com.melsarix.social.bean.card.InsurancePersonCard;
import com.melsarix.social.bean.card.TextCard;
import com.melsarix.social.bean.pay.PaySocialPostBeanGo;
import com.melsarix.social.insurance.InsuranceOptions;
import com.melsarix.social.insurance.InsurancePayHelper;
import com.melsarix.social.insurance.InsuredPersonCards;
import com.melsarix.social.insurance.hfes.bean.HongFuEShengBean;
import com.melsarix.social.insurance.hfes.bean.HongFuEShengUserBean;
import com.melsarix.social.insurance.hfes.project.HFESProjectPresenter;
import com.melsarix.social.interaction.BasePresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * Order form of HFES. The text cards keep what the user types; cards 120 and 121 take the social
 * security and age scope choices. pay hands the insured person to the confirm page, and submit,
 * called when that page agrees, pays the order and then opens the payment state page.
 */
public class HFESSupportPresenter extends BasePresenter implements HFESSupportContract.InsurancePresenter {

    static final int CARD_ID_RELATION = 119;
    static final int CARD_ID_SOCIAL_SECURITY = 120;
    static final int CARD_ID_AGE_SCOPE = 121;
    private static final String LIMIT_AMOUNT = "1000000";

    private HFESSupportContract.View view;
    private InsurancePayHelper payHelper;
    private String uuid;
    private String relation;
    private String socialSecurity;
    private String ageScope;
    private boolean agreed = true;
    private boolean edited;
    private int currentCardId;

    private InsuredPersonCards personCards;

    public HFESSupportPresenter(Context context, HFESSupportContract.View view) {
        super(context);
        this.view = view;
        payHelper = new InsurancePayHelper(context, view, "hong_fu_e_sheng");
    }

    @Override
    public void parseIntent(Intent intent) {
        uuid = intent.getStringExtra("uuid");
        relation = intent.getStringExtra(HFESProjectPresenter.KEY_RELATION);
        if (TextUtils.isEmpty(relation)) {
            relation = context.getString(R.string.leukemia_assured_a);
        }
    }

    @Override
    public void init() {
        personCards = new InsuredPersonCards();
    }

    private List<BaseCard> createCards() {
        List<BaseCard> cards = new ArrayList<>();
        cards.addAll(personCards.getCards());
        cards.add(new TextCard(CARD_ID_RELATION, "与投保人关系：" + relation, ""));
        cards.add(new TextCard(CARD_ID_SOCIAL_SECURITY, "有无社保：" + (TextUtils.isEmpty(socialSecurity) ? "请选择" : socialSecurity), ""));
        cards.add(new TextCard(CARD_ID_AGE_SCOPE, "被保人年龄：" + (TextUtils.isEmpty(ageScope) ? "请选择" : ageScope), ""));
        List<SpanTxtBean> agreement = new ArrayList<>();
        agreement.add(new SpanTxtBean(13, "我已阅读并同意投保须知及保险条款", "#9B9B9B", ""));
        cards.add(new CheckTxtCard(agreed, agreement));
        return cards;
    }

    private int getPremium() {
        return TextUtils.isEmpty(ageScope) ? InsuranceOptions.getLowestPremium() : InsuranceOptions.getPremium(ageScope, socialSecurity);
    }

    private List<SpanTxtBean> createTotal() {
        List<SpanTxtBean> total = new ArrayList<>();
        total.add(new SpanTxtBean(14, "保费：", "#333333", ""));
        total.add(new SpanTxtBean(18, getPremium() + (TextUtils.isEmpty(ageScope) ? "元起" : "元"), "#4FB754", ""));
        return total;
    }

    @Override
    public void loadCards() {
        view.showSupportCards(createCards());
        view.showSupportTotal(createTotal());
    }

    @Override
    public void reload() {
        loadCards();
    }

    @Override
    public void onCardClick(int cardId) {
        currentCardId = cardId;
    }

    @Override
    public void updateRelation(String relation) {
        switch (currentCardId) {
            case CARD_ID_SOCIAL_SECURITY:
                socialSecurity = relation;
                break;
            case CARD_ID_AGE_SCOPE:
                ageScope = relation;
                break;
            default:
                return;
        }
        edited = true;
        view.refreshCards();
    }

    @Override
    public void setAgreementChecked(boolean checked) {
        agreed = checked;
    }

    @Override
    public boolean isEdited() {
        return edited || !personCards.isEmpty();
    }

    @Override
    public void confirm() {
        String message = personCards.check();
        if (message != null) {
            view.showMessage(message);
            return;
        }
        if (TextUtils.isEmpty(socialSecurity)) {
            view.showMessage("请选择有无社保");
            return;
        }
        if (TextUtils.isEmpty(ageScope)) {
            view.showMessage("请选择被保人年龄");
            return;
        }
        if (!agreed) {
            view.showMessage("请先阅读并同意投保须知及保险条款");
            return;
        }
        List<BaseCard> confirmCards = new ArrayList<>();
        confirmCards.add(new InsurancePersonCard("被保人", personCards.getName(), ageScope, personCards.getPhone(), personCards.getIdCard(),
                personCards.getEmail(), relation, null, getPremium() + "元", socialSecurity, socialSecurity));
        view.showConfirmDialog(confirmCards);
    }

    @Override
    public void pay() {
        HongFuEShengUserBean userBean = new HongFuEShengUserBean(relation);
        userBean.name = personCards.getName();
        userBean.idCard = personCards.getIdCard();
        userBean.phone = personCards.getPhone();
        userBean.email = personCards.getEmail();
        userBean.socialSecurity = InsuranceOptions.SOCIAL_SECURITY_NO.equals(socialSecurity) ? "0" : "1";
        userBean.ageScope = ageScope;
        userBean.limitAmount = LIMIT_AMOUNT;
        userBean.fee = String.valueOf(getPremium());
        view.openConfirmPage(userBean);
    }

    @Override
    public void submit(HongFuEShengUserBean userBean) {
        if (userBean == null) {
            return;
        }
        if (needLogin()) {
            view.login();
            return;
        }
        HongFuEShengBean info = new HongFuEShengBean();
        info.mAnLianUserList.add(userBean);
        info.quantity = 1;
        info.money = getPremium() * 100;
        info.identify = uuid;
        List<HongFuEShengBean> infoList = new ArrayList<>();
        infoList.add(info);
        PaySocialPostBeanGo<HongFuEShengBean> post = new PaySocialPostBeanGo<>();
        post.payment = PaySocialPostBeanGo.PAYMENT_HONG_FU_E_SHENG;
        post.comments = "";
        post.info = infoList;
        payHelper.requestPay(post, uuid);
    }

    @Override
    public void onConfirmCanceled() {
        view.showMessage("已取消投保");
    }

    @Override
    public void destroy() {
        payHelper.destroy();
        onDestroy();
    }
}
