/*
 * Holds a token record as a Realm object: accessToken, refreshToken, imToken and tokenType
 * strings, an int expiresIn, a long tokenDate, an invalid flag and an int id. Gson fills the
 * snake_case fields from JSON. The public accessors go through realmGet$ and realmSet$, so the
 * same calls work on a detached instance and on a managed proxy backed by the database.
 */
package com.melsarix.social.realm;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.TokenRealmRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class TokenRealm extends RealmObject implements TokenRealmRealmProxyInterface {

    /**
     * Only these four fields have JSON names of their own: access_token, token_type, expires_in
     * and refresh_token. Gson reads imToken, invalid, tokenDate and id under their field names, if
     * those keys are present.
     */
    @SerializedName("access_token")
    private String accessToken;
    @SerializedName("token_type")
    private String tokenType;
    /**
     * This is a primitive int, so Gson leaves it at 0 when expires_in is missing.
     */
    @SerializedName("expires_in")
    private int expiresIn;
    @SerializedName("refresh_token")
    private String refreshToken;
    private String imToken;
    private boolean invalid;
    /**
     * Like the other primitive fields, this is 0 or false until set.
     */
    private long tokenDate;
    private int id;


    /**
     * Proxy instances get their Realm context injected here. new TokenRealm() creates an unmanaged
     * object.
     */
    public TokenRealm() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }



    public String getImToken() {
        return realmGet$imToken();
    }

    public void setImToken(String imToken) {
        realmSet$imToken(imToken);
    }

    public String getAccessToken() {
        return realmGet$accessToken();
    }

    public void setAccessToken(String accessToken) {
        realmSet$accessToken(accessToken);
    }

    public String getTokenType() {
        return realmGet$tokenType();
    }

    public void setTokenType(String tokenType) {
        realmSet$tokenType(tokenType);
    }

    public int getExpiresIn() {
        return realmGet$expiresIn();
    }

    public void setExpiresIn(int expiresIn) {
        realmSet$expiresIn(expiresIn);
    }

    public String getRefreshToken() {
        return realmGet$refreshToken();
    }

    public void setRefreshToken(String refreshToken) {
        realmSet$refreshToken(refreshToken);
    }

    public long getTokenDate() {
        return realmGet$tokenDate();
    }

    /**
     * The parameter is named date, unlike the field, but the value goes straight into tokenDate
     * through realmSet$tokenDate.
     */
    public void setTokenDate(long date) {
        realmSet$tokenDate(date);
    }

    public int getId() {
        return realmGet$id();
    }

    public void setId(int id) {
        realmSet$id(id);
    }

    @Override
    public String realmGet$accessToken() {
        return accessToken;
    }

    @Override
    public int realmGet$expiresIn() {
        return expiresIn;
    }

    @Override
    public int realmGet$id() {
        return id;
    }

    @Override
    public String realmGet$imToken() {
        return imToken;
    }

    /**
     * invalid can be reached only through these proxy-interface accessors; there is no public
     * getter or setter for it.
     */
    @Override
    public boolean realmGet$invalid() {
        return invalid;
    }

    @Override
    public String realmGet$refreshToken() {
        return refreshToken;
    }

    @Override
    public long realmGet$tokenDate() {
        return tokenDate;
    }

    @Override
    public String realmGet$tokenType() {
        return tokenType;
    }

    @Override
    public void realmSet$accessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    @Override
    public void realmSet$expiresIn(int expiresIn) {
        this.expiresIn = expiresIn;
    }

    @Override
    public void realmSet$id(int id) {
        this.id = id;
    }

    @Override
    public void realmSet$imToken(String imToken) {
        this.imToken = imToken;
    }

    @Override
    public void realmSet$invalid(boolean invalid) {
        this.invalid = invalid;
    }

    @Override
    public void realmSet$refreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    @Override
    public void realmSet$tokenDate(long tokenDate) {
        this.tokenDate = tokenDate;
    }

    @Override
    public void realmSet$tokenType(String tokenType) {
        this.tokenType = tokenType;
    }
}
