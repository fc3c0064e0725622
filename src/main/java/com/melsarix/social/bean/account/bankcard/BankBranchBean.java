/*
 * Holds one bank branch name, read by Gson from the branch_name key.
 */
package com.melsarix.social.bean.account.bankcard;

import com.google.gson.annotations.SerializedName;
import com.melsarix.social.bean.BaseBean;

public class BankBranchBean extends BaseBean {

    /**
     * branch_name : 平安银行股份有限公司福州分行营业部
     */

    @SerializedName("branch_name")
    public String branchName;
}
