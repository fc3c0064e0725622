/*
 * Holds the patient part of a verification record as Gson maps it from JSON: the patient's name
 * and ID document, the bound WeChat, the treating hospital, the disease, and picture previews for
 * the ID, the diagnosis proof and other proof.
 */
package com.melsarix.social.ui.activity.project.sick.verify;

import com.google.gson.annotations.SerializedName;
import com.melsarix.social.bean.BaseBean;
import com.melsarix.social.bean.common.CommonCoverBean;

import java.util.List;

/**
 * JSON keys differ from field names, for example "aided_name" fills realname and "aided_id" fills
 * identificationCode; the diagnosis and supplement previews are lists, while the ID preview is a
 * single cover.
 */
public class PatientVerifyOutputBean extends BaseBean {

    /**
     * 绑定微信
     */
    @SerializedName("wechat")
    public String wechat;
    /**
     * 患者姓名
     */
    @SerializedName("aided_name")
    public String realname;
    /**
     * 治疗医院id
     */
    @SerializedName("hospital_id")
    public String hospitalId;
    /**
     * 治疗医院名称
     */
    @SerializedName("hospital_name")
    public String hospitalName;
    /**
     * 疾病
     */
    @SerializedName("disease")
    public String disease;
    /**
     * 证件号码
     */
    @SerializedName("aided_id")
    public String identificationCode;
    /**
     * 证件图片
     */
    @SerializedName("aided_id_img_preview")
    public CommonCoverBean identificationPicture;
    /**
     * 证件号码类型
     */
    @SerializedName("aided_id_type")
    public String identificationType;
    /**
     * 确诊证明
     */
    @SerializedName("hospital_diagnosis_preview")
    public List<CommonCoverBean> hospitalReportPictures;
    /**
     * 其他证明
     */
    @SerializedName("hospital_supplement_preview")
    public List<CommonCoverBean> otherCertificationPictures;

}
