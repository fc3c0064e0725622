/*
 * Adds a login-state setter to InsuranceView, called from TemplateListPresenter's login and logout
 * handlers.
 */
package com.melsarix.social.interaction.project.template;

import com.melsarix.social.interaction.project.insurance.InsuranceView;

public interface TemplateView extends InsuranceView {

    void setLoggedIn(boolean isLoggedIn);

}
