/*
 * Shows one order as a list of cards above a two-column bottom action bar and a countdown label,
 * and serves as the view side of OrderDetailPresenter. onCreate binds the views, sets up the
 * toolbar, creates the presenter and hands it the launching intent, sets up both lists, and only
 * then asks for the order. The presenter pushes results back through the OrderDetailView callbacks
 * (cards, menu items, dialogs, countdown). Taps on cards, menu items and dialog buttons go back to
 * the presenter or to UriRouter. A successful result from a child screen reloads the order and may
 * pass a result up to the caller.
 */
package com.melsarix.social.trade.order.detail;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.melsarix.library.widget.R;
import com.melsarix.social.router.ApiUrls;
import com.melsarix.social.bean.card.BaseCard;
import com.melsarix.social.bean.card.OrderDetailAvatarCard;
import com.melsarix.social.bean.card.OrderDetailDeliveryCard;
import com.melsarix.social.bean.card.OrderDetailStatusCard;
import com.melsarix.social.bean.common.CommonCoverBean;
import com.melsarix.social.trade.common.bean.BottomMenuBean;
import com.melsarix.social.ui.activity.BaseActivity;
import com.melsarix.social.ui.adapter.CardAdapter;
import com.melsarix.social.ui.adapter.account.order.BottomMenuAdapter;
import com.melsarix.social.ui.adapter.account.order.OrderDetailAdapter;
import com.melsarix.social.ui.view.SpacingItemDecoration;
import com.melsarix.social.ui.view.swap.EmptyWrapperAdapter;
import com.melsarix.social.util.UriRouter;
import com.melsarix.social.util.CommonDialog;
import com.melsarix.social.util.DisplayUtils;

import java.util.ArrayList;
import java.util.List;

public class OrderDetailActivity extends BaseActivity implements OrderDetailView
{
    @Bind(R.id.recycler_view)
    RecyclerView recyclerView;
    @Bind(com.melsarix.social.R.id.rv_bottom_menu)
    RecyclerView rvBottomMenu;
    @Bind(com.melsarix.social.R.id.tv_countdown)
    TextView tvCountDown;

    /**
     * Created in initPresenter, it owns loading and every order action; onDestroy releases it.
     */
    private OrderDetailPresenter presenter;
    private OrderDetailAdapter orderDetailAdapter;
    /**
     * Starts empty and is filled only through addBottomMenuItem, so the bar shows whatever the
     * presenter adds.
     */
    BottomMenuAdapter bottomMenuAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.melsarix.social.R.layout.activity_transaction_detail);
        ButterKnife.bind(this);
        initToolbar();
        initPresenter();
        initRecyclerViews();
        // Loading is requested last, so the adapters that showCards and addBottomMenuItem write to
        // already exist.
        loadOrder();
    }

    private void loadOrder() {
        presenter.loadOrder();
    }

    private void initRecyclerViews() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        orderDetailAdapter = new OrderDetailAdapter(this);
        // The tap is dispatched by card type. An avatar card opens its project detail, or a web
        // page when its template is "insurance". Delivery and status cards open the order
        // progress. Any other card opens its own uri, and a tap does nothing when that uri is null
        // or empty.
        orderDetailAdapter.setOnItemClickListener(new CardAdapter.OnItemClickListener() {
            @Override
            public void onItemOnclick(int position) {
                BaseCard card = orderDetailAdapter.getItem(position);
                if (card instanceof OrderDetailAvatarCard) {
                    OrderDetailAvatarCard avatarCard = (OrderDetailAvatarCard) card;
                    if (!"insurance".equals(avatarCard.template)) {
                        UriRouter.openProjectDetail(OrderDetailActivity.this,avatarCard.uuid,avatarCard.template);
                    } else {
                        // The insurance page goes through the generic web page route, with the
                        // card's url as the "url" query parameter and an empty title.
                        UriRouter.openUri(OrderDetailActivity.this, ApiUrls.WEB_PAGE.buildUpon().appendQueryParameter("url", avatarCard.url).appendQueryParameter("title", "").build());
                    }
                } else if (card instanceof OrderDetailDeliveryCard || card instanceof OrderDetailStatusCard) {
                    presenter.openOrderProgress();
                } else if(!TextUtils.isEmpty(card.uri)){
                    UriRouter.openUri(OrderDetailActivity.this, Uri.parse(card.uri));
                }
            }
        });
        orderDetailAdapter.setListener(new OrderDetailAdapter.ImageClickListener() {
            @Override
            public void onImagesClick(View v, List<CommonCoverBean> images, int position) {
                UriRouter.openPhotoGallery(OrderDetailActivity.this,images,position);
            }
        });
        // The detail adapter is wrapped, so this RecyclerView talks to EmptyWrapperAdapter rather
        // than to orderDetailAdapter directly.
        recyclerView.setAdapter(new EmptyWrapperAdapter(orderDetailAdapter));

        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        rvBottomMenu.setLayoutManager(gridLayoutManager);
        List<BottomMenuBean> bottomMenuBeanList = new ArrayList<>();
        bottomMenuAdapter = new BottomMenuAdapter(bottomMenuBeanList);
        // The gap is 1dp converted to pixels, laid out for the same two columns as the grid.
        rvBottomMenu.addItemDecoration(new SpacingItemDecoration(DisplayUtils.dp2px(this, 1), 2));
        // Buttons share the two columns equally. One item spans both (2/1 = 2), two items take one
        // each (2/2 = 1), and an empty bar reports the full span of 2. The count is read on every
        // call, so the layout follows menus added later.
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                int itemCout = bottomMenuAdapter.getItemCount();
                int spanCount = 2;
                return itemCout > 0 ? spanCount / itemCout : spanCount;
            }
        });
        rvBottomMenu.setAdapter(bottomMenuAdapter);
        bottomMenuAdapter.setOnMenuClickListener(new BottomMenuAdapter.OnMenuClickListener() {
            @Override
            public void onMenuSelected(BottomMenuBean bottomMenuBean) {
                presenter.onBottomMenuClick(bottomMenuBean);
            }
        });

    }

    private void initPresenter() {
        // The activity is passed twice, once as the presenter's first argument and once as its
        // OrderDetailView. init runs before handleIntent reads the launching intent.
        presenter = new OrderDetailPresenterImpl(this, this);
        presenter.init();
        presenter.handleIntent(getIntent());
    }

    private void initToolbar() {
        android.support.v7.widget.Toolbar toolbar = (android.support.v7.widget.Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle(getString(com.melsarix.social.R.string.project_detail_backed_text));
        setSupportActionBar(toolbar);
        // The up arrow is enabled here, while the title comes from a string resource rather than
        // from the order.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
    }

    @Override
    public void showCards(List<BaseCard> cardList) {
        // The list is cleared before the new cards are added, so each reload replaces the cards
        // instead of appending duplicates.
        orderDetailAdapter.clear();
        orderDetailAdapter.addAll(cardList);
    }

    @Override
    public void showOrderConfirmDialog() {
        // Confirming receipt happens only on the positive button, which first dismisses the dialog
        // and then calls confirmReceipt. The negative button only dismisses.
        new CommonDialog.Builder(this)
                .setTitle(com.melsarix.social.R.string.order_confirm_dialog_title)
                .setMessage(com.melsarix.social.R.string.order_confirm_dialog_message)
                .setPositiveButton(com.melsarix.social.R.string.order_confirm_dialog_positive, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        presenter.confirmReceipt();
                    }
                })
                .setNegativeButton(com.melsarix.social.R.string.order_confirm_dialog_negtive, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).create().show();

    }

    @Override
    public void addBottomMenuItem(BottomMenuBean bottomMenuBean) {
        // The presenter builds the bar one item at a time, and clearBottomMenu empties it before a
        // rebuild.
        bottomMenuAdapter.addMenu(bottomMenuBean);
    }

    @Override
    public void clearBottomMenu() {
        bottomMenuAdapter.clearMenus();
    }

    @Override
    public void openPage(String url, String title, String type) {
        // The type argument is ignored, and only url and title reach the web page route.
        UriRouter.openWebPage(this, url, title);
    }

    @Override
    public void openHome() {
        // The main screen opens on tab index 0.
        UriRouter.openMainTab(this, 0);
    }

    @Override
    public void showCancelSupportDialog() {
        // Cancelling support has a red-styled positive button that dismisses the dialog and then
        // calls cancelSupport. "Cancel" only dismisses.
        new CommonDialog.Builder(this)
                .setTitle(com.melsarix.social.R.string.canel_support)
                .setPositiveButtonResStyled(com.melsarix.social.R.string.action_sure, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        presenter.cancelSupport();
                    }
                }, com.melsarix.social.R.drawable.common_red_corner_selector)
                .setNegativeButton(com.melsarix.social.R.string.app_cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).create().show();
    }

    @Override
    public void showCountDown(final String countDown) {
        // The update is posted to the UI thread, so the presenter may call this from any thread. A
        // null or empty countdown hides the label, but the formatted text is still set.
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                tvCountDown.setVisibility(TextUtils.isEmpty(countDown)?View.GONE:View.VISIBLE);
                tvCountDown.setText(getString(com.melsarix.social.R.string.order_count_down, countDown));
            }
        });
    }

    @Override
    public void showRefundDialog() {
        // This dialog is informational only; its single button has no listener and triggers no
        // presenter call.
        new CommonDialog.Builder(this)
                .setTitle(com.melsarix.social.R.string.order_assurance_refund_dialog_title)
                .setMessage(com.melsarix.social.R.string.order_assurance_refund_dialog_message)
                .setPositiveButton(com.melsarix.social.R.string.iknow, null).create().show();
    }


    @Override
    public void showMessage(String message) {
        showToast(message);
    }

    @Override
    protected void onDestroy() {
        // The presenter is released before the activity's own teardown.
        presenter.destroy();
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results count. Each one reloads the order. Request codes 1,
        // REQUEST_REFUND and REQUEST_LOGISTIC then set RESULT_OK for the caller, code 107 sets
        // 1102 instead, and any other code only reloads.
        if (resultCode == RESULT_OK) {
            loadOrder();
            // 将结果回传给上一页
            if (requestCode == 1 || requestCode == OrderDetailPresenterImpl.REQUEST_REFUND || requestCode == OrderDetailPresenterImpl.REQUEST_LOGISTIC) {
                setResult(RESULT_OK);
            }
            if (requestCode == 107) {
                setResult(1102);
            }
        }
    }

    @Override
    public void refreshOrder() {
        presenter.loadOrder();
    }
}
