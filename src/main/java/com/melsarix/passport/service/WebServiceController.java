/*
 * Facade over the Retrofit services: each public method copies its arguments into a model Request
 * and hands the call to the matching service. Nearly all methods return at once and report through
 * the given Callback via enqueue. refreshTokenBySync is the exception, blocking the calling thread
 * and returning the Retrofit Response. Both services share the header interceptor passed to the
 * constructor. Only bindService also gets QSCAuthInterceptor, so only bind and user-info calls
 * refresh and retry on token failures.
 */
package com.melsarix.passport.service;

import com.melsarix.passport.model.AccountChooseModel;
import com.melsarix.passport.model.AgreementContentModel;
import com.melsarix.passport.model.AgreementModel;
import com.melsarix.passport.model.BaseResponse;
import com.melsarix.passport.model.GuestBindPhoneModel;
import com.melsarix.passport.model.InfoModel;
import com.melsarix.passport.model.LogoutModel;
import com.melsarix.passport.model.RefreshTokenModel;
import com.melsarix.passport.model.SmsLoginModel;
import com.melsarix.passport.model.SmsVerifyCodeModel;
import com.melsarix.passport.model.ThirdpartyBindModel;
import com.melsarix.passport.model.ThirdpartyConfigModel;
import com.melsarix.passport.model.ThirdpartyLoginModel;
import com.melsarix.passport.model.UserInfoModel;

import retrofit2.Response;

import java.io.IOException;

import org.json.JSONObject;

public class WebServiceController {
    private final PassportService passportService;
    private final BindService bindService;

    /**
     * Both services use the same base URL and the same header interceptor instance, so they send
     * identical headers.
     */
    public WebServiceController(InjectHeaderInterceptor headerInterceptor) {
        passportService = QSCServiceFactory.newInstance(PassportService.class, "https://gateway.passport.example/", headerInterceptor);
        // A new QSCAuthInterceptor is created here. It holds no state, and its token data comes
        // from Passport.instance.
        bindService = QSCServiceFactory.newInstance(BindService.class, "https://gateway.passport.example/", headerInterceptor, new QSCAuthInterceptor());
    }

    public void test() {
        // The payload is Void, so the callback gets no usable result data.
        passportService.test().enqueue(new BaseServiceCallback<Void>());
    }

    public void getInfo(String authType, String platform, InfoModel.Callback callback) {
        InfoModel.Request request = new InfoModel.Request();
        request.authType = authType;
        request.platform = platform;
        passportService.getInfo(request).enqueue(callback);
    }

    /**
     * pciCode fills pictureCode and dialCode fills countryCode. The request type is sent alongside
     * so one endpoint serves several SMS purposes.
     */
    public void sendVerifyCode(String type, String phone, String dialCode, String pciCode, SmsVerifyCodeModel.Callback callback) {
        SmsVerifyCodeModel.Request request = new SmsVerifyCodeModel.Request();
        request.type = type;
        request.phone = phone;
        request.countryCode = dialCode;
        request.pictureCode = pciCode;
        passportService.sendVerifyCode(request).enqueue(callback);
    }

    /**
     * type and pictureCode are left unset in this request.
     */
    public void refreshPictureCode(String phone, String dialCode, SmsVerifyCodeModel.Callback callback) {
        SmsVerifyCodeModel.Request request = new SmsVerifyCodeModel.Request();
        request.phone = phone;
        request.countryCode = dialCode;
        passportService.refreshPictureCode(request).enqueue(callback);
    }

    public void smsLogin(String phone, String dialCode, String verifyCode, String platform, String bindPhoneFlag, SmsLoginModel.Callback callback) {
        SmsLoginModel.Request request = new SmsLoginModel.Request();
        request.phone = phone;
        request.countryCode = dialCode;
        request.code = verifyCode;
        request.platform = platform;
        request.bindPhoneFlag = bindPhoneFlag;
        passportService.smsLogin(request).enqueue(callback);
    }

    public void thirdpartyLogin(String thirdCode, String state, JSONObject origin, String authType, String platform, ThirdpartyLoginModel.Callback callback) {
        ThirdpartyLoginModel.Request request = new ThirdpartyLoginModel.Request();
        request.code = thirdCode;
        request.state = state;
        request.authType = authType;
        request.platform = platform;
        // The JSON object is sent as its string form inside extra. A null origin stays null.
        request.extra = null == origin ? null : origin.toString();
        passportService.thirdpartyLogin(request).enqueue(callback);
    }

    public void getThridpartConfig(String authType, String platform, ThirdpartyConfigModel.Callback callback) {
        ThirdpartyConfigModel.Request request = new ThirdpartyConfigModel.Request();
        request.authType = authType;
        request.platform = platform;
        passportService.getThridpartyConfig(request).enqueue(callback);
    }

    /**
     * The access token goes in the request body, in addition to any Qsc-Token header the
     * interceptors add.
     */
    public void guestBindPhone(String phone, String dialCode, String verifyCode, String platform, String accessToken, GuestBindPhoneModel.Callback callback) {
        GuestBindPhoneModel.Request request = new GuestBindPhoneModel.Request();
        request.phone = phone;
        request.countryCode = dialCode;
        request.code = verifyCode;
        request.platform = platform;
        request.access_token = accessToken;
        bindService.guestBindPhone(request).enqueue(callback);
    }

    public void thirdpartyBind(String thirdCode, String state, JSONObject origin, String authType, String platform, ThirdpartyBindModel.Callback callback) {
        ThirdpartyBindModel.Request request = new ThirdpartyBindModel.Request();
        request.code = thirdCode;
        request.state = state;
        request.authType = authType;
        request.platform = platform;
        // Serializes origin the same way thirdpartyLogin does.
        request.extra = null == origin ? null : origin.toString();
        bindService.thirdpartyBind(request).enqueue(callback);
    }

    /**
     * randomNum and bindPhoneFlag are passed through unchanged to the phone-multi-user endpoint.
     */
    public void chooseAccount(String bindPhoneFlag, String platform, String randomNum, AccountChooseModel.Callback callback) {
        AccountChooseModel.Request request = new AccountChooseModel.Request();
        request.bindPhoneFlag = bindPhoneFlag;
        request.platform = platform;
        request.randomNum = randomNum;
        passportService.chooseAccount(request).enqueue(callback);
    }

    public void refreshToken(String refreshToken, RefreshTokenModel.Callback callback) {
        RefreshTokenModel.Request request = new RefreshTokenModel.Request();
        request.refreshToken = refreshToken;
        passportService.refreshToken(request).enqueue(callback);
    }

    /**
     * execute() runs on the caller's thread and blocks until the reply or a network failure.
     * Network failures surface as IOException, not through a callback. The caller must read the
     * body and error state from the Response.
     */
    public Response<BaseResponse<RefreshTokenModel.Result>> refreshTokenBySync(String refreshToken) throws IOException {
        RefreshTokenModel.Request request = new RefreshTokenModel.Request();
        request.refreshToken = refreshToken;
        return passportService.refreshToken(request).execute();
    }

    /**
     * Logout sends the refresh token, not the access token.
     */
    public void logout(String refreshToken, LogoutModel.Callback callback) {
        LogoutModel.Request request = new LogoutModel.Request();
        request.refreshToken = refreshToken;
        passportService.logout(request).enqueue(callback);
    }

    public void getUserInfo(UserInfoModel.Callback callback) {
        // Runs through bindService, so this call gets QSCAuthInterceptor's refresh and retry.
        bindService.getUserInfo().enqueue(callback);
    }

    public void getAgreement(AgreementModel.Callback callback) {
        passportService.getAgreement().enqueue(callback);
    }

    /**
     * protocolSign picks which protocol's content the server returns.
     */
    public void getAgreementContent(String protocolSign, AgreementContentModel.Callback callback) {
        AgreementContentModel.Request request = new AgreementContentModel.Request();
        request.protocolSign = protocolSign;
        passportService.getAgreementContent(request).enqueue(callback);
    }
}
