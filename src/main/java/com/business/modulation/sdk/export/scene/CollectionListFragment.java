/*
 * Shows an EmbedCollectionListView in a lazily loaded fragment configured by a scene bundle.
 * createFragment turns a page key into a PageConfig, then into a bundle on a new instance.
 * onSaveInstanceState keeps that bundle for onCreate after recreation. onEnter starts the view
 * with the bundle once, then resumes it on every entry; onLeave pauses the view and onDestroy
 * releases it.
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
import com.business.modulation.sdk.export.view.EmbedCollectionListView;
import com.solnedex.base.fragment.LazyLoadFragment;

public class CollectionListFragment extends LazyLoadFragment implements FragmentFactory {

    private EmbedCollectionListView view;
    private Bundle sceneBundle;
    /**
     * Set by the factory and returned to the base class as isInViewPager.
     */
    private boolean visible;
    /**
     * Marks that start has already run. It is not saved, so after recreation the new view is
     * started again on its first entry.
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
            // Restores the bundle saved under "mSceneBundle" when the fragment is recreated.
            sceneBundle = savedInstanceState.getParcelable("mSceneBundle");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        view = new EmbedCollectionListView(getActivity());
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
            // Only the first entry with a bundle starts the view; later entries just resume it. If
            // onEnter runs before onCreateView, the null view means nothing happens.
            if (sceneBundle != null && !bundleLoaded) {
                view.start(sceneBundle);
                bundleLoaded = true;
            }
            view.onResume();
        }
    }

    @Override
    protected void onLeave() {
        super.onLeave();
        if (view != null) {
            view.onPause();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (view != null) {
            // Release runs only if a view was ever created.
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
            // If parseTemplateKey returns null, toBundle returns null too, so the new fragment
            // keeps a null bundle and onEnter never calls start on it.
            CollectionListFragment fragment = new CollectionListFragment();
            fragment.setVisible(visible);
            fragment.setSceneBundle(SceneBundles.toBundle(config));
            return fragment;
        }
        return null;
    }

}
