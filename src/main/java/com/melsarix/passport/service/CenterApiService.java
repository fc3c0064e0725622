/*
 * Retrofit endpoints whose paths carry no version prefix. phone-multi-user matches the path
 * PassportService.chooseAccount posts to under v3.0.0.
 */
package com.melsarix.passport.service;

import com.melsarix.passport.model.AccountChooseModel;
import com.melsarix.passport.model.BaseResponse;
import com.melsarix.passport.model.FlashLoginModel;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface CenterApiService {
    @POST("passport/login_by_flash")
    Call<BaseResponse<FlashLoginModel.Result>> flashLogin(@Body FlashLoginModel.Request request);

    @POST("passport/phone-multi-user")
    Call<BaseResponse<AccountChooseModel.Result>> phoneMultiUser(@Body AccountChooseModel.Request request);
}
