/*
 * Payee verification fragment for sales: it gives ProjectBaseVerifyFragment a SaleVerifyPresenter,
 * swaps the tip image, and destroys the presenter together with its view.
 */
package com.melsarix.social.project.sold.ui;

import com.melsarix.social.R;
import com.melsarix.social.project.love.verify.ProjectCardCallback;
import com.melsarix.social.project.love.ui.ProjectBaseVerifyFragment;
import com.melsarix.social.project.c.presenter.ProjectLoveView;
import com.melsarix.social.project.saleverify.presenter.SaleVerifyPresenter;
import com.melsarix.social.project.sold.view.SaleOtherView;

public class SaleVerifyFragment extends ProjectBaseVerifyFragment implements SaleOtherView {

    ProjectLoveView presenter;

    @Override protected ProjectCardCallback createVerifyPresenter(){
        // One object serves both as the returned ProjectCardCallback and as the ProjectLoveView
        // kept in the field, so onDestroyView can release it.
        presenter = new SaleVerifyPresenter(getActivity(), this);
        return presenter;
    };

    @Override protected void initRecyclerView(){
        super.initRecyclerView();
        ivVerifyTip.setBackgroundResource(R.mipmap.ic_project_verify_love_other_content);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Still null if createVerifyPresenter was never called.
        if (presenter != null) {
            presenter.onDestroy();
        }
    }
}
