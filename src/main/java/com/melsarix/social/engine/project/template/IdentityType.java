package com.melsarix.social.engine.project.template;

import com.melsarix.social.R;

/**
 * The patient's identity document: an ID card for a person, or a birth certificate for a newborn
 * who has none yet.
 */
public enum IdentityType {
    PERSON(R.string.project_verify_identity_preson_label),
    BORN(R.string.project_verify_identity_born_label);

    private final int labelRes;

    IdentityType(int labelRes) {
        this.labelRes = labelRes;
    }

    public int labelRes() {
        return labelRes;
    }
}
