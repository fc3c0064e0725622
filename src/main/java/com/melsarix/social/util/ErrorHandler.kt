/*
 * Turns failures from network calls into ErrorCodeException values for RxJava streams.
 * toErrorFlowable keeps an existing ErrorCodeException unchanged. For an HttpException it reads
 * the server's message from the error body through parseHttpError and parseErrorBody; anything
 * else falls back to a fixed default message.
 */
package com.melsarix.social.util

import android.text.TextUtils
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.melsarix.social.error.ErrorCodeException
import com.melsarix.social.interaction.JsonBase
import io.reactivex.Observable
import retrofit2.HttpException
import java.io.IOException
import okhttp3.ResponseBody

object ErrorHandler {

    private var defaultErrorMessage = "网络错误,请稍后重试"

    fun parseErrorBody(body: ResponseBody?): String? {
        if (body == null) {
            return null
        }
        try {
            // string() consumes the body, so it can be read only once.
            val string = body.string()
            // A body that is not the expected JSON can still throw a Gson parse exception, which
            // is caught below.
            val base = Gson().fromJson(string, JsonBase::class.java)
            return base?.error
        } catch (e: IOException) {
            e.printStackTrace()
            return null
        } catch (e: JsonParseException) {
            e.printStackTrace()
            return null
        }
    }

    fun parseHttpError(exception: HttpException): String? {
        val code = exception.response()!!.code()
        // Only 403 and 422 responses carry a readable error message
        if (code == 403 || code == 422) {
            val body = exception.response()!!.errorBody()
            return parseErrorBody(exception.response()!!.errorBody())
        }
        return null
    }

    /**
     * Example: a 422 whose body parses to a JsonBase with a non-empty error becomes
     * ErrorCodeException(message, 422), while a 500, or a 403 with an empty error, gets the
     * default message with no code.
     */
    fun <T> toErrorFlowable(throwable: Throwable, defaultError: String=defaultErrorMessage): Observable<T> {
        var error: Throwable = ErrorCodeException(defaultError)
        if (throwable is HttpException) {
            val s = parseHttpError(throwable)
            if (!TextUtils.isEmpty(s)) {
                error = ErrorCodeException(s!!, throwable.code())
            }
        } else if (throwable is ErrorCodeException) {
            error = throwable
        }
        return Observable.error<T>(error)
    }
}
