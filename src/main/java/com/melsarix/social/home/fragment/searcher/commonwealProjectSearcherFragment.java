/*
 * Full-screen bottom sheet that lets the user search projects, shows the results as cards and acts
 * as the view for a search presenter. The caller opens it with show, passing cards that are kept
 * for a search that finds nothing. When the view is created, the layout is bound and the toolbar
 * and list are set up; once the activity exists, the presenter and search bar listener are
 * created. On start, the sheet is stretched, drawn without animation and given the keyboard, and
 * cancelling search, the toolbar's navigation button or completion dismisses it.
 */
package com.melsarix.social.home.fragment.searcher;

import android.app.Dialog;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.app.ActionBar;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melsarix.social.R;
import com.melsarix.social.bean.card.BaseCard;
import com.melsarix.social.home.card.HomeProjectSearchHintCard;
import com.melsarix.social.home.index.HomeAdapter;
import com.melsarix.social.ui.activity.project.BaseBottomSheetFragment;
import com.melsarix.social.ui.view.SearchBar;

import java.util.ArrayList;
import java.util.List;

public class commonwealProjectSearcherFragment extends BaseBottomSheetFragment implements SearchView {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.search_bar)
    SearchBar searchBar;

    @BindView(R.id.list)
    RecyclerView recyclerView;

    private HomeAdapter adapter;

    //缓存的搜索为空的的热点Item，当接接口数据返回没有找到的时候，直接显示头部
    List<BaseCard> cards = new ArrayList<>();

    SearchPresenter presenter;


    /**
     * The host activity is cast without a check, so it must be an AppCompatActivity; the toolbar
     * becomes its support action bar, with an up button that dismisses the sheet.
     */
    private void setupToolbar() {
        ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
        ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
        }

        toolbar.setTitle("公益");
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    private void setupRecyclerView() {

        adapter = new HomeAdapter(getContext());
        adapter.setActionListener(new HomeAdapter.ActionListener() {
            @Override
            public void onAction(String action) {
                // Each card action is treated as a URI string; actions that fail to parse or give
                // an empty URI are dropped without opening anything.
                Uri uri;
                try {
                    uri = Uri.parse(action);
                } catch (Exception ex) {
                    return;
                }
                if (uri != null && !TextUtils.isEmpty(uri.toString())) {
                    intentToUri(uri);
                }
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void showEmpty() {
        // Acts only when the cached list starts with a hint card: that card takes the current
        // search bar text as its name, and the cached list replaces the results. Otherwise the
        // list keeps whatever it showed before.
        if (!cards.isEmpty() && cards.get(0) instanceof HomeProjectSearchHintCard) {
            ((HomeProjectSearchHintCard) cards.get(0)).name = searchBar.getText().toString();
            adapter.setCards(cards);
            adapter.notifyItemChanged(0);
            recyclerView.scrollToPosition(0);
        }
    }

    @Override
    public void showResults(List<BaseCard> cards) {
        // Only the new cards are shown; the cached cards passed to show are not added in front of
        // them.
        adapter.setCards(cards);
        recyclerView.scrollToPosition(0);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Created before the search listener is set, so a search from the bar always has a
        // presenter to call.
        presenter = new SearchPresenterImpl(getContext(), this);
        searchBar.setSearchListener(new SearchBar.SearchListener() {
            @Override
            public void onSearch(CharSequence query) {
                presenter.search(query.toString());
            }

            @Override
            public void onCancel() {
                onComplete();
            }
        });
    }

    @Override
    public void onComplete() {
        dismiss();
    }

    /**
     * Opens the search sheet over the activity; the cards are kept for a search that finds
     * nothing.
     */
    public void show(FragmentActivity activity, List<BaseCard> cards) {
        this.cards = cards;
        show(activity.getSupportFragmentManager(), getClass().getSimpleName());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_commonwealproject_searcher_d, container);
        // Binding must come before the setup calls, which use the bound toolbar, search bar and
        // list.
        ButterKnife.bind(this, view);

        setupToolbar();
        setupRecyclerView();

        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Remove animation

        Dialog dialog = getDialog();
        if (dialog != null) {
            View bottomSheet = dialog.findViewById(R.id.design_bottom_sheet);
            bottomSheet.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
            Window window = dialog.getWindow();
            if (window != null) {
                // Zero window animations, no dim and a transparent background make the sheet
                // appear in place over the activity.
                window.setWindowAnimations(0);
                window.setDimAmount(0f);
                window.setBackgroundDrawableResource(android.R.color.transparent);
            }
        }
        if (getView() != null) {
            // Posted so it runs after layout, when the view's measured height is known.
            getView().post(new Runnable() {
                @Override
                public void run() {
                    // The fragment may have lost its view or its parent by the time the posted
                    // block runs.
                    if (getView() == null || getView().getParent() == null) {
                        return;
                    }

                    View view = (View) getView().getParent();
                    CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) view.getLayoutParams();
                    CoordinatorLayout.Behavior behavior = params.getBehavior();
                    BottomSheetBehavior sheetBehavior = (BottomSheetBehavior) behavior;
                    if (sheetBehavior != null) {
                        // A peek height equal to the content's measured height opens the sheet at
                        // full size instead of partly.
                        sheetBehavior.setPeekHeight(getView().getMeasuredHeight());
                    }
                    view.setBackgroundColor(Color.TRANSPARENT);

                    searchBar.showKeyboard();
                }
            });
        }
    }


}
