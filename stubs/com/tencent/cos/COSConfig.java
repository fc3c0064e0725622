// Stand-in for the Tencent COS v4 upload SDK (not served on Maven Central): client settings; only the endpoint is set.
package com.tencent.cos;

import com.tencent.cos.common.COSEndPoint;

public class COSConfig {
    private COSEndPoint endPoint;

    public void setEndPoint(COSEndPoint endPoint) {
        this.endPoint = endPoint;
    }
}
