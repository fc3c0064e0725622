package com.melsarix.social.ui.activity.insurance.adapter;

import android.content.Context;

import com.melsarix.social.bean.card.BaseCard;
import com.melsarix.social.bean.card.CommonRightTCard;
import com.melsarix.social.bean.card.InsurancePersonCard;
import com.melsarix.social.bean.card.MyInsuranceDetailRoleCard;
import com.melsarix.social.ui.activity.insurance.bean.InsuranceDetailsBean;
import com.melsarix.social.ui.activity.insurance.bean.InsuranceDetailsListBean;
import com.melsarix.social.ui.adapter.CardAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Policy details list: for each person of the policy a role title and a person row, then the total
 * amount.
 */
public class InsuranceDetailsAdapter extends CardAdapter {

    public InsuranceDetailsAdapter(Context context) {
        super(context);
    }

    /**
     * Adds the rows of the bean after those already shown; callers clear first to replace them.
     */
    public void setData(InsuranceDetailsBean bean) {
        List<BaseCard> cards = new ArrayList<>();
        if (bean.getList() != null) {
            for (InsuranceDetailsListBean person : bean.getList()) {
                cards.add(new MyInsuranceDetailRoleCard(person.role));
                cards.add(new InsurancePersonCard(person.role, person.name, person.ageGroup, person.phone, person.idCard,
                        person.email, person.relation, person.profession, person.price, person.isSocialSecurity, person.isSocialSecurity));
            }
        }
        cards.add(new CommonRightTCard(bean.getTotal()));
        addAll(cards);
    }
}
