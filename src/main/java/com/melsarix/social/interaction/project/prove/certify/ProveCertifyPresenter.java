/*
 * Contract for publishing a prove: choosing the relation, reading the intent, and submitting the
 * signer's identity, phone and text.
 */
package com.melsarix.social.interaction.project.prove.certify;

import android.content.Intent;

import com.melsarix.social.interaction.Presenter;

/**
 * 发布证实
 */
public interface ProveCertifyPresenter extends Presenter {
    void setRelation(String relation);
    void handleIntent(Intent intent);
    void submitProve(String name, String phone, String certId, String content);
}
