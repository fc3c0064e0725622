/*
 * Turns transport failures and service replies into ServiceInvokeException. processServiceResponse
 * checks the channel status first. Channel code 0 means the reply arrived, so the response is
 * restored and its service status examined: 200 returns it, and other codes are mapped through the
 * table below. Channel code 10 means INVALID_SID, and any other channel code is a SYSTEM_ERROR
 * carrying that code.
 */
package com.alibaba.sdk.android.rpc;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeoutException;

public class ServiceResponseUtils {
    /**
     * Maps non-200 service status codes to exception types. Codes 1 and 2 both mean INVALID_SID,
     * and any code not listed becomes SYSTEM_ERROR.
     */
    private static final Map<Integer, ServiceInvokeException.ServiceInvokeExceptionType> codeServiceInvokeExceptionTypes = new HashMap<Integer, ServiceInvokeException.ServiceInvokeExceptionType>();

    static {
        codeServiceInvokeExceptionTypes.put(1, ServiceInvokeException.ServiceInvokeExceptionType.INVALID_SID);
        codeServiceInvokeExceptionTypes.put(2, ServiceInvokeException.ServiceInvokeExceptionType.INVALID_SID);
        codeServiceInvokeExceptionTypes.put(3, ServiceInvokeException.ServiceInvokeExceptionType.HSF_EXCEPTION);
        codeServiceInvokeExceptionTypes.put(5, ServiceInvokeException.ServiceInvokeExceptionType.LOGIN_REQUIRED);
        codeServiceInvokeExceptionTypes.put(6, ServiceInvokeException.ServiceInvokeExceptionType.API_NOT_FOUND);
        codeServiceInvokeExceptionTypes.put(7, ServiceInvokeException.ServiceInvokeExceptionType.APP_NOT_FOUND);
        codeServiceInvokeExceptionTypes.put(8, ServiceInvokeException.ServiceInvokeExceptionType.PERMISSION_DENIED);
        codeServiceInvokeExceptionTypes.put(9, ServiceInvokeException.ServiceInvokeExceptionType.API_FLOW_REGULATION);
        codeServiceInvokeExceptionTypes.put(304, ServiceInvokeException.ServiceInvokeExceptionType.INVAILD_ETAG);
        codeServiceInvokeExceptionTypes.put(404, ServiceInvokeException.ServiceInvokeExceptionType.SERVICE_NOT_FOUND);
        codeServiceInvokeExceptionTypes.put(416, ServiceInvokeException.ServiceInvokeExceptionType.TIMESTAMP_MISMATCH);
        codeServiceInvokeExceptionTypes.put(502, ServiceInvokeException.ServiceInvokeExceptionType.DECRYPT_FAILED);
        codeServiceInvokeExceptionTypes.put(504, ServiceInvokeException.ServiceInvokeExceptionType.SERVICE_TIMEOUT);
    }

    /**
     * A TimeoutException becomes SERVICE_TIMEOUT, and an existing ServiceInvokeException is
     * returned as is so it is not wrapped twice. Anything else is wrapped.
     */
    public static ServiceInvokeException createServiceInvokeException(Throwable e) {
        if (e instanceof TimeoutException) {
            return new ServiceInvokeException(ServiceInvokeException.ServiceInvokeExceptionType.SERVICE_TIMEOUT);
        }
        return e instanceof ServiceInvokeException ? (ServiceInvokeException) e : new ServiceInvokeException(e);
    }

    public static ServiceResponse processServiceResponse(ServiceResponse serviceResponse, boolean rawResult) throws Exception {
        if (serviceResponse == null) {
            throw new ServiceInvokeException(ServiceInvokeException.ServiceInvokeExceptionType.SYSTEM_ERROR);
        }
        if (serviceResponse.channelStatusCode == 0) {
            serviceResponse.restore(rawResult);
            int serviceStatusCode = serviceResponse.getServiceStatusCode();
            if (serviceStatusCode != 200) {
                // For example, 404 maps to SERVICE_NOT_FOUND, while 500 is not in the table and
                // falls back to SYSTEM_ERROR.
                ServiceInvokeException.ServiceInvokeExceptionType serviceInvokeExceptionType = codeServiceInvokeExceptionTypes.get(serviceStatusCode);
                if (serviceInvokeExceptionType == null) {
                    serviceInvokeExceptionType = ServiceInvokeException.ServiceInvokeExceptionType.SYSTEM_ERROR;
                }
                // The service's raw result is carried in the exception when present; otherwise
                // only a message with the status code is.
                byte[] serviceRawResult = serviceResponse.getServiceRawResult();
                if (serviceRawResult == null) {
                    throw new ServiceInvokeException(serviceInvokeExceptionType, "Error occurred, the service status code " + serviceStatusCode);
                } else {
                    throw new ServiceInvokeException(serviceInvokeExceptionType, serviceRawResult);
                }
            } else {
                return serviceResponse;
            }
        } else if (serviceResponse.channelStatusCode == 10) {
            // Channel code 10 is rejected without restoring the response, so the service status is
            // never read in this case.
            throw new ServiceInvokeException(ServiceInvokeException.ServiceInvokeExceptionType.INVALID_SID);
        } else {
            throw new ServiceInvokeException(ServiceInvokeException.ServiceInvokeExceptionType.SYSTEM_ERROR, "Error occurred channelStatusCode " + (int) serviceResponse.channelStatusCode);
        }
    }
}
