/*
 * Holds the payee part of a verification record as Gson maps it from JSON: the payee's name,
 * phone, ID number and ID picture, a bank card number, organization details with a qualification
 * picture, and the relation type with the relation-proof pictures.
 */
package com.melsarix.social.ui.activity.project.sick.verify;

import com.google.gson.annotations.SerializedName;
import com.melsarix.social.bean.BaseBean;
import com.melsarix.social.bean.common.CommonCoverBean;

import java.util.List;

/**
 * Field names do not follow the JSON keys, for example "creator_name" fills realname and
 * "org_contact" fills organizationTel; of the picture fields, only the marriage certificate
 * preview is a list.
 */
public class PayeeVerifyOutputBean extends BaseBean {

    /**
     * 真实姓名
     */
    @SerializedName("creator_name")
    public String realname;
    /**
     * 联系人电话
     */
    @SerializedName("creator_phone")
    public String tel;
    /**
     * 身份证号码
     */
    @SerializedName("creator_id")
    public String identificationCode;
    /**
     * 身份证图片
     */
    @SerializedName("creator_id_img_preview")
    public CommonCoverBean identificationPicture;
    /**
     * 银行卡号
     */
    @SerializedName("card_id")
    public String cardId;
    /**
     * 组织名称
     */
    @SerializedName("org_name")
    public String organizationName;
    /**
     * 组织电话
     */
    @SerializedName("org_contact")
    public String organizationTel;
    /**
     * 资质图片
     */
    @SerializedName("org_qualification_preview")
    public CommonCoverBean organizationPicture;
    /**
     * Holds one of the two RELATION_TYPE values below; the couple proof is a list of pictures,
     * while the relative proof is a single picture.
     */
    @SerializedName("verify_type")
    public String verifyType;//couple夫妻/relative亲属
    /**
     * 亲属证明
     */
    @SerializedName("rpr_aided_preview")
    public CommonCoverBean patientRelationPicture;
    /**
     * 夫妻关系证明
     */
    @SerializedName("marriage_certificate_preview")
    public List<CommonCoverBean> coupleRelationPictures;
    /**
     * 收款人关系证明
     */
    @SerializedName("rpr_creator_preview")
    public CommonCoverBean payeeRelationPicture;
    /**
     * 其他证明
     */
    @SerializedName("rpr_other_preview")
    public CommonCoverBean otherRelationPicture;

    /**
     * These constants are the exact string values of verify_type, so compare them with equals
     * against the parsed field.
     */
    public static final String RELATION_TYPE_KINSFOLK = "relative";//亲属授权
    public static final String RELATION_TYPE_COUPLE = "couple";//夫妻

}
