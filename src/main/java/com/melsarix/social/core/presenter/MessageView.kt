/*
 * An Interaction that can also show a text message.
 */
package com.melsarix.social.core.presenter

import com.melsarix.social.interaction.Interaction

interface MessageView : Interaction {
    fun showMessage(msg: String)
}
