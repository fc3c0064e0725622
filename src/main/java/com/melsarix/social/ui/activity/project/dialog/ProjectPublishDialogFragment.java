/*
 * Shows a dialog that pages through explanation screens, each with a picture and a text, under a
 * circle indicator and a button that dismisses the dialog. The caller hands in the pages with
 * setPages and can test them with hasValidPages. The adapter reads the pages field each time it is
 * queried, so the pages set before the view is built are what the pager shows. requestExplain
 * fetches the explanation bean on an IO thread and delivers it to the caller's subscriber on the
 * main thread. A single subscription is kept: it is replaced on each request and cancelled in
 * onDestroy.
 */
package com.melsarix.social.ui.activity.project.dialog;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatDialogFragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.melsarix.social.R;
import com.melsarix.social.engine.ApiClient;
import com.melsarix.social.engine.AppResponse;
import com.melsarix.social.util.ErrorHandler2;
import com.squareup.picasso.Picasso;

import me.relex.circleindicator.CircleIndicator;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class ProjectPublishDialogFragment extends AppCompatDialogFragment {

    ViewPager viewPager;
    CircleIndicator indicator;
    Button actionButton;

    PagerAdapter adapter;
    /**
     * Holds the in-flight explain request so that a newer request or onDestroy can cancel it.
     */
    Subscription subscription;

    /**
     * Shared by hasValidPages and PageAdapter; the adapter hands each element directly to a
     * PageFragment.
     */
    protected PublishExplainBean.Page[] pages;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built here rather than in onCreateView because its constructor needs
        // getChildFragmentManager, which requires the fragment to be attached.
        adapter = new PageAdapter();
        // Called in onCreate, before the dialog exists, so the dialog is built without a title
        // area while keeping the current theme.
        setStyle(STYLE_NO_TITLE,getTheme());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.publish_explain_dialog, container, false);
        viewPager = (ViewPager) view.findViewById(R.id.pager);
        viewPager.setAdapter(adapter);

        indicator = (CircleIndicator) view.findViewById(R.id.indicator);
        // The pager already has its adapter here, so the indicator is bound to a pager whose page
        // count is known.
        indicator.setViewPager(viewPager);

        actionButton = (Button) view.findViewById(R.id.action);
        actionButton.setOnClickListener(closeListener);
        return view;
    }

    @Override
    public void onDestroy() {
        // Cancelled before super so a late response is not delivered to the callback after the
        // fragment is gone.
        cancelRequest();
        super.onDestroy();
    }

    /**
     * Returns true only for a non-null, non-empty array with no null element; for example, [page,
     * null] gives false, and an empty array gives false.
     */
    public boolean hasValidPages() {
        boolean has = pages != null && pages.length > 0;
        if (has) {
            for (int i = 0; i < pages.length; i++) {
                if (pages[i] == null) {
                    return false;
                }
            }
        }
        return has;
    }

    /**
     * Stores the caller's array reference as given.
     */
    public void setPages(PublishExplainBean.Page[] pages) {
        this.pages = pages;
    }

    /**
     * Loads the publish explanation and delivers it to the given subscriber on the main thread.
     */
    public void requestExplain(Subscriber<PublishExplainBean> callback) {
        // Drops any unfinished earlier request, so only the latest callback receives a result.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        subscription = ApiClient.getDefault().getMainService().getPublishExplain()
                .map(new Func1<AppResponse<PublishExplainBean>, PublishExplainBean>() {
                    @Override
                    public PublishExplainBean call(AppResponse<PublishExplainBean> response) {
                        // Unwraps the response envelope so that subscribers receive only its data
                        // field.
                        return response.data;
                    }
                })
                .onErrorResumeNext(new Func1<Throwable, Observable<? extends PublishExplainBean>>() {
                    @Override
                    public Observable<? extends PublishExplainBean> call(Throwable throwable) {
                        // Failures are handed to ErrorHandler2.networkError, whose returned
                        // observable decides what reaches the callback.
                        return ErrorHandler2.networkError(throwable);
                    }
                })
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    /**
     * Clears the field only when a live subscription was cancelled; an already finished one is
     * left in place.
     */
    protected void cancelRequest() {
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
            subscription = null;
        }
    }

    @Instrumented
    public static class PageFragment extends Fragment {

        ImageView pictureView;
        TextView contentView;
        /**
         * Set directly by PageAdapter rather than through arguments.
         */
        PublishExplainBean.Page page;

        @Nullable
        @Override
        public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            View view = inflater.inflate(R.layout.publish_explain_dialog_page, container, false);
            pictureView = (ImageView) view.findViewById(R.id.picture);
            contentView = (TextView) view.findViewById(R.id.content);
            return view;
        }

        @Override
        public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
            // A page restored by the system has no page object, so nothing is bound.
            if (page == null) {
                return;
            }
            // A non-empty URL is loaded with the default avatar as placeholder and error image;
            // otherwise the default avatar itself is shown.
            if (!TextUtils.isEmpty(page.pictureUrl)) {
                Picasso.with(getContext())
                        .load(page.pictureUrl)
                        .placeholder(R.mipmap.ic_avatar_default)
                        .error(R.mipmap.ic_avatar_default)
                        .into(pictureView);
            } else {
                Picasso.with(getContext())
                        .load(R.mipmap.ic_avatar_default)
                        .placeholder(R.mipmap.ic_avatar_default)
                        .error(R.mipmap.ic_avatar_default)
                        .into(pictureView);
            }
            contentView.setText(page.content);
        }

        /**
         * Each lifecycle override here calls super first and then reports the same event to
         * VdsAgent.
         */
        @Override
        public void onHiddenChanged(boolean hidden) {
            super.onHiddenChanged(hidden);
            VdsAgent.onFragmentHiddenChanged(this, hidden);
        }

        @Override
        public void onPause() {
            super.onPause();
            VdsAgent.onFragmentPause(this);
        }

        @Override
        public void onResume() {
            super.onResume();
            VdsAgent.onFragmentResume(this);
        }

        @Override
        public void setUserVisibleHint(boolean isVisibleToUser) {
            super.setUserVisibleHint(isVisibleToUser);
            VdsAgent.setFragmentUserVisibleHint(this, isVisibleToUser);
        }
    }

    /**
     * Uses dismissAllowingStateLoss so a click after the state has been saved does not throw.
     */
    private final View.OnClickListener closeListener = new View.OnClickListener() {
        @Override
        @Instrumented
        public void onClick(View v) {
            VdsAgent.onClick(this, v);
            dismissAllowingStateLoss();
        }
    };

    /**
     * Uses the child fragment manager because the pages are nested inside this dialog fragment.
     */
    class PageAdapter extends FragmentPagerAdapter {

        public PageAdapter() {
            super(getChildFragmentManager());
        }

        @Override
        public int getCount() {
            // A null array gives zero pages, so the pager stays empty.
            return pages == null ? 0 : pages.length;
        }

        @Override
        public Fragment getItem(int position) {
            PageFragment fragment = null;
            // The bounds check guards against a position beyond the current array length.
            if (pages != null && position < pages.length) {
                fragment = new PageFragment();
                fragment.page = pages[position];
            }
            return fragment;
        }
    }
}
