/*
 * Base screen for project verification that adds a verify tip bar above the card list and forwards
 * card navigation events to a ProjectCardCallback presenter supplied by createVerifyPresenter. The
 * tip is shown when the list is set up, and hidden again in onActivityCreated if the navigation
 * card already has a selected unit. Because its binding class extends
 * EditBaseFragment_ViewBinding, it is an EditBaseFragment and follows that lifecycle.
 */
package com.melsarix.social.project.love.ui;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.melsarix.social.R;
import com.melsarix.social.project.love.basic.ProjectToggleView;
import com.melsarix.social.project.love.card.ProjectBaseCard;
import com.melsarix.social.project.love.card.ProjectVerifyNavigationCard;
import com.melsarix.social.project.love.card.ProjectVerifyNavigationUnitCard;
import com.melsarix.social.project.love.dialog2.ProjectCardListView;
import com.melsarix.social.project.love.verify.ProjectCardCallback;
import com.melsarix.social.project.love.verify.ProjectCardListView2;
import com.melsarix.social.util.SoftKeyboardResizer;

import java.util.List;

/**
 * 用于创建验证项目
 */
public abstract class ProjectBaseVerifyFragment extends ProjectCardBaseFragment
        implements ProjectToggleView, ProjectCardListView {

    @BindView(R.id.ll_verify_tip)
    protected RelativeLayout llVerifyTip;

    @BindView(R.id.iv_verify_tip)
    protected ImageView ivVerifyTip;

    /**
     * Set only when createCardPresenter runs; the callbacks below use it without null checks, so they
     * assume that has already happened.
     */
    private ProjectCardCallback verifyPresenter;

    @Override
    protected void initListener() {
        adapter.setOnItemClickListener(this);
    }

    @Override
    protected void initRecyclerView() {
        super.initRecyclerView();

        // Runs after the list exists and shows the tip by default, which needs llVerifyTip to be
        // bound already.
        setToggled(true);
    }

    @Override
    protected ProjectCardListView2 createCardPresenter() {
        // Kept in its own field as well as returned, so the verification callbacks can reach it
        // through the ProjectCardCallback type.
        verifyPresenter = createVerifyPresenter();
        return verifyPresenter;
    }

    /**
     * 返回校验回调接口
     */
    protected abstract ProjectCardCallback createVerifyPresenter();

    /**
     * 设置标题
     */
    @Override
    protected void onToolbarReady(Toolbar toolbar) {
        if (context != null && context instanceof AppCompatActivity) {
            toolbar.setTitle("项目验证");
        }
    }

    @Override
    public void onRangeChanged(int start, int end) {
        // Passes the changed range together with the adapter so the presenter can update those
        // cards.
        verifyPresenter.updateCard(start, end, adapter);
    }

    @Override
    public void onItemFocused(int position) {
        verifyPresenter.onCardSelected(position);
    }

    @Override
    public void onItemHidden(int position) {
        verifyPresenter.onCardRefresh(position);
    }

    @Override
    public void onItemMoved(int position) {
        verifyPresenter.onCardUpdated(position);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Applied here because it needs the host activity, which exists by this point.
        SoftKeyboardResizer.assist(getActivity());

        // Looks up the navigation card by class; if there is none, the tip stays shown.
        ProjectBaseCard card = adapter.findBaseCardIndexByClazz(ProjectVerifyNavigationCard.class);
        if (card == null) {
            return;
        }

        // The instanceof check guards the cast, since the lookup returns the wider ProjectBaseCard
        // type.
        if (card instanceof ProjectVerifyNavigationCard) {
            List<ProjectVerifyNavigationUnitCard> data = ((ProjectVerifyNavigationCard) card).navigationData;
            if (data == null) {
                return;
            }

            // Any selected unit hides the tip: units with isSelect false, true, false hide it
            // once, while all false leave it visible. The loop never stops early, so later
            // selected units make repeat calls that change nothing.
            for (ProjectVerifyNavigationUnitCard item : data) {
                if (item.isSelect) {
                    setToggled(false);
                }
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Released after the parent's own teardown; it is null if createCardPresenter never ran.
        if (verifyPresenter != null) {
            verifyPresenter.onDestroy();
        }
    }

    @Override
    public void setToggled(boolean shouldShow) {
        // Uses VISIBLE or GONE, so a hidden tip also gives up its layout space.
        if (shouldShow) {
            llVerifyTip.setVisibility(View.VISIBLE);
        } else {
            llVerifyTip.setVisibility(View.GONE);
        }
    }
}
