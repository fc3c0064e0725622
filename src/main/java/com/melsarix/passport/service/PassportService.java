/*
 * Retrofit interface for the login-related endpoints. Paths resolve against the base URL given
 * when the service is created. Every call wraps its result in BaseResponse, and most endpoints
 * post a model Request as a JSON body. Nothing here adds token handling: WebServiceController
 * builds this service with only the header interceptor.
 */
package com.melsarix.passport.service;

import com.melsarix.passport.model.AccountChooseModel;
import com.melsarix.passport.model.AgreementContentModel;
import com.melsarix.passport.model.AgreementModel;
import com.melsarix.passport.model.BaseResponse;
import com.melsarix.passport.model.InfoModel;
import com.melsarix.passport.model.LogoutModel;
import com.melsarix.passport.model.RefreshTokenModel;
import com.melsarix.passport.model.SmsLoginModel;
import com.melsarix.passport.model.SmsVerifyCodeModel;
import com.melsarix.passport.model.ThirdpartyConfigModel;
import com.melsarix.passport.model.ThirdpartyLoginModel;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

import java.util.List;

public interface PassportService {
    /**
     * Unlike the others, this path has no v3.0.0 prefix, and its payload type is Void.
     */
    @GET("tags/list")
    Call<BaseResponse<Void>> test();

    @POST("v3.0.0/passport/fetchconf")
    Call<BaseResponse<InfoModel.Result>> getInfo(@Body InfoModel.Request request);

    @POST("v3.0.0/passport/sms/send")
    Call<BaseResponse<SmsVerifyCodeModel.Result>> sendVerifyCode(@Body SmsVerifyCodeModel.Request request);

    /**
     * Shares the request and result types with sendVerifyCode. WebServiceController fills only the
     * phone and country code for it.
     */
    @POST("v3.0.0/passport/piccode/refresh")
    Call<BaseResponse<SmsVerifyCodeModel.Result>> refreshPictureCode(@Body SmsVerifyCodeModel.Request request);

    @POST("v3.0.0/passport/sms/login")
    Call<BaseResponse<SmsLoginModel.Result>> smsLogin(@Body SmsLoginModel.Request request);

    @POST("v3.0.0/passport/oauth2/prelogin")
    Call<BaseResponse<ThirdpartyConfigModel.Result>> getThridpartyConfig(@Body ThirdpartyConfigModel.Request request);

    @POST("v3.0.0/passport/phone-multi-user")
    Call<BaseResponse<AccountChooseModel.Result>> chooseAccount(@Body AccountChooseModel.Request request);

    @POST("v3.0.0/passport/oauth2/login")
    Call<BaseResponse<ThirdpartyLoginModel.Result>> thirdpartyLogin(@Body ThirdpartyLoginModel.Request request);

    /**
     * WebServiceController calls this asynchronously through refreshToken and blocking through
     * refreshTokenBySync.
     */
    @POST("v3.0.0/passport/token/refresh")
    Call<BaseResponse<RefreshTokenModel.Result>> refreshToken(@Body RefreshTokenModel.Request request);

    @POST("v3.0.0/passport/loginout")
    Call<BaseResponse<LogoutModel.Result>> logout(@Body LogoutModel.Request request);

    /**
     * The platform is fixed in the query string, so the call takes no arguments.
     */
    @GET("v3.0.0/app/login_page/protocols?platform=android")
    Call<BaseResponse<List<AgreementModel.Result>>> getAgreement();

    @POST("v3.0.0/app/protocols/content?platform=android")
    Call<BaseResponse<AgreementContentModel.Result>> getAgreementContent(@Body AgreementContentModel.Request request);
}
