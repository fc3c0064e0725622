/*
 * Shows the default home-tab layout with an add button, and registers the fragment for GrowingIO
 * tracking when it is created. ButterKnife binds the button in onCreateView, and a tap goes to
 * launchProject, which checks the stored passport token. A missing or expired token sends the user
 * to login; otherwise the project-creation page is opened by URI with a fade transition.
 */
package com.melsarix.social.home.index.revision;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.growingio.android.sdk.collection.GrowingIO;
import com.melsarix.passport.Passport;
import com.melsarix.passport.bean.QSCToken;
import com.melsarix.social.R;
import com.melsarix.social.router.ApiUrls;
import com.melsarix.social.ui.fragment.BaseFragment;
import com.melsarix.social.util.UriRouter;

public class HomeTabDefaultFragment extends BaseFragment {


    public static HomeTabDefaultFragment newInstance() {
        return new HomeTabDefaultFragment();
    }

    public HomeTabDefaultFragment() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers with GrowingIO in onCreate, before any view exists, so tracking starts when
        // the fragment is created.
        GrowingIO.getInstance().trackFragment(getActivity(), this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home_tab_default, container, false);
        ButterKnife.bind(this, view);
        return view;
    }


    @OnClick(R.id.btn_add)
    public void launchProject(View view) {
        QSCToken qscToken = Passport.instance.get();
        // A null token and an expired token are handled the same way: both go to login() and
        // nothing is opened.
        if (null == qscToken || qscToken.isExpired()) {
            login();
        } else {
            UriRouter.openUri(getContext(), ApiUrls.HomeUrls.PROJECT_CREATE);
            // Runs right after openUri so the fade applies to the activity that call just started.
            getActivity().overridePendingTransition(R.anim.alpha_in, R.anim.alpha_out);
        }
    }
}
