/*
 * Base for the list screen that offers the verification types while a project is being published.
 * Project UUID, template and status come from arguments, intent extras or the saved state; with no
 * arguments, the subclass's editor items are loaded instead. A confirm dialog is built once and
 * reused. Its confirm button opens the project result page for the template and finishes the
 * screen, while cancel only closes the dialog, which is also dismissed when the fragment is
 * destroyed.
 */
package com.melsarix.social.ui.activity.project.verify;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.melsarix.social.R;
import com.melsarix.social.router.ApiUrls;
import com.melsarix.social.ui.activity.project.common.RecyclerViewFragment;
import com.melsarix.social.ui.activity.project.editor.base.DefaultEditorPresenter;
import com.melsarix.social.ui.activity.project.editor.base.EditorItem;
import com.melsarix.social.ui.activity.project.editor.base.EditorPresenter;
import com.melsarix.social.util.CommonDialog;
import com.melsarix.social.util.UriRouter;

import java.util.List;

/**
 * 项目发布认证列表
 */
public abstract class ProjectVerifyTypeListBaseFragment extends RecyclerViewFragment {
    protected String projectUuid;
    protected String status;
    protected String template;
    protected CommonDialog dialog;

    /**
     * It is not attached anywhere in this class; subclasses can set it on a back control so the
     * user is asked before leaving.
     */
    protected final View.OnClickListener backClickListener = new View.OnClickListener() {
        @Override
        @Instrumented
        public void onClick(View v) {
            VdsAgent.onClick(this, v);
            showConfirmDialog();
        }
    };

    @Override
    protected EditorPresenter createPresenter() {
        return new DefaultEditorPresenter();
    }

    /**
     * Called only from readArguments, and only when the arguments bundle is null; returning null
     * leaves the presenter's items unchanged.
     */
    protected abstract List<EditorItem> createEditorItems();

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // These keys match the ones read in readArguments and readIntentExtras.
        outState.putString("uuid", projectUuid);
        outState.putString("template", template);
        outState.putString("status", status);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroy() {
        // A dialog that is still showing is dismissed so its window does not outlive the fragment.
        // Clearing the field makes showConfirmDialog build a new dialog if it is called again.
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
        dialog = null;
        super.onDestroy();
    }

    @Override
    public void readIntentExtras(Intent intent) {
        super.readIntentExtras(intent);
        projectUuid = intent.getStringExtra("uuid");
        status = intent.getStringExtra("status");
        template = intent.getStringExtra("template");
    }

    @Override
    protected void initActionBar() {
        FragmentActivity activity = getActivity();
        if (activity != null && activity instanceof AppCompatActivity) {
            AppCompatActivity appCompatActivity = (AppCompatActivity) activity;
            appCompatActivity.setSupportActionBar(barTool);
            ActionBar actionBar = appCompatActivity.getSupportActionBar();
            // The up affordance is turned off, and the navigation icon click is handled by the
            // listener set below.
            actionBar.setDisplayHomeAsUpEnabled(false);
            actionBar.setHomeButtonEnabled(false);
        }
        barTool.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // When the fragment is not added, getActivity can be null, so the click is
                // ignored.
                if (!isAdded()) {
                    return;
                }
                getActivity().onBackPressed();
            }
        });
    }

    @Override
    protected void initTitle() {
        barTool.setTitle(R.string.publish_verify_title);
    }

    @Override
    protected void readArguments(Bundle arguments) {
        super.readArguments(arguments);
        // A null bundle builds the editor items; a non-null bundle only supplies UUID, template
        // and status and leaves the items alone.
        if (arguments == null) {
            List<EditorItem> items = createEditorItems();
            if (null != items) {
                editorPresenter.setItems(items);
            }
        } else {
            projectUuid = arguments.getString("uuid");
            template = arguments.getString("template");
            status = arguments.getString("status");
        }
    }

    protected int getDialogContentId() {
        return R.string.publish_check_later_dialog_content;
    }

    /**
     * Passed as the third value of the result bundle; -1 is the numeric value of
     * Activity.RESULT_OK, and subclasses can override it.
     */
    protected int getResultCode() {
        return -1;
    }

    /**
     * One listener serves both dialog buttons. The dialog is always dismissed, and only the
     * positive button opens the result page and then finishes the screen.
     */
    private final DialogInterface.OnClickListener confirmListener = new DialogInterface.OnClickListener() {
        @Override
        @Instrumented
        public void onClick(DialogInterface dialog, int which) {
            VdsAgent.onClick(this, dialog, which);
            dialog.dismiss();
            if (which == DialogInterface.BUTTON_POSITIVE) {
                Bundle extras = UriRouter.buildBundle("publish", projectUuid, getResultCode());
                // The template becomes the last path segment of the result URI; for example, a
                // template of love appends love to the result URI.
                UriRouter.openUri(getContext(), ApiUrls.PROJECT_RESULT_URI.buildUpon().appendPath(template).build(), -1, extras);
                finishWithResult();
            }
        }
    };

    public void showConfirmDialog() {
        // The dialog is built on first use and kept, so later calls only show it again.
        if (dialog == null) {
            CommonDialog.Builder builder = new CommonDialog.Builder(getContext());
            builder.setTitle(R.string.publish_check_later_dialog);
            builder.setMessage(getDialogContentId());
            builder.setPositiveButton(R.string.action_confirm, confirmListener);
            builder.setNegativeButton(R.string.app_cancel, confirmListener);
            dialog = builder.create();
        }
        dialog.show();
    }

    public String getProjectUuid() {
        return projectUuid;
    }

    public String getStatus() {
        return status;
    }

}
