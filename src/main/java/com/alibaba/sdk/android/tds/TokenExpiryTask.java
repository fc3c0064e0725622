/*
 * Timer job that requests a refresh for each cached token within 300 seconds of its local expiry,
 * then calls TDSClient.updateTimer to schedule the next run.
 */
package com.alibaba.sdk.android.tds;

import com.alibaba.sdk.android.tds.util.TDSLog;

final class TokenExpiryTask implements Runnable {
    @Override
    public void run() {
        TDSLog.logV( "[TDSClient.TDSTimerTask] - fire." );
        for( String type : TDSClient.TDSCache.keySet() ){
            FederationToken c = TDSClient.TDSCache.get(type);
            long currentTimestamp = System.currentTimeMillis()/1000L;
            if( (currentTimestamp+TDSClient.expireBeforeExpiration)
               >= c.getLocalExpiration() ){
               // The old token stays cached until the callback replaces it, and the 60-second
               // guard in updateFederationToken still applies.
               TDSClient.updateFederationToken(c.getServiceType());
            }
        }
        TDSClient.updateTimer(); // set next timer.
    }
}
