/*
 * Screen contract that shows a loaded attestation and approves typed input before submission.
 */
package com.melsarix.social.interaction.account;

import com.melsarix.social.bean.account.editor.AutonymAttestationBean;
import com.melsarix.social.interaction.BaseView;

public interface AutonymView extends BaseView{
    void showAutonym(AutonymAttestationBean bean);

    boolean isInputValid();
}
