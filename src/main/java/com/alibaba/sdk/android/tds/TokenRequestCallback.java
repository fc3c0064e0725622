/*
 * Handles the asynchronous RPC result for one service type. On a parsed token, it stores the
 * token, clears the in-flight timestamp and reschedules the timer. On a parse failure, a failed
 * call or a network exception, it only clears the timestamp, so the next getFederationToken call
 * retries at once.
 */
package com.alibaba.sdk.android.tds;

import com.alibaba.sdk.android.rpc.ServiceInvokeException;
import com.alibaba.sdk.android.rpc.ServiceRequestCallback;
import com.alibaba.sdk.android.rpc.ServiceResponse;
import com.alibaba.sdk.android.tds.util.TDSLog;

final class TokenRequestCallback implements ServiceRequestCallback {
        /**
         * This is the type that was requested, used to clear the right guard when no token can be
         * read.
         */
        final String serviceType;
        
        TokenRequestCallback( String type){
            serviceType = type;
        }

        @Override
        public void onSuccess(ServiceResponse response) {
            FederationToken token = TDSClient.getTokenFromRPCResponse(response.asJSONString());
            if( token == null ){
                TDSLog.logW( "[TDSClient.updateFederationToken] - getTokenFromRPCResponse failed." );
                TDSClient.TDSResource.get(serviceType).requiredTime.set(0L); // allow an immediate retry.
                return;
            }
            // The cache key comes from the response's serviceType rather than from the requested
            // type.
            TDSClient.TDSCache.put(token.getServiceType(), token);
            // The cleared guard belongs to the response's type; if that differs from the requested
            // one, the requested guard lapses only after 60 seconds.
            TDSClient.TDSResource.get(token.getServiceType()).requiredTime.set(0L); // no hurt to set 0 even if queried from other place.
            // This runs after the put, so the new unfired token is considered for scheduling.
            TDSClient.updateTimer();
        }

        @Override
        public void onFailed(ServiceInvokeException e) {
            TDSLog.logW( "[TDSClient.updateFederationToken] - Get token failed: "+e.getMessage() );
            TDSClient.TDSResource.get(serviceType).requiredTime.set(0L); // allow an immediate retry.
        }

        @Override
        public void networkException() {
            TDSLog.logW( "[TDSClient.updateFederationToken] - Network Exception." );
            TDSClient.TDSResource.get(serviceType).requiredTime.set(0L); // allow an immediate retry.
        }
    }
