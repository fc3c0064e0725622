/*
 * Wraps an EmbedCollectionListView in a lazily loaded fragment that also builds its own instances
 * from route strings. The scene bundle set by createFragment, or restored from saved state, goes
 * to onInit on the first enter after each view is built. Loading resumes on every enter and pauses
 * on every leave, and onDestroy unregisters the view.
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

import com.business.modulation.sdk.export.view.EmbedCollectionListView;
import com.solnedex.base.fragment.LazyLoadFragment;

public class CollectionListFragment extends LazyLoadFragment implements TemplateFragmentFactory {
    private EmbedCollectionListView collectionListView;
    /**
     * Comes from createFragment or from saved state. If it is null, onInit is never called.
     */
    private Bundle sceneBundle;
    /**
     * Cleared in onCreateView so a rebuilt view is initialized again from the same bundle.
     */
    private boolean sceneBundleLoaded;
    private boolean userVisible;

    public void setUserVisible(boolean visible) {
        this.userVisible = visible;
    }

    @Override
    protected boolean isInViewPager() {
        // Returns the flag set by createFragment to the base class, instead of deriving it here.
        return this.userVisible;
    }

    @Override
    protected void onEnter() {
        super.onEnter();
        // Null until onCreateView runs, so an early enter is ignored.
        if (this.collectionListView != null) {
            // onInit runs at most once per view; resumeLoading runs on every enter.
            if (this.sceneBundle != null && !this.sceneBundleLoaded) {
                this.collectionListView.onInit(this.sceneBundle);
                this.sceneBundleLoaded = true;
            }
            this.collectionListView.resumeLoading();
        }
    }

    @Override
    protected void onLeave() {
        super.onLeave();
        if (this.collectionListView != null) {
            this.collectionListView.pauseLoading();
        }
    }

    public void setSceneBundle(Bundle sceneBundle) {
        this.sceneBundle = sceneBundle;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // Uses the key that onSaveInstanceState writes, which restores the scene after
            // recreation.
            this.sceneBundle = savedInstanceState.getParcelable("mSceneBundle");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        this.collectionListView = new EmbedCollectionListView(getActivity());
        this.sceneBundleLoaded = false;
        return this.collectionListView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (this.collectionListView != null) {
            this.collectionListView.unregister();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Saves the scene so onCreate can restore it; a null bundle comes back as null.
        outState.putParcelable("mSceneBundle", this.sceneBundle);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public Fragment createFragment(boolean userVisible, String route) {
        // A null or empty route gives no fragment. Otherwise a fragment is always returned; if
        // parseRoute returns null, toBundle gives a null bundle and that fragment never calls
        // onInit.
        if (TextUtils.isEmpty(route)) {
            return null;
        }
        ListingConfig config = TemplateRouter.parseRoute(route);
        CollectionListFragment fragment = new CollectionListFragment();
        fragment.setUserVisible(userVisible);
        fragment.setSceneBundle(SceneBundleCodec.toBundle(config));
        return fragment;
    }
}
