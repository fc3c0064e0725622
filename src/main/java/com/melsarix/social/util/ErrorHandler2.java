/*
 * Converts failures from Retrofit/RxJava calls into ErrorCodeException values that carry a message
 * for the user and, when known, the HTTP code. For HTTP 403 and 422 the error body is parsed as
 * JSON and its error field is used. Other failures get a fixed network-error text, and an existing
 * ErrorCodeException passes through unchanged. toErrorObservable wraps the result in an error
 * Observable, while toError and getErrorMessage return it directly.
 */
package com.melsarix.social.util;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.melsarix.social.error.ErrorCodeException;
import com.melsarix.social.interaction.JsonBase;

import retrofit2.adapter.rxjava.HttpException;

import rx.Observable;

import java.io.IOException;

import okhttp3.ResponseBody;

/**
 * 针对后台返回的非正常错误时，
 */
public class ErrorHandler2 {
    /**
     * 各种各样的错误
     */
    public static String parseErrorMessage(ResponseBody error) {
        if (error == null) {
            return null;
        }
        try {
            // ResponseBody.string reads and closes the body, so the same body can't be read again
            // afterwards.
            String errorString = error.string();

            // Gson returns null for empty input, hence the null check. Malformed JSON raises
            // JsonParseException, which is caught below.
            JsonBase jsonBase = new Gson().fromJson(errorString, JsonBase.class);
            if (jsonBase != null) {
                return jsonBase.error;
            } else {
                return null;
            }
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } catch (JsonParseException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 网络错误
     */
    public static <T> Observable<T> networkError(Throwable ignore) {
        // The throwable is still inspected, so a server message from a 403 or 422 response wins
        // over the fixed text.
        return toErrorObservable(ignore, "网络错误,请稍后重试");
    }

    /**
     * 获取后台返回的见错误信息
     */
    public static String getServerErrorMessage(HttpException error) {
        int httpCode = error.response().code();
        // Only these two codes are parsed; any other code gives null, and callers then fall back
        // to the default text.
        if (httpCode == 403 || httpCode == 422) {
            error.response().errorBody();
            return parseErrorMessage(error.response().errorBody());
        }
        return null;
    }

    /**
     * 根据Throwable类型代表的问题，返回Observable
     */
    public static <T> Observable<T> toErrorObservable(final Throwable throwable, String message) {
        if (throwable instanceof HttpException) {
            String error = getServerErrorMessage((HttpException) throwable);
            if (!TextUtils.isEmpty(error)) {
                // Keeps the status together with the server text: a 422 whose body has an error
                // field becomes ErrorCodeException(that text, 422).
                return Observable.error(new ErrorCodeException(error, ((HttpException) throwable).code()));
            }
        } else if (throwable instanceof ErrorCodeException) {
            return Observable.error(throwable);
        }
        // Reached for non-HTTP failures and for HTTP errors whose body gave no message.
        return Observable.error(new ErrorCodeException(message));
    }

    /**
     * 与toErrorObservable相同的规则，直接返回转换后的错误
     */
    public static Throwable toError(Throwable throwable) {
        if (throwable instanceof HttpException) {
            String error = getServerErrorMessage((HttpException) throwable);
            if (!TextUtils.isEmpty(error)) {
                return new ErrorCodeException(error, ((HttpException) throwable).code());
            }
        } else if (throwable instanceof ErrorCodeException) {
            return throwable;
        }
        // Unlike toErrorObservable, the fallback text here is always the fixed network-error
        // message.
        return new ErrorCodeException("网络错误,请稍后重试");
    }

    /**
     * 转换后错误的提示文字
     */
    public static String getErrorMessage(Throwable throwable) {
        return toError(throwable).getMessage();
    }

    public static int getErrorCode(Throwable throwable) {
        if (throwable instanceof HttpException) {
            return ((HttpException) throwable).response().code();
        } else if (throwable instanceof ErrorCodeException) {
            return ((ErrorCodeException) throwable).getCode();
        } else {
            // Any failure without its own code reports 200.
            return 200;
        }
    }


}
