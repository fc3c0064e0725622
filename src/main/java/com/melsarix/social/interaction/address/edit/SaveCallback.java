/*
 * Outcome callback for a save request; both the edit and choose presenters implement it to receive
 * the result message.
 */
package com.melsarix.social.interaction.address.edit;

public interface SaveCallback {
    void onSuccess(String message);

    void onError(String message);
}
