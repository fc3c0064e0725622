/*
 * A ManagerCallback whose update, countdown, show and dismiss callbacks do nothing. Only onDestroy
 * acts: it calls unsubscribe() on the held CompositeSubscription when that is set and its
 * isUnsubscribed() returns false.
 */
package com.solnedex.base.dialog.taskdialog.impl;

import com.solnedex.base.dialog.taskdialog.bean.TaskBaseInfo;

import rx.subscriptions.CompositeSubscription;

public class SubscriptionTaskController implements ManagerCallback {


    private CompositeSubscription subscription;

    @Override
    public void onUpdate(TaskBaseInfo taskInfo) {

    }

    @Override
    public void onCountDown(boolean fastigium, long countDownSeconds) {

    }

    @Override
    public void show() {

    }

    @Override
    public void dismiss() {

    }

    @Override
    public void onDestroy() {
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }
}
