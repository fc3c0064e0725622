/*
 * Hosts an EmbedTopTabView in a lazily loaded fragment driven by a scene bundle. The view gets
 * this fragment's child FragmentManager, so any fragments it adds through that manager are nested
 * under this one. createFragment turns a page key into a PageConfig bundle on a new instance, and
 * saved state keeps that bundle under "mSceneBundle". The first onEnter calls manualStart with the
 * bundle. After that, onEnter and onLeave map to the view's onResume and onPause, and onDestroy
 * calls its onStop.
 */
package com.business.modulation.sdk.export.scene;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.business.modulation.sdk.config.PageConfig;
import com.business.modulation.sdk.export.SceneBundles;
import com.business.modulation.sdk.export.registry.FragmentFactory;
import com.business.modulation.sdk.export.registry.FragmentRegistry;
import com.business.modulation.sdk.export.view.EmbedTopTabView;
import com.solnedex.base.fragment.LazyLoadFragment;

public class TopTabFragment extends LazyLoadFragment implements FragmentFactory {

    private EmbedTopTabView tabView;
    private Bundle sceneBundle;
    /**
     * Set by the factory and returned to the base class as isInViewPager.
     */
    private boolean visible;
    /**
     * Prevents a second manualStart on the same view. It is not saved, so a recreated fragment
     * starts its new view again.
     */
    private boolean bundleLoaded;

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    @Override
    protected boolean isInViewPager() {
        return visible;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (null != savedInstanceState) {
            // Restores the bundle saved by onSaveInstanceState.
            sceneBundle = savedInstanceState.getParcelable("mSceneBundle");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        tabView = new EmbedTopTabView(getActivity());
        bundleLoaded = false;
        // Must happen before manualStart, which runs later in onEnter, so the view already has the
        // child manager when it starts.
        tabView.setFragmentManager(getChildFragmentManager());
        return tabView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    public void setSceneBundle(Bundle bundle) {
        sceneBundle = bundle;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Only delegates to the superclass. The view's resume and pause are driven from onEnter
        // and onLeave, not from this method, onResume or onPause.
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    protected void onEnter() {
        super.onEnter();
        if (tabView != null) {
            if (sceneBundle != null && !bundleLoaded) {
                // manualStart runs only on the first entry of each view that has a bundle; each
                // entry then calls the view's onResume.
                tabView.manualStart(sceneBundle);
                bundleLoaded = true;
            }
            tabView.onResume();
        }
    }

    @Override
    protected void onLeave() {
        super.onLeave();
        if (tabView != null) {
            tabView.onPause();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (tabView != null) {
            // The view's onStop runs only if onCreateView built a view.
            tabView.onStop();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putParcelable("mSceneBundle", sceneBundle);
        super.onSaveInstanceState(outState);
    }

    @Override
    public Fragment createFragment(boolean visible, String pageKey) {
        if (!TextUtils.isEmpty(pageKey)) {
            PageConfig config = FragmentRegistry.parseTemplateKey(pageKey);
            // If parseTemplateKey returns null, toBundle also gives null, so this fragment never
            // reaches manualStart.
            TopTabFragment fragment = new TopTabFragment();
            fragment.setVisible(visible);
            fragment.setSceneBundle(SceneBundles.toBundle(config));
            return fragment;
        }
        return null;
    }

}
