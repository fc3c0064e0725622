/*
 * Shows an EmbedNewsListView in a lazily loaded fragment driven by a scene bundle. createFragment
 * parses a page key to a PageConfig and stores it as a bundle on a new instance. The bundle is
 * saved under "mSceneBundle" and read back in onCreate after recreation. The first onEnter with a
 * view starts it with the bundle, each onEnter resumes and each onLeave pauses it, and onDestroy
 * destroys the view.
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
import com.business.modulation.sdk.export.view.EmbedNewsListView;
import com.solnedex.base.fragment.LazyLoadFragment;

public class NewsListFragment extends LazyLoadFragment implements FragmentFactory {

    private EmbedNewsListView view;
    private Bundle sceneBundle;
    /**
     * Taken from the factory's visible argument and handed back to the base class as
     * isInViewPager.
     */
    private boolean visible;
    /**
     * Keeps start from running twice on one view. Because it is not saved, a recreated
     * fragment starts its new view again.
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
            // Restores the bundle from saved state; a newly created fragment relies on
            // setSceneBundle instead.
            sceneBundle = savedInstanceState.getParcelable("mSceneBundle");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        view = new EmbedNewsListView(getActivity());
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
            // Guarded by the view check because onEnter can do nothing until onCreateView runs. A
            // missing bundle skips start, yet resume still runs.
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
            // Destroy is skipped when no view was ever built.
            view.destroy();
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
            // When parseTemplateKey returns null, toBundle also returns null, leaving the new
            // fragment without a bundle, so its view is never started.
            NewsListFragment fragment = new NewsListFragment();
            fragment.setVisible(visible);
            fragment.setSceneBundle(SceneBundles.toBundle(config));
            return fragment;
        }
        return null;
    }

}
