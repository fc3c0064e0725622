/*
 * Caches one federation token per service type and refreshes it asynchronously over RPC. A caller
 * asks getFederationToken, which returns a still-valid cached token or starts a refresh and
 * returns null. The refresh sends an RPC whose result TokenRequestCallback parses through
 * getTokenFromRPCResponse, then stores in TDSCache. updateTimer then schedules TokenExpiryTask to
 * refresh tokens 300 seconds before they expire locally. The TokenMeta timestamps, shared between
 * callers, the callback and the timer, keep more than one request per type from being in flight
 * within 60 seconds.
 */
package com.alibaba.sdk.android.tds;

import com.alibaba.sdk.android.AlibabaSDK;
import com.alibaba.sdk.android.dpa.util.DpaReschedulableTimer;
import com.alibaba.sdk.android.rpc.RPCServiceClient;
import com.alibaba.sdk.android.rpc.ServiceRequest;
import com.alibaba.sdk.android.tds.config.TDSServiceType;
import com.alibaba.sdk.android.tds.util.TDSLog;
import com.alibaba.sdk.android.ut.UserTrackerService;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

import org.json.JSONObject;

public class TDSClient {
    /**
     * Keyed by the service type string. It is concurrent because RPC callbacks and the timer task
     * write to it while callers read it.
     */
    static Map<String, FederationToken> TDSCache = new ConcurrentHashMap<String, FederationToken>();
    
    private static final String HSF_SERVICE_VERSION = "1.0.0";
    private static final String SDKVERSION = "1.0.5";
    private static final String SDKNAME = "TDS-ANDROID";
    private static final String TDSDomain = "aliyun";

    /**
     * Seconds before local expiry at which a refresh starts. For example, a token with 3600
     * seconds left is refreshed after about 3300 seconds.
     */
    public static final int expireBeforeExpiration = 300;
    
    /**
     * Holds the RPC resource id and the millisecond time the last request for this type started.
     * Zero means no request is pending.
     */
    static class TokenMeta {
        public String resourceID;
        public AtomicLong requiredTime;
        
        public TokenMeta(String rid){
            resourceID = rid;
            requiredTime = new AtomicLong();
        }
    }
    static TokenMeta CASTokenMeta = new TokenMeta("tdsCasToken1");
    /**
     * HTTPDNS and OSS share a resource id but have separate TokenMeta objects, so their in-flight
     * guards are independent. The serviceType parameter tells the two requests apart.
     */
    static TokenMeta HTTPDNSTokenMeta = new TokenMeta("tdsFederationToken1");
    static TokenMeta OSSTokenMeta = new TokenMeta("tdsFederationToken1");
    /**
     * TokenMetaMap reads the three static TokenMeta fields in its constructor, so this line must
     * stay after them in static initialization order, or it would store nulls.
     */
    static Map<String,TokenMeta> TDSResource = new TokenMetaMap();
    /**
     * In seconds, compared against a millisecond difference divided by 1000.
     */
    private static final long tokenRequireTimeout = 60; // after this timeout, then token need require would be started once again.
    /**
     * Fetched once when the class loads, so the RPC plugin must already have registered the
     * service by then.
     */
    private static RPCServiceClient rpcClient = AlibabaSDK.getService(RPCServiceClient.class);
    private static DpaReschedulableTimer TDSTimer = new DpaReschedulableTimer();
    /**
     * One shared runnable is reused by every timer schedule.
     */
    private static Runnable TDSTimerTask = new TokenExpiryTask();
    
    private static final int operationalDataEventID = 66681;
    /**
     * Set after the first successful response that finds a tracker, so the custom hit is sent once
     * per process.
     */
    private static boolean reported = false;
    
    public TDSClient() {
        
    }
    
    /**
     * Returns the cached token while its local expiry has not passed, including during the
     * 300-second refresh window. When the token is expired or missing, it starts a refresh and
     * returns null, so callers must ask again later.
     */
    protected static FederationToken getFederationToken( TDSServiceType serviceType ){
        FederationToken token = null;
        if( serviceType == null ){
            throw new IllegalArgumentException();
        }
        token = TDSCache.get(serviceType.toString());
        if( token != null ){
            if( token.getLocalExpiration() < ( System.currentTimeMillis() / 1000L ) ){
                updateFederationToken(serviceType);
                token = null; // old token is expired and being updated, not reusable.
            }
        } else {
            updateFederationToken(serviceType);
        }
        return token;
    }
    
    /**
     * Sends an RPC only when no request is pending or the last one started at least 60 seconds
     * ago. For example, a request at t=0 with no reply makes a call at t=30s do nothing, while a
     * call at t=60s sends again. serviceType must be "CAS", "HTTPDNS" or "OSS", the only keys in
     * TDSResource.
     */
    static void updateFederationToken(String serviceType){
        if( (TDSResource.get(serviceType).requiredTime.get() == 0) 
            || ((System.currentTimeMillis() - TDSResource.get(serviceType).requiredTime.get())/1000 >= tokenRequireTimeout)
        ){
            // The timestamp is set before the call, so repeated callers are held off while the
            // request is in flight.
            TDSResource.get(serviceType).requiredTime.set(System.currentTimeMillis());
            ServiceRequest request = new ServiceRequest();
            request.setDomain(TDSDomain).setVersion(HSF_SERVICE_VERSION).setResource(TDSResource.get(serviceType).resourceID).addParameters("serviceType", serviceType);
            TDSLog.logV( "[TDSClient.updateFederationToken] - RPC request for "+serviceType );
            // Asynchronous: the result arrives in TokenRequestCallback, which clears the
            // timestamp.
            rpcClient.call(request, new TokenRequestCallback(serviceType));
        }
    }
    
    private static void updateFederationToken( TDSServiceType serviceType ){
        updateFederationToken(serviceType.toString());
    }
    
    /**
     * Picks the unfired token with the earliest local expiry and schedules the timer for it. It
     * does so only if that expiry comes before every fired token whose refresh point is still
     * ahead. For example, at now=1000, suppose fired OSS expires at 5000, giving pendingTimer
     * 5000. An unfired HTTPDNS expiring at 3000 then wins and is scheduled after 1700 seconds. It
     * is synchronized because the callback and the timer task both call it.
     */
    static synchronized void updateTimer(){
        FederationToken c = null;
        long nextTimer = 0L;
        long pendingTimer = 0L; // earliest expiry whose scheduled refresh has not run yet
        long now = System.currentTimeMillis()/1000L;
        for( String type : TDSCache.keySet() ){
            FederationToken token = TDSCache.get( type );
            // Fired tokens whose refresh point has already passed are left out of pendingTimer.
            if( token.isFired() ){
                if( (token.getLocalExpiration() - expireBeforeExpiration > now)
                    && ((pendingTimer == 0L) || (token.getLocalExpiration() < pendingTimer)) ){
                    pendingTimer = token.getLocalExpiration();
                }
                continue;
            }
            if( (nextTimer == 0L)
                || (token.getLocalExpiration() < nextTimer)
            ){
                nextTimer = token.getLocalExpiration();
                c = token;
            }
        }
        if( c != null && ((pendingTimer == 0L) || (nextTimer < pendingTimer)) ){
            long delay = nextTimer - (System.currentTimeMillis()/1000L);
            c.setFired(true); // mark the token as scheduled.
            TDSLog.logV( "[TDSClient.updateTimer] - new timer set up: "+delay );
            // The delay is clamped to 0 once inside the 300-second window, then converted from
            // seconds to milliseconds.
            TDSTimer.schedule(TDSTimerTask, ((delay>expireBeforeExpiration)?(delay-expireBeforeExpiration):0) * 1000 /** convert to ms */);
        }
    }
    
    /**
     * Parses a JSON response into a token, with localExpiration based on the current clock. It
     * returns null when "success" is false, when the serviceType is unknown, or when any exception
     * is thrown, such as a missing field.
     */
    static FederationToken getTokenFromRPCResponse( String jsonString ){
        FederationToken token = null;
        try {
            TDSLog.logV( "[TDSClient.getTokenFromRPCResponse] - result received, length: "+(jsonString == null ? 0 : jsonString.length()) );
            JSONObject result = new JSONObject(jsonString);
            if( !result.getBoolean("success") ){
                TDSLog.logW( "[TDSClient.getTokenFromRPCResponse] - errorMessage: "+result.getString("errorMessage") );
            } else {
                if( !reported ){
                    UserTrackerService tracker = AlibabaSDK.getService(UserTrackerService.class);
                    if( tracker != null ){
                        tracker.sendCustomHit(SDKNAME, operationalDataEventID, SDKVERSION, System.currentTimeMillis(), "", null);
                        reported = true;
                    }
                }
                token = new FederationToken();
                // getString throws when a field is absent; the catch below turns that into a null
                // result.
                switch (result.getString("serviceType")) {
                    case "OSS":
                    case "HTTPDNS":
                        token.setAccessKeyId(result.getString("accessKeyId"));
                        token.setAccessKeySecret(result.getString("accessKeySecret"));
                        token.setSecurityToken(result.getString("securityToken"));
                        token.setFederatedUser(result.getString("federatedUser"));
                        token.setRequestId(result.getString("requestId"));
                        break;
                    case "CAS":
                        token.setSecurityToken(result.getString("token"));
                        break;
                    default:
                        TDSLog.logW( "[TDSClient.getTokenFromRPCResponse] - invalid serviceType: "+result.getString("serviceType") );
                        return null;
                }
                token.setServiceType(result.getString("serviceType"));
                token.setAppId(result.getString("appId"));
                token.setExpiration(result.getLong("expiration"));
                token.setRemainingTimeSec(result.getInt("remainDurationSeconds"));
                // For example, now=1000 seconds with 3600 remaining gives a localExpiration of
                // 4600.
                token.setLocalExpiration( (System.currentTimeMillis()/1000L) + token.getRemainingTimeSec() );
                // A fresh token starts unfired, so the next updateTimer can schedule a timer for
                // it.
                token.setFired(false);
                }
        } catch (Exception e) {
            TDSLog.logW( "[TDSClient.getTokenFromRPCResponse] - Parsing error: "+e.getMessage() );
            token = null;
        }
        return token;
    }
}
