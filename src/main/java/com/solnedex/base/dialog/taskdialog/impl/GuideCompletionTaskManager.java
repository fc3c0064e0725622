/*
 * Shows unfinished-tasks content inside an existing TaskDialog and sends the user to the
 * project-manage page when its button is pressed. The constructor inflates
 * dialog_uncompleted_tasks_layout, binds the prompt and button, fills them from the
 * ExtendedTaskBean and adds the view to the dialog; onUpdate refills the same views. The bean's
 * level is formatted into the prompt, shareButtonLabel becomes the dialog title, and link and tag
 * become the two path segments of the page URI.
 */
package com.solnedex.base.dialog.taskdialog.impl;

import android.net.Uri;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.solnedex.base.dialog.taskdialog.TaskDialog;
import com.solnedex.base.dialog.taskdialog.bean.ExtendedTaskBean;
import com.solnedex.base.dialog.taskdialog.bean.TaskBaseInfo;
import com.melsarix.social.R;
import com.melsarix.social.router.Router;
import com.melsarix.social.util.DebugLog;
import com.melsarix.social.util.UriRouter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class GuideCompletionTaskManager extends DialogTaskController implements View.OnClickListener {
    TextView promptView;
    private final String tag = "TaskGuideCompletionTaskManager";

    public GuideCompletionTaskManager(TaskDialog dialog, ExtendedTaskBean config) {
        super(dialog, config);
        initView(config);
    }

    /**
     * bindViews must run before updateView because updateView writes to promptView.
     */
    private void initView(ExtendedTaskBean config) {
        View content = LayoutInflater.from(dialog.getContext()).inflate(R.layout.dialog_uncompleted_tasks_layout, null, false);
        bindViews(content);
        updateView(config);
        dialog.addContent(content);
    }

    private void bindViews(View content) {
        promptView = (TextView) content.findViewById(R.id.tv_uncompleted_prompt);
        content.findViewById(R.id.btn_accomplish_task).setOnClickListener(this);
    }

    public void updateView(ExtendedTaskBean config) {
        //cross config text：未完成任务提示文案
        Spanned prompt = Html.fromHtml(context.getResources().getString(R.string.uncompleted_prompt, config.level));
        //cross:部分文案需要单独标注颜色
        promptView.setText(prompt);
        dialog.setTitle(config.shareButtonLabel);
    }

    /**
     * The config must be an ExtendedTaskBean; any other TaskBaseInfo makes the cast throw
     * ClassCastException after the superclass has already handled it.
     */
    @Override
    public void onUpdate(TaskBaseInfo config) {
        super.onUpdate(config);
        updateView((ExtendedTaskBean) config);
    }

    /**
     * Navigation runs first and the analytics hook after it.
     */
    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        DebugLog.logInfo(tag + "------>>onClick:跳转到任务管理页面");
        toProjectMessagePage();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Reads the controller's stored config, which must also be an ExtendedTaskBean for the cast to
     * succeed.
     */
    private void toProjectMessagePage() {
        DebugLog.logInfo(tag + "------>>toProjectMessagePage:跳转项目管理页");
        ExtendedTaskBean extendedTaskBean = (ExtendedTaskBean) config;
        Uri uri = Router.RouterUris.projectManagerUri.buildUpon()
                .appendPath(extendedTaskBean.link)
                .appendPath(extendedTaskBean.tag)           // 项目id
                .appendQueryParameter("from", "detail")// 跳转来源
                .build();
        UriRouter.openUri(context, uri);
    }
}
