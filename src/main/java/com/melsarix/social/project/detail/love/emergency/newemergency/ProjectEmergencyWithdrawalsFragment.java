/*
 * Reuses the project verification screen for a withdrawal application: after the base sets up the
 * list it switches the toggle off, and it fixes the toolbar title. The base obtains its
 * ProjectCardCallback from createVerifyPresenter, which also keeps that object as this fragment's
 * WithdrawalPresenter. refreshAdapter only defers to the base.
 */
package com.melsarix.social.project.detail.love.emergency.newemergency;

import android.support.v7.widget.Toolbar;

import com.melsarix.social.project.love.verify.ProjectCardCallback;
import com.melsarix.social.project.love.ui.ProjectBaseVerifyFragment;

public class ProjectEmergencyWithdrawalsFragment extends ProjectBaseVerifyFragment implements WithdrawalView {

    private WithdrawalPresenter presenter;

    @Override
    protected void initRecyclerView() {
        super.initRecyclerView();
        // Runs after the base setup so the toggle ends up off whichever state the base left it in.
        setToggled(false);
    }

    @Override
    protected void onToolbarReady(Toolbar toolbar) {
        toolbar.setTitle("申请随时取现");
    }

    @Override
    protected ProjectCardCallback createVerifyPresenter() {
        // Kept in a field as WithdrawalPresenter while the base gets it as a ProjectCardCallback.
        presenter = new WithdrawalPresenterImpl(getContext(), this);
        return presenter;
    }

    @Override
    public void refreshAdapter() {
        super.refreshAdapter();
    }
}
