package com.melsarix.social.bean.setting;

/**
 * Head row of a transaction's detail page. A withdrawal shows the amount with its bank card; any
 * other transaction shows its icon, titles, a label and whether it is income.
 */
public class TransactionDetailItem {
    public String type;
    public String amount;
    public String bank;
    public String bankAccount;
    public String realName;
    public String icon;
    public String title;
    public String subTitle;
    public String label;
    public boolean income;
}
