/*
 * Marker interface that adds nothing to the CardBaseView card host contract.
 */
package com.melsarix.social.project.love.listener;

public interface PropertyView extends CardBaseView {

}
