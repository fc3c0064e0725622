/*
 * Shows the settings screen: a list of cards supplied by an AboutPresenter, a toolbar, and an exit
 * button that asks before logging out. onCreate binds the views before initView and initToolbar
 * use mRv and mToolbar. The presenter calls back into showCards with the card list and into
 * showUpdate when it has an update to offer. Item clicks are routed by card type and cardId to a
 * feedback dialog, a URI, cache clearing or an update check.
 */
package com.melsarix.social.ui.activity.setting;

import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melsarix.social.R;
import com.melsarix.social.bean.card.BaseCard;
import com.melsarix.social.bean.card.FourColCard;
import com.melsarix.social.engine.ApiClient;
import com.melsarix.social.interaction.setting.AboutPresenter;
import com.melsarix.social.interaction.setting.AboutPresenterImpl;
import com.melsarix.social.interaction.setting.AboutView;
import com.melsarix.social.project.love.dialog2.ClickCallback;
import com.melsarix.social.ui.activity.BaseActivity;
import com.melsarix.social.ui.adapter.CardAdapter;
import com.melsarix.social.util.CacheCleaner;
import com.melsarix.social.util.CommonDialog;
import com.melsarix.social.util.DialogUtil;
import com.melsarix.social.util.Logger;
import com.melsarix.social.util.NetworkUtils;
import com.melsarix.social.util.PageRouter;

import java.util.List;

public class SetUpActivity extends BaseActivity implements AboutView {
    @BindView(R.id.recycler_view)
    RecyclerView mRv;
    CardAdapter adapter;
    AboutPresenter presenter;

    @BindView(R.id.mToolbar)
    Toolbar mToolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setup);
        // Must run after setContentView so the bound fields resolve against the inflated layout,
        // and before initView and initToolbar use them.
        ButterKnife.bind(this);
        // The activity is passed for both constructor arguments; it implements AboutView, so it
        // can receive showCards and showUpdate.
        presenter = new AboutPresenterImpl(this, this);
        initView();
        initToolbar();
    }

    @OnClick(R.id.bt_exit_account)
    void onClickExit() {
        showExitDialog();
    }

    /**
     * 显示提示的退出对话框
     */
    private void showExitDialog() {
        CommonDialog.Builder builder = new CommonDialog.Builder(this);
        builder.setMessage("是否确定退出？");
        builder.setNegativeButton("取消", null);
        // Logout only runs from the positive button; the negative button is given no listener.
        builder.setPositiveButtonTextStyled("退出", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                ApiClient.logout2();
            }
        }, R.drawable.common_red_corner_selector);
        builder.create().show();
    }

    /**
     * 初始化Toolbar
     */
    private void initToolbar() {
        mToolbar.setTitle("系统设置");
        setSupportActionBar(mToolbar);
        // getSupportActionBar returns the toolbar only after setSupportActionBar, so these calls
        // must stay in this order.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
    }

    private void initView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mRv.setLayoutManager(linearLayoutManager);
        adapter = new CardAdapter(this);
        mRv.setAdapter(adapter);
        adapter.setOnItemClickListener(new CardAdapter.OnItemClickListener() {
            @Override
            public void onItemOnclick(int position) {
                BaseCard item = adapter.getItem(position);
                if (item instanceof FourColCard) {
                    FourColCard fourColCard = (FourColCard) item;
                    // The feedback card is matched by its left title text, not by id; any other
                    // four-column card opens its uri, and only when it has one.
                    if ("意见反馈".equals(fourColCard.leftTitle)) {
                        DialogUtil.showStringDialog((Context) SetUpActivity.this, "意见反馈", "如果您有任何意见需要反馈，欢迎拨打55501234联系客服", (ClickCallback) null);
                    } else {
                        if (fourColCard.uri != null) PageRouter.openUri(SetUpActivity.this, Uri.parse(fourColCard.uri));
                    }
                }
                // This check is independent of the type test above, so one card can trigger both a
                // title branch and a cardId branch.
                if (item.cardId == 1) {//缓存
                    Logger.logDebug("清除缓存");
                    CacheCleaner.clearAllCache(SetUpActivity.this, new String[0]);
                    // Reloads the cards so the list reflects the state after clearing.
                    presenter.loadCards();
                }
                if (item.cardId == 4) {//版本更新检查
                    Logger.logDebug("版本更新检查");
                    presenter.checkUpdate();
                }
            }
        });
        // The first load runs after the adapter is attached, so showCards always has an adapter to
        // fill.
        presenter.loadCards();
    }

    @Override
    public void showCards(List<BaseCard> result) {
        // Clearing first replaces the list instead of appending to it, so a reload after cache
        // clearing does not duplicate cards.
        adapter.clear();
        adapter.addAll(result);
    }

    @Override
    public void showUpdate(final String url, String desc) {
        CommonDialog.Builder builder = new CommonDialog.Builder(this);
        builder.setTitle(url);
        builder.setPositiveButtonResStyled(R.string.app_download, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
                presenter.startDownload();
            }
        }, R.drawable.common_red_corner_selector);
        builder.setNegativeButton(R.string.app_cancel, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
            }
        });
        // The message prefix depends on whether the device is on Wi-Fi, and desc is appended to
        // the chosen prefix in both cases.
        if (NetworkUtils.isWifiConnected(this)) {
            builder.setMessage(getString(R.string.app_update_desc_wifi) + desc);
        } else {
            builder.setMessage(getString(R.string.app_update_desc_no_wifi) + desc);
        }

        builder.create().show();
    }
}
