/*
 * Keeps one inflated container view for the fragment's whole life, rebinding it each time the view
 * is requested.
 */
package com.melsarix.social.home.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.melsarix.social.R;
import com.melsarix.social.ui.fragment.BaseFragment;

public class HomeCircleLovePointFragment extends BaseFragment {

    @Bind(R.id.ll_container)
    LinearLayout llContainer;

    private ViewGroup rootView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The root is inflated only once and reused when the view is recreated.
        if (rootView == null) {
            rootView = (ViewGroup) inflater.inflate(R.layout.layout_viewpager_unit_container, container, false);
            ButterKnife.bind(this, rootView);
        }
        // This rebinds on every call because onDestroyView unbinds, which nulls the container even
        // though rootView survives.
        ButterKnife.bind(this, rootView);

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
}
