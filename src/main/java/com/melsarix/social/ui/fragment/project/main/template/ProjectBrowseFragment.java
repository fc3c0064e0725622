/*
 * Hosts a tabbed pager of category pages that a presenter fills with templates and tags, and shows
 * an unavailable view with a reload button when the presenter reports failure. The presenter is
 * created in onCreate, and loads are issued from onActivityCreated, which runs after
 * onViewCreated, so the adapter, pager and views already exist when the presenter's show callbacks
 * reach them. The add-category button opens a tag screen for a result, and any result reloads the
 * tags. The fragment stays registered on the EventBus from onCreate to onDestroy so a guide event
 * can anchor an arrow tutorial to that button.
 */
package com.melsarix.social.ui.fragment.project.main.template;

import android.content.Context;
import android.content.Intent;
import android.database.DataSetObserver;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.blog.www.guideview.GuideBuilder;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.melsarix.library.widget.tab.PagerSlidingTabStrip;
import com.melsarix.social.R;
import com.melsarix.social.bean.category.CategoryTagBean;
import com.melsarix.social.bean.category.CategoryTemplateBean;
import com.melsarix.social.bean.project.GuideEvent;
import com.melsarix.social.interaction.project.browse.ProjectBrowsePresenter;
import com.melsarix.social.interaction.project.browse.ProjectBrowsePresenterImpl;
import com.melsarix.social.interaction.project.browse.ProjectBrowseView;
import com.melsarix.social.ui.activity.tag.AddTagActivity;
import com.melsarix.social.ui.adapter.project.ProjectBrowsePagerAdapter;
import com.melsarix.social.ui.fragment.BaseFragment;
import com.melsarix.social.util.PageRouter;
import com.melsarix.social.util.PreferenceHelper;
import com.melsarix.social.util.guide.ArrowGuideComponent;
import com.melsarix.social.util.guide.GuideHelper;

import de.greenrobot.event.EventBus;

import java.util.List;

public class ProjectBrowseFragment extends BaseFragment implements ProjectBrowseView {

    private final static String TAG = ProjectBrowseFragment.class.getSimpleName();
    private ViewPager viewPager;
    private ProjectBrowsePagerAdapter adapter;
    private PagerSlidingTabStrip tabStrip;


    private View unavailableView;
    private View contentView;
    private View reloadView;
    private View addCategoryView;
    private ProjectBrowsePresenter presenter;

    /**
     * Read once in onCreate from the "protection" preferences file, defaulting to false when the
     * "display" key is absent.
     */
    private boolean protectionDisplay;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The presenter gets this fragment as its view, so its results come back through
        // showTemplates, showTags and showUnavailable.
        presenter = new ProjectBrowsePresenterImpl(getContext(),this);
        presenter.start();

        protectionDisplay = getActivity().getSharedPreferences("protection", Context.MODE_PRIVATE).getBoolean("display", false);

        // Must be balanced by the unregister in onDestroy, or the bus keeps a reference to this
        // fragment after it is destroyed.
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_project_browse, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initViews(view);
    }


    private void initViews(View view) {
        adapter = new ProjectBrowsePagerAdapter(getChildFragmentManager());
        viewPager = (ViewPager) view.findViewById(R.id.viewPager);
        viewPager.setAdapter(adapter);


        tabStrip = (PagerSlidingTabStrip) view.findViewById(R.id.slidingTabs);

        tabStrip.setViewPager(viewPager);

        unavailableView = view.findViewById(R.id.unavailableView);
        contentView = view.findViewById(R.id.contentView);
        reloadView = view.findViewById(R.id.reload);

        addCategoryView = view.findViewById(R.id.iv_add_category);
        addCategoryView.setOnClickListener(new View.OnClickListener(){

            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Request code 101 is not checked on return: onActivityResult reloads tags for
                // every request and result code.
                PageRouter.startFragmentForResult(ProjectBrowseFragment.this, AddTagActivity.class, 101, null);
            }
        });

        reloadView.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Retries both the template and the tag load, the same pair that onActivityCreated
                // issues on first display.
                loadTemplates();
                tryLazyLoad();
            }
        });

        adapter.registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                // Keep every tab's page alive
                viewPager.setOffscreenPageLimit(adapter.getCount());
            }
        });

    }

    /**
     * EventBus calls methods with this name on the main thread; only events of type 1 are handled
     * here.
     */
    public void onEventMainThread(GuideEvent event) {
        if (event.type == 1) {
            // Posting to the view's queue defers the guide until after the current main-thread
            // work; by then the fragment may be detached, hence the activity check.
            addCategoryView.post(new Runnable() {
                @Override
                public void run() {
                    if (getActivity() != null) {
                        GuideHelper.showGuide(addCategoryView, getActivity(), new ArrowGuideComponent(), new GuideBuilder.OnVisibilityChangedListener() {
                            @Override
                            public void onShown() {

                            }

                            @Override
                            public void onDismiss() {
                                // Writes the tutorial flag as false synchronously and then posts a
                                // type 2 guide event, so the flag is stored before subscribers to
                                // the next guide step run.
                                PreferenceHelper.init(getContext()).putBooleanSync("key_guide_tutorial",false);
                                EventBus.getDefault().post(new GuideEvent(2));
                            }
                        });
                    }
                }
            });
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        loadTemplates();
        tryLazyLoad();
    }

    @Override
    public void showTemplates(List<CategoryTemplateBean> templates) {
        // A null list is ignored, so the adapter keeps whatever templates it showed before.
        if (templates != null) {
            adapter.setTemplates(templates);
        }
    }

    @Override
    public void showTags(List<CategoryTagBean> tags) {
        if (tags != null) {
            adapter.setTags(tags);
        }
    }

    @Override
    public void showUnavailable(boolean unavailable) {
        // The two views are always toggled together, so exactly one of the unavailable view and
        // the content view is visible.
        if (unavailable) {
            unavailableView.setVisibility(View.VISIBLE);
            contentView.setVisibility(View.GONE);
        } else {
            unavailableView.setVisibility(View.GONE);
            contentView.setVisibility(View.VISIBLE);
        }
    }

    private void loadTemplates() {
        presenter.loadTemplates();
    }

    private void tryLazyLoad() {
        presenter.loadTags();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Runs for every request and result code, including a cancelled add-tag screen, so the
        // tags are refetched whenever a started activity returns.
        this.presenter.loadTags();
    }

    @Override
    public void onDestroy() {
        presenter.onDestroy();
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

}
