/*
 * Runs one shared countdown that subtracts one from a counter on every interval on a Handler and
 * passes each new value to every registered listener. start() creates the handler lazily and posts
 * the first tick. Each tick schedules the next one until the counter reaches zero, and then a stop
 * message marks the timer finished. Every state change goes through updateState, which reports it
 * to stateListener when one is set. release() drops the handler, the listeners and the singleton,
 * so the next getInstance() builds a fresh timer with its count at zero.
 */
package com.melsarix.social.util;

import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

public class CountDownUtil {
    @Nullable
    private static CountDownUtil instance;
    /**
     * Created on the first start() call. A plain Handler binds to the calling thread's Looper, so
     * start() must run on a thread that has one.
     */
    private TimerHandler handler;
    /**
     * Delay between ticks in milliseconds. Each tick subtracts exactly 1 from remainingTime, so a
     * count of 60 lasts about 60 seconds.
     */
    private int interval = 1000;//毫秒
    /**
     * volatile because setRemainingTime may write it from another thread while the handler reads
     * and decrements it.
     */
    private volatile long remainingTime;
    private volatile int state = TIMER_STATE_IDLE;//当前状态
    public static final int TIMER_STATE_IDLE = 0;//空闲
    public static final int TIMER_STATE_RUNNING = 1;//运行中
    public static final int TIMER_STATE_PAUSED = 2;//暂停
    public static final int TIMER_STATE_FINISHED = 3;//完成
    private StateListener stateListener;
    /**
     * Keyed by strings the caller chooses, so registering again under the same key replaces the
     * earlier listener. The map is created on first registration.
     */
    private Map<String, CutDownListener> listeners;

    private static final int MSG_TICK = 11;//计时
    private static final int MSG_PAUSE = 12;//暂停，如果需要继续计时，可以再次执行start()方法
    private static final int MSG_STOP = 13;//重置
    private static final int MSG_UPDATE_TIME = 14;//更新时间

    private class TimerHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_PAUSE:
                    removeMessages(1);
                    updateState(TIMER_STATE_PAUSED);
                    break;

                case MSG_STOP:
                    remainingTime = 0;
                    removeMessages(1);
                    updateState(TIMER_STATE_FINISHED);
                    break;

                // Example with remainingTime 2: the first tick sets 1, notifies and schedules
                // another tick. The second tick sets 0, notifies with 0 and posts MSG_STOP, which
                // sets the state to FINISHED.
                case MSG_TICK:
                    // Reached when the count was already zero at the tick, as after start() with
                    // no time set. Listeners still get a final 0.
                    if (remainingTime <= 0) {
                        sendEmptyMessage(MSG_STOP);
                        notifyCutDown();
                        return;
                    }
                    remainingTime -= 1;
                    notifyCutDown();
                    if (remainingTime <= 0) {
                        sendEmptyMessage(MSG_STOP);
                        return;
                    }

                    sendEmptyMessageDelayed(MSG_TICK, interval);
                    break;

                case MSG_UPDATE_TIME:
                    removeMessages(1);
                    // The count is replaced only when obj is a Long. Any other object leaves it
                    // unchanged.
                    if (msg.obj instanceof Long) {
                        remainingTime = (long) msg.obj;
                    }
                    if (state == TIMER_STATE_RUNNING) {
                        sendEmptyMessageDelayed(1, interval);
                    }
                    break;
            }
        }
    }

    /**
     * Lazily creates the single instance under a class lock. The outer check skips the lock once
     * the instance exists.
     */
    public static CountDownUtil getInstance() {
        if (instance == null) {
            synchronized (CountDownUtil.class) {
                if (instance == null) {
                    instance = new CountDownUtil();
                }
            }
        }

        return instance;
    }

    private CountDownUtil() {
    }

    /**
     * Only stores the value and does not start or restart ticking. A running tick chain picks up
     * the new value on its next tick.
     */
    public void setRemainingTime(long remainingTime) {
        synchronized (CountDownUtil.class){
            this.remainingTime = remainingTime;
        }
    }

    public void registerListener(String key,CutDownListener listener){
        if(TextUtils.isEmpty(key) || listener == null){
            return;
        }

        if(listeners == null){
            listeners = new HashMap<>();
        }
        listeners.put(key,listener);
    }

    public void unregisterListener(String key){
        if(TextUtils.isEmpty(key) || listeners == null || listeners.isEmpty()){
            return;
        }

        listeners.remove(key);
    }
    /**
     * Calls every listener with the current count and is called from the handler on each tick. The
     * HashMap's iteration order is unspecified.
     */
    public void notifyCutDown(){
        DebugLog.logInfo("------>>>TimerUtil--notifyCutDown");
        if(listeners == null || listeners.isEmpty()){
            return;
        }

        for(String key : listeners.keySet()){
            CutDownListener cutDownListener = listeners.get(key);
            if(cutDownListener != null){
                DebugLog.logInfo("------>>>TimerUtil--notifyCutDown--onCutDown:"+remainingTime + "--key:"+key);
                cutDownListener.onCutDown(remainingTime);
            }
        }
    }
    public void start() {
        ensureHandler();
        // This guard keeps a second tick chain from starting while one is already running. From
        // IDLE, PAUSED or FINISHED it sets RUNNING, and the first tick arrives after one interval.
        if (state == TIMER_STATE_RUNNING) {
            return;
        }
        updateState(TIMER_STATE_RUNNING);
        handler.sendEmptyMessageDelayed(MSG_TICK, interval);
    }

    private void ensureHandler() {
        if (handler == null) {
            handler = new TimerHandler();
        }
    }

    private void updateState(int state) {
        int oldState = this.state;
        this.state = state;
        if (stateListener != null) {
            stateListener.onStateChanged(oldState, this.state);
        }
    }

    /**
     * 释放资源
     */
    public void release() {
        DebugLog.logInfo("------>>>TimerUtil--release");
        // All pending messages are removed before the handler is dropped, so no queued tick fires
        // afterwards.
        if (handler != null) {
            handler.removeMessages(MSG_TICK);
            handler.removeMessages(MSG_PAUSE);
            handler.removeMessages(MSG_STOP);
            handler.removeMessages(MSG_UPDATE_TIME);
            handler = null;
        }

        if(listeners != null){
            listeners.clear();
            listeners = null;
        }
        if(stateListener != null){
            stateListener = null;
        }

        // Clearing the singleton makes later getInstance() calls build a new object.
        instance = null;
    }

    public interface CutDownListener{
        void onCutDown(long remainingTime);
    }
    public interface StateListener {
        /**
         * 状态改变
         * @param prevState 前一个状态
         * @param currentState 现在的状态
         */
        void onStateChanged(int prevState, int currentState);
    }
}
