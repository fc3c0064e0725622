/*
 * Request and response for asking the server to send a verification code by text or by voice. The
 * request holds phone, country code, a picture code and sms_type. The result may return sms_code
 * and a Base64 picture code.
 */
package com.melsarix.passport.model;

import com.google.gson.annotations.SerializedName;
import com.melsarix.passport.service.BaseServiceCallback;

public interface SmsVerifyCodeModel {

    /**
     * Allowed values for Request.type, which is sent as sms_type.
     */
    String TYPE_VOICE = "voice";
    String TYPE_TEXT = "text";

    class Request {
        @SerializedName("phone")
        public String phone;
        /**
         * 国家代码
         */
        @SerializedName("country_code")
        public String countryCode;

        /**
         * 图片验证码
         */
        @SerializedName("pic_code")
        public String pictureCode;

        /**
         * 验证码类型: TYPE_TEXT / TYPE_VOICE
         */
        @SerializedName("sms_type")
        public String type;

        /**
         * Labels itself Input and prints phone, country code and picture code, but not type.
         */
        @Override
        public String toString() {
            return "Input{" +
                    "phone='" + phone + '\'' +
                    ", countryCode='" + countryCode + '\'' +
                    ", pictureCode='" + pictureCode + '\'' +
                    '}';
        }
    }

    class Result {
        @SerializedName("sms_code")
        public String code;

        /**
         * Filled from base64_pic_code as a Base64 string, so it must be decoded before use.
         */
        @SerializedName("base64_pic_code")
        public String picctureCodeBase64;

        @Override
        public String toString() {
            return "Output{" +
                    "code='" + code + '\'' +
                    ", picctureCodeBase64='" + picctureCodeBase64 + '\'' +
                    '}';
        }
    }

    class Callback extends BaseServiceCallback<Result> {

    }
}
