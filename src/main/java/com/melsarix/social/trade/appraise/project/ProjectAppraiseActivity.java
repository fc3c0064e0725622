/*
 * Shows a screen of appraisal cards with pull-to-refresh and load-more, plus a bottom input that
 * lets the seller reply to one appraisal. onCreate binds the views, sets up the list and input,
 * styles the toolbar, then creates the presenter, which parses the intent and starts the first
 * refresh. The presenter calls back into showCards, onLoadFinished and onReplySent. The reply
 * fields are filled when a reply button is tapped. They are then used to scroll the list above the
 * keyboard and to insert the new reply card once the presenter reports it as sent.
 */
package com.melsarix.social.trade.appraise.project;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.melsarix.social.R;
import com.melsarix.social.bean.card.BaseCard;
import com.melsarix.social.bean.common.CommonCoverBean;
import com.melsarix.social.trade.appraise.CommonAppraiseAdapter;
import com.melsarix.social.trade.appraise.card.AppraiseReplyCard;
import com.melsarix.social.trade.appraise.card.project.ProjectAppraiseDetailItemCard;
import com.melsarix.social.trade.appraise.card.project.ProjectAppraiseReplyCard;
import com.melsarix.social.ui.activity.BaseActivity;
import com.melsarix.social.ui.view.input.CommonInputView;
import com.melsarix.social.ui.view.swap.QSCSwapRecyclerView;
import com.melsarix.social.util.UriRouter;
import com.melsarix.social.util.Logger;

import java.util.List;

public class ProjectAppraiseActivity extends BaseActivity implements OnLoadMoreListener,
        OnRefreshListener, AppraiseView, CommonInputView.OnInputSubmitListener, CommonInputView.OnInputLengthListener {


    private CommonAppraiseAdapter adapter;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.qsc_swap_recycler_view)
    QSCSwapRecyclerView recyclerView;
    @Bind(R.id.commonInputView)
    CommonInputView commonInputView;
    private AppraisePresenter presenter;
    /**
     * Uuid of the appraisal being replied to; it is also handed to the presenter so that
     * submitReply targets it.
     */
    private String replyUuid;
    /**
     * Adapter position of the tapped appraisal card; onReplySent overwrites it with the insertion
     * index of the new reply card.
     */
    private int replyPosition;
    /**
     * Added to replyPosition to reach the row that the keyboard scroll and the height measurement
     * aim at.
     */
    private int replyOffset;
    /**
     * Measured in updateReplyOffset; it keeps its previous value (0 at first) when that row is not
     * laid out.
     */
    private int replyItemHeight;
    private LinearLayoutManager layoutManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qsc_recyclerview_with_input);
        ButterKnife.bind(this);
        // The list is set up before initPresenter because initPresenter triggers the first
        // refresh, whose cards must land in an existing adapter.
        setupRecyclerView();
        initToolbar();
        initPresenter();
    }

    private void setupRecyclerView() {
        adapter = new CommonAppraiseAdapter(this);
        adapter.setListener(new CommonAppraiseAdapter.AppraiseActionListener() {
            @Override
            public void onPhotoClick(View view, List<CommonCoverBean> list, int clickIndex) {
                UriRouter.openPhotoGallery(ProjectAppraiseActivity.this, list, clickIndex);
            }

            @Override
            public void onProjectClick(String projectUuid, String projectName) {
                UriRouter.openProjectDetail(ProjectAppraiseActivity.this, projectUuid, projectName);
            }

            // Extra-option taps are ignored on this screen.
            @Override
            public void onOptionMoreClick(String uuid, boolean isBuyer) {
            }

            @Override
            public void onTagSelected(String tag) {
                presenter.selectTag(tag);
            }

            // Saves the reply target, shows the input with a hint naming the user, then measures
            // the target row's height for later keyboard scrolling.
            @Override
            public void onSellerReply(int position, int offset, String uuid, String nickname) {
                ProjectAppraiseActivity.this.replyUuid = uuid;
                ProjectAppraiseActivity.this.replyOffset = offset;
                ProjectAppraiseActivity.this.replyPosition = position;
                presenter.setReplyUuid(replyUuid);
                commonInputView.setInputHint(getString(R.string.comment_reply_text, nickname));
                commonInputView.showInput();
                updateReplyOffset();
            }
        });
        recyclerView.setOnLoadMoreListener(this);
        recyclerView.setOnRefreshListener(this);
        recyclerView.setAdapter(adapter);
        // Any touch reported by the adapter's items closes an open input.
        adapter.setTouchListener(new CommonAppraiseAdapter.OnTouchListener() {
            @Override
            public void onTouched() {
                if (commonInputView.getVisibility() == View.VISIBLE) {
                    commonInputView.hideInput();
                }
            }
        });
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.getCustomRecyclerView().setLayoutManager(layoutManager);
        // Returning true when the input was open consumes the touch, so that touch only closes the
        // input and does not scroll; otherwise the list handles it normally.
        recyclerView.getCustomRecyclerView().setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (commonInputView.getVisibility() == View.VISIBLE) {
                    commonInputView.hideInput();
                    return true;
                }
                return false;
            }
        });
        commonInputView.setInputListener(this);
        commonInputView.setListeners(this, this);
        // Replies are limited to 199 characters.
        commonInputView.setMaxLength(199);
    }

    @Override
    public void netErrorReload() {
        super.netErrorReload();
        presenter.refresh();
    }

    @Override
    public void onSubmit() {
        if (TextUtils.isEmpty(commonInputView.getInputText())) {
            showToast(getString(R.string.comment_empty));
        } else {
            presenter.submitReply(commonInputView.getInputText());
            commonInputView.hideInput();
        }
    }

    @Override
    public void onKeyboardHeightChanged(int keyBoardHeight) {
        // For example, a keyboard of 800 px, a toolbar of 120 px and a row of 200 px give 480, so
        // the target row's top is placed 480 px below the top of the list.
        int offset = keyBoardHeight - toolbar.getHeight() - replyItemHeight;
        layoutManager.scrollToPositionWithOffset(replyPosition + replyOffset, offset);
    }

    private void updateReplyOffset() {
        // getChildAt takes an index among the laid-out children, so the adapter position is
        // shifted by the first visible position; for example, position 5 with offset 1 and first
        // visible 3 gives child 3.
        int first = layoutManager.findFirstVisibleItemPosition();
        View v = layoutManager.getChildAt(replyPosition + replyOffset - first);
        Logger.log("offset child view" + v);
        if (null != v)
            replyItemHeight = v.getHeight();
    }

    private void initPresenter() {
        // The activity serves as both context and view; the intent is parsed before onRefresh so
        // that the first load uses its parameters.
        presenter = new AppraiseActivityPresenter(this, this);
        presenter.parseIntent(getIntent());
        onRefresh();
    }

    private void initToolbar() {
        toolbar.setTitle("全部评价");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        toolbar.setNavigationIcon(R.mipmap.ic_exit);
        toolbar.setTitleTextColor(getResources().getColor(R.color.color333));
        toolbar.setBackgroundColor(getResources().getColor(R.color.common_white));
    }

    @Override
    public void onLoadMore() {
        // Forwards the literal tag "loadMore" to the presenter's loadData.
        presenter.loadData("loadMore");
    }


    @Override
    public void onRefresh() {
        presenter.refresh();
    }

    @Override
    public void onLoadFinished() {
        recyclerView.finishLoading();
    }

    @Override
    public void showCards(List<BaseCard> dataList) {
        // A null or empty list is ignored: the old cards stay and loading is not finished here;
        // otherwise the whole adapter list is replaced.
        if (null != dataList && !dataList.isEmpty()) {
            adapter.replaceCards(dataList);
            onLoadFinished();
        }
    }

    @Override
    public void onReplySent(String content) {
        // Only acts when the card at replyPosition is a ProjectAppraiseDetailItemCard, which is
        // given an empty AppraiseReplyCard.
        BaseCard card = adapter.getCard(replyPosition);
        if (card instanceof ProjectAppraiseDetailItemCard) {
            ((ProjectAppraiseDetailItemCard) card).reply = new AppraiseReplyCard();
            // The insertion index is the row right after replyPosition + replyOffset; for example,
            // position 4 with offset 2 inserts at 7. replyPosition keeps that value until the next
            // reply tap.
            replyPosition = replyPosition + replyOffset;
            replyPosition += 1;
            ProjectAppraiseReplyCard replyCard = new ProjectAppraiseReplyCard();
            replyCard.content = content;
            // createdAt is the current time in milliseconds, as a decimal string.
            replyCard.createdAt = String.valueOf(System.currentTimeMillis());
            adapter.getCards().add(replyPosition, replyCard);
            presenter.addReply(replyPosition, replyCard);
            adapter.notifyItemInserted(replyPosition);
        }
    }

    @Override
    protected void onDestroy() {
        // The presenter is released before the base class tears down the activity.
        presenter.destroy();
        super.onDestroy();
    }

    @Override
    public void finish() {
        super.finish();
        // Applied after super.finish so the closing screen uses the stay and slide_down
        // animations.
        overridePendingTransition(R.anim.stay, R.anim.slide_down);
    }
}
