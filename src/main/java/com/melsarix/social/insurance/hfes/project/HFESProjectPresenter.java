package com.melsarix.social.insurance.hfes.project;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.melsarix.social.bean.SpanTxtBean;
import com.melsarix.social.bean.card.BaseCard;
import com.melsarix.social.bean.card.CheckTxtCard;
import com.melsarix.social.bean.card.DividerTextCard;
import com.melsarix.social.bean.card.TextCard;
import com.melsarix.social.insurance.InsuranceOptions;
import com.melsarix.social.interaction.BasePresenter;
import com.melsarix.social.router.Router;
import com.melsarix.social.ui.view.share.InsuranceShareBean;
import com.melsarix.social.util.UriRouter;

import java.util.ArrayList;
import java.util.List;

/**
 * Product page of HFES. The relation card, id 111, opens the relation list; the chosen relation is
 * taken on to the order page. The share data come from the page's link, whose share_title,
 * share_content, share_image_url and jump_url parameters carry it.
 */
public class HFESProjectPresenter extends BasePresenter implements HFESProjectContract.Presenter {

    public static final String KEY_RELATION = "relation";

    private HFESProjectContract.View view;
    private List<BaseCard> headerCards = new ArrayList<>();
    private String relation;
    private boolean agreed = true;

    public HFESProjectPresenter(Context context, HFESProjectContract.View view) {
        super(context);
        this.view = view;
    }

    @Override
    public void loadHeader() {
        headerCards.clear();
        headerCards.add(new DividerTextCard(40, "鸿福e生百万医疗保障计划"));
    }

    @Override
    public void loadCards() {
        List<BaseCard> cards = new ArrayList<>(headerCards);
        cards.add(new TextCard(111, "被保人：" + (TextUtils.isEmpty(relation) ? "请选择" : relation), ""));
        List<SpanTxtBean> agreement = new ArrayList<>();
        agreement.add(new SpanTxtBean(13, "我已阅读并同意投保须知及保险条款", "#9B9B9B", ""));
        cards.add(new CheckTxtCard(agreed, agreement));
        view.showProjectCards(cards);
    }

    @Override
    public void loadTotal() {
        view.showProjectTotal(createTotal("首年保费："));
    }

    @Override
    public void loadTotalByRelation(String relation) {
        view.showProjectTotal(createTotal("为" + relation + "投保："));
    }

    private List<SpanTxtBean> createTotal(String label) {
        List<SpanTxtBean> total = new ArrayList<>();
        total.add(new SpanTxtBean(14, label, "#333333", ""));
        total.add(new SpanTxtBean(18, InsuranceOptions.getLowestPremium() + "元起", "#4FB754", ""));
        return total;
    }

    /**
     * Nothing is shown when the link carries no title or no address to share.
     */
    @Override
    public void loadShareInfo() {
        if (!(context instanceof Activity)) {
            return;
        }
        Uri uri = ((Activity) context).getIntent().getData();
        if (uri == null || uri.isOpaque()) {
            return;
        }
        String title = uri.getQueryParameter("share_title");
        String redirect = uri.getQueryParameter("jump_url");
        if (TextUtils.isEmpty(title) || TextUtils.isEmpty(redirect)) {
            return;
        }
        InsuranceShareBean shareBean = new InsuranceShareBean();
        shareBean.shareTitle = title;
        shareBean.shareRedirect = redirect;
        shareBean.shareContent = valueOf(uri.getQueryParameter("share_content"));
        shareBean.shareImage = valueOf(uri.getQueryParameter("share_image_url"));
        view.showShareInfo(shareBean);
    }

    private String valueOf(String value) {
        return value == null ? "" : value;
    }

    @Override
    public void setAgreementChecked(boolean checked) {
        agreed = checked;
    }

    @Override
    public List<BaseCard> getRelationCards() {
        return InsuranceOptions.getRelationOptions(context);
    }

    @Override
    public void updateRelation(String relation) {
        this.relation = relation;
        view.refreshCards();
    }

    @Override
    public void confirm() {
        if (TextUtils.isEmpty(relation)) {
            view.showMessage("请选择被保人");
            return;
        }
        if (!agreed) {
            view.showMessage("请先阅读并同意投保须知及保险条款");
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString(KEY_RELATION, relation);
        UriRouter.openUri(context, Router.RouterUris.hongfuEShengSupportDetailUri, bundle);
    }

    @Override
    public void destroy() {
        onDestroy();
    }
}
