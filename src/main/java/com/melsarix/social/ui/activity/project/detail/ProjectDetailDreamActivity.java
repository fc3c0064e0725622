/*
 * Runs the dream-category detail screen: it gives the base a dream adapter and presenter, then
 * receives comment, update, want and trend data from that presenter and pushes it into the one
 * adapter.
 */
package com.melsarix.social.ui.activity.project.detail;

import com.melsarix.social.bean.project.ProjectWantBean;
import com.melsarix.social.bean.project.comment.ProjectCommentBean;
import com.melsarix.social.bean.project.comment.ProjectCommentListBean;
import com.melsarix.social.bean.project.trend.ProjectTrendBean;
import com.melsarix.social.bean.project.update.ProjectUpdateBean;
import com.melsarix.social.interaction.project.detail.dream.DreamDetailPresenter;
import com.melsarix.social.interaction.project.detail.dream.DreamDetailPresenterImpl;
import com.melsarix.social.interaction.project.detail.dream.DreamDetailView;
import com.melsarix.social.ui.adapter.project.detail.ProjectDetailDreamAdapter;

import java.util.List;

public class ProjectDetailDreamActivity extends ProjectDetailActivity implements DreamDetailView {

    /**
     * The same object as the base presenter field, kept here under its dream type.
     */
    DreamDetailPresenter presenter2;
    private ProjectDetailDreamAdapter adapter;

    /**
     * Runs during the base initViews, before setupPresenter.
     */
    @Override
    protected void setupAdapter() {
        adapter = new ProjectDetailDreamAdapter(this);
        adapter.setOnItemClickListener(new DreamItemClickListener(this));
        getDetailRecyclerView().setAdapter(adapter);
    }

    @Override
    protected void setupPresenter() {
        presenter2 = new DreamDetailPresenterImpl(this, this);
        setPresenter(presenter2);
    }

    /**
     * "refresh" replaces the comment list; any other type appends the new page.
     */
    @Override
    public void showComments(List<ProjectCommentListBean> comments, String refreshType) {
        if (refreshType.equals("refresh")) {
            adapter.clearComments();
        }
        adapter.addComments(comments);
    }

    @Override
    public void addComment(ProjectCommentBean comment) {
        adapter.addComment(comment);
    }

    /**
     * Resets the comments whatever refreshType is.
     */
    @Override
    public void clearComments(String refreshType) {
        adapter.resetComments();
    }

    @Override
    public void showUpdate(ProjectUpdateBean updateBean) {
        adapter.setUpdate(updateBean);
    }

    /**
     * Wants, like trends below, are always replaced whole, never appended.
     */
    @Override
    public void showWants(List<ProjectWantBean> wants) {
        adapter.clearWants();
        adapter.addWants(wants);
    }

    @Override
    public void showTrends(List<ProjectTrendBean> trends) {
        adapter.clearTrends();
        adapter.addTrends(trends);
    }

}
