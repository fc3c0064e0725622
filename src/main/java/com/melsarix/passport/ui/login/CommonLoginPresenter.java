/*
 * Plays the same role as the phone presenter, but for LoginActivity. It formats the phone field
 * and launches LoginCountryActivity for a result under LoginActivity.REQUEST_COUNTRY_CODE. It also
 * downloads an avatar on a background thread. Both success and failure go through deliverAvatar,
 * which skips the callback once onDestory has cleared the activity.
 */
package com.melsarix.passport.ui.login;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.EditText;

import com.melsarix.passport.LoginActivity;
import com.melsarix.passport.ui.country.LoginCountryActivity;
import com.melsarix.passport.util.FormatterTextWatcher;

import java.io.InputStream;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class CommonLoginPresenter {

    private LoginActivity activity;

    public CommonLoginPresenter(LoginActivity activity) {
        this.activity = activity;
    }

    public void adjustETPhone(EditText et) {
        et.addTextChangedListener(new FormatterTextWatcher(new int[]{3, 7}));
    }

    public void onDestory() {
        // Clearing the reference lets a running download finish without calling into a destroyed
        // activity, and startChooseCountry must not be used after this.
        this.activity = null;
    }

    public void startChooseCountry(String resType) {
        Intent intent = new Intent(activity, LoginCountryActivity.class);
        intent.putExtra("resource_type", resType);
        activity.startActivityForResult(intent, LoginActivity.REQUEST_COUNTRY_CODE);
    }

    public void getAvatarPicture(final String imgUrl){
        new Thread(new Runnable() {
            @Override
            public void run() {
                OkHttpClient client = new OkHttpClient();
                Request request = new Request.Builder().url(imgUrl).build();
                Call call = client.newCall(request);
                Response response;
                ResponseBody body = null;
                try {
                    // This is a blocking call made on the new thread, and each avatar request
                    // builds its own client.
                    response = call.execute();
                    body = response.body();
                    InputStream inputStream = body.byteStream();
                    Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
                    deliverAvatar(bitmap);
                } catch (Exception e) {
                    e.printStackTrace();
                    // Exceptions raised inside the try still reach the activity, as a null bitmap.
                    deliverAvatar(null);
                }finally {
                    if (body != null) {
                        body.close();
                    }
                }
            }
        }).start();

    }

    /**
     * The field is read into a local once so the null check and the call see the same reference.
     * The callback runs on the download thread.
     */
    private void deliverAvatar(Bitmap bitmap) {
        LoginActivity current = activity;
        if (current != null) {
            current.onAvatarLoaded(bitmap);
        }
    }
}
