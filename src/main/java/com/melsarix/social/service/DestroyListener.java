/*
 * Callback contract for objects that release their resources when destroyed.
 */
package com.melsarix.social.service;

/**
 * 销毁接口
 */
public interface DestroyListener {
    void onDestroy();
}
