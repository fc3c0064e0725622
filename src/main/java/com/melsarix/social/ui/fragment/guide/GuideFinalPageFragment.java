package com.melsarix.social.ui.fragment.guide;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.melsarix.social.router.ApiUrls;
import com.melsarix.social.util.PageRouter;
import com.melsarix.social.util.SharedPrefsUtil;

/**
 * Last page of the guide pager: the same single image, and a tap on it leaves the guide for the
 * main page.
 */
public class GuideFinalPageFragment extends GuideImageFragment {

    public static GuideFinalPageFragment newInstance(int imageRes) {
        GuideFinalPageFragment fragment = new GuideFinalPageFragment();
        fragment.setArguments(createArguments(imageRes));
        return fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoMainPage();
            }
        });
    }

    private void gotoMainPage() {
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        // Stores false under "key_first_load_guide", so the guide is not shown on the next start.
        SharedPrefsUtil.putShared("key_first_load_guide", false);
        PageRouter.openUri(activity, ApiUrls.Pages.mainActivity);
        activity.finish();
    }
}
