/*
 * Stores the login token in the private SharedPreferences file "token" and keeps an in-memory
 * copy. One ReentrantLock guards both the file and the copy, so get, save, clear and a refresh
 * never interleave. save fills the cache and clear empties it. get serves the cache or rebuilds a
 * token from the stored fields. newToken refreshes over the network while holding the lock, and on
 * any failure it logs the user out, which clears storage and notifies Passport.
 */
package com.melsarix.passport;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.melsarix.passport.bean.QSCToken;
import com.melsarix.passport.model.BaseResponse;
import com.melsarix.passport.model.RefreshTokenModel;
import com.melsarix.passport.test.QSCLog;

import retrofit2.Response;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReentrantLock;

public class DefaultTokenManager implements ITokenManager {

    private final SharedPreferences sp;
    /**
     * Reentrant, so get can call clear and newToken can call save or logout while already holding
     * it.
     */
    private final ReentrantLock lock = new ReentrantLock();
    /**
     * Set only by save and reset by clear. get builds a token from preferences without storing it
     * here.
     */
    private QSCToken tokenCache;

    public DefaultTokenManager(Context context) {
        sp = context.getSharedPreferences("token", Context.MODE_PRIVATE);
    }

    /**
     * logout token. clean token and call onLogout callback
     */
    private void logout() {
        clear();
        // Runs after clear(), so a get() made from the onLogout callback finds no token and
        // returns null.
        Passport.instance.onLogout();
    }

    @Override
    public void clear() {
        long begin = System.currentTimeMillis();
        lock.lock();
        try {
            // commit() writes synchronously, so the file is empty before the lock is released.
            sp.edit().clear().commit();
            tokenCache = null;
        } finally {
            lock.unlock();
            long duration = System.currentTimeMillis() - begin;
            QSCLog.d("Duration:" + duration);
        }
    }

    @Override
    public QSCToken get() {
        QSCToken token = null;
        lock.lock();
        try {
            if (tokenCache != null) {
                return tokenCache;
            }
            String accessToken = sp.getString("access_token", null);
            boolean hasAccessToken = !TextUtils.isEmpty(accessToken);
            String refreshToken = sp.getString("refresh_token", null);
            boolean hasRefreshToken = !TextUtils.isEmpty(refreshToken);
            String tokenType = sp.getString("token_type", null);

            long expires = sp.getLong("expires", 0);
            boolean hasExpires = expires != 0;

            long serverTimestamp = sp.getLong("serverTimestamp", 0L);
            boolean hasServerTimestamp = serverTimestamp != 0L;

            // A token lacking the access token, refresh token, a non-zero expires or a non-zero
            // serverTimestamp is wiped from storage. tokenType alone may be absent.
            if (!hasAccessToken || !hasRefreshToken || !hasExpires || !hasServerTimestamp) {
                // 存在缺失token的情况，不合法
                clear();
                return null;
            }
            token = new QSCToken();
            token.accessToken = accessToken;
            token.refreshToken = refreshToken;
            token.tokenType = tokenType;
            token.expires = expires;
            token.serverTimestamp = serverTimestamp;
        } finally {
            lock.unlock();

        }
        return token;
    }

    @Override
    public boolean isExpired(QSCToken token) {
        long now = System.currentTimeMillis();
        // A zero or negative expiry counts as expired.
        if (token.expires <= 0) {
            return true;
        } else {
            //提前一分钟视为过期
            long expire = token.expires - TimeUnit.MINUTES.toMillis(1);
            // expires is compared with System.currentTimeMillis(), so it is a millisecond
            // timestamp. The token counts as expired one minute early. For example, expires = now
            // + 30 000 gives expire = now − 30 000, which is ≤ now, so it is already expired.
            return expire <= now;
        }
    }

    @Override
    public QSCToken newToken(QSCToken token) {
        QSCLog.e("QSC refresh token log, newToken method");
        lock.lock();
        try {
            QSCToken current = tokenCache;
            // If the cache holds a token with a different refresh token, another caller has
            // refreshed while this one waited for the lock. That newer token is returned without a
            // second network request.
            if (current != null && !TextUtils.equals(current.refreshToken, token.refreshToken)) {
                return current;
            }
            // The synchronous request runs while the lock is held, so concurrent callers queue
            // behind a single refresh.
            Response<BaseResponse<RefreshTokenModel.Result>> response = Passport
                    .instance.getService().refreshTokenBySync(token.refreshToken);
            if (response.isSuccessful()) {
                if (response.body().isSuccessful()) {
                    RefreshTokenModel.Result result = response.body().data;
                    result.covertExpiresToTimestimp();
                    QSCLog.e("QSC refresh token log, newToken method ok");
                    save(result);
                    return result;
                } else {
                    QSCLog.e("Request new token failed, code:" + response.body().code + " Result:" + response.body().msg);
                    // The server rejected the refresh: stored credentials are wiped and
                    // Passport.onLogout runs before null is returned.
                    logout();
                }
            } else {
                QSCLog.e("Request new token failed, code:" + response.code());
                logout();
            }
        } catch (Exception e) {
            // Any exception, including a missing response body, also logs out and ends in the null
            // return.
            logout();
            QSCLog.e(e.getMessage());
            e.printStackTrace();
        } finally {
            lock.unlock();
        }
        return null;
    }

    @Override
    public void save(QSCToken token) {
        long begin = System.currentTimeMillis();
        lock.lock();
        try {
            SharedPreferences.Editor editor = sp.edit();
            editor.putString("access_token", token.accessToken);
            editor.putString("refresh_token", token.refreshToken);
            editor.putString("token_type", token.tokenType);
            editor.putLong("expires", token.expires);
            editor.putLong("serverTimestamp", token.serverTimestamp);
            // commit() writes synchronously, and the cache is set only after the write succeeds.
            editor.commit();
            tokenCache = token;
        } finally {
            lock.unlock();
            long duration = System.currentTimeMillis() - begin;
            QSCLog.d("Duration:" + duration);
        }
    }
}
