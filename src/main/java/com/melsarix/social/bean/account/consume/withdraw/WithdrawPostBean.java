/*
 * Carries the fields of a withdrawal. Only projectId and currentBalance have explicit JSON keys
 * (project_id, current_balance); the other fields carry no SerializedName.
 */
package com.melsarix.social.bean.account.consume.withdraw;

import com.google.gson.annotations.SerializedName;
import com.melsarix.social.bean.BaseBean;

public class WithdrawPostBean extends BaseBean {
    public String type;//模版类型
    public String amount;//金额
    public String cardId;//银行卡ID
    @SerializedName("project_id")
    public String projectId;//项目ID
    public String categoryId;//分类ID
    @SerializedName("current_balance")
    public String currentBalance;//提现的实际到帐金额
    public String template;

    @Override
    public String toString() {
        // The labels differ from the field names: amount prints as totalAmount and projectId as
        // uuid, so log lines don't match the field names.
        return "WithdrawPostBean{" +
                "type='" + type + '\'' +
                ", totalAmount='" + amount + '\'' +
                ", cardId='" + cardId + '\'' +
                ", uuid='" + projectId + '\'' +
                ", categoryId='" + categoryId + '\'' +
                ", currentBalance='" + currentBalance + '\'' +
                ", template='" + template + '\'' +
                '}';
    }
}
