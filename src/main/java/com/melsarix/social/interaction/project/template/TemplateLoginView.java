/*
 * Insurance view that can also be told whether the user is logged in.
 */
package com.melsarix.social.interaction.project.template;

import com.melsarix.social.interaction.insurance.InsuranceView;

public interface TemplateLoginView extends InsuranceView {

    void updateLoginState(boolean isLogin);

}
