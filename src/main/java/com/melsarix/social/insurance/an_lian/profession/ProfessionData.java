package com.melsarix.social.insurance.an_lian.profession;

/**
 * One profession entry as the server returns it; ProfessionCard copies it for display.
 */
public class ProfessionData {

    private String professionNo;
    private String professionName;
    private String riskLevel;
    private boolean refuseInsurance;

    public String getProfessionNo() {
        return professionNo;
    }

    public String getProfessionName() {
        return professionName;
    }

    public String getRiskLevel() {
        return riskLevel;
    }

    public boolean isRefuseInsurance() {
        return refuseInsurance;
    }
}
