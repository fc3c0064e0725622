package app.task.dialog.manager;

import j.t.b_2;

/**
 * <p>抽取公共方法、属性</p>
 */

public class BaseTaskController implements TaskController {


    private b_2 timer;

    @Override
    public void release() {
        // The timer is cancelled only when one exists and b() reports false.
        if (timer != null && !timer.b()) {
            timer.c();
        }
    }

    @Override
    public void dismiss() {

    }
}
