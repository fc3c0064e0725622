package app.task.dialog.manager;

import rx.subscriptions.CompositeSubscription;

/**
 * <p>抽取公共方法、属性</p>
 */

public abstract class BaseTaskController implements TaskController {


    private CompositeSubscription timer;

    @Override
    public void release() {
        // The timer is cancelled only when one exists and isUnsubscribed() reports false.
        if (timer != null && !timer.isUnsubscribed()) {
            timer.unsubscribe();
        }
    }

    @Override
    public void dismiss() {

    }
}
