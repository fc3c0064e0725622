/*
 * Shows the detail screen of a love-type project on top of ProjectDetailActivity. It overrides the
 * initViews and initPresenter hooks to attach its own adapter to the base list and to register its
 * own presenter with the base class. The view methods pass comments, verification data, extras,
 * trends and loading state to the adapter, and every resume asks the presenter to reload. Two
 * private helpers build transparent dialogs for hospital and love-index information.
 */
package com.melsarix.social.ui.activity.project.detail;

import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.melsarix.social.R;
import com.melsarix.social.bean.project.comment.ProjectCommentBean;
import com.melsarix.social.bean.project.comment.ProjectCommentListBean;
import com.melsarix.social.bean.project.detail.ProjectExtraBean;
import com.melsarix.social.bean.project.detail.ProjectVerifyInfoBean;
import com.melsarix.social.bean.project.trend.ProjectTrendBean;
import com.melsarix.social.bean.project.verify.ProjectVerifyBean;
import com.melsarix.social.bean.project.verify.ProjectVerifyHeaderBean;
import com.melsarix.social.interaction.project.detail.love.ProjectDetailLovePresenter;
import com.melsarix.social.interaction.project.detail.love.ProjectDetailLovePresenterImpl;
import com.melsarix.social.interaction.project.detail.love.ProjectDetailLoveView;
import com.melsarix.social.ui.activity.project.prove.ProjectProveEditorActivity;
import com.melsarix.social.ui.activity.project.prove.ProjectProveListActivity;
import com.melsarix.social.ui.adapter.project.detail.ProjectDetailLoveAdapter;
import com.melsarix.social.util.UriRouter;

import java.util.List;

public class ProjectDetailLoveActivity extends ProjectDetailActivity implements ProjectDetailLoveView {
    /**
     * onPause dismisses and clears this dialog when it is set, and btn_sure dismisses it in
     * onClick.
     */
    private AlertDialog dialog;

    ProjectDetailLovePresenter presenter;
    private ProjectDetailLoveAdapter adapter;

    @Override
    protected void initViews() {
        // The adapter and its click listener are set up before the adapter is attached to the base
        // class's list.
        adapter = new ProjectDetailLoveAdapter(this);
        adapter.setListener(new ProjectDetailLoveAdapterListener(this));
        getRecyclerView().setAdapter(adapter);
    }

    @Override
    protected void initPresenter() {
        presenter = new ProjectDetailLovePresenterImpl(this, this);
        // Registers the presenter with the base class, which keeps its own reference for shared
        // behaviour.
        setPresenter(presenter);
    }

    @Override
    public void onClick(View v) {
        // Only btn_sure is handled here; every other id falls through to the base class handler.
        switch (v.getId()) {
            case R.id.btn_sure:
                dialog.dismiss();
                break;
            default:
                super.onClick(v);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!isFinishing()) {
            // Reloads on every resume, not only the first, so the screen picks up changes made on
            // screens opened from here.
            presenter.reload();
        }
    }

    @Override
    protected void onPause() {
        // Closes any dialog held in the field before pausing and drops the reference so it is not
        // reused.
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
        super.onPause();
    }

    @Override
    public void showComments(List<ProjectCommentListBean> comments, String refresh) {
        // The refresh mode must not be null; "refresh" clears the list before adding, and any
        // other value appends, as in loading a further page.
        if (refresh.equals("refresh")) {
            adapter.clearComments();
        }
        adapter.addComments(comments);
    }

    @Override
    public void showComment(ProjectCommentBean comment) {
        adapter.addComment(comment);
    }

    @Override
    public void showError(String error) {
        // The error text is ignored; the adapter only switches to its load-error state.
        adapter.onLoadError();
    }

    @Override
    public void showVerifyInfo(ProjectVerifyInfoBean verify) {
        adapter.setVerifyInfo(verify);
    }

    @Override
    public void showVerifyHeader(ProjectVerifyHeaderBean verify) {
        adapter.setVerifyHeader(verify);
    }

    @Override
    public void showVerifyList(List<ProjectVerifyBean> list) {
        // The verify list is replaced, not appended.
        adapter.clearVerifyList();
        adapter.addVerifyList(list);
    }

    @Override
    public void showExtra(ProjectExtraBean extra) {
        adapter.setExtra(extra);
    }

    @Override
    public void setLoading(boolean loading) {
        adapter.setLoading(loading);
    }

    @Override
    public void showTrends(List<ProjectTrendBean> trends) {
        adapter.clearTrends();
        // Trends are likewise cleared before the new list is added.
        adapter.addTrends(trends);
    }

    @Override
    public void openProveList(String uuid, String verifyStatus) {
        Bundle bundle = new Bundle();
        bundle.putString("uuid", uuid);
        // The verify status is passed under the key template.
        bundle.putString("template", verifyStatus);
        UriRouter.startActivity(this, ProjectProveListActivity.class, bundle);
    }

    @Override
    public void openProveEditor(String uuid, String verifyStatus) {
        Bundle bundle = new Bundle();
        bundle.putString("uuid", uuid);
        bundle.putString("template", verifyStatus);
        UriRouter.startActivity(this, ProjectProveEditorActivity.class, bundle);
    }

    /**
     * 显示医院信息对话框
     */
    private void showHospitalDialog(String hospitalName) {
        // The view is inflated without a parent because the dialog provides the window it sits in.
        View view = getLayoutInflater().inflate(R.layout.layout_love_hospital_dialog, null);
        AlertDialog alertDialog = new AlertDialog.Builder(this, R.style.TransparentStyle).setView(view).create();

        Button btnSure = (Button) view.findViewById(R.id.btn_sure);
        TextView tvHospital = (TextView) view.findViewById(R.id.tv_hospital);
        tvHospital.setText(hospitalName);

        // The dialog is a local, not the field, so onPause does not close it; its sure button uses
        // a listener that holds this dialog.
        btnSure.setOnClickListener(new ProjectDetailLoveHospitalClickListener(this, alertDialog));

        alertDialog.show();
    }

    /**
     * 显示爱心指数对话框
     */
    final void showLoveIndexDialog() {
        // Built the same way as the hospital dialog but with no text to fill in.
        View view = getLayoutInflater().inflate(R.layout.layout_love_index_dialog, null);
        AlertDialog alertDialog = new AlertDialog.Builder(this, R.style.TransparentStyle)
                .setView(view)
                .create();

        Button btnSure = (Button) view.findViewById(R.id.btn_sure);

        btnSure.setOnClickListener(new ProjectDetailLoveIndexClickListener(this, alertDialog));

        alertDialog.show();
    }
}
