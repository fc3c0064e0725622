package com.melsarix.social.service;

/**
 * 服务生命周期
 */

public interface ServiceLifecycle {

    /**
     * 释放资源
     */
    void release();
}
