package com.melsarix.social.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.melsarix.social.error.ErrorCodeException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import retrofit2.Response;
import retrofit2.adapter.rxjava.HttpException;

/** How a failed request becomes the message and code that the screens show. */
@RunWith(RobolectricTestRunner.class)
public class ErrorHandler2Test {

    private static HttpException http(int code, String body) {
        return new HttpException(Response.error(code, ResponseBody.create(MediaType.parse("application/json"), body)));
    }

    @Test
    public void serverMessageOf403And422IsShownWithItsCode() {
        ErrorCodeException e = (ErrorCodeException) ErrorHandler2.toError(http(422, "{\"error\":\"phone already bound\"}"));
        assertEquals("phone already bound", e.getMessage());
        assertEquals(422, e.getCode());
        assertEquals("no such project", ErrorHandler2.getErrorMessage(http(403, "{\"error\":\"no such project\"}")));
    }

    @Test
    public void otherFailuresFallBackToTheNetworkMessage() {
        String network = "网络错误,请稍后重试";
        assertEquals(network, ErrorHandler2.getErrorMessage(http(500, "{\"error\":\"internal\"}")));
        assertEquals(network, ErrorHandler2.getErrorMessage(http(422, "{}")));
        assertEquals(network, ErrorHandler2.getErrorMessage(new java.io.IOException("timeout")));
        assertEquals(500, ErrorHandler2.getErrorCode(http(500, "")));
        assertEquals(200, ErrorHandler2.getErrorCode(new java.io.IOException("timeout")));
    }

    @Test
    public void anErrorCodeExceptionPassesThrough() {
        ErrorCodeException e = new ErrorCodeException("project closed", 1001);
        assertSame(e, ErrorHandler2.toError(e));
        assertEquals(1001, ErrorHandler2.getErrorCode(e));
    }
}
