package app.task.dialog.manager;

import com.solnedex.base.dialog.taskdialog.bean.BaseShareBean;

/**
 * 任务弹窗基础接口
 */

public interface TaskDialog {
    /**
     * 设置需要更新的数据
     *
     * @param data 弹窗数据，具体由实现类判断并处理
     */
    void setData(BaseShareBean data);

    /**
     * 释放弹窗所占用资源
     */
    void release();

    /**
     * 显示弹窗
     */
    void show();

    /**
     * 取消显示弹窗
     */
    void dismiss();

    /**
     * 更新弹窗的倒计时
     *
     * @param value 时间的具体数值
     */
    void updateCountDown(boolean day, long value);
}
