package com.alibaba.sdk.android.rpc;

/**
 * 服务调用回调
 *
 */
public interface ServiceRequestCallback {

    /**
     * 请求成功回调，在请求成功完成后执行
     *
     * @param serviceResponse 服务调用请求处理结果
     */
    void onSuccess(ServiceResponse serviceResponse);

    /**
     * 请求失败回调，在请求失败完成后执行
     *
     * @param e 服务调用异常
     */
    void onFailed(ServiceInvokeException e);

    /**
     * 网络连接异常回调
     */
    void networkException();
}
