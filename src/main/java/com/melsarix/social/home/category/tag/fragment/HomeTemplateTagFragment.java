/*
 * Shows a scrollable tab strip over a view pager, with the tabs and their cards supplied by a
 * presenter. Setup runs in three lifecycle steps. onCreateView binds the views, onViewCreated
 * builds the pager adapter, and onActivityCreated creates the presenter and loads the tabs. This
 * order ensures the adapter exists before any presenter callback reaches showCards.
 */
package com.melsarix.social.home.category.tag.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.melsarix.social.R;
import com.melsarix.social.bean.card.BaseCard;
import com.melsarix.social.home.category.tag.TagPagerAdapter;
import com.melsarix.social.home.category.tag.TagPresenter;
import com.melsarix.social.home.category.tag.TagPresenterImpl;
import com.melsarix.social.home.category.tag.TagView;
import com.melsarix.social.ui.fragment.BaseFragment;

import java.util.List;

public class HomeTemplateTagFragment extends BaseFragment implements TagView {

    @Bind(R.id.tabLayout)
    TabLayout tabLayout;
    @Bind(R.id.viewPager)
    ViewPager viewPager;

    private TagPagerAdapter pagerAdapter;
    private TagPresenter presenter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_sale_home, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViewPager();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initPresenter();
    }

    private void initViewPager() {
        // Arguments must be present. Without a "type" entry the pager uses the activity's fragment
        // manager, and otherwise it uses this fragment's child manager.
        if (getArguments().getString("type") == null) {
            pagerAdapter = new TagPagerAdapter(getActivity().getSupportFragmentManager());
        } else {
            pagerAdapter = new TagPagerAdapter(getChildFragmentManager());
        }

        viewPager.setAdapter(pagerAdapter);
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        // This runs after setAdapter so the tabs are built from the adapter's pages.
        tabLayout.setupWithViewPager(viewPager);
    }

    private void initPresenter() {
        presenter = new TagPresenterImpl(getContext(), this);
        presenter.init(getArguments());
        presenter.loadTabs();
    }

    @Override
    public void refresh() {
        presenter.loadTabs();
    }

    @Override
    public void onCardsLoaded(List<BaseCard> cardList) {
        showCards(cardList);
    }

    public void showCards(List<BaseCard> cardList) {
        // A null list is ignored. The cards are handed over together with the presenter's current
        // template.
        if (cardList != null) {
            pagerAdapter.setCards(presenter.getTemplate(), cardList);
        }
    }

    @Override
    public void selectTab(int index) {
        // Indices outside the current tab count, such as -1 or the count itself, are ignored.
        if (index < 0 || index >= tabLayout.getTabCount()) {
            return;
        }
        TabLayout.Tab tab = tabLayout.getTabAt(index);
        if (tab != null) {
            tab.select();
        }
    }

    @Override
    public void onDestroy() {
        presenter.destroy();
        super.onDestroy();
        // Views are unbound here in onDestroy, not in onDestroyView.
        ButterKnife.unbind(this);
    }
}
