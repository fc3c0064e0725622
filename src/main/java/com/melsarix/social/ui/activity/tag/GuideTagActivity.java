/*
 * Runs the tag guide page, a three-column grid of cards whose widths come from each card's
 * spanSize. The grid is filled when the presenter's loadTags delivers cards to showTagCards. The
 * adapter reports the user's choice through the listener: selecting merges the adapter's selected
 * tags through mergeTags, and skipping calls syncTags. A load error shows a toast, opens the
 * fallback page and calls onComplete, and the presenter is released in onDestroy.
 */
package com.melsarix.social.ui.activity.tag;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melsarix.social.R;
import com.melsarix.social.bean.card.BaseSpanSizeCard;
import com.melsarix.social.bean.tag.TagBean;
import com.melsarix.social.interaction.tag2.TagEditPresenter;
import com.melsarix.social.interaction.tag2.TagEditPresenterImpl;
import com.melsarix.social.interaction.tag2.TagEditView;
import com.melsarix.social.router.ApiUrls;
import com.melsarix.social.ui.activity.BaseActivity;
import com.melsarix.social.ui.adapter.tag.GuideTagAdapter;
import com.melsarix.social.util.PageRouter;
import com.melsarix.social.widget.toast.util.ToastUtil2;

import java.util.List;

/**
 * 标签引导页
 */
public class GuideTagActivity extends BaseActivity implements TagEditView, GuideTagAdapter.OnTagActionListener {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    private GuideTagAdapter guideAdapter;
    private TagEditPresenter guideTagPresenter;

    private void initPresenter() {
        guideTagPresenter = new TagEditPresenterImpl(this, this);
        guideTagPresenter.loadTags();
    }

    private void initView() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        recyclerView.setLayoutManager(gridLayoutManager);
        guideAdapter = new GuideTagAdapter(this);
        guideAdapter.setListener(this);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Each card's own spanSize is used directly; for example, spanSize 1 puts three
                // cards in a row, and 3 gives a full-width card.
                return guideAdapter.getItem(position).spanSize;
            }
        });
        recyclerView.setAdapter(guideAdapter);

    }

    @Override
    protected void onLoginOut() {

    }


    @Override
    public void onSkipClick() {
        guideTagPresenter.syncTags();
    }


    @Override
    public void showError(String msg) {
        // The msg argument is not shown; a fixed message is used instead.
        ToastUtil2.show(this, "\u52a0\u8f7d\u6807\u7b7e\u6570\u636e\u5931\u8d25");
        PageRouter.openWebUrl(this, ApiUrls.Pages.FALLBACK);
        onComplete();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_common_recyclerview);
        ButterKnife.bind(this);
        initView();
        // initView comes first so that guideAdapter exists before the results of loadTags reach
        // showTagCards.
        initPresenter();
    }

    @Override
    protected void onDestroy() {
        // guideTagPresenter is always set in onCreate, so it can be released here before the
        // superclass teardown.
        guideTagPresenter.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onSelectClick() {
        List<TagBean> tagBeans = guideAdapter.getSelectedTags();
        guideTagPresenter.mergeTags(tagBeans);
    }

    @Override
    public void showTagCards(List<BaseSpanSizeCard> cardList) {
        guideAdapter.addAll(cardList);
    }
}
