/*
 * Shared base for project editor screens: fetches the publish explanation and, when editing an
 * existing project, loads that project. The explain subscriber stores the explanation, passes it
 * to the subclass hook, and in publish mode shows the explanation dialog. The two loaded flags and
 * the explanation are saved in onSaveInstanceState and read back in restoreState, so onViewCreated
 * skips a request whose flag is set. Submit results either finish the activity with RESULT_OK or
 * show a toast first, and onDestroy dismisses and drops both lazily built dialogs and unsubscribes
 * the request.
 */
package com.melsarix.social.ui.activity.project.editor;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.melsarix.social.R;
import com.melsarix.social.ui.activity.project.dialog.ProjectPublishDialogFragment;
import com.melsarix.social.ui.activity.project.dialog.PublishExplainBean;
import com.melsarix.social.ui.activity.project.editor.base.ProjectEditorBaseFragment;
import com.melsarix.social.util.CommonDialog;
import com.melsarix.social.util.DialogUtil;

import rx.Subscriber;

public abstract class ProjectEditorInfoFragment<P extends ProjectEditorInfoPresenter>
        extends ProjectEditorBaseFragment<P> {

    /**
     * Checked in onViewCreated to skip the explanation request; saved at index 0 of the
     * "loaded_status" boolean array.
     */
    protected boolean explainLoaded;
    /**
     * Checked together with publish mode and projectId to decide whether the presenter loads the
     * project; saved at index 1 of the same array.
     */
    protected boolean contentLoaded;
    /**
     * Set only by the explain subscriber; its publish text feeds showPublishDialog, and the whole
     * object is saved as a Parcelable under "readme".
     */
    protected PublishExplainBean publishExplain;
    //项目退出编辑提示框
    protected CommonDialog backPromptDialog;
    //发布说明框
    protected Dialog publishDialog;

    /**
     * Created once in the constructor; it both runs the explanation request and is the dialog that
     * gets shown.
     */
    protected final ProjectPublishDialogFragment publishExplainDialogFragment;
    private final String loadedStatusKey = "loaded_status";
    private final String readmeKey = "readme";
    /**
     * Kept so onDestroy can unsubscribe and stop callbacks from reaching this fragment after it is
     * destroyed.
     */
    private Subscriber<PublishExplainBean> explainSubscriber;

    public ProjectEditorInfoFragment() {
        super();
        publishExplainDialogFragment = new ProjectPublishDialogFragment();
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (!explainLoaded) {
            //项目发布说明
            explainSubscriber = createExplainSubscriber();
            publishExplainDialogFragment.requestExplain(explainSubscriber);
        }
        // Nothing is loaded in publish mode or when projectId is empty, because there is then no
        // existing project to fetch.
        if (!contentLoaded && !isPublishMode() && !TextUtils.isEmpty(projectId)) {
            presenter.loadProject(projectId);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The array order must match restoreState, which reads index 0 as explainLoaded and index
        // 1 as contentLoaded.
        outState.putBooleanArray(loadedStatusKey, new boolean[]{explainLoaded, contentLoaded});
        outState.putParcelable(readmeKey, publishExplain);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroy() {
        dismissBackPromptDialog();
        backPromptDialog = null;
        dismissPublishDialog();
        publishDialog = null;
        if (explainSubscriber != null) {
            explainSubscriber.unsubscribe();
        }
        super.onDestroy();
    }

    @Override
    protected void restoreState(Bundle savedInstanceState) {
        super.restoreState(savedInstanceState);
        if (null != savedInstanceState) {
            // The indices must match the array written in onSaveInstanceState.
            boolean[] status = savedInstanceState.getBooleanArray(loadedStatusKey);
            explainLoaded = status[0];
            contentLoaded = status[1];
            publishExplain = savedInstanceState.getParcelable(readmeKey);
        }
    }

    @Override
    public void onSubmitResult(String result) {
        //关闭处理时的Dialog
        dismissProgressDialog();
        submitButton.setEnabled(true);
        // Publish mode goes through onSubmitFinished, which subclasses may override; edit mode
        // shows "修改成功" and then finishes.
        if (isPublishMode()) {
            this.onSubmitFinished(result);
        } else {
            this.showModifySuccess();
        }
    }

    public void onSubmitFinished(String result) {
        finishActivity();
    }

    public void showModifySuccess() {
        showToast("修改成功");
        finishActivity();
    }

    @Override
    public void finishActivity() {
        // getActivity can be null once the fragment is detached, and in that case no result is
        // set.
        final Activity activity = getActivity();
        if (null != activity) {
            activity.setResult(Activity.RESULT_OK, null);
            activity.finish();
        }
    }

    protected Subscriber<PublishExplainBean> createExplainSubscriber() {
        return new Subscriber<PublishExplainBean>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(PublishExplainBean explain) {
                handleExplain(explain);
            }

            // The explanation is stored before the subclass hook runs, so onExplainLoaded and
            // later dialog calls see the same value.
            public void handleExplain(PublishExplainBean explain) {
                publishExplain = explain;
                onExplainLoaded(explain);
                if (isPublishMode()) {
                    showPublishExplainDialog();
                }
            }
        };
    }

    protected abstract void onExplainLoaded(PublishExplainBean explain);

    /**
     * 显示发布说明
     */
    public void showPublishExplainDialog() {
        // Adding the same fragment instance twice is avoided, and nothing is shown when the
        // explanation has no valid pages.
        if (!publishExplainDialogFragment.isAdded() && publishExplainDialogFragment.hasValidPages()) {
            final FragmentTransaction transaction = getFragmentManager().beginTransaction();
            transaction.add(publishExplainDialogFragment, "publishExplain");
            // commitAllowingStateLoss lets this run even after state has been saved, because the
            // explanation arrives asynchronously.
            transaction.commitAllowingStateLoss();
        }
    }


    public void showPublishDialog() {
        // Nothing happens until the explanation has arrived with non-empty publish text.
        if (publishExplain != null && !TextUtils.isEmpty(publishExplain.publish)) {
            // The first call builds and shows the dialog through DialogUtil; later calls re-show
            // that same instance only if it is hidden.
            if (publishDialog == null) {
                publishDialog = DialogUtil.showContentDialog(getContext(), "publish", publishExplain.publish);
            } else if (!publishDialog.isShowing()) {
                VdsAgent.showDialog(publishDialog);
            }
        }
    }

    public void dismissPublishDialog() {
        if (publishDialog != null && publishDialog.isShowing()) {
            publishDialog.dismiss();
        }
    }

    /**
     * 显示退出编辑提示框
     */
    public void showBackPromptDialog() {
        // The dialog is built once and reused on later back presses until onDestroy clears it.
        if (backPromptDialog == null) {
            CommonDialog.Builder builder = new CommonDialog.Builder(getContext());
            builder.setTitle(R.string.project_edit_back_prompt_title);
            builder.setPositiveButtonResStyled(R.string.action_confirm, new DialogInterface.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(DialogInterface dialogInterface, int i) {
                    VdsAgent.onClick(this, dialogInterface, i);
                    dialogInterface.dismiss();
                    // Confirming finishes the activity directly without setting a result, unlike
                    // finishActivity.
                    getActivity().finish();
                }
            }, R.drawable.common_green_corner_selector);
            builder.setNegativeButton(R.string.app_cancel, new DialogInterface.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(DialogInterface dialogInterface, int i) {
                    VdsAgent.onClick(this, dialogInterface, i);
                    dialogInterface.dismiss();
                }
            });
            backPromptDialog = builder.create();
        }
        backPromptDialog.show();
    }

    public void dismissBackPromptDialog() {
        if (backPromptDialog != null && backPromptDialog.isShowing()) {
            backPromptDialog.dismiss();
        }
    }

}
