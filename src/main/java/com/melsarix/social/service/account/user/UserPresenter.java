/*
 * Declares loads of the user's modal and certify data, each reporting through a
 * UserPresenterImpl.Callback, plus inherited lifecycle release.
 */
package com.melsarix.social.service.account.user;

import com.melsarix.social.bean.account.user.UserCertifyBean;
import com.melsarix.social.bean.account.user.UserModalBean;
import com.melsarix.social.service.ServiceLifecycle;

public interface UserPresenter extends ServiceLifecycle {

    void loadModal(UserPresenterImpl.Callback<UserModalBean> callback);

    void loadCertify(UserPresenterImpl.Callback<UserCertifyBean> callback);

}
