// Stand-in for the Tencent COS v4 upload SDK (not served on Maven Central): the client settings class that the app creates.
package com.tencent.cos;

public class COSClientConfig extends COSConfig {
}
