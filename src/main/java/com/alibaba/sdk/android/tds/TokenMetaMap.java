/*
 * Fixed lookup from service type names to the TokenMeta objects TDSClient defines, filled in the
 * constructor.
 */
package com.alibaba.sdk.android.tds;

import java.util.HashMap;

final class TokenMetaMap extends HashMap<String,TDSClient.TokenMeta> {
    public TokenMetaMap(){
        put("CAS", TDSClient.CASTokenMeta);
        put("HTTPDNS", TDSClient.HTTPDNSTokenMeta);
        put("OSS", TDSClient.OSSTokenMeta);
    }
}
