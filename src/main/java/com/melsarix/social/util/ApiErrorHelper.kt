/*
 * Turns failures from network calls into ErrorCodeException results. For HTTP 403 and 422 replies
 * it reads the JSON error body and uses its error field as the message. Any other failure gets a
 * default message, unless it already is an ErrorCodeException.
 */
package com.melsarix.social.util

import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.melsarix.social.exception.ErrorCodeException
import com.melsarix.social.interaction.JsonBase
import io.reactivex.Flowable
import java.io.IOException
import okhttp3.ResponseBody
import retrofit2.HttpException

object ApiErrorHelper {

    private val defaultError = "网络错误,请稍后重试"

    fun parseErrorBody(body: ResponseBody?): String? {
        if (body == null) {
            return null
        }
        try {
            // string() reads the body stream, so the body can be consumed only once.
            val result = body.string()
            val jsonBase = Gson().fromJson(result, JsonBase::class.java)
            return jsonBase?.error
        } catch (e: IOException) {
            e.printStackTrace()
        } catch (e: JsonParseException) {
            e.printStackTrace()
        }
        return null
    }

    fun getErrorMessage(exception: HttpException): String? {
        val code = exception.response()!!.code()
        if (code == 403 || code == 422) {
            exception.response()!!.errorBody()
            return parseErrorBody(exception.response()!!.errorBody())
        }

        return null
    }

    //过滤接口错误
    fun <T> wrapError(throwable: Throwable, defaultError: String = ApiErrorHelper.defaultError): Flowable<T> {
        var error: Throwable = ErrorCodeException(defaultError)
        if (throwable is HttpException) {
            val errorMessage = getErrorMessage(throwable)
            // An empty or missing server message keeps the default text, with no HTTP code
            // attached.
            if (!errorMessage.isNullOrEmpty()) {
                error = ErrorCodeException(errorMessage!!, throwable.code())
            }
        } else if (throwable is ErrorCodeException) {
            error = throwable
        }
        return Flowable.error<T>(error)
    }
}
