/*
 * Holds one temporary credential for a service type, as parsed from an RPC response by TDSClient.
 * The setters are protected, so only the package and subclasses fill it in. Callers can read the
 * public key id, secret, security token and app id. The expiry fields and the fired flag drive the
 * refresh timer in TDSClient.updateTimer and TokenExpiryTask.
 */
package com.alibaba.sdk.android.tds;

public class FederationToken {
    /**
     * One of "OSS", "HTTPDNS" or "CAS", copied from the response; TDSClient uses it as the cache
     * key.
     */
    private String          serviceType;
    private String          requestId;
    private String          federatedUser;
    private String          accessKeyId;
    private String          accessKeySecret;
    /**
     * For OSS and HTTPDNS this comes from the response field "securityToken"; for CAS it comes
     * from the field "token", and the key fields stay null.
     */
    private String          securityToken;
    /**
     * Raw value of the response field "expiration"; the refresh logic uses localExpiration
     * instead.
     */
    private long            expiration;
    /**
     * Seconds of validity left, as the response reports in "remainDurationSeconds".
     */
    private int             remainingTimeSec;
    /**
     * Epoch seconds on the device clock, set to the parse time plus remainingTimeSec. Expiry
     * checks therefore compare against the local clock only.
     */
    private long            localExpiration;
    /**
     * Becomes true once updateTimer has scheduled the refresh timer for this token. Parsed tokens
     * start false, so each replacement token gets considered again.
     */
    private boolean         fired = false;
    private String          appId;
    
    protected String getRequestId() {
        return requestId;
    }
    protected void setRequestId(String requestId) {
        this.requestId = requestId;
    }
    protected String getServiceType() {
        return serviceType;
    }
    protected void setServiceType(String serviceType) {
        this.serviceType = serviceType;
    }
    protected String getFederatedUser() {
        return federatedUser;
    }
    protected void setFederatedUser(String federatedUser) {
        this.federatedUser = federatedUser;
    }
    public String getAccessKeyId() {
        return accessKeyId;
    }
    protected void setAccessKeyId(String accessKeyId) {
        this.accessKeyId = accessKeyId;
    }
    public String getAccessKeySecret() {
        return accessKeySecret;
    }
    protected void setAccessKeySecret(String accessKeySecret) {
        this.accessKeySecret = accessKeySecret;
    }
    public String getSecurityToken() {
        return securityToken;
    }
    protected void setSecurityToken(String securityToken) {
        this.securityToken = securityToken;
    }
    protected long getExpiration() {
        return expiration;
    }
    protected void setExpiration(long expiration) {
        this.expiration = expiration;
    }
    protected int getRemainingTimeSec() {
        return remainingTimeSec;
    }
    protected void setRemainingTimeSec(int remainingTimeSec) {
        this.remainingTimeSec = remainingTimeSec;
    }
    protected long getLocalExpiration() {
        return localExpiration;
    }
    protected void setLocalExpiration(long localExpiration) {
        this.localExpiration = localExpiration;
    }
    protected boolean isFired() {
        return fired;
    }
    protected void setFired(boolean fired) {
        this.fired = fired;
    }
    public String getAppId() {
        return appId;
    }
    protected void setAppId(String appId) {
        this.appId = appId;
    }
}
