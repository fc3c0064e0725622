/*
 * Card model for one profession in the picker list. It carries the profession's number, name and
 * risk level, whether it is currently selected, and whether cover is refused for it.
 */
package com.melsarix.social.insurance.an_lian.profession;

import com.melsarix.social.bean.card.BaseCard;

public class ProfessionCard extends BaseCard {

    public String professionNo;
    public String professionName;
    public String riskLevel;
    public boolean isSelected = false;
    /**
     * When this is true, ProfessionFragment shows a toast instead of selecting the card.
     */
    public boolean isRefuseInsurance;

    /**
     * Copies the data fields; isSelected keeps its false default.
     */
    public ProfessionCard(ProfessionData professionData) {
        professionNo = professionData.getProfessionNo();
        professionName = professionData.getProfessionName();
        riskLevel = professionData.getRiskLevel();
        isRefuseInsurance = professionData.isRefuseInsurance();
    }

    /**
     * Leaves riskLevel null and both flags false. ProfessionFragment uses this constructor for the
     * 请选择 placeholder that follows a chosen level.
     */
    public ProfessionCard(String professionNo, String professionName) {
        this.professionNo = professionNo;
        this.professionName = professionName;
    }

    public ProfessionCard(String professionNo, String professionName, String riskLevel, boolean isSelected, boolean isRefuseInsurance) {
        this.professionNo = professionNo;
        this.professionName = professionName;
        this.riskLevel = riskLevel;
        this.isSelected = isSelected;
        this.isRefuseInsurance = isRefuseInsurance;
    }
}
