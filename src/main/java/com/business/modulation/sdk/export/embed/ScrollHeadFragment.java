/*
 * Hosts one bottom-tab page whose top bar fades with the scroll of the center page's list.
 * Otherwise it follows the same lifecycle as the fixed-head variant: template and position come
 * from setTemplate or the saved bundle, the center child attaches once (on view creation when
 * preloaded, or on entry), and a double tap on the top bar dispatches a state event. While
 * entered, it registers itself with ScrollListenerRegistry under the center's formatted key, using
 * its hash code as the listener id, and onLeave removes that same id. Scroll callbacks then set
 * the top bar's alpha from the on-screen position of the first list item.
 */
package com.business.modulation.sdk.export.embed;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

import com.business.modulation.sdk.scene.KeyFormatter;
import com.business.modulation.sdk.notify.NotifyListener;
import com.business.modulation.sdk.notify.scroll.ScrollEventReporter;
import com.business.modulation.sdk.notify.listview.ScrollListenerRegistry;
import com.business.modulation.sdk.notify.state.StateRegistry;
import com.business.modulation.sdk.cache.template2.BottomTabTemplate;
import com.business.modulation.sdk.export.registry.FragmentRegistry;
import com.business.modulation.sdk.template.TemplateReporter;
import com.business.modulation.sdk.config.PageConfig;
import com.business.modulation.sdk.model.TemplateFactory;
import com.solnedex.base.fragment.LazyLoadFragment;
import com.solnedex.base.topbar.TopNavigationT2Bar;
import com.melsarix.social.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class ScrollHeadFragment extends LazyLoadFragment implements NotifyListener, ScrollListenerRegistry.OnScrollListener {
    private static int clickInterval = 500;
    /**
     * Static, so the double-tap window is shared by every ScrollHeadFragment instance; -1 means no
     * tap has happened yet.
     */
    private static long lastClickTime = -1;
    private TopNavigationT2Bar topBar;
    /**
     * Guards attachCenterFragment so the child transaction runs at most once per instance.
     */
    private boolean centerAttached;
    private int position;
    private ViewGroup rootView;
    private Fragment centerFragment;
    private Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Set by onEnter; until then visibility hints stay on this fragment and are not forwarded to
     * the center child.
     */
    private boolean entered;
    private BottomTabTemplate template;

    public void setTemplate(BottomTabTemplate bottomTabTemplate, int position) {
        // A null template is ignored, keeping the previous template and position.
        if (bottomTabTemplate != null) {
            this.template = bottomTabTemplate;
            this.position = position;
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (bundle != null) {
            // Restores what onSaveInstanceState wrote; when the key is absent or empty, the
            // template stays as setTemplate left it.
            String string = bundle.getString("mTemplateBottomTab");
            if (!TextUtils.isEmpty(string)) {
                this.template = (BottomTabTemplate) TemplateFactory.createFromJsonString(null, string);
                this.position = bundle.getInt("mPosition");
                this.centerAttached = false;
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        this.rootView = (ViewGroup) layoutInflater.inflate(R.layout.embed_scroll_head_fragment, null);
        this.topBar = (TopNavigationT2Bar) this.rootView.findViewById(R.id.topbar);
        this.topBar.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                // A second tap within the interval notifies the center page's state key
                if (System.currentTimeMillis() - ScrollHeadFragment.lastClickTime < ((long) ScrollHeadFragment.clickInterval)) {
                    // Only a non-empty center key can be parsed into the scene, sub-scene and
                    // channel that make up the state key.
                    if (!(ScrollHeadFragment.this.template == null || ScrollHeadFragment.this.template.mCenter == null || TextUtils.isEmpty(ScrollHeadFragment.this.template.mCenter.templateKey))) {
                        PageConfig parseTemplateKey = FragmentRegistry.parseTemplateKey(ScrollHeadFragment.this.template.mCenter.templateKey);
                        if (parseTemplateKey != null) {
                            StateRegistry.getInstance().dispatchState(KeyFormatter.formatKey(parseTemplateKey.scene, parseTemplateKey.subScene, parseTemplateKey.channel), -1);
                        }
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
                // Only taps outside the window refresh the timestamp, so the window is measured
                // from the first tap of a pair rather than the latest one.
                ScrollHeadFragment.lastClickTime = System.currentTimeMillis();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        return this.rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        if (!(this.template == null || this.template.mCenter == null)) {
            if (this.template.mCenter.preload) {
                // Other tabs defer by 1000 ms on the main-thread handler; if onEnter has attached
                // first, the later call does nothing.
                if (this.position == 0) {
                    attachCenterFragment();
                } else {
                    this.handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            ScrollHeadFragment.this.attachCenterFragment();
                        }
                    }, 1000);
                }
            }
        }
        if (!(this.template == null || this.template.mBottomTab == null)) {
            this.topBar.getTitleView().setText(this.template.mBottomTab.title);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Before entry, or before the child exists, the hint stays on this fragment only.
        if (this.entered && this.centerFragment != null) {
            this.centerFragment.setUserVisibleHint(isVisibleToUser);
        }
    }

    @Override
    protected void onEnter() {
        super.onEnter();
        this.entered = true;
        // Attaches even when preload is off; a repeat call is a no-op because of centerAttached.
        attachCenterFragment();
        TemplateReporter.reportPageView(getContext(), this.template);
        PageConfig parseTemplateKey;
        String formatKey;
        // A key that does not parse to a positive scene skips scroll registration entirely, so the
        // bar then never fades.
        if (!(this.template == null || this.template.mCenter == null || TextUtils.isEmpty(this.template.mCenter.templateKey))) {
            parseTemplateKey = FragmentRegistry.parseTemplateKey(this.template.mCenter.templateKey);
            if (parseTemplateKey != null) {
                formatKey = KeyFormatter.formatKey(parseTemplateKey.scene, parseTemplateKey.subScene, parseTemplateKey.channel);
                // The hash code string identifies this instance, so onLeave can remove exactly
                // this listener and leave others on the same key.
                ScrollListenerRegistry.getInstance().addListener(formatKey, hashCode() + "", this);
                // Reported only after addListener, so this fragment is already registered under
                // the key when the report is made.
                ScrollEventReporter.reportScrollChanged(formatKey);
            }
        }
    }

    @Override
    protected void onLeave() {
        super.onLeave();
        PageConfig parseTemplateKey;
        // Must build the same key as onEnter, or the listener would stay registered after leaving.
        if (!(this.template == null || this.template.mCenter == null || TextUtils.isEmpty(this.template.mCenter.templateKey))) {
            parseTemplateKey = FragmentRegistry.parseTemplateKey(this.template.mCenter.templateKey);
            if (parseTemplateKey != null) {
                ScrollListenerRegistry.getInstance().removeListener(KeyFormatter.formatKey(parseTemplateKey.scene, parseTemplateKey.subScene, parseTemplateKey.channel), hashCode() + "");
            }
        }
    }

    @Override
    protected boolean isLazyLoad() {
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the pending delayed attach so it cannot commit a child transaction after
        // destruction.
        this.handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        if (this.template != null) {
            // Serialized to JSON because the framework rebuilds this fragment with the no-argument
            // constructor, which loses what setTemplate set.
            bundle.putString("mTemplateBottomTab", this.template.toJsonString());
            bundle.putInt("mPosition", this.position);
        }
        super.onSaveInstanceState(bundle);
    }

    private void attachCenterFragment() {
        // The child is built with topLevel false and reused across calls;
        // FragmentRegistry.createFragment returns a blank Fragment rather than null.
        if (this.centerFragment == null && this.template != null && this.template.mCenter != null) {
            this.centerFragment = FragmentRegistry.createFragment(false, this.template.mCenter.templateKey);
        }
        if (this.centerFragment != null && !this.centerAttached) {
            // commitAllowingStateLoss lets the delayed runnable commit even after state has been
            // saved; onCreate resets centerAttached so a restored instance attaches again.
            getChildFragmentManager().beginTransaction().replace(R.id.fragment_center, this.centerFragment).commitAllowingStateLoss();
            this.centerAttached = true;
        }
    }

    @Override
    public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // topBar is null until onCreateView has run, and the list comes from the caller, so both
        // are checked.
        if (this.topBar != null && absListView != null) {
            try {
                // Once the first item is no longer the first visible one, the bar is reset to
                // fully opaque a single time, as tracked by alphaChanged.
                if (firstVisibleItem != 0) {
                    if (this.alphaChanged) {
                        this.topBar.setAlpha(1.0f);
                        this.alphaChanged = false;
                    }
                } else {
                    // Both positions are taken with getLocationOnScreen so the first child and the
                    // list are compared in the same coordinates.
                    int[] childLocation = new int[2];
                    int[] listLocation = new int[2];
                    View childAt = absListView.getChildAt(0);
                    if (childAt != null) {
                        childAt.getLocationOnScreen(childLocation);
                        absListView.getLocationOnScreen(listLocation);
                        int childTop = childLocation[1];
                        int listTop = listLocation[1];
                        // With childHeight 200 and the item 50 px above the list top, alpha = 1 -
                        // (-50 + 200) / 200 = 0.25; flush with the top gives 0, and fully scrolled
                        // out gives 1.
                        int childHeight = childAt.getMeasuredHeight();
                        // Frames where the item sits below the list top, or lies wholly above it,
                        // are skipped, which keeps the alpha between 0 and 1.
                        if (childTop > listTop || childTop < (-childHeight) + listTop) {
                            return;
                        }
                        // Top bar alpha follows the first item's position while it scrolls out
                        this.topBar.setAlpha(1.0f - ((float) (childTop - listTop + childHeight)) / ((float) childHeight));
                        this.alphaChanged = true;
                    }
                }
            } catch (Throwable t) {
                // Any failure while measuring is logged, and the bar keeps its last alpha.
                com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(t);
            }
        }
    }

    /**
     * True while the bar holds a scroll-derived alpha, so the reset to opaque happens only once
     * after the first item scrolls away.
     */
    private boolean alphaChanged;

    @Override
    public void onNotify(String key, String sender, String event, Bundle extras) {
    }
}
