/*
 * Keeps request subscriptions that presenters hand over, in one shared CompositeSubscription.
 */
package com.melsarix.social.util;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class SubscribeHelper {
    private static final CompositeSubscription subscriptions = new CompositeSubscription();

    public static void add(Subscription subscription) {
        subscriptions.add(subscription);
    }
}
