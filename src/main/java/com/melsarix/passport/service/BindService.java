/*
 * Retrofit endpoints for binding a phone or a third-party account and for fetching user info.
 * WebServiceController builds this service with QSCAuthInterceptor, so these calls get token
 * refresh and retry.
 */
package com.melsarix.passport.service;

import com.melsarix.passport.model.BaseResponse;
import com.melsarix.passport.model.GuestBindPhoneModel;
import com.melsarix.passport.model.ThirdpartyBindModel;
import com.melsarix.passport.model.UserInfoModel;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface BindService {
    @POST("v3.0.0/passport/guest-bind-phone")
    Call<BaseResponse<GuestBindPhoneModel.Result>> guestBindPhone(@Body GuestBindPhoneModel.Request request);

    @POST("v3.0.0/passport/oauth2/bind")
    Call<BaseResponse<ThirdpartyBindModel.Result>> thirdpartyBind(@Body ThirdpartyBindModel.Request request);

    /**
     * A GET with no body, so the caller is identified only by the injected headers.
     */
    @GET("v3.0.0/user/users/info")
    Call<BaseResponse<UserInfoModel.Result>> getUserInfo();
}
