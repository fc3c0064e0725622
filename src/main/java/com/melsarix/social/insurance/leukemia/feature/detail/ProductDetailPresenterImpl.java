package com.melsarix.social.insurance.leukemia.feature.detail;

import android.content.Context;
import android.os.Bundle;

import com.melsarix.social.bean.SpanTxtBean;
import com.melsarix.social.bean.card.BaseCard;
import com.melsarix.social.bean.card.LeukemiaSchemeCard;
import com.melsarix.social.bean.card.PopTextCard;
import com.melsarix.social.bean.card.TextCard;
import com.melsarix.social.interaction.BasePresenter;
import com.melsarix.social.router.Router;
import com.melsarix.social.util.UriRouter;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the chosen cover (10, 20 or 30, in units of 10,000 yuan, as the scheme card offers them)
 * and the insured person's age band. The age card, id 110, opens the age list.
 */
public class ProductDetailPresenterImpl extends BasePresenter implements ProductDetailPresenter {

    public static final String KEY_AMOUNT = "amount";
    public static final String KEY_AGE = "age";
    /**
     * The age bands the order accepts; LeukemiaPostBean turns exactly these texts into codes.
     */
    public static final String[] AGE_BANDS = {"30天-10周岁", "11-60周岁", "61-70周岁"};

    private ProductDetailView view;
    private int amount = 10;
    private String age = AGE_BANDS[1];
    private List<BaseCard> cards = new ArrayList<>();

    public ProductDetailPresenterImpl(Context context, ProductDetailView view) {
        super(context);
        this.view = view;
    }

    /**
     * Yearly fee in yuan for one insured person: 15 yuan for each 100,000 yuan of cover.
     */
    public static int getFee(int amount) {
        return amount / 10 * 15;
    }

    @Override
    public void init() {
        cards.clear();
        cards.add(new LeukemiaSchemeCard());
        cards.add(createAgeCard());
        view.showCards(cards);
        view.showTotalText(createTotal());
    }

    private TextCard createAgeCard() {
        return new TextCard(110, "被保人年龄：" + age, "");
    }

    private List<SpanTxtBean> createTotal() {
        List<SpanTxtBean> total = new ArrayList<>();
        total.add(new SpanTxtBean(14, "保额" + amount + "万元  保费：", "#333333", ""));
        total.add(new SpanTxtBean(18, getFee(amount) + "元/年", "#4FB754", ""));
        return total;
    }

    @Override
    public List<BaseCard> getPopItems() {
        List<BaseCard> items = new ArrayList<>();
        for (String band : AGE_BANDS) {
            items.add(new PopTextCard(band, band, 0, 0, band.equals(age)));
        }
        return items;
    }

    @Override
    public void setTotal(int total) {
        amount = total;
        view.showTotalText(createTotal());
    }

    /**
     * Only a known age band is taken; the age card is replaced and the list shown again.
     */
    @Override
    public void onActionSelected(String action) {
        for (String band : AGE_BANDS) {
            if (band.equals(action)) {
                age = action;
                for (int i = 0; i < cards.size(); i++) {
                    if (cards.get(i).cardId == 110) {
                        cards.set(i, createAgeCard());
                    }
                }
                view.showCards(cards);
                view.showTotalText(createTotal());
                return;
            }
        }
    }

    @Override
    public void loadData() {
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_AMOUNT, amount);
        bundle.putString(KEY_AGE, age);
        UriRouter.openUri(context, Router.RouterUris.leukemiaSupportDetailUri, bundle);
    }

    @Override
    public void destroy() {
        onDestroy();
    }
}
