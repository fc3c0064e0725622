/*
 * Requests for submitting a name and ID number and for loading the stored attestation.
 */
package com.melsarix.social.interaction.account.edit;

import com.melsarix.social.interaction.Interaction;

public interface AutonymAttestationActions extends Interaction {

    void submitAttestation(String name, String idNumber);

    void loadAttestation();
}
