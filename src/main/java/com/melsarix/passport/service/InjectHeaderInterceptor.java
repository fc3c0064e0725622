/*
 * Marker subtype of OkHttp Interceptor with no added methods, required by WebServiceController.
 */
package com.melsarix.passport.service;

import okhttp3.Interceptor;

public interface InjectHeaderInterceptor extends Interceptor {
}
