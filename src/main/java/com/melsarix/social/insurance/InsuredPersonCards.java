package com.melsarix.social.insurance;

import android.text.InputType;
import android.text.TextUtils;
import android.util.Patterns;

import com.melsarix.social.bean.card.BaseCard;
import com.melsarix.social.bean.card.project.EditTxtUnitCard;
import com.melsarix.social.util.IdCardUtil2;
import com.melsarix.social.util.PhoneUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The name, ID card, phone and email inputs of the insured person on the medical insurance order
 * forms, cards 115 to 118. The cards keep what the user types; the getters return it trimmed.
 */
public class InsuredPersonCards {

    private final EditTxtUnitCard nameCard = new EditTxtUnitCard(115, "姓名", "", "请输入被保人姓名", "", 20, InputType.TYPE_CLASS_TEXT, null);
    private final EditTxtUnitCard idCardCard = new EditTxtUnitCard(116, "身份证号", "", "请输入被保人身份证号", "", 18, InputType.TYPE_CLASS_TEXT, "0123456789Xx");
    private final EditTxtUnitCard phoneCard = new EditTxtUnitCard(117, "手机号", "", "请输入手机号", "", 11, InputType.TYPE_CLASS_PHONE, null);
    private final EditTxtUnitCard emailCard = new EditTxtUnitCard(118, "邮箱", "", "用于接收电子保单", "", 50, InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS, null);

    public List<BaseCard> getCards() {
        List<BaseCard> cards = new ArrayList<>();
        cards.add(nameCard);
        cards.add(idCardCard);
        cards.add(phoneCard);
        cards.add(emailCard);
        return cards;
    }

    public boolean isEmpty() {
        return TextUtils.isEmpty(nameCard.content) && TextUtils.isEmpty(idCardCard.content)
                && TextUtils.isEmpty(phoneCard.content) && TextUtils.isEmpty(emailCard.content);
    }

    private String textOf(EditTxtUnitCard card) {
        return card.content == null ? "" : card.content.trim();
    }

    public String getName() {
        return textOf(nameCard);
    }

    public String getIdCard() {
        return textOf(idCardCard);
    }

    public String getPhone() {
        return textOf(phoneCard);
    }

    public String getEmail() {
        return textOf(emailCard);
    }

    /**
     * Returns the message for the first wrong input, or null when all four are right.
     */
    public String check() {
        if (TextUtils.isEmpty(getName())) {
            return "请输入被保人姓名";
        }
        if (!IdCardUtil2.isValidIdCard(getIdCard())) {
            return "请输入正确的身份证号码";
        }
        if (!PhoneUtils.isMobileNumber(getPhone())) {
            return "请输入正确的手机号码";
        }
        if (!Patterns.EMAIL_ADDRESS.matcher(getEmail()).matches()) {
            return "请输入正确的邮箱";
        }
        return null;
    }
}
