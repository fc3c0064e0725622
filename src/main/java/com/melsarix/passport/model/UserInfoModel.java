/*
 * Response wrapper for user info: the profile sits under the JSON key attr and is parsed into
 * UserInfo.
 */
package com.melsarix.passport.model;

import com.melsarix.passport.bean.UserInfo;
import com.melsarix.passport.service.BaseServiceCallback;

public interface UserInfoModel {

    class Result {
        public UserInfo attr;
    }

    class Callback extends BaseServiceCallback<Result> {

    }
}
