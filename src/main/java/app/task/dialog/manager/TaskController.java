package app.task.dialog.manager;

import com.solnedex.base.dialog.taskdialog.bean.BaseShareBean;

/**
 * What TaskDialogManager drives in the controller of its dialog: new data, the peak countdown,
 * showing, dismissing and teardown.
 */
public interface TaskController {
    void setData(BaseShareBean config);

    void updateCountDown(boolean isFastigium, long peakEndTime);

    void show();

    void dismiss();

    void release();
}
