/*
 * Reports when a view's scrolling settles after the finger lifts. onTouch starts polling on
 * ACTION_UP, and the handler, which is bound to the creating thread's looper, repeats until two
 * reads agree.
 */
package com.melsarix.social.core.callback

import android.annotation.SuppressLint
import android.os.Handler
import android.os.Message
import android.view.MotionEvent
import android.view.View

abstract class ScrollStopListener : View.OnTouchListener {

    private val scrollMessage = -9983761
    private var lastScrollY: Int = 0

    // 抬手后每 5ms 检查一次 scrollY，不再变化时视为滚动停止
    @SuppressLint("HandlerLeak")
    private var handler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            val view = msg.obj as View
            if (msg.what == scrollMessage) {
                // For example, with lastScrollY at 0 and scrollY at 300, the check re-posts and
                // stores 300; a next read of 300 calls onScrollStopped. lastScrollY keeps its
                // value across gestures.
                if (lastScrollY == view.scrollY) {
                    onScrollStopped(view)
                } else {
                    sendMessageDelayed(obtainMessage(scrollMessage, view), 5.toLong())
                    lastScrollY = view.scrollY
                }
            }
        }
    }

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP) {
            handler.sendMessageDelayed(handler.obtainMessage(scrollMessage, v), 5.toLong())
        }
        // Returning false leaves the touch to the view, so it still scrolls normally.
        return false
    }

    abstract fun onScrollStopped(view: View)
}
