package com.melsarix.social.util;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.melsarix.social.error.ErrorCodeException;
import com.melsarix.social.interaction.JsonBase;

import i.q.a.e_2;

import j.f_2;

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
        // Reads the body once and returns Gson's "error" field, or null when the body or the parse
        // result is null.
        if (error == null) {
            return null;
        }
        try {
            String errorString = error.string();

            JsonBase jsonBase = new Gson().fromJson(errorString, JsonBase.class);
            if (jsonBase != null) {
                return jsonBase.error;
            } else {
                return null;
            }
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 网络错误
     */
    public static <T> f_2<T> networkError(Throwable ignore) {
        return toErrorObservable(ignore, "网络错误,请稍后重试");
    }

    /**
     * 获取后台返回的见错误信息
     */
    public static String getServerErrorMessage(e_2 error) {
        int httpCode = error.b().b();
        // Only 403 and 422 bodies are parsed for a message.
        if (httpCode == 403 || httpCode == 422) {
            error.b().c();
            return parseErrorMessage(error.b().c());
        }
        return null;
    }

    /**
     * 根据Throwable类型代表的问题，返回Observable
     */
    public static <T> f_2<T> toErrorObservable(final Throwable throwable, String message) {
        // Order of preference: the server message, then an existing ErrorCodeException passed
        // through, then a new one with the given message.
        if (throwable instanceof e_2) {
            String error = getServerErrorMessage((e_2) throwable);
            if (!TextUtils.isEmpty(error)) {
                return f_2.a(new ErrorCodeException(error, ((e_2) throwable).a()));
            }
        } else if (throwable instanceof ErrorCodeException) {
            return f_2.a(throwable);
        }
        return f_2.a(new ErrorCodeException(message));
    }

    /**
     * Anything that is neither type reports 200.
     */
    public static int getErrorCode(Throwable throwable) {
        if (throwable instanceof e_2) {
            return ((e_2) throwable).b().b();
        } else if (throwable instanceof ErrorCodeException) {
            return ((ErrorCodeException) throwable).getCode();
        } else {
            return 200;
        }
    }


}
