/*
 * Detects when a touched view stops scrolling. On finger lift it posts a message 5 ms later, and
 * the handler keeps re-posting every 5 ms while scrollY still changes. Once two reads match, it
 * calls onScrollStopped. onTouch always returns false, so the view still gets the touch.
 */
package com.melsarix.social.callback

import android.annotation.SuppressLint
import android.os.Handler
import android.os.Message
import android.view.MotionEvent
import android.view.View

/**
 * 滑动停止监听
 */
abstract class ScrollStopListener : View.OnTouchListener {

    private val scrollMessageWhat = -9983761
    private var lastScrollY: Int = 0

    // Polls the scroll position every 5 ms until it no longer changes
    @SuppressLint("HandlerLeak")
    private val handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            val scrollView: View = msg.obj as View
            if (msg.what == scrollMessageWhat) {
                // lastScrollY starts at 0 and keeps the value from the previous gesture, so the
                // first check compares against that.
                if (lastScrollY == scrollView.scrollY) {
                    onScrollStopped(scrollView)
                } else {
                    sendMessageDelayed(obtainMessage(scrollMessageWhat, scrollView), 5)
                    lastScrollY = scrollView.scrollY
                }
            }
        }
    }

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP) {
            handler.sendMessageDelayed(handler.obtainMessage(scrollMessageWhat, v), 5)

        }
        return false
    }

    abstract fun onScrollStopped(scrollView: View)
}
