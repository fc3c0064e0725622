/*
 * Event object carrying the hospital chosen in the picker, posted on EventBus by
 * postHospitalSelected.
 */
package com.melsarix.social.interaction.hospital;

import com.melsarix.social.bean.account.hospital.HospitalBean;

public final class HospitalSelectedEvent {
    public final HospitalBean hospital;

    public HospitalSelectedEvent(HospitalBean hospital) {
        this.hospital = hospital;
    }
}
