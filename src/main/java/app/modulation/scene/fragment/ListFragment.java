/*
 * Puts an EmbedListView in a lazily loaded fragment that also acts as the factory making new
 * instances from routes. A route becomes a ListingConfig and then a Bundle through
 * SceneBundleCodec. On the first enter after the view is built, that bundle is bound to the view.
 * Syncing resumes on every enter and pauses on every leave, and onDestroy unbinds the data.
 */
package app.modulation.scene.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.listing.config.ListingConfig;
import app.modulation.scene.SceneBundleCodec;
import app.template.router.TemplateFragmentFactory;
import app.template.router.TemplateRouter;

import com.business.modulation.sdk.export.view.EmbedListView;
import com.solnedex.base.fragment.LazyLoadFragment;

public class ListFragment extends LazyLoadFragment implements TemplateFragmentFactory {
    private EmbedListView listView;
    /**
     * Set by createFragment or restored in onCreate. When it is null, bindData is skipped
     * entirely.
     */
    private Bundle sceneBundle;
    /**
     * Reset whenever onCreateView builds a new view, so bindData runs again for that view.
     */
    private boolean sceneBundleLoaded;
    private boolean userVisible;

    public void setUserVisible(boolean visible) {
        this.userVisible = visible;
    }

    @Override
    protected boolean isInViewPager() {
        // Hands the base class the visibility flag chosen by createFragment.
        return this.userVisible;
    }

    @Override
    protected void onEnter() {
        super.onEnter();
        // listView is null until onCreateView, so an enter before then is a no-op.
        if (this.listView != null) {
            // bindData runs once per view; resumeSync runs on every enter.
            if (this.sceneBundle != null && !this.sceneBundleLoaded) {
                this.listView.bindData(this.sceneBundle);
                this.sceneBundleLoaded = true;
            }
            this.listView.resumeSync();
        }
    }

    @Override
    protected void onLeave() {
        super.onLeave();
        if (this.listView != null) {
            this.listView.pauseSync();
        }
    }

    public void setSceneBundle(Bundle sceneBundle) {
        this.sceneBundle = sceneBundle;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // The key matches onSaveInstanceState, so the scene survives recreation.
            this.sceneBundle = savedInstanceState.getParcelable("mSceneBundle");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        this.listView = new EmbedListView(getActivity());
        this.sceneBundleLoaded = false;
        return this.listView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (this.listView != null) {
            this.listView.unbindData();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putParcelable("mSceneBundle", this.sceneBundle);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public Fragment createFragment(boolean userVisible, String route) {
        // Returns null for a null or empty route. Otherwise a fragment is always returned; if
        // parseRoute returns null, its bundle is null and bindData is never called.
        if (!TextUtils.isEmpty(route)) {
            ListingConfig config = TemplateRouter.parseRoute(route);
            ListFragment fragment = new ListFragment();
            fragment.setUserVisible(userVisible);
            fragment.setSceneBundle(SceneBundleCodec.toBundle(config));
            return fragment;
        }
        return null;
    }
}
