package com.alibaba.sdk.android.rpc;

/**
 * 服务客户端接口
 *
 */
public interface RPCServiceClient {

    /**
     * Payload encoding choices.
     */
    byte JSON = 0;
    byte BINARY = 1;
    byte CUSTOM = 2;

    /**
     * Transport framing choices; these reuse the values 0 to 2 from the encoding group.
     */
    byte WITH_META = 0;
    byte PURE_HTTP = 1;
    byte WITHOUT_META = 2;

    /**
     * 同步调用
     *
     * @param serviceRequest 服务调用请求
     * @return 服务调用处理结果
     * @throws ServiceInvokeException 服务调用异常
     */
    ServiceResponse call(ServiceRequest serviceRequest) throws ServiceInvokeException;

    /**
     * 异步调用
     *
     * @param serviceRequest 服务调用请求
     * @param callback       服务调用回调
     */
    void call(ServiceRequest serviceRequest, ServiceRequestCallback callback);

}
