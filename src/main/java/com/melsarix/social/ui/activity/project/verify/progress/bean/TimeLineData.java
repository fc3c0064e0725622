/*
 * Pairs one Payee with one Patient so that one verification timeline response deserializes into
 * both halves at once; either half is null when its key is absent.
 */
package com.melsarix.social.ui.activity.project.verify.progress.bean;

import com.melsarix.social.bean.BaseBean;

public class TimeLineData extends BaseBean {

    public Payee payee;
    public Patient patient;

    public void setPatient(Patient patient) {
        this.patient = patient;
    }

    public Patient getPatient() {
        return patient;
    }

    public void setPayee(Payee payee) {
        this.payee = payee;
    }

    public Payee getPayee() {
        return payee;
    }


}
