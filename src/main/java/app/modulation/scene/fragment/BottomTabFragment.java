/*
 * Hosts an EmbedBottomTabView in a lazily loaded fragment and also serves as the factory that
 * builds new instances from a route string. createFragment parses the route into a ListingConfig,
 * encodes it with SceneBundleCodec, and stores it on a new instance along with a visibility flag.
 * The bundle survives recreation through saved state. onEnter hands it to the view once per built
 * view, reports exposure on every enter, and reports hide on every leave.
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

import com.business.modulation.sdk.export.view.EmbedBottomTabView;
import com.solnedex.base.fragment.LazyLoadFragment;

public class BottomTabFragment extends LazyLoadFragment implements TemplateFragmentFactory {
    private EmbedBottomTabView bottomTabView;
    /**
     * Scene settings from createFragment or from saved state. When this is null, initWithBundle is
     * never called on the view.
     */
    private Bundle sceneBundle;
    /**
     * Reset in onCreateView, so each newly built view gets initWithBundle on its next enter,
     * including after the fragment is recreated.
     */
    private boolean sceneBundleLoaded;
    private boolean userVisible;

    public void setUserVisible(boolean visible) {
        this.userVisible = visible;
    }

    @Override
    protected boolean isInViewPager() {
        return this.userVisible;
    }

    @Override
    protected void onEnter() {
        super.onEnter();
        // The view exists only after onCreateView, so an enter before that point does nothing.
        if (this.bottomTabView != null) {
            // sceneBundleLoaded makes initWithBundle run at most once per view, while the
            // expose report runs on every enter.
            if (this.sceneBundle != null && !this.sceneBundleLoaded) {
                this.bottomTabView.initWithBundle(this.sceneBundle);
                this.sceneBundleLoaded = true;
            }
            this.bottomTabView.reportPageExpose();
        }
    }

    @Override
    protected void onLeave() {
        super.onLeave();
        if (this.bottomTabView != null) {
            this.bottomTabView.reportPageHide();
        }
    }

    public void setSceneBundle(Bundle sceneBundle) {
        this.sceneBundle = sceneBundle;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // Reads the same key that onSaveInstanceState writes; the two must stay in step.
            this.sceneBundle = savedInstanceState.getParcelable("mSceneBundle");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        this.bottomTabView = new EmbedBottomTabView(getActivity());
        this.sceneBundleLoaded = false;
        return this.bottomTabView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (this.bottomTabView != null) {
            this.bottomTabView.reportPageShow();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Saving the bundle lets onCreate restore the scene after the system recreates the
        // fragment. A null bundle is saved and restored as null.
        outState.putParcelable("mSceneBundle", this.sceneBundle);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public Fragment createFragment(boolean userVisible, String route) {
        // Called on the registered instance, whose own fields are unused. It returns null for a
        // null or empty route, and also when parseRoute yields no config, so an unparsable route
        // produces no fragment at all.
        if (!TextUtils.isEmpty(route)) {
            ListingConfig config = TemplateRouter.parseRoute(route);
            if (config != null) {
                BottomTabFragment fragment = new BottomTabFragment();
                fragment.setUserVisible(userVisible);
                fragment.setSceneBundle(SceneBundleCodec.toBundle(config));
                return fragment;
            }
        }
        return null;
    }
}
