/*
 * Immutable EventBus message carrying the hospital the user picked from the list.
 */
package com.melsarix.social.interaction.hospital;

import com.melsarix.social.bean.account.hospital.HospitalDisplayBean;

public final class HospitalPickedEvent {
    public final HospitalDisplayBean hospital;

    public HospitalPickedEvent(HospitalDisplayBean hospital) {
        this.hospital = hospital;
    }
}
