package com.melsarix.social.interaction;

/**
 * 交互
 */
public interface Interaction {
    /**
     * 释放资源
     */
    void release();

    /**
     * 是否需要登录
     */
    boolean needLogin();
}
