package com.melsarix.social.insurance.an_lian.support;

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
import com.melsarix.social.insurance.an_lian.bean.AnLianInfoBean;
import com.melsarix.social.insurance.an_lian.bean.AnLianUserBean;
import com.melsarix.social.insurance.an_lian.bean.ProfessionBean;
import com.melsarix.social.insurance.an_lian.profession.ProfessionCard;
import com.melsarix.social.insurance.an_lian.project.AnLianProjectPresenterImpl;
import com.melsarix.social.interaction.BasePresenter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * Order form of the Allianz medical plan for one insured person. The text cards keep what the
 * user types; cards 119 to 121 take the hospital, start date and health choices, card 122 the
 * profession. After the payment has been made the payment state page is opened.
 */
public class AnLianSupportPresenterImpl extends BasePresenter implements AnLianSupportPresenter {

    static final int CARD_ID_HOSPITAL = 119;
    static final int CARD_ID_DATE = 120;
    static final int CARD_ID_HEALTH = 121;
    static final int CARD_ID_PROFESSION = 122;
    private static final String HEALTH_OK = "被保人健康状况符合投保要求";
    private static final String HEALTH_NOT_OK = "被保人健康状况不符合投保要求";
    private static final String LIMIT_AMOUNT = "1000000";
    /**
     * Days from today of the earliest and the latest start date offered.
     */
    private static final int FIRST_START_DAY = 1;
    private static final int LAST_START_DAY = 30;

    private AnLianSupportView view;
    private InsurancePayHelper payHelper;
    private String uuid;
    private String ageScope;
    private String input;
    private String hospital;
    private String startDate;
    private String health;
    private ProfessionCard profession;
    private boolean checked = true;
    private boolean changed;
    private int currentCardId;

    private InsuredPersonCards personCards;

    public AnLianSupportPresenterImpl(Context context, AnLianSupportView view) {
        super(context);
        this.view = view;
        payHelper = new InsurancePayHelper(context, view, "an_lian_zhen_ai");
    }

    @Override
    public void parseIntent(Intent intent) {
        uuid = intent.getStringExtra("uuid");
        ageScope = intent.getStringExtra(AnLianProjectPresenterImpl.KEY_AGE_SCOPE);
        input = intent.getStringExtra(AnLianProjectPresenterImpl.KEY_INPUT);
        if (TextUtils.isEmpty(ageScope)) {
            ageScope = InsuranceOptions.AGE_SCOPES[1];
        }
    }

    @Override
    public void init() {
        personCards = new InsuredPersonCards();
    }

    @Override
    public void loadData() {
        List<BaseCard> cards = new ArrayList<>();
        cards.addAll(personCards.getCards());
        cards.add(new TextCard(CARD_ID_HOSPITAL, "就诊医院：" + orPrompt(hospital), ""));
        cards.add(new TextCard(CARD_ID_DATE, "生效日期：" + orPrompt(startDate), ""));
        cards.add(new TextCard(CARD_ID_HEALTH, "健康告知：" + orPrompt(health), ""));
        cards.add(new TextCard(CARD_ID_PROFESSION, "职业：" + (profession == null ? "请选择" : profession.professionName), ""));
        List<SpanTxtBean> agreement = new ArrayList<>();
        agreement.add(new SpanTxtBean(13, "我已阅读并同意投保须知及保险条款", "#9B9B9B", ""));
        cards.add(new CheckTxtCard(checked, agreement));
        view.showCards(cards);
        view.showTotal(createTotal());
    }

    private String orPrompt(String value) {
        return TextUtils.isEmpty(value) ? "请选择" : value;
    }

    private int getPremium() {
        return InsuranceOptions.getPremium(ageScope, InsuranceOptions.SOCIAL_SECURITY_YES);
    }

    private List<SpanTxtBean> createTotal() {
        List<SpanTxtBean> total = new ArrayList<>();
        total.add(new SpanTxtBean(14, "保费（" + ageScope + "）：", "#333333", ""));
        total.add(new SpanTxtBean(18, getPremium() + "元", "#4FB754", ""));
        return total;
    }

    @Override
    public void onCardClick(int cardId) {
        currentCardId = cardId;
    }

    @Override
    public List<BaseCard> getHospitalOptions() {
        List<String> values = new ArrayList<>();
        values.add("二级及以上公立医院普通部");
        values.add("二级及以上公立医院（含特需部、国际部）");
        return InsuranceOptions.getOptions(context, values);
    }

    /**
     * The days from FIRST_START_DAY to LAST_START_DAY after today.
     */
    @Override
    public List<BaseCard> getDateOptions() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, FIRST_START_DAY);
        List<String> values = new ArrayList<>();
        for (int day = FIRST_START_DAY; day <= LAST_START_DAY; day++) {
            values.add(format.format(calendar.getTime()));
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }
        return InsuranceOptions.getOptions(context, values);
    }

    @Override
    public List<BaseCard> getHealthOptions() {
        List<String> values = new ArrayList<>();
        values.add(HEALTH_OK);
        values.add(HEALTH_NOT_OK);
        return InsuranceOptions.getOptions(context, values);
    }

    @Override
    public void onOptionSelected(String name) {
        switch (currentCardId) {
            case CARD_ID_HOSPITAL:
                hospital = name;
                break;
            case CARD_ID_DATE:
                startDate = name;
                break;
            case CARD_ID_HEALTH:
                health = name;
                break;
            default:
                return;
        }
        changed = true;
        loadData();
    }

    /**
     * The cards are the picked path from the top level down; the last one is the profession.
     */
    @Override
    public void setProfessions(List<ProfessionCard> professions) {
        if (professions == null || professions.isEmpty()) {
            return;
        }
        profession = professions.get(professions.size() - 1);
        changed = true;
        loadData();
    }

    @Override
    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    @Override
    public boolean hasChanged() {
        return changed || !personCards.isEmpty();
    }

    @Override
    public void checkInput() {
        String message = personCards.check();
        if (message != null) {
            view.showMessage(message);
            return;
        }
        if (TextUtils.isEmpty(hospital)) {
            view.showMessage("请选择就诊医院");
            return;
        }
        if (TextUtils.isEmpty(startDate)) {
            view.showMessage("请选择生效日期");
            return;
        }
        if (!HEALTH_OK.equals(health)) {
            view.showMessage(TextUtils.isEmpty(health) ? "请选择健康告知" : "被保人健康状况不符合投保要求，暂不能投保");
            return;
        }
        if (profession == null) {
            view.showMessage("请选择职业");
            return;
        }
        if (!checked) {
            view.showMessage("请先阅读并同意投保须知及保险条款");
            return;
        }
        List<BaseCard> confirmCards = new ArrayList<>();
        confirmCards.add(new InsurancePersonCard("被保人", personCards.getName(), ageScope, personCards.getPhone(), personCards.getIdCard(),
                personCards.getEmail(), context.getString(R.string.leukemia_assured_a), profession.professionName, getPremium() + "元",
                InsuranceOptions.SOCIAL_SECURITY_YES, InsuranceOptions.SOCIAL_SECURITY_YES));
        view.showConfirmInfo(confirmCards);
    }

    @Override
    public void submitOrder() {
        if (needLogin()) {
            view.login();
            return;
        }
        AnLianUserBean userBean = new AnLianUserBean(context.getString(R.string.leukemia_assured_a));
        userBean.name = personCards.getName();
        userBean.idCard = personCards.getIdCard();
        userBean.phone = personCards.getPhone();
        userBean.email = personCards.getEmail();
        userBean.ageScope = ageScope;
        userBean.socialSecurity = "1";
        userBean.limitAmount = LIMIT_AMOUNT;
        userBean.fee = String.valueOf(getPremium());
        userBean.profession = new ProfessionBean(profession);
        AnLianInfoBean info = new AnLianInfoBean();
        info.mAnLianUserList.add(userBean);
        info.quantity = 1;
        info.money = getPremium() * 100;
        info.identify = uuid;
        List<AnLianInfoBean> infoList = new ArrayList<>();
        infoList.add(info);
        PaySocialPostBeanGo<AnLianInfoBean> post = new PaySocialPostBeanGo<>();
        post.payment = PaySocialPostBeanGo.PAYMENT_AN_LIAN;
        post.comments = input == null ? "" : input;
        post.info = infoList;
        payHelper.requestPay(post, uuid);
    }

    @Override
    public void destroy() {
        payHelper.destroy();
        onDestroy();
    }
}
