/*
 * Embeds an EmbedNewsListView in a lazily loaded fragment that also serves as the factory for new
 * instances built from routes. A route is parsed into a ListingConfig and encoded as a Bundle.
 * loadScene receives that bundle on the first enter after each view is built. The cache resumes on
 * every enter and pauses on every leave, and onDestroy releases the view.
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

import com.business.modulation.sdk.export.view.EmbedNewsListView;
import com.solnedex.base.fragment.LazyLoadFragment;

public class NewsListFragment extends LazyLoadFragment implements TemplateFragmentFactory {
    private EmbedNewsListView newsListView;
    /**
     * Comes from createFragment or from saved state; a null value means loadScene is never called.
     */
    private Bundle sceneBundle;
    /**
     * Reset in onCreateView, so each new view loads the scene once on its next enter.
     */
    private boolean sceneBundleLoaded;
    private boolean userVisible;

    public void setUserVisible(boolean visible) {
        this.userVisible = visible;
    }

    @Override
    protected boolean isInViewPager() {
        // Reports the flag passed to createFragment back to the base class.
        return this.userVisible;
    }

    @Override
    protected void onEnter() {
        super.onEnter();
        // Guards against an enter that arrives before onCreateView has built the view.
        if (this.newsListView != null) {
            // loadScene runs once per view; resumeCache runs on every enter.
            if (this.sceneBundle != null && !this.sceneBundleLoaded) {
                this.newsListView.loadScene(this.sceneBundle);
                this.sceneBundleLoaded = true;
            }
            this.newsListView.resumeCache();
        }
    }

    @Override
    protected void onLeave() {
        super.onLeave();
        if (this.newsListView != null) {
            this.newsListView.pauseCache();
        }
    }

    public void setSceneBundle(Bundle sceneBundle) {
        this.sceneBundle = sceneBundle;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // Restores the scene saved under the same key by onSaveInstanceState.
            this.sceneBundle = savedInstanceState.getParcelable("mSceneBundle");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        this.newsListView = new EmbedNewsListView(getActivity());
        this.sceneBundleLoaded = false;
        return this.newsListView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (this.newsListView != null) {
            this.newsListView.release();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Keeps the scene across recreation; a null bundle restores as null.
        outState.putParcelable("mSceneBundle", this.sceneBundle);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public Fragment createFragment(boolean userVisible, String route) {
        // A null or empty route gives null. Any other route yields a fragment; if parseRoute
        // returns null, its bundle is null and loadScene is skipped.
        if (!TextUtils.isEmpty(route)) {
            ListingConfig config = TemplateRouter.parseRoute(route);
            NewsListFragment fragment = new NewsListFragment();
            fragment.setUserVisible(userVisible);
            fragment.setSceneBundle(SceneBundleCodec.toBundle(config));
            return fragment;
        }
        return null;
    }
}
