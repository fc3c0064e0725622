/*
 * Screen callback that receives the attestation loaded by AutonymAttestationPresenter, in addition
 * to the shared InteractionView methods.
 */
package com.melsarix.social.interaction.account.edit;

import com.melsarix.social.bean.account.editor.AutonymAttestationBean;
import com.melsarix.social.interaction.InteractionView;

public interface AutonymAttestationView extends InteractionView {

    void showAttestation(AutonymAttestationBean autonymAttestationBean);
}
