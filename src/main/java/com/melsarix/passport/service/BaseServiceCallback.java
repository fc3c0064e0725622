/*
 * Default Retrofit callback for wrapped responses. It logs the body through QSCLog when the HTTP
 * call succeeds and prints the stack trace on a transport failure; non-success status codes are
 * silently ignored.
 */
package com.melsarix.passport.service;

import com.melsarix.passport.model.BaseResponse;
import com.melsarix.passport.test.QSCLog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 通用接口回调
 */

public class BaseServiceCallback<T> implements Callback<BaseResponse<T>> {

    @Override
    public void onResponse(Call<BaseResponse<T>> call, Response<BaseResponse<T>> response) {
        if (response.isSuccessful()) {
            QSCLog.d(response.body().toString());
        }
    }

    @Override
    public void onFailure(Call<BaseResponse<T>> call, Throwable t) {
        t.printStackTrace();
    }
}
