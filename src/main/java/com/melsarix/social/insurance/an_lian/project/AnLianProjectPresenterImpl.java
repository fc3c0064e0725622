package com.melsarix.social.insurance.an_lian.project;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.melsarix.social.bean.SpanTxtBean;
import com.melsarix.social.bean.card.BaseCard;
import com.melsarix.social.bean.card.CheckTxtCard;
import com.melsarix.social.bean.card.DividerTextCard;
import com.melsarix.social.bean.card.PopTextCard;
import com.melsarix.social.bean.card.TextCard;
import com.melsarix.social.insurance.InsuranceOptions;
import com.melsarix.social.interaction.BasePresenter;
import com.melsarix.social.router.Router;
import com.melsarix.social.util.UriRouter;

import java.util.ArrayList;
import java.util.List;

/**
 * Product page of the Allianz medical plan. The age card, id 111, opens the age list; the chosen
 * age scope and the typed text are taken on to the order page.
 */
public class AnLianProjectPresenterImpl extends BasePresenter implements AnLianProjectPresenter {

    public static final String KEY_AGE_SCOPE = "age_scope";
    public static final String KEY_INPUT = "input";
    private static final String AGE_PROMPT = "请选择被保人年龄";

    private AnLianProjectView view;
    private String ageScope;
    private String input;
    private boolean checked;

    public AnLianProjectPresenterImpl(Context context, AnLianProjectView view) {
        super(context);
        this.view = view;
    }

    @Override
    public void init() {
        ageScope = null;
        input = "";
        checked = true;
    }

    @Override
    public void loadData() {
        List<BaseCard> cards = new ArrayList<>();
        cards.add(new DividerTextCard(40, "安联臻爱医疗基本计划"));
        cards.add(new TextCard(111, "被保人年龄：" + (TextUtils.isEmpty(ageScope) ? "请选择" : ageScope), ""));
        List<SpanTxtBean> agreement = new ArrayList<>();
        agreement.add(new SpanTxtBean(13, "我已阅读并同意投保须知及保险条款", "#9B9B9B", ""));
        cards.add(new CheckTxtCard(checked, agreement));
        view.showCards(cards);
        view.showTotal(createTotal());
    }

    private List<SpanTxtBean> createTotal() {
        List<SpanTxtBean> total = new ArrayList<>();
        total.add(new SpanTxtBean(14, "保费：", "#333333", ""));
        if (TextUtils.isEmpty(ageScope)) {
            total.add(new SpanTxtBean(18, InsuranceOptions.getLowestPremium() + "元起", "#4FB754", ""));
        } else {
            total.add(new SpanTxtBean(18, InsuranceOptions.getPremium(ageScope, InsuranceOptions.SOCIAL_SECURITY_YES) + "元起", "#4FB754", ""));
        }
        return total;
    }

    /**
     * The prompt comes first; the page ignores it when it is chosen.
     */
    @Override
    public List<BaseCard> getSelectorCards() {
        List<BaseCard> cards = new ArrayList<>();
        cards.add(new PopTextCard(AGE_PROMPT, AGE_PROMPT, 0, 0, false));
        for (String scope : InsuranceOptions.AGE_SCOPES) {
            cards.add(new PopTextCard(scope, scope, 0, 0, false));
        }
        return cards;
    }

    @Override
    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    @Override
    public void onInputChanged(String input) {
        this.input = input == null ? "" : input;
    }

    @Override
    public void onOptionSelected(String name) {
        ageScope = name;
        loadData();
    }

    @Override
    public void onConfirm() {
        if (TextUtils.isEmpty(ageScope)) {
            view.showMessage(AGE_PROMPT);
            return;
        }
        if (!checked) {
            view.showMessage("请先阅读并同意投保须知及保险条款");
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString(KEY_AGE_SCOPE, ageScope);
        bundle.putString(KEY_INPUT, input);
        UriRouter.openUri(context, Router.RouterUris.anLianSupportDetailsUri, bundle);
    }

    @Override
    public void destroy() {
        onDestroy();
    }
}
