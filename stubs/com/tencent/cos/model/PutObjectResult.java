// Stand-in for the Tencent COS v4 upload SDK (not served on Maven Central): the outcome of an upload, with the uploaded file's address.
package com.tencent.cos.model;

public class PutObjectResult extends COSResult {
    public String source_url;
}
