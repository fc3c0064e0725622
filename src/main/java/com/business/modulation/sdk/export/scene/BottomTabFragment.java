/*
 * Hosts an EmbedBottomTabView in a lazily loaded fragment whose page settings arrive as a scene
 * bundle. createFragment parses a page key into a PageConfig, turns it into a bundle and hands it
 * to a new instance. The bundle survives recreation through saved state under "mSceneBundle". The
 * view is started with the bundle only on the first onEnter after the view exists; every onEnter
 * reports show and every onLeave reports hide.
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
import com.business.modulation.sdk.export.view.EmbedBottomTabView;
import com.solnedex.base.fragment.LazyLoadFragment;

public class BottomTabFragment extends LazyLoadFragment implements FragmentFactory {

    private EmbedBottomTabView tabView;
    private Bundle sceneBundle;
    /**
     * Set by the factory from its isForegroundFragment argument and returned to the base class as
     * isInViewPager.
     */
    private boolean visible;
    /**
     * Guards against starting the view twice. It is not saved in instance state, so a recreated
     * fragment starts its new view once more.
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
            // Restores the bundle written by onSaveInstanceState. A fragment made by
            // createFragment gets its bundle through setSceneBundle instead.
            sceneBundle = savedInstanceState.getParcelable("mSceneBundle");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        tabView = new EmbedBottomTabView(getActivity());
        bundleLoaded = false;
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
    protected void onEnter() {
        super.onEnter();
        if (tabView != null) {
            // The view exists only after onCreateView, so an earlier onEnter does nothing. With a
            // null bundle, start is never called and only show is reported.
            if (sceneBundle != null && !bundleLoaded) {
                tabView.start(sceneBundle);
                bundleLoaded = true;
            }
            tabView.reportShow();
        }
    }

    @Override
    protected void onLeave() {
        super.onLeave();
        if (tabView != null) {
            tabView.reportHide();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (tabView != null) {
            tabView.reportClick();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Saved under the same key that onCreate reads, so the page settings outlive the fragment
        // instance.
        outState.putParcelable("mSceneBundle", sceneBundle);
        super.onSaveInstanceState(outState);
    }

    @Override
    public Fragment createFragment(boolean isForegroundFragment, String url) {
        // Returns null for an empty url or when parseTemplateKey yields no config, so callers must
        // handle a null fragment.
        if (!TextUtils.isEmpty(url)) {
            PageConfig config = FragmentRegistry.parseTemplateKey(url);
            if (config != null) {
                BottomTabFragment fragment = new BottomTabFragment();
                fragment.setVisible(isForegroundFragment);
                fragment.setSceneBundle(SceneBundles.toBundle(config));
                return fragment;
            }
        }
        return null;
    }

}
