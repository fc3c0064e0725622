/*
 * Drives a one-second countdown with an RxJava interval and reports to a CountdownListener on the
 * Android main thread. startCountdown cancels any running timer, can write the current wall-clock
 * time to default SharedPreferences under the stored key, and then subscribes a new interval. Each
 * emission becomes a remaining count. The timer field holds the only live subscription and is
 * shared by startCountdown, stopCountdown and onDestroy, so a second start restarts the countdown
 * instead of stacking timers.
 */
package com.melsarix.social.service.countdown;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.melsarix.social.interaction.BasePresenter;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

import java.util.concurrent.TimeUnit;

public class CountdownServiceImpl extends BasePresenter implements CountdownService {

    private CountdownListener listener;
    private Subscription timer;
    private String key;

    public CountdownServiceImpl(Context context, long count, CountdownListener listener) {
        this(context, null, count, listener);
    }

    public CountdownServiceImpl(Context context, String key, long count, CountdownListener listener) {
        super(context);
        this.key = key;
        this.listener = listener;
    }

    @Override
    public void onDestroy() {
        cancelTimer();
    }

    @Override
    public void startCountdown(final long count, boolean saveTime) {
        stopCountdown();
        if (saveTime) {
            saveStartTime();
        }
        // The first emission comes at once with value 0, so the first tick reports the full count.
        timer = Observable.interval(0, 1000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Long>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(Long aLong) {
                        // Remaining time is count minus emissions so far. With count 3 the
                        // listener gets onTick 3, 2 and 1 about a second apart. At emission 3 the
                        // value reaches 0, the timer is cancelled and onFinish fires once. A count
                        // of 0 finishes on the first emission.
                        long countdownTime = count - aLong;
                        if (countdownTime == 0) {
                            cancelTimer();
                            listener.onFinish();
                        } else {
                            listener.onTick(countdownTime);
                        }
                    }
                });
    }

    public void stopCountdown() {
        cancelTimer();
    }

    private void saveStartTime() {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getContext());
        SharedPreferences.Editor editor = preferences.edit();
        editor.putLong(key, System.currentTimeMillis());
        editor.apply();
    }

    private void cancelTimer() {
        if (timer != null && !timer.isUnsubscribed()) {
            timer.unsubscribe();
        }
    }
}
