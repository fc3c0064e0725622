package com.melsarix.social.bean.account.consume.withdraw;

import com.google.gson.annotations.SerializedName;
import com.melsarix.social.bean.BaseBean;
import com.melsarix.social.bean.card.ProjectWithdrawFeeCard;
import com.melsarix.social.bean.common.CommonCoverBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 提现的信息
 */
public class WithdrawBean extends BaseBean {
    public String balance;//帐户总金额
    @SerializedName("free_balance")
    public String freeBalance;//免扣除费用
    /**
     * Pre-initialised to empty lists; a payload that omits these keys keeps the empty list, but an
     * explicit null replaces it.
     */
    public List<Project> projects=new ArrayList<>();//项目列表
    public List<CardDetail> banks=new ArrayList<>();//银行卡

    /**
     * Project and BankEntity are static nested classes; the other inner classes here are
     * non-static, so each of those carries a hidden reference to its WithdrawBean.
     */
    public static class Project extends BaseBean {
        public boolean verify;//是否认证
        public String template;//模版类型
        @SerializedName("category_id")
        public String categoryId;
        /**
         * Set on the client, not mapped from the response by any SerializedName; it defaults to
         * false.
         */
        public boolean check;//是否被选中
        public boolean delivered;//是否快递给用户
        public String uuid;//项目ID
        public String title;//标题
        public String fee;//扣费金额
        public String amount;//提现金额
        @SerializedName("fee_detail")
        public String feeDetail;//手续费明细
        @SerializedName("fee_percent")
        public String feePercent;//手续费比例
        @SerializedName("coupon_amount")
        public String couponAmount;//优惠金额
        @SerializedName("food_insurance_amount")
        public String insureAmount;//保险金额

        /**
         * Defaults to a non-null instance so the cover can be read before the field is filled in.
         */
        public CommonCoverBean cover = new CommonCoverBean();//封面

        /**
         * Also non-null by default; it is replaced only when the payload supplies a bank object.
         */
        public BankEntity bank = new BankEntity();

        @SerializedName("fee_list")
        public List<ProjectWithdrawFeeCard> listFee;//提现手续费
    }

    public static class BankEntity  extends BaseBean {
        @SerializedName("card_name")
        public String cardName;
        @SerializedName("card_no")
        public String cardNo;
    }

    public class CardDetail extends BaseBean  {
        @SerializedName("card_id")
        public String cardId;//银行卡ID
        public String holder;//持卡人
        @SerializedName("card_no")
        public String cardNo;//银行卡号
        @SerializedName("bank_name")
        public String bankName;//银行名称
        @SerializedName("bank_branch")
        public String bankBranch;//银行分支
        public String logo;//银行图片
        /**
         * Holds a bank name, as bankName does, but is bound to the "bank" key.
         */
        public String bank;//银行名称
        public Region region;//银行卡对应的省市区
        /**
         * Client-side selection flag that starts unselected.
         */
        public boolean check=false;//是否被选中

    }

    public class Region  extends BaseBean  {
        @SerializedName("province_id")
        public String provinceId;
        @SerializedName("province_name")
        public String provinceName;
        @SerializedName("city_id")
        public String cityId;
        @SerializedName("city_name")
        public String cityName;
    }

}
