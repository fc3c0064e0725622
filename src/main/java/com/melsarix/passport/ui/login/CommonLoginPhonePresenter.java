/*
 * Serves PhoneAutoLoginActivity in three ways: it attaches a formatting watcher to the phone
 * field, opens the country picker for a result, and fetches an avatar image off the main thread.
 * The activity reference is held until onDestory clears it. The download thread checks that field
 * before calling back, so a result that arrives after teardown is dropped.
 */
package com.melsarix.passport.ui.login;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.EditText;

import com.melsarix.passport.PhoneAutoLoginActivity;
import com.melsarix.passport.ui.country.LoginCountryActivity;
import com.melsarix.passport.util.FormatterTextWatcher;

import java.io.InputStream;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class CommonLoginPhonePresenter {

    private PhoneAutoLoginActivity activity;

    public CommonLoginPhonePresenter(PhoneAutoLoginActivity activity) {
        this.activity = activity;
    }

    public void adjustETPhone(EditText et) {
        // The formatting behaviour lives in FormatterTextWatcher; only the array {3, 7} is
        // supplied here.
        et.addTextChangedListener(new FormatterTextWatcher(new int[]{3, 7}));
    }

    public void onDestory() {
        // Call this when the activity is destroyed; startChooseCountry needs the activity, so it
        // must not be called afterwards.
        this.activity = null;
    }

    public void startChooseCountry(String resType) {
        Intent intent = new Intent(activity, LoginCountryActivity.class);
        // LoginCountryActivity reads this extra to pick its colour resources.
        intent.putExtra("resource_type", resType);
        activity.startActivityForResult(intent, PhoneAutoLoginActivity.REQUEST_COUNTRY_CODE);
    }

    public void getAvatarPicture(final String imgUrl){
        // Each call starts a new thread with its own OkHttpClient, and execute blocks that thread
        // until the response arrives.
        new Thread(new Runnable() {
            @Override
            public void run() {
                OkHttpClient client = new OkHttpClient();
                Request request = new Request.Builder().url(imgUrl).build();
                Call call = client.newCall(request);
                Response response;
                ResponseBody body = null;
                try {
                    response = call.execute();
                    body = response.body();
                    InputStream inputStream = body.byteStream();
                    // decodeStream returns null for bytes that are not a decodable image, so the
                    // callback can receive null even when no exception is thrown.
                    Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
                    // The field is copied into a local once, so a concurrent onDestory cannot null
                    // it between the check and the call. onAvatarLoaded runs on this background
                    // thread, not on the UI thread.
                    PhoneAutoLoginActivity target = activity;
                    if (target != null) {
                        target.onAvatarLoaded(bitmap);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    PhoneAutoLoginActivity target = activity;
                    if (target != null) {
                        // Exceptions raised inside the try still produce a callback, carrying
                        // null.
                        target.onAvatarLoaded(null);
                    }
                }finally {
                    // Once obtained, the body is closed on both the success and failure paths,
                    // which releases the connection.
                    if (body != null) {
                        body.close();
                    }
                }
            }
        }).start();

    }
}
