package com.melsarix.passport;

import com.melsarix.passport.bean.QSCToken;

/**
 * Contract for storing, checking and refreshing the login token. The default implementation
 * serialises every operation on one lock, and refresh failures force a logout.
 */
public interface ITokenManager {
    /**
     * is token expired?
     *
     * @param token you want to check.
     * @return if token expired return true else return false.
     */
    boolean isExpired(QSCToken token);

    /**
     * request new token. after invoke this method <ul>
     * <li>if new token request of success will return token and save then.</li>
     * <li>else request new token of failed will logout and call clear method clear local token cache.</li>
     * <li>if found some error will call log out and then method before returning</li>
     * </ul>
     *
     * @return if request  new token success will return new token else will be return null
     */
    QSCToken newToken(QSCToken token);

    /**
     * save token.
     * <ul>
     * <li>this method is thread safe</li>
     * <li>new token will be cached after successful saving.</li>
     * </ul>
     *
     * @param token need to save.
     */
    void save(QSCToken token);

    /**
     * get token.
     * <ul>
     * <li>this method is thread safe</li>
     * <li>returns the cached token if there is one.</li>
     * </ul>
     *
     * @return if has cache token will return cache token
     * else from share preference load token and if loading token field is null will not be create QSCToken object and return null.
     */
    QSCToken get();

    /**
     * clear token.
     * <ul>
     * <li>clear cache and local token.</li>
     * <li>this method is thread safe</li>
     * </ul>
     */
    void clear();

}
