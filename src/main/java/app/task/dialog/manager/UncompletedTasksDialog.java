/*
 * Shows the task dialog with a prompt giving the number of unfinished tasks and a button that
 * opens the project management page. The constructor inflates the layout, binds the prompt and
 * button, fills the prompt and title from the ExtendedShareBean and adds the content. setData
 * refreshes the same views from a newer bean.
 */
package app.task.dialog.manager;

import android.net.Uri;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import app.task.dialog.TaskBaseDialog;

import com.solnedex.base.dialog.taskdialog.bean.BaseShareBean;
import com.solnedex.base.dialog.taskdialog.bean.ExtendedShareBean;
import com.melsarix.social.R;
import com.melsarix.social.router.ApiUrls;
import com.melsarix.social.util.Logger;
import com.melsarix.social.util.PageRouter;

/**
 * 未完成任务弹窗
 */

public class UncompletedTasksDialog extends DialogTaskController implements View.OnClickListener {
    TextView uncompletedPrompt;

    public UncompletedTasksDialog(TaskBaseDialog taskBaseDialog, ExtendedShareBean extendedShareBean) {
        super(taskBaseDialog, extendedShareBean);
        inflateView(extendedShareBean);
    }

    private void bindViews(View view) {
        uncompletedPrompt = (TextView) view.findViewById(R.id.tv_uncompleted_prompt);
        view.findViewById(R.id.btn_accomplish_task).setOnClickListener(this);
    }

    private void inflateView(ExtendedShareBean extendedShareBean) {
        View content = LayoutInflater.from(dialog.getContext()).inflate(R.layout.dialog_uncompleted_tasks_layout, null, false);
        bindViews(content);
        updatePrompt(extendedShareBean);
        dialog.addContent(content);
    }

    private void openProjectPage() {
        Logger.log("TaskGuideCompletionTaskManager------>>toProjectMessagePage:跳转项目管理页");
        // The bean held as config by the parent controller must be an ExtendedShareBean, or this
        // cast fails.
        ExtendedShareBean shareBean = (ExtendedShareBean) config;
        // iconUrl and jumpUrl become two path segments in that order, followed by from=detail as a
        // query parameter.
        Uri projectManageUri = ApiUrls.Page.projectManageUrl.buildUpon()
                .appendPath(shareBean.iconUrl)
                .appendPath(shareBean.jumpUrl)
                .appendQueryParameter("from", "detail")
                .build();
        PageRouter.openUri(context, projectManageUri);
    }

    @Override
    public void onClick(View v) {
        Logger.log("TaskGuideCompletionTaskManager------>>onClick:跳转到任务管理页面");
        openProjectPage();
    }

    public void updatePrompt(ExtendedShareBean extendedShareBean) {
        // count fills the string resource, and the result is parsed as HTML so its markup is
        // rendered.
        Spanned prompt = Html.fromHtml(context.getResources().getString(R.string.uncompleted_prompt, extendedShareBean.count));
        uncompletedPrompt.setText(prompt);
        dialog.setTitle(extendedShareBean.name);
    }

    @Override
    public void setData(BaseShareBean baseShareBean) {
        super.setData(baseShareBean);
        // Callers must pass an ExtendedShareBean; the parent's setData runs first.
        updatePrompt((ExtendedShareBean) baseShareBean);
    }
}
