/*
 * Callback for the user report request: it passes a fixed success message or the error message to
 * h.a.
 */
package com.melsarix.social.seriousIllness.presenter

import com.b.a.a.h
import com.melsarix.social.core.callback.LoadCallback

class ReportUserCallback : LoadCallback<Any>() {

  override fun onLoadSuccess(data: Any?) {
    h.a("举报成功")
  }

  override fun onLoadFailed(e: Throwable) {
    super.onLoadFailed(e)
    h.a(e.message)
  }
}
