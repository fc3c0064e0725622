package com.melsarix.social.project.create.step3.people.event;

/**
 * The patient's certificate type was chosen: idcard, birth_certificate or other.
 */
public class IdentityTypeEvent {
    public String value;

    public IdentityTypeEvent(String value) {
        this.value = value;
    }
}
