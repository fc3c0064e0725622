package com.melsarix.social.insurance.leukemia.feature.edit;

import android.content.Intent;
import android.os.Bundle;

import com.melsarix.social.bean.card.BaseCard;

import java.util.List;

/**
 * Presenter of the applicant and insured-person forms. The three-field save is the applicant's,
 * the four-field save, which starts with the relation, is the insured person's.
 */
public interface InsuredInfoPresenter {

    void initData(Intent intent);

    void saveState(Bundle outState);

    void restoreState(Bundle savedInstanceState);

    void save(String name, String cardNo, String phone);

    void save(String relation, String name, String cardNo, String phone);

    List<BaseCard> getRelations();

    boolean hasSelfRelation();
}
