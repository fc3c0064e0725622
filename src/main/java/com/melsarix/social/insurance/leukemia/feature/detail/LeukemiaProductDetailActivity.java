/*
 * Shows the leukemia product page as a list of cards fed by a ProductDetailPresenter, which pushes
 * cards and total text back through the ProductDetailView methods. The activity forwards user
 * events (item taps, pop-up choices, total changes) to the presenter. It also sets up the shared
 * ShareDialogManager singleton, initializing it when views are built and releasing it on destroy. The
 * presenter must exist before loadData, setTotal or onActionSelected run.
 */
package com.melsarix.social.insurance.leukemia.feature.detail;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.melsarix.social.R;
import com.melsarix.social.bean.SpanTxtBean;
import com.melsarix.social.bean.card.BaseCard;
import com.melsarix.social.bean.share.ShareBean;
import com.melsarix.social.insurance.BaseInsuranceDetailActivity;
import com.melsarix.social.ui.adapter.providers.LeukemiaProductSchemeProvider;
import com.melsarix.social.ui.view.share.ShareDialogManager;
import com.melsarix.social.util.UriRouter;

import java.util.List;

/**
 * 白血病主页
 */
public class LeukemiaProductDetailActivity extends BaseInsuranceDetailActivity implements ProductDetailView, LeukemiaProductSchemeProvider.LeukemiaProductListener {

    private ProductDetailPresenter presenter;

    @Override
    protected void doConfirm() {
        presenter.loadData();
        hidePop();
    }

    @Override
    protected void initPresenter() {
        presenter = new ProductDetailPresenterImpl(this, this);
        presenter.init();
        updateData(presenter.getPopItems());
    }

    @Override
    protected void initView() {
        super.initView();
        // Registers this activity so list taps reach onItemOnclick.
        adapter2.setOnItemClickListener(this);
        showBottomPop();

        // ShareDialogManager is a singleton obtained through getInstance. It is initialized here with
        // this page's share content and released in onDestroy.
        ShareBean shareBean = new ShareBean("", 0, "白血病保障计划-示例平台", "获30万元保障，确诊直赔，仅需15元起/年；", "http://m.fundraiser.example/leukemia/home.html?platform=Android", "http://cdn.fundraiser.example/insurance/baixuebing-2.png");
        Bundle bundle = new Bundle();
        bundle.putParcelable("share", shareBean);
        ShareDialogManager.getInstance().setup(bundle, getSupportFragmentManager());
    }

    @Override
    public void setTotal(int total) {
        presenter.setTotal(total);
    }

    @Override
    public void onItemOnclick(int adapterPosition) {
        // A card whose cardId is 110 opens the pop-up choice window. Any other card navigates to
        // its uri, and nothing happens when that uri is empty.
        if (adapter2.getItem(adapterPosition).cardId == 110) {
            showPopView();
        } else {
            if (!TextUtils.isEmpty(adapter2.getItem(adapterPosition).uri)) {
                UriRouter.openUri(this, adapter2.getItem(adapterPosition).uri);
            }
        }
    }

    @Override
    public void showCards(List<BaseCard> list) {
        adapter2.clear();
        adapter2.addAll(list);
    }

    @Override
    public void showTotalText(List<SpanTxtBean> list) {
        mTotal.setTxtData(list);
    }

    @Override
    protected void onPopItemClick(String action) {
        presenter.onActionSelected(action);
    }

    @Override
    protected void onDestroy() {
        presenter.destroy();
        ShareDialogManager.getInstance().hide();
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.common_menu_share, menu);
        return true;
    }

    @Override
    @Instrumented
    public boolean onOptionsItemSelected(MenuItem item) {
        VdsAgent.onOptionsItemSelected(this, item);
        // Only the share action is handled here; everything else goes to the superclass, and
        // VdsAgent is told the result either way.
        if (item.getItemId() == R.id.action_share) {
            ShareDialogManager.getInstance().show();
            VdsAgent.handleClickResult(new Boolean(true));
            return true;
        }
        boolean handled = super.onOptionsItemSelected(item);
        VdsAgent.handleClickResult(new Boolean(handled));
        return handled;
    }
}
