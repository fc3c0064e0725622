package com.melsarix.social.bean.account.consume.withdraw;

import com.melsarix.social.bean.BaseBean;
import com.melsarix.social.bean.card.BaseCard;

import java.util.ArrayList;
import java.util.List;

/**
 * One row of the withdraw list: a project's funds ("project_funding") or the free balance
 * ("free_balance"), with its fee texts and the bank card the funds go to.
 */
public class WithdrawItem extends BaseBean {

    public String type;
    public boolean checked;
    public String id;
    /** Project template: love, dream, sale ... */
    public String category;
    /** Project category id. */
    public String extraId;
    public String projectName;
    public String logoUrl;
    public String amount;
    /** Fee amount. */
    public String subtitle;
    /** Fee breakdown. */
    public String detail;
    /** Fee percentage shown to the user. */
    public String tip;
    public String couponMoney;
    public String insureMoney;
    public String cardNumber;
    public String cardHolder;
    public boolean verified;
    /** Whether the goods have been delivered (sale projects). */
    public boolean sipping;
    public List<BaseCard> feeCards = new ArrayList<>();
}
