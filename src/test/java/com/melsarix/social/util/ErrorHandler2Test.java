package com.melsarix.social.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.melsarix.social.error.ErrorCodeException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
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
    public void aReplyThatIsNotAJsonObjectReachesTheCallerWhole() throws Exception {
        // Both clients' reply interceptors read the body; one that is not a JSON object goes on as it came.
        for (Interceptor reading : new Interceptor[]{new com.melsarix.social.engine.ResponseInterceptor(),
                new com.melsarix.social.engine.ResponseUnwrapInterceptor()}) {
            OkHttpClient client = new OkHttpClient.Builder().addInterceptor(reading)
                    .addInterceptor(chain -> new okhttp3.Response.Builder().request(chain.request())
                            .protocol(Protocol.HTTP_1_1).code(200).message("OK")
                            .body(ResponseBody.create(MediaType.parse("application/json"), "[\"ICBC\",\"CCB\"]")).build())
                    .build();
            okhttp3.Response reply = client.newCall(new Request.Builder().url("http://127.0.0.1/banks").build()).execute();
            assertEquals("[\"ICBC\",\"CCB\"]", reply.body().string());
        }
    }

    @Test
    public void anErrorCodeExceptionPassesThrough() {
        ErrorCodeException e = new ErrorCodeException("project closed", 1001);
        assertSame(e, ErrorHandler2.toError(e));
        assertEquals(1001, ErrorHandler2.getErrorCode(e));
    }
}
