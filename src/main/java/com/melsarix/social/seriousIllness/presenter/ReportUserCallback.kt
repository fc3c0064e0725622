/*
 * Callback for the user report request: it passes a fixed success message or the error message to
 * h.a.
 */
package com.melsarix.social.seriousIllness.presenter

import com.blankj.utilcode.util.ToastUtils
import com.melsarix.social.callback.LoadCallback

class ReportUserCallback : LoadCallback<Any>() {

  override fun onLoadSuccess(data: Any?) {
    ToastUtils.showShort("举报成功")
  }

  override fun onLoadFailed(e: Throwable) {
    super.onLoadFailed(e)
    ToastUtils.showShort(e.message)
  }
}
