// Stand-in for the Tencent COS v4 upload SDK (not served on Maven Central): client settings; only the endpoint (the
// region whose storage host takes the uploads) is set.
package com.tencent.cos;

import com.tencent.cos.common.COSEndPoint;

public class COSConfig {
    private COSEndPoint endPoint = COSEndPoint.COS_GZ;

    public void setEndPoint(COSEndPoint endPoint) {
        this.endPoint = endPoint;
    }

    /** The storage host of the region. */
    String getHost() {
        return endPoint.name().substring(4).toLowerCase() + ".file.cos.example";
    }
}
