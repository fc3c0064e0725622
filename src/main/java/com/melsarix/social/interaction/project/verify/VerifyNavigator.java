/*
 * View contract that picks the next screen from flag, template code and action.
 */
package com.melsarix.social.interaction.project.verify;

import com.melsarix.social.interaction.BaseView;

public interface VerifyNavigator extends BaseView{
    public void navigateAfterVerify(String flag, String templateCode, String action);
}
