/*
 * Builds a display card of the patient's hospital stay and the hospital's public bank account from
 * a withdrawal bean. The constructor holds all of the logic. It sets spacing first, then copies
 * the bean's patient name and hospital name. It also flattens the nested hospital record and the
 * nested public account record into separate string fields, while keeping references to both
 * records.
 */
package com.melsarix.social.project.love.card;

import com.melsarix.social.project.detail.love.emergency.bean.HospitalBean;
import com.melsarix.social.project.detail.love.emergency.bean.ProjectEmergencyWithdrawalsBean;
import com.melsarix.social.project.detail.love.emergency.bean.PublicAccountBean;

/**
 * 功能描述：求助者医院信息及公立医院公户的card
 */
public class ProjectHospitalInfoAndAccountCard extends ProjectBaseCard {

    //求助者姓名
    public String patientName;
    //医院
    public String hospitalName;
    //住院号
    public String hospitalNumber;
    //病区名称
    public String hospitalDepertment;
    //床号
    public String hospitalBedNo;
    //公户银行账户姓名
    public String hospitalBankAccountName;
    //公户开户银行
    public String hospitalBankType;
    //公户银行账号
    public String hospitalBankAccountNumber;
    //公户支行
    public String hospitalBankAddress;

    public PublicAccountBean publicAccountBean;
    public HospitalBean hospitalBean;

    public ProjectHospitalInfoAndAccountCard(Padding padding, Margin margin,
            ProjectEmergencyWithdrawalsBean projectEmergencyWithdrawalsBean) {
        this.margin = margin;
        this.padding = padding;
        // A null bean leaves every data field null, but padding and margin are still set because
        // they are assigned before this check.
        if (projectEmergencyWithdrawalsBean == null) {
            return;
        }
        patientName = projectEmergencyWithdrawalsBean.patientName;
        hospitalName = projectEmergencyWithdrawalsBean.hospitalName;
        // Each nested record is optional. When hospital is null, the admission, department and bed
        // strings and hospitalBean all stay null. The account block below is checked on its own in
        // the same way.
        if (projectEmergencyWithdrawalsBean.hospital != null) {
            hospitalNumber = projectEmergencyWithdrawalsBean.hospital.admissionNumber;
            hospitalDepertment = projectEmergencyWithdrawalsBean.hospital.department;
            hospitalBedNo = projectEmergencyWithdrawalsBean.hospital.bedNumber;
            hospitalBean = projectEmergencyWithdrawalsBean.hospital;
        }
        if (projectEmergencyWithdrawalsBean.publicAccount != null) {
            hospitalBankAccountName = projectEmergencyWithdrawalsBean.publicAccount.accountName;
            hospitalBankType = projectEmergencyWithdrawalsBean.publicAccount.bank;
            hospitalBankAccountNumber = projectEmergencyWithdrawalsBean.publicAccount.cardNumber;
            hospitalBankAddress = projectEmergencyWithdrawalsBean.publicAccount.accountBranch;
            // This stores the same object the bean holds, not a copy. Later changes to that object
            // show through this field but not through the strings copied above.
            publicAccountBean = projectEmergencyWithdrawalsBean.publicAccount;
        }
    }
}
