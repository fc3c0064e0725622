/*
 * Turns fragment lifecycle and pager visibility hints into paired onEnter/onLeave calls. The
 * entered flag makes dispatchEnter and dispatchLeave idempotent, so the two hooks alternate.
 * onResume and onPause dispatch directly for fragments outside a view pager. Inside a pager they
 * dispatch only while the page is marked visible. setUserVisibleHint dispatches once the view
 * exists. A fragment reporting an inner view pager gets no automatic dispatch and must call the
 * dispatch methods itself.
 */
package com.solnedex.base.fragment;

import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import com.melsarix.social.util.DebugLog;

public abstract class LazyLoadFragment extends Fragment {
    /**
     * Set in onViewCreated and not reset by this class, so hints that arrive before the first view
     * creation only record visibleToUser.
     */
    protected boolean viewCreated = false;
    protected boolean visibleToUser = false;
    /**
     * Guards the dispatch methods so onEnter and onLeave never run twice in a row.
     */
    protected boolean entered = false;

    private static String TAG = "BaseFragment";

    protected void onEnter() {
    }

    protected void onLeave() {
    }

    /**
     * When true, none of the lifecycle hooks below dispatch; only direct calls to dispatchEnter or
     * dispatchLeave do.
     */
    protected boolean hasInnerViewPager() {
        return false;
    }

    public void dispatchEnter() {
        // entered is set only after onEnter returns, so if onEnter throws, the flag stays false
        // and the next dispatch retries.
        if (!entered) {
            onEnter();
            entered = true;
            if (DebugLog.isDebug()) {
                DebugLog.log(TAG, "speedUp onEnter ... " + this + " isVisible: " + visibleToUser);
            }
        }
    }

    public void dispatchLeave() {
        if (entered) {
            onLeave();
            entered = false;
            if (DebugLog.isDebug()) {
                DebugLog.log(TAG, "speedUp onLeave ... " + this + " isVisible: " + visibleToUser);
            }
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        if (DebugLog.isDebug()) {
            DebugLog.log(TAG, "speedUp onPause " + this + " hasInnerViewPager: "
                    + hasInnerViewPager() + " inViewPager:  " + isInViewPager() + " isVisible " + visibleToUser
            );
        }
        // Inside a pager, only a page marked visible leaves, so hidden pages that already left are
        // not dispatched again. Outside a pager, every pause leaves.
        if (hasInnerViewPager()) {

        } else if (isInViewPager()) {
            if (visibleToUser) {
                dispatchLeave();
            }
        } else {
            dispatchLeave();
        }
        super.onPause();
    }

    protected abstract boolean isInViewPager();

    @Override
    public void onResume() {
        super.onResume();
        if (DebugLog.isDebug()) {
            DebugLog.log(TAG, "speedUp onResume " + this + " isVisible: " + visibleToUser);
        }
        // Mirrors onPause: a hidden pager page that resumes stays out until
        // setUserVisibleHint(true) arrives.
        if (hasInnerViewPager()) {

        } else if (isInViewPager()) {
            if (visibleToUser) {
                dispatchEnter();
            }
        } else {
            dispatchEnter();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Keeps the saved bundle non-empty on old platform versions.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
            outState.putString("BUG_FIX_4_0_3", "BUG_FIX_4_0_3");
        }
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewCreated = true;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (DebugLog.isDebug()) {
            DebugLog.log(TAG, "speedUp setUserVisibleHint " + isVisibleToUser);
        }
        this.visibleToUser = isVisibleToUser;
        // Before the view exists only the flag is stored; a later onResume enters if the fragment
        // is outside a pager or visibleToUser is true.
        if (!viewCreated) {
            return;
        }
        // Unlike onResume and onPause, isInViewPager is not consulted here, so any hint enters or
        // leaves.
        if (hasInnerViewPager()) {
        } else {
            if (isVisibleToUser) {
                dispatchEnter();
            } else {
                dispatchLeave();
            }
        }

    }
}
