// Stand-in for the Tencent COS v4 upload SDK (not served on Maven Central): a running upload (none runs here).
package com.tencent.cos.task;

public class Task {
    public boolean cancel() {
        return false;
    }
}
