/*
 * Contract for fetching the user's pending modal and certification info, each reported through a
 * UserModalPresenter.Callback, with DestroyListener for teardown.
 */
package com.melsarix.social.service.user.modal;

import com.melsarix.social.bean.account.user.UserCertifyBean;
import com.melsarix.social.bean.account.user.UserModalBean;
import com.melsarix.social.service.DestroyListener;

public interface UserModalView extends DestroyListener {
    void fetchModal(UserModalPresenter.Callback<UserModalBean> callback);

    void fetchCertify(UserModalPresenter.Callback<UserCertifyBean> callback);
}
