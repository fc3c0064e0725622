// Stand-in for the Tencent COS v4 upload SDK (not served on Maven Central): the base of upload requests.
package com.tencent.cos.model;

public abstract class COSRequest {
}
