/*
 * Shows one pager page with a top bar titled from the bound BottomTabTemplate, and hosts a child
 * fragment built by TemplateRouter from template.mCenter.viewType inside R.id.fragment_center.
 * TemplatePagerAdapter calls bindTemplate first, and onSaveInstanceState and onCreate carry the
 * template through a recreation as JSON. The center fragment is attached at one of two points. If
 * viewPreload is set, it is attached in onViewCreated, at once for position 0 and after a
 * one-second delay otherwise. If not, it is attached when onEnter runs. A second tap on the top
 * bar within 500 ms sends a visibility event with -1 for the center's scene key.
 */
package app.template.head;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.listing.config.ListingConfig;
import app.notify.visibility.VisibilityRegistry;
import app.template.cache.tab.BottomTabTemplate;
import app.template.report.TemplateReporter;
import app.template.router.TemplateRouter;
import app.util.KeyFormat;

import com.business.modulation.sdk.model.TemplateBase;
import com.business.modulation.sdk.model.TemplateFactory;
import com.solnedex.base.fragment.LazyLoadFragment;
import com.solnedex.base.topbar.TopNavigationT2Bar;
import com.melsarix.social.R;

/**
 * The fragment with a fixed head.
 */
public class FixedHeadFragment extends LazyLoadFragment {

    private ViewGroup rootView;

    private BottomTabTemplate template;
    private int position;
    private TopNavigationT2Bar topBar;
    private Fragment centerFragment;
    /**
     * Set once the replace transaction is committed, so attachCenterFragment commits only once
     * even though onViewCreated, the delayed runnable and onEnter can all call it.
     */
    private boolean centerAttached;
    /**
     * Set in onEnter and not cleared in this class; until then setUserVisibleHint is not forwarded
     * to the center fragment.
     */
    private boolean started;

    private Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Builds the center fragment lazily, with scene false, and places it in R.id.fragment_center.
     * commitAllowingStateLoss lets the commit go through even when it runs after the state was
     * saved, for example from the delayed runnable.
     */
    private void attachCenterFragment() {
        if (centerFragment == null) {
            if (this.template != null && this.template.mCenter != null) {
                centerFragment = TemplateRouter.createFragment(false, template.mCenter.viewType);
            }
        }
        if (centerFragment != null && !centerAttached) {
            getChildFragmentManager().beginTransaction().replace(R.id.fragment_center, centerFragment).commitAllowingStateLoss();
            centerAttached = true;
        }
    }

    @Override
    protected boolean isInViewPager() {
        return true;
    }

    @Override
    protected void onEnter() {
        super.onEnter();
        started = true;
        attachCenterFragment();
        TemplateReporter.reportPageView(this.getContext(), this.template);
    }

    @Override
    protected void onLeave() {
        super.onLeave();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // Reads back what onSaveInstanceState wrote. When the JSON is missing or empty,
            // template stays null, and onViewCreated then neither attaches a center nor sets a
            // title.
            String json = savedInstanceState.getString("mTemplateBottomTab");
            if (!TextUtils.isEmpty(json)) {
                TemplateBase template = TemplateFactory.buildFromJsonString(null, json);
                this.template = (BottomTabTemplate) template;
                this.position = savedInstanceState.getInt("mPosition");
                this.centerAttached = false;
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = (ViewGroup) inflater.inflate(R.layout.embed_fixed_head_fragment, null);
        topBar = (TopNavigationT2Bar) rootView.findViewById(R.id.topbar);
        topBar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // a second tap within the interval notifies the center scene
                if (System.currentTimeMillis() - lastClickTime < clickIntervalMillis) {
                    //ensure current scene not null
                    if (template != null && template.mCenter != null &&
                            !TextUtils.isEmpty(template.mCenter.viewType)) {
                        ListingConfig listingConfig = TemplateRouter.parseRoute(template.mCenter.viewType);
                        // parseRoute returns null unless the viewType has one '@' and a scene
                        // above zero, and in that case nothing is sent.
                        if (listingConfig != null) {
                            String sceneKey = KeyFormat.sceneKeyWithTag(listingConfig.scene, listingConfig.subscene, listingConfig.channel);
                            VisibilityRegistry.getInstance().dispatchVisibility(sceneKey, -1);
                        }
                    }
                } else {
                    // Only a tap outside the interval records its time. The first tap arms the
                    // check, because lastClickTime starts at -1. Later taps within 500 ms of it
                    // each dispatch: taps at 1000, 1300 and 1400 ms record 1000 and dispatch
                    // twice.
                    lastClickTime = System.currentTimeMillis();
                }
            }
        });
        return rootView;
    }

    @Override
    public void onDestroy() {
        // Drops a pending delayed attach so it cannot run on a destroyed fragment.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Without a bound template nothing is written, so a recreated instance starts with no
        // template and position 0.
        if (this.template != null) {
            outState.putString("mTemplateBottomTab", this.template.toJsonString());
            outState.putInt("mPosition", this.position);
        }
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (template != null && template.mCenter != null) {
            if (template.mCenter.viewPreload) {
                // Only the first page attaches at once; other preloaded pages wait one second on
                // the main-looper handler.
                if (position == 0) {
                    attachCenterFragment();
                } else {
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            attachCenterFragment();
                        }
                    }, 1 * 1000);
                }
            }
        }
        if (this.template != null && this.template.mBottomTab != null) {
            topBar.getTitleView().setText(this.template.mBottomTab.title);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Before onEnter, or while no center fragment exists, the hint is not passed on to the
        // center.
        if (this.started && this.centerFragment != null) {
            this.centerFragment.setUserVisibleHint(isVisibleToUser);
        }
    }

    /**
     * TemplatePagerAdapter calls this right after constructing the fragment. A null template is
     * ignored, and the previous template and position stay.
     */
    public void bindTemplate(BottomTabTemplate template, int position) {
        if (template != null) {
            this.template = template;
            this.position = position;
        }
    }

    /**
     * Static, so one tap time is shared by every FixedHeadFragment: a tap on one page's bar
     * followed quickly by a tap on another page's bar also counts as a double tap.
     */
    private static long lastClickTime = -1;
    private static int clickIntervalMillis = 500;
}
