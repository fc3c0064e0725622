/*
 * Shows a dialog that pages through a list of DoingBean prompts, one child DoingFragment per bean,
 * with a circle indicator and a close button. newInstance puts the beans into arguments. onCreate
 * reads them back and builds the pager adapter, and onCreateView binds views and attaches adapter
 * and indicator. Tapping a page's image calls back into this dialog as OnDoingClickListener, which
 * dismisses and routes the bean's src url through PageRouter.
 */
package com.melsarix.social.util.prompt;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatDialogFragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melsarix.social.R;
import com.melsarix.social.app.GlideApp;
import com.melsarix.social.app.GlideRequest;
import com.melsarix.social.util.AppContext;
import com.melsarix.social.util.PageRouter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.relex.circleindicator.CircleIndicator;

public class DoingDialogFragment extends AppCompatDialogFragment implements OnDoingClickListener {

    @BindView(R.id.pager)
    ViewPager viewPager;
    @BindView(R.id.indicator)
    CircleIndicator indicator;

    @BindView(R.id.layout)
    View layout;

    /**
     * Read from arguments in onCreate, so it survives recreation. It may be null if the argument
     * is missing, which the adapter treats as zero pages.
     */
    private List<DoingBean> beans;

    private PagerAdapter pagerAdapter;


    /**
     * The list must really be an ArrayList or the cast throws; its elements are parcelled as
     * DoingBean.
     */
    public static DoingDialogFragment newInstance(List<DoingBean> list) {
        Bundle args = new Bundle();
        DoingDialogFragment fragment = new DoingDialogFragment();
        args.putParcelableArrayList("extra_data", (ArrayList<? extends Parcelable>) list);
        fragment.setArguments(args);
        return fragment;
    }

    @OnClick(R.id.close)
    void onClose() {
        dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses a title-less style with the transparent background theme.
        setStyle(AppCompatDialogFragment.STYLE_NO_TITLE, R.style.TransparentBackgroundDialog);
        beans = getArguments().getParcelableArrayList("extra_data");
        // Passes this dialog as the page click listener.
        pagerAdapter = new DoingPagerAdapter(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.common_prompt_dialog_fragment, container, false);
        ButterKnife.bind(this, view);
        viewPager.setAdapter(pagerAdapter);
        // A single page hides the dots. Null, empty or multi-page lists all show the indicator and
        // attach it to the pager.
        if (beans != null && beans.size() == 1) {
            indicator.setVisibility(View.GONE);
        } else {
            indicator.setVisibility(View.VISIBLE);
            indicator.setViewPager(viewPager);
        }
        return view;
    }



    @Override
    public void onUrlClick(String url) {
        // Dismisses before navigating. A malformed url or a routing failure is printed and
        // swallowed, so the dialog is already closed even when navigation fails.
        try {
            dismiss();
            Uri uri = Uri.parse(url);
            PageRouter.openUri(getContext(), uri);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Pages are child fragments of this dialog, which lets a recreated page find the dialog
     * through getParentFragment.
     */
    public class DoingPagerAdapter extends FragmentPagerAdapter {
        private OnDoingClickListener listener;

        public DoingPagerAdapter(OnDoingClickListener listener) {
            super(getChildFragmentManager());
            this.listener = listener;
        }

        @Override
        public int getCount() {
            // A null list yields zero pages rather than an exception.
            return beans == null ? 0 : beans.size();
        }

        @Override
        public Fragment getItem(int position) {
            DoingBean bean = beans.get(position);
            // Each page receives the adapter's listener directly; after recreation it falls back
            // to its parent, as DoingFragment.onCreate shows.
            return DoingFragment.newInstance(bean, listener);
        }
    }


    /**
     * Shows one bean's image and forwards taps on it to the listener.
     */
    public static class DoingFragment extends Fragment {
        /**
         * Each page holds its own listener. After the page is recreated it is taken from the parent
         * fragment.
         */
        private OnDoingClickListener listener;

        /**
         * The listener is held in a field, not the Bundle, so it is lost when the system recreates
         * the fragment.
         */
        public static DoingFragment newInstance(DoingBean bean, OnDoingClickListener l) {
            Bundle args = new Bundle();
            DoingFragment fragment = new DoingFragment();
            fragment.listener = l;
            args.putParcelable("doingBean", bean);
            fragment.setArguments(args);
            return fragment;
        }

        @BindView(R.id.imageView)
        ImageView imageView;


        private DoingBean bean;

        @OnClick(R.id.imageView)
        void onClick() {
            // Ignores taps when there is no listener or no src, for example an image-only page
            // with empty src.
            if (listener != null && !TextUtils.isEmpty(bean.src)) {
                listener.onUrlClick(bean.src);
            }
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            bean = getArguments().getParcelable("doingBean");
            // Restores the listener after recreation, but only when the parent dialog implements
            // OnDoingClickListener.
            if (listener == null && getParentFragment() instanceof OnDoingClickListener) {
                listener = (OnDoingClickListener) getParentFragment();
            }
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View view = inflater.inflate(R.layout.layout_prompt_fragment, container, false);
            ButterKnife.bind(this, view);
            return view;
        }

        @Override
        public void onViewCreated(View view, Bundle savedInstanceState) {
            // With no bean the image keeps whatever the layout set.
            if (bean == null) {
                return;
            }
            // A downloaded local file wins over the remote image. If the file is missing or the
            // activity is finishing, nothing is loaded and there is no fallback to the url.
            if (bean.download && !TextUtils.isEmpty(bean.localPath)) {
                File file = new File(bean.localPath);
                if (file.exists() && !AppContext.isActivityFinishing(getContext())) {
                    GlideApp.with(getContext())
                            .load(file)
                            .into(imageView);
                }
            } else if (!TextUtils.isEmpty(bean.image)) {
                // Skips starting a Glide load against a finishing activity.
                if(!AppContext.isActivityFinishing(getContext())){
                    GlideRequest<Drawable> drawable = GlideApp.with(getContext())
                            .load(bean.image);
                    // The default drawable shows both while loading and when the url fails.
                    drawable.placeholder(R.drawable.ic_doing_default);
                    drawable.error(R.drawable.ic_doing_default);
                    drawable.into(imageView);
                }

            } else {
                // Neither a usable local file flag nor an image url: show the default drawable
                // directly.
                imageView.setImageResource(R.drawable.ic_doing_default);
            }
        }
    }
}
