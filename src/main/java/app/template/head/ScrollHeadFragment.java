/*
 * Shows one pager page whose top bar fades as the center list scrolls, and hosts a child fragment
 * built by TemplateRouter from template.mCenter.viewType in R.id.fragment_center.
 * TemplatePagerAdapter calls bindTemplate first, and the template is saved to and rebuilt from the
 * Bundle as JSON. Preloaded centers are attached in onViewCreated; all others are attached in
 * onEnter. onEnter also registers this fragment in ScrollListenerRegistry under the center's scene
 * key, and onLeave removes it. Between those two calls, onScroll sets the top bar's alpha from how
 * far the list's first item has scrolled out of view. A second tap on the bar within 500 ms sends
 * a visibility event with -1 for the same scene key.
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
import android.widget.AbsListView;

import app.listing.config.ListingConfig;
import app.notify.NotifyListener;
import app.notify.scroll.ScrollListenerRegistry;
import app.notify.scrollevent.ScrollEventSender;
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
 * The fragment with a scrollable head.
 */
public class ScrollHeadFragment extends LazyLoadFragment implements NotifyListener, ScrollListenerRegistry.ScrollListener {

    private ViewGroup rootView;

    private BottomTabTemplate template;
    private int position;
    private TopNavigationT2Bar topBar;
    private Fragment centerFragment;
    /**
     * Set once the replace transaction is committed, so repeated calls to attachCenterFragment
     * from onViewCreated, the delayed runnable and onEnter add the center only once.
     */
    private boolean centerAttached;
    /**
     * Set in onEnter and not cleared here; it gates forwarding in setUserVisibleHint.
     */
    private boolean started;

    private Handler handler = new Handler(Looper.getMainLooper());

    /**
     * True while onScroll has changed the bar's alpha, so the reset to fully opaque happens once
     * rather than on every scroll event.
     */
    private boolean headFaded;

    /**
     * Creates the center fragment lazily, with scene false. commitAllowingStateLoss lets the
     * commit run even after state has been saved, as can happen when the delayed runnable fires
     * late.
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

        // The scene key is rebuilt the same way as in onLeave and the top-bar tap. It is only
        // built when the viewType parses to a scene above zero, so other centers get no scroll
        // fade.
        if (this.template != null && this.template.mCenter != null && !TextUtils.isEmpty(this.template.mCenter.viewType)) {
            ListingConfig listingConfig = TemplateRouter.parseRoute(this.template.mCenter.viewType);
            if (listingConfig != null) {
                String key = KeyFormat.sceneKeyWithTag(listingConfig.scene, listingConfig.subscene, listingConfig.channel);
                // The listener id is this fragment's hashCode as a string. onLeave must unregister
                // with that same id and key. Registration comes before the send, so this fragment
                // is already listed under the key when the scroll-changed event goes out.
                ScrollListenerRegistry.getInstance().register(key, hashCode() + "", this);
                ScrollEventSender.sendScrollChanged(key);
            }
        }
    }

    @Override
    protected void onLeave() {
        super.onLeave();

        if (this.template != null && this.template.mCenter != null && !TextUtils.isEmpty(this.template.mCenter.viewType)) {
            ListingConfig listingConfig = TemplateRouter.parseRoute(this.template.mCenter.viewType);
            if (listingConfig != null) {
                String key = KeyFormat.sceneKeyWithTag(listingConfig.scene, listingConfig.subscene, listingConfig.channel);
                // Removes the registration made in onEnter, so onScroll stops being driven while
                // the page is not entered.
                ScrollListenerRegistry.getInstance().unregister(key, hashCode() + "");
            }
        }

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // When the saved JSON is missing or empty, template stays null, and the page shows
            // neither a center nor a title.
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
        rootView = (ViewGroup) inflater.inflate(R.layout.embed_scroll_head_fragment, null);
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
                        if (listingConfig != null) {
                            String sceneKey = KeyFormat.sceneKeyWithTag(listingConfig.scene, listingConfig.subscene, listingConfig.channel);
                            VisibilityRegistry.getInstance().dispatchVisibility(sceneKey, -1);
                        }
                    }
                } else {
                    // Only taps outside the interval record a time. After a tap at 1000 ms, taps
                    // at 1300 and 1400 ms both dispatch, because each is compared with 1000.
                    lastClickTime = System.currentTimeMillis();
                }
            }
        });
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels a pending delayed attach so it never runs on a destroyed fragment.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // With no bound template nothing is saved, and a recreated instance starts with no
        // template and position 0.
        if (this.template != null) {
            outState.putString("mTemplateBottomTab", this.template.toJsonString());
            outState.putInt("mPosition", this.position);
        }
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onNotify(String notifyId, String notifyType, String value, Bundle extra) {

    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (topBar != null && view != null) {
            try {
                // The fade applies only while the first adapter item is the top visible one. Once
                // it leaves, the else branch restores full opacity.
                if (firstVisibleItem == 0) {
                    int[] firstViewPosition = new int[2];
                    int[] viewPosition = new int[2];
                    View firstView = view.getChildAt(0);
                    if (firstView != null) {
                        firstView.getLocationOnScreen(firstViewPosition);
                        view.getLocationOnScreen(viewPosition);

                        int top = firstViewPosition[1];
                        int vTop = viewPosition[1];
                        int height = firstView.getMeasuredHeight();
                        // Fades only while the first child's top lies between vTop - height and
                        // vTop, that is, while it has moved up by 0 to height pixels. Outside that
                        // range the alpha is left as it is.
                        if (top <= vTop && top >= -height + vTop) {
                            // alpha is the fraction of the first child still visible. With height
                            // 200 and vTop 100, top 50 gives (50 - 100 + 200) / 200 = 0.75, so the
                            // bar's alpha becomes 0.25. top 100 makes the bar fully transparent,
                            // and top -100 makes it fully opaque.
                            float alpha = (float)(top - vTop + height) / height;
                            topBar.setAlpha(1 - alpha);
                            headFaded = true;
                        }
                    }
                } else {
                    if (headFaded) {
                        topBar.setAlpha(1);
                        headFaded = false;
                    }
                }
            } catch (Throwable tr) {
                // Any exception or error from the measurement is printed here and not thrown into
                // the list's scroll dispatch.
                tr.printStackTrace();
            }
        }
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
        // The hint reaches the center fragment only after onEnter has run and the center exists.
        if (this.started && this.centerFragment != null) {
            this.centerFragment.setUserVisibleHint(isVisibleToUser);
        }
    }

    /**
     * TemplatePagerAdapter calls this right after constructing the fragment; a null template is
     * ignored.
     */
    public void bindTemplate(BottomTabTemplate template, int position) {
        if (template != null) {
            this.template = template;
            this.position = position;
        }
    }

    /**
     * Static, so one tap time is shared by all ScrollHeadFragment instances, across pages.
     */
    private static long lastClickTime = -1;
    private static int clickIntervalMillis = 500;
}
