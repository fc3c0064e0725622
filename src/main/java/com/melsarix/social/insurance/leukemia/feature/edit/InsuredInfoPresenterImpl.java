package com.melsarix.social.insurance.leukemia.feature.edit;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.melsarix.social.R;
import com.melsarix.social.bean.card.BaseCard;
import com.melsarix.social.insurance.InsuranceOptions;
import com.melsarix.social.interaction.BasePresenter;
import com.melsarix.social.util.DeadlineReminder;
import com.melsarix.social.util.IdCardUtil2;
import com.melsarix.social.util.PhoneUtils;

import java.util.List;

/**
 * Fills the form from the launching Intent and, on save, checks the input and hands it back to the
 * caller as the activity result. The applicant's values are also stored under leukemia_name,
 * leukemia_card_no and leukemia_phone, from where the insured form prefills a self relation.
 */
public class InsuredInfoPresenterImpl extends BasePresenter implements InsuredInfoPresenter {

    public static final String KEY_NAME = "name";
    public static final String KEY_CARD_NO = "card_no";
    public static final String KEY_PHONE = "phone";
    public static final String KEY_RELATION = "relation";
    /**
     * Index of the edited insured person in the caller's list, -1 for a new one.
     */
    public static final String KEY_POSITION = "position";
    /**
     * Whether another insured person already has the self relation.
     */
    public static final String KEY_HAS_SELF = "has_self";

    private InsuredInfoView view;
    private int position = -1;
    private boolean hasSelf;

    public InsuredInfoPresenterImpl(Context context, InsuredInfoView view) {
        super(context);
        this.view = view;
    }

    @Override
    public void initData(Intent intent) {
        position = intent.getIntExtra(KEY_POSITION, -1);
        hasSelf = intent.getBooleanExtra(KEY_HAS_SELF, false);
        view.showInfo(getExtra(intent, KEY_NAME), getExtra(intent, KEY_CARD_NO), getExtra(intent, KEY_PHONE), getExtra(intent, KEY_RELATION));
    }

    private String getExtra(Intent intent, String key) {
        String value = intent.getStringExtra(key);
        return value == null ? "" : value;
    }

    /**
     * The text fields keep their own state, so only the values that are not on screen are saved.
     */
    @Override
    public void saveState(Bundle outState) {
        outState.putInt(KEY_POSITION, position);
        outState.putBoolean(KEY_HAS_SELF, hasSelf);
    }

    @Override
    public void restoreState(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            return;
        }
        position = savedInstanceState.getInt(KEY_POSITION, -1);
        hasSelf = savedInstanceState.getBoolean(KEY_HAS_SELF, false);
    }

    @Override
    public void save(String name, String cardNo, String phone) {
        if (!checkInput(name, cardNo, phone)) {
            return;
        }
        DeadlineReminder reminder = DeadlineReminder.getInstance(context);
        reminder.putString("leukemia_name", name.trim());
        reminder.putString("leukemia_card_no", cardNo.trim());
        reminder.putString("leukemia_phone", phone.trim());
        finishWithResult(null, name, cardNo, phone);
    }

    @Override
    public void save(String relation, String name, String cardNo, String phone) {
        if (TextUtils.isEmpty(relation) || relation.equals(context.getString(R.string.leukemia_assured_relation_select))) {
            view.showMessage("请选择与投保人的关系");
            return;
        }
        if (relation.equals(context.getString(R.string.leukemia_assured_a)) && hasSelf) {
            view.showMessage("已存在本人关系");
            return;
        }
        if (!checkInput(name, cardNo, phone)) {
            return;
        }
        finishWithResult(relation, name, cardNo, phone);
    }

    private boolean checkInput(String name, String cardNo, String phone) {
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(name.trim())) {
            view.showMessage("请输入姓名");
            return false;
        }
        if (TextUtils.isEmpty(cardNo) || !IdCardUtil2.isValidIdCard(cardNo.trim())) {
            view.showMessage("请输入正确的身份证号码");
            return false;
        }
        if (!PhoneUtils.isMobileNumber(phone == null ? null : phone.trim())) {
            view.showMessage("请输入正确的手机号码");
            return false;
        }
        return true;
    }

    /**
     * A null relation leaves the relation out of the result, as for the applicant.
     */
    private void finishWithResult(String relation, String name, String cardNo, String phone) {
        Intent data = new Intent();
        data.putExtra(KEY_NAME, name.trim());
        data.putExtra(KEY_CARD_NO, cardNo.trim());
        data.putExtra(KEY_PHONE, phone.trim());
        if (relation != null) {
            data.putExtra(KEY_RELATION, relation);
        }
        data.putExtra(KEY_POSITION, position);
        view.setResult(Activity.RESULT_OK, data);
        view.onComplete();
    }

    /**
     * The prompt comes first and is ignored by the form when chosen.
     */
    @Override
    public List<BaseCard> getRelations() {
        return InsuranceOptions.getRelationOptions(context);
    }

    @Override
    public boolean hasSelfRelation() {
        return hasSelf;
    }
}
