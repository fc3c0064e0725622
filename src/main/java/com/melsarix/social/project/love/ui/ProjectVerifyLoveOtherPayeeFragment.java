/*
 * Payee verification screen built on the verify base. It creates a payee presenter from the host
 * activity and this fragment through the base's hook. It keeps that presenter so it can be
 * destroyed with the view, and it swaps the tip image once the base has set up the list.
 */
package com.melsarix.social.project.love.ui;

import com.melsarix.social.R;
import com.melsarix.social.project.love.basic.ProjectTextView;
import com.melsarix.social.project.love.verify.ProjectCardCallback;
import com.melsarix.social.project.love.verify.ProjectVerifyContract;
import com.melsarix.social.project.love.verify.ProjectVerifyPayeePresenter;

public class ProjectVerifyLoveOtherPayeeFragment extends ProjectBaseVerifyFragment implements ProjectTextView {
    ProjectVerifyContract presenter;

    @Override
    protected ProjectCardCallback createVerifyPresenter() {
        // The base uses the returned object as its card callback, and this field keeps it for
        // onDestroyView.
        presenter = new ProjectVerifyPayeePresenter(getActivity(), this);
        return presenter;
    }

    @Override
    protected void initRecyclerView() {
        super.initRecyclerView();
        // Runs after super, so this background replaces whatever the base set on the tip view.
        ivVerifyTip.setBackgroundResource(R.mipmap.ic_project_verify_love_other_content);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (presenter != null) {
            // Null if the hook never ran.
            presenter.onDestroy();
        }
    }
}
