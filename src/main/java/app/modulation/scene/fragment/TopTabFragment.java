/*
 * Hosts an EmbedTopTabView in a lazily loaded fragment that also builds new instances from route
 * strings. createFragment turns the route into a scene bundle. The first enter after each view is
 * built passes that bundle to loadSceneData, and every enter reports a click while every leave
 * reports an expose. The view gets this fragment's child fragment manager when it is created.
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

import com.business.modulation.sdk.export.view.EmbedTopTabView;
import com.solnedex.base.fragment.LazyLoadFragment;

public class TopTabFragment extends LazyLoadFragment implements TemplateFragmentFactory {
    /**
     * Set by createFragment or restored in onCreate. A null bundle means loadSceneData never runs.
     */
    private Bundle sceneBundle;
    /**
     * Cleared in onCreateView so a freshly built view loads the scene again.
     */
    private boolean sceneBundleLoaded;
    private EmbedTopTabView topTabView;
    private boolean userVisible;

    public void setUserVisible(boolean visible) {
        this.userVisible = visible;
    }

    @Override
    protected boolean isInViewPager() {
        // The flag comes from createFragment, so the base class sees the visibility the factory
        // caller asked for.
        return this.userVisible;
    }

    @Override
    protected void onEnter() {
        super.onEnter();
        // topTabView is null until onCreateView, so an earlier enter does nothing.
        if (this.topTabView != null) {
            // loadSceneData runs only on the first enter per view that has a bundle; reportClick
            // fires on every enter.
            if (this.sceneBundle != null && !this.sceneBundleLoaded) {
                this.topTabView.loadSceneData(this.sceneBundle);
                this.sceneBundleLoaded = true;
            }
            this.topTabView.reportClick();
        }
    }

    @Override
    protected void onLeave() {
        super.onLeave();
        if (this.topTabView != null) {
            this.topTabView.reportExpose();
        }
    }

    public void setSceneBundle(Bundle sceneBundle) {
        this.sceneBundle = sceneBundle;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // Restores the bundle stored under the same key by onSaveInstanceState.
            this.sceneBundle = savedInstanceState.getParcelable("mSceneBundle");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        this.topTabView = new EmbedTopTabView(getActivity());
        this.sceneBundleLoaded = false;
        // Hands the view this fragment's child fragment manager, so any fragments the view adds
        // through it are nested under this fragment.
        this.topTabView.setFragmentManager(getChildFragmentManager());
        return this.topTabView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (this.topTabView != null) {
            this.topTabView.reportShow();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Saves the scene so onCreate can restore it after recreation.
        outState.putParcelable("mSceneBundle", this.sceneBundle);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public Fragment createFragment(boolean userVisible, String route) {
        // Returns null for a null or empty route. Otherwise a fragment is always returned; if
        // parseRoute returns null, its bundle is null and loadSceneData is skipped.
        if (!TextUtils.isEmpty(route)) {
            ListingConfig config = TemplateRouter.parseRoute(route);
            TopTabFragment fragment = new TopTabFragment();
            fragment.setUserVisible(userVisible);
            fragment.setSceneBundle(SceneBundleCodec.toBundle(config));
            return fragment;
        }
        return null;
    }
}
