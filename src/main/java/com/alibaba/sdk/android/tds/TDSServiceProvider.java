/*
 * Exposes TDSService through one lazily created instance, and hands each token request straight to
 * TDSClient.getFederationToken.
 */
package com.alibaba.sdk.android.tds;

import com.alibaba.sdk.android.tds.config.TDSServiceType;
import com.alibaba.sdk.android.tds.util.TDSLog;

public class TDSServiceProvider implements TDSService {
    private static TDSServiceProvider instance;
    
    private TDSServiceProvider () {        
    }
    
    /**
     * It is synchronized so that concurrent first calls create only one instance.
     */
    public static synchronized TDSServiceProvider getService() {
        if ( instance == null ) {
            TDSLog.logV( "[TDSServiceProvider.getService] - Init TDS Service." );
            instance = new TDSServiceProvider();
        }  
        return instance;
    }
    
    @Override
    public FederationToken distributeToken( TDSServiceType serviceType ){
        return TDSClient.getFederationToken( serviceType );
    }    
}
