/*
 * Interaction presenter contract extended with showing a text message.
 */
package com.melsarix.social.mvp.binding

import com.melsarix.social.interaction.Presenter as InteractionPresenter

interface MessageView : InteractionPresenter {
    fun showMessage(msg: String)
}
