package com.melsarix.passport.service;

import android.os.Handler;
import android.os.Looper;

import com.melsarix.social.engine.ServerOverride;

import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds a Retrofit service against the given base URL. The interceptors run in the order given;
 * ServerOverride comes last, so a server set in "app.server" receives every passport call. Callbacks of enqueued
 * calls run on the main thread, as Retrofit runs them on Android (the screens show toasts and dialogs from them).
 */
public class QSCServiceFactory {

    public static <T> T newInstance(Class<T> service, String baseUrl, Interceptor... interceptors) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(15, TimeUnit.SECONDS)
                .writeTimeout(15, TimeUnit.SECONDS);
        for (Interceptor interceptor : interceptors) {
            builder.addInterceptor(interceptor);
        }
        builder.addInterceptor(new ServerOverride());
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(builder.build())
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(service);
    }
}
