/*
 * Shows an EmbedListView in a lazily loaded fragment configured by a scene bundle. createFragment
 * turns a page key into a PageConfig and then into a bundle set on a new instance. The bundle is
 * kept across recreation in saved state under "mSceneBundle". onEnter starts the view with the
 * bundle once and resumes it on each entry; onLeave pauses it, and onDestroy releases it.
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
import com.business.modulation.sdk.export.view.EmbedListView;
import com.solnedex.base.fragment.LazyLoadFragment;

public class ListFragment extends LazyLoadFragment implements FragmentFactory {

    private EmbedListView view;
    private Bundle sceneBundle;
    /**
     * Comes from the factory's visible argument and is reported to the base class through
     * isInViewPager.
     */
    private boolean visible;
    /**
     * Keeps start to one call per view. It is not persisted, so a recreated fragment
     * starts its fresh view again.
     */
    private boolean bundleLoaded;

    @Override
    protected boolean isInViewPager() {
        return visible;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (null != savedInstanceState) {
            // Brings back the bundle stored by onSaveInstanceState when the system recreates the
            // fragment.
            sceneBundle = savedInstanceState.getParcelable("mSceneBundle");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        view = new EmbedListView(getActivity());
        bundleLoaded = false;
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public void setSceneBundle(Bundle bundle) {
        sceneBundle = bundle;
    }

    @Override
    protected void onEnter() {
        super.onEnter();
        if (view != null) {
            // Nothing runs until onCreateView has built the view. The first entry with a bundle
            // calls start; every entry, including that first one, then calls resume.
            if (sceneBundle != null && !bundleLoaded) {
                view.start(sceneBundle);
                bundleLoaded = true;
            }
            view.resume();
        }
    }

    @Override
    protected void onLeave() {
        super.onLeave();
        if (view != null) {
            view.pause();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (view != null) {
            // Skipped when the view was never created, for example if the fragment is destroyed
            // before onCreateView.
            view.release();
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
            // A null config from parseTemplateKey becomes a null bundle through toBundle, so this
            // fragment would never call start.
            ListFragment fragment = new ListFragment();
            fragment.setVisible(visible);
            fragment.setSceneBundle(SceneBundles.toBundle(config));
            return fragment;
        }
        return null;
    }

}
