// Stand-in for the Tencent COS v4 upload SDK (not served on Maven Central): the regions that the app picks from.
package com.tencent.cos.common;

public enum COSEndPoint {
    COS_GZ, COS_TJ, COS_SH
}
