// Stand-in for the Tencent COS v4 upload SDK (not served on Maven Central): the outcome of a request.
package com.tencent.cos.model;

public class COSResult {
    public int code;
    public String msg;
}
