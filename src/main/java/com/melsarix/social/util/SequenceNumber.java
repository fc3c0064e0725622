/*
 * Hands out request codes counting down from 65535 and wraps back to the top after 8739 values.
 */
package com.melsarix.social.util;

import java.util.concurrent.atomic.AtomicInteger;

public class SequenceNumber {

    private static final AtomicInteger counter = new AtomicInteger(65535);

    /**
     * 通过AtomicInteger生成从65535开始递减的int值
     */
    public static int nextRequestCode() {
        int requestCode = counter.getAndDecrement();
        //一旦计数减到56797以下，则重新初始化这个值
        if(counter.get() < 56797){
            counter.set(65535);
        }
        return requestCode;
    }
}
