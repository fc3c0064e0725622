package com.melsarix.social.engine;

import rx.Subscriber;

/**
 * Subscriber for a request: each item goes to onSuccess and the end of the stream to onComplete;
 * errors still arrive at onError.
 */
public abstract class BaseSubscriber<T> extends Subscriber<T> {

    @Override
    public void onNext(T t) {
        onSuccess(t);
    }

    @Override
    public void onCompleted() {
        onComplete();
    }

    public abstract void onSuccess(T t);

    public abstract void onComplete();
}
