/*
 * Shows a list of cards for one category that can be paged and, for most categories, pulled to
 * refresh. A presenter does the loading. newInstance packs template, id and name into the
 * arguments, and onCreate reads them, builds the presenter and records analytics. onCreateView
 * binds the recycler and creates the adapter, and onActivityCreated then starts the first refresh.
 * That order matters because the presenter's callbacks use the adapter unguarded. The presenter
 * answers through showCards to replace the list, appendCards to add to it, or onLoadError, and
 * each of these ends the loading indicator. Tapping a card opens a URI built from that card's
 * fields.
 */
package com.melsarix.social.home.category.tag.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.growingio.android.sdk.collection.GrowingIO;
import com.melsarix.social.R;
import com.melsarix.social.bean.card.BaseCard;
import com.melsarix.social.router.ApiUrls;
import com.melsarix.social.home.card.DreamRecommendCard;
import com.melsarix.social.home.card.HomeProjectCard;
import com.melsarix.social.home.card.HomeProjectDream1Card;
import com.melsarix.social.home.card.HomeProjectDream2Card;
import com.melsarix.social.ui.adapter.CardAdapter;
import com.melsarix.social.ui.fragment.BaseFragment;
import com.melsarix.social.ui.view.swap.QSCSwapRecyclerView;

import java.util.Collections;
import java.util.List;

public class HomeTagFragment extends BaseFragment
        implements com.aspsine.swipetoloadlayout.OnLoadMoreListener, com.aspsine.swipetoloadlayout.OnRefreshListener, HomeTagView {

    @Bind(R.id.qsc_swap_recycler_view)
    QSCSwapRecyclerView mQscSwapRecyclerView;

    /**
     * Created in initRecyclerView, so it is null until onCreateView has run, and the presenter
     * callbacks must not arrive before then.
     */
    private CardAdapter cardAdapter;
    private HomeTagPresenter presenter;

    /**
     * Read from the "id" argument. The value 1991 makes initRecyclerView switch pull-to-refresh
     * off.
     */
    private int categoryId;

    /**
     * The keys written here must match the ones onCreate reads. The name is only used for
     * analytics.
     */
    public static HomeTagFragment newInstance(String template, int categoryId, String name) {
        Bundle bundle = new Bundle();
        bundle.putString("template", template);
        bundle.putString("name", name);
        bundle.putInt("id", categoryId);
        HomeTagFragment homeTagFragment = new HomeTagFragment();
        homeTagFragment.setArguments(bundle);
        return homeTagFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        GrowingIO.getInstance().trackFragment(getActivity(), this);
        String template = getArguments().getString("template");
        String name = getArguments().getString("name");
        categoryId = getArguments().getInt("id");
        presenter = new HomeTagPresenterImpl(getContext(), this);
        presenter.init(template, categoryId);
        // The id becomes the second page variable as text, so id 12 is sent as "12".
        trackPage(template, String.valueOf(categoryId), name);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_common_qsc_recyclerview, container, false);
        // Binding must happen before initRecyclerView, which configures the bound recycler view.
        ButterKnife.bind(this, view);
        initRecyclerView();
        return view;
    }

    private void initRecyclerView() {
        cardAdapter = new CardAdapter(getContext());
        cardAdapter.setOnItemClickListener(new CardAdapter.OnItemClickListener() {
            @Override
            public void onItemOnclick(int checkedPosition) {
                List<BaseCard> cards = cardAdapter.getData();
                // Positions outside the current data are ignored. With three cards, only 0 to 2
                // pass, so -1 or 3 return early.
                if (!(checkedPosition >= 0 && checkedPosition < cards.size())) {
                    return;
                }
                BaseCard card = cards.get(checkedPosition);
                if (card instanceof DreamRecommendCard) {
                    DreamRecommendCard dreamRecommend = (DreamRecommendCard) card;
                    // Each link in the header chain may be missing, and any gap means there is
                    // nothing to open.
                    if (dreamRecommend.header == null || dreamRecommend.header.more == null || TextUtils.isEmpty(dreamRecommend.header.more.url)) {
                        return;
                    }
                    String url = dreamRecommend.header.more.url;
                    if (!(TextUtils.isEmpty(url))) {
                        Uri webUrl = null;
                        // A parse failure is swallowed and leaves the value null, which the
                        // following check turns into an early return.
                        try {
                            webUrl = Uri.parse(url);
                        } catch (Exception ignore) {
                        }
                        if (webUrl == null || TextUtils.isEmpty(webUrl.toString())) {
                            return;
                        }
                        intentToUri(webUrl);
                    }
                } else if (card instanceof HomeProjectDream1Card) {
                    HomeProjectDream1Card homeProjectDream1Card = (HomeProjectDream1Card) card;
                    if (TextUtils.isEmpty(homeProjectDream1Card.uuid) || TextUtils.isEmpty(homeProjectDream1Card.template)) {
                        return;
                    }
                    // Template and uuid are added as two path segments. For example, template "t"
                    // and uuid "u" give the project URI followed by /t/u.
                    Uri uri = ApiUrls.Project.URI.buildUpon()
                            .appendPath(homeProjectDream1Card.template)
                            .appendPath(homeProjectDream1Card.uuid)
                            .build();
                    intentToUri(uri);
                } else if (card instanceof HomeProjectDream2Card) {
                    HomeProjectDream2Card homeProjectDream2Card = (HomeProjectDream2Card) card;
                    if (TextUtils.isEmpty(homeProjectDream2Card.uuid) || TextUtils.isEmpty(homeProjectDream2Card.template)) {
                        return;
                    }
                    Uri uri = ApiUrls.Project.URI.buildUpon()
                            .appendPath(homeProjectDream2Card.template)
                            .appendPath(homeProjectDream2Card.uuid)
                            .build();
                    intentToUri(uri);
                } else if (card instanceof HomeProjectCard) {
                    HomeProjectCard homeProjectCard = (HomeProjectCard) card;
                    if (TextUtils.isEmpty(homeProjectCard.uuid) || TextUtils.isEmpty(homeProjectCard.template)) {
                        return;
                    }
                    Uri uri = ApiUrls.Project.URI.buildUpon()
                            .appendPath(homeProjectCard.template)
                            .appendPath(homeProjectCard.uuid)
                            .build();
                    intentToUri(uri);
                }
            }
        });
        // For this id, refreshing is switched off rather than given a listener, while load-more
        // stays active.
        if (categoryId == 1991) {
            mQscSwapRecyclerView.setRefreshEnabled(false);
        } else {
            mQscSwapRecyclerView.setOnRefreshListener(this);
        }
        mQscSwapRecyclerView.setOnLoadMoreListener(this);
        mQscSwapRecyclerView.setAdapter(cardAdapter);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The first load is issued as a refresh, only after the view and adapter exist.
        onRefresh();
    }

    @Override
    public void refresh() {
        onRefresh();
    }

    @Override
    public void onLoadMore() {
        // The string selects the presenter's load mode. This file only ever passes "loadMore" and
        // "refresh".
        presenter.loadCards("loadMore");
    }

    @Override
    public void onRefresh() {
        presenter.loadCards("refresh");
    }

    @Override
    public void showCards(List<BaseCard> cardList) {
        // The sort works in place on the caller's list, so BaseCard must be Comparable.
        Collections.sort(cardList);
        cardAdapter.clear();
        cardAdapter.addAll(cardList);
        // The view may already be unbound by onDestroyView while a load is still pending.
        if (mQscSwapRecyclerView != null) {
            mQscSwapRecyclerView.finishLoading();
        }
    }

    @Override
    public void appendCards(List<BaseCard> cardList) {
        // Only the new batch is sorted, so appended cards follow the existing ones instead of
        // being merged into their order.
        Collections.sort(cardList);
        cardAdapter.addAll(cardList);
        if (mQscSwapRecyclerView != null) {
            mQscSwapRecyclerView.finishLoading();
        }
    }

    @Override
    public void onLoadError(String error) {
        // The error text is not shown. The only effect is stopping the loading indicator.
        if (mQscSwapRecyclerView != null) {
            mQscSwapRecyclerView.finishLoading();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the recycler field, which is what the null checks in the callbacks rely
        // on.
        ButterKnife.unbind(this);
    }

    @Override
    public void onDestroy() {
        presenter.destroy();
        super.onDestroy();
    }

    /**
     * The page group is the class's simple name, and each page variable is sent only when it is
     * non-empty.
     */
    private void trackPage(String type, String ps2, String ps3) {
        GrowingIO growingIO = GrowingIO.getInstance();
        growingIO.setPageGroup(this, this.getClass().getSimpleName());
        if (!TextUtils.isEmpty(type)) {
            growingIO.setPS1(this, type);
        }
        if (!TextUtils.isEmpty(ps2)) {
            growingIO.setPS2(this, ps2);
        }
        if (!TextUtils.isEmpty(ps3)) {
            growingIO.setPS3(this, ps3);
        }
    }
}
