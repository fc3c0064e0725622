/*
 * Shows a project detail screen made of cards, a bottom total and a share menu, with all data
 * coming from an HFESProjectPresenter that answers through the View callbacks. initPresenter
 * starts four loads, and their results arrive in showProjectCards, showProjectTotal and
 * showShareInfo. Tapping the card with id 111 fills the bottom popup with relation options.
 * Choosing one stores the relation in the presenter and requests a new total, while other cards
 * open their uri through UriRouter. Sharing works only after showShareInfo has set up
 * ShareDialogManager.
 */
package com.melsarix.social.insurance.hfes.project;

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
import com.melsarix.social.insurance.an_lian.AnLianClickListener;
import com.melsarix.social.ui.view.share.InsuranceShareBean;
import com.melsarix.social.ui.view.share.ShareDialogManager;
import com.melsarix.social.util.UriRouter;

import java.util.List;

public class InsuranceHFESProjectActivity extends BaseInsuranceDetailActivity implements HFESProjectContract.View {
    private HFESProjectContract.Presenter presenter;
    private ShareBean shareBean;

    /**
     * The presenter is destroyed and the shared ShareDialogManager singleton released before the base
     * teardown, so no callback or share state outlives this activity.
     */
    @Override
    protected void onDestroy() {
        presenter.destroy();
        ShareDialogManager.getInstance().hide();
        super.onDestroy();
    }

    @Override
    protected void doConfirm() {
        presenter.confirm();
        hidePop();
    }

    @Override
    protected void initPresenter() {
        // The presenter is assigned here, and onDestroy and every listener call it without a null
        // check, so initPresenter must run first. The four loads are started back to back, and
        // each result comes back through its own View callback.
        presenter = new HFESProjectPresenter(this, this);
        presenter.loadHeader();
        presenter.loadCards();
        presenter.loadTotal();
        presenter.loadShareInfo();
    }

    @Override
    protected void initView() {
        super.initView();
        showBottomPop();
        adapter2.setOnItemClickListener(new AnLianClickListener() {
            @Override
            public void onCheckChanged(boolean checked) {
                // The agreement checkbox state is kept by the presenter, not by this activity.
                presenter.setAgreementChecked(checked);
            }

            @Override
            public void onTextChanged(String content) {

            }

            @Override
            public void onItemOnclick(int position) {
                // Card id 111 acts as the relation selector. Its options come from the presenter
                // and are shown in the bottom popup, and the chosen value arrives in
                // onPopItemClick.
                if (adapter2.getItem(position).cardId == 111) {
                    updateData(presenter.getRelationCards());
                    showPopView();
                } else {
                    // Other cards navigate only when they carry a non-empty uri; otherwise the tap
                    // does nothing.
                    if (!TextUtils.isEmpty(adapter2.getItem(position).uri)) {
                        UriRouter.openUri(InsuranceHFESProjectActivity.this, adapter2.getItem(position).uri);
                    }
                }
            }
        });
    }

    @Override
    protected void onPopItemClick(String relation) {
        // Both an empty choice and the placeholder prompt string are ignored, so neither changes
        // the relation nor triggers a new total.
        if (TextUtils.isEmpty(relation) || relation.equals(getString(R.string.leukemia_assured_relation_select))) {
            return;
        }
        // The relation is stored first, then a total for that relation is requested, which returns
        // through showProjectTotal.
        presenter.updateRelation(relation);
        presenter.loadTotalByRelation(relation);
    }

    @Override
    public void refreshCards() {
        presenter.loadCards();
    }

    @Override
    public void showProjectTotal(List<SpanTxtBean> bottomCardBeans) {
        mTotal.setTxtData(bottomCardBeans);
    }

    @Override
    public void showProjectCards(List<BaseCard> projectBeanList) {
        // Replaces the whole card list rather than merging into it.
        adapter2.clear();
        adapter2.addAll(projectBeanList);
    }

    /**
     * Builds a fresh ShareBean on every call and reinitialises ShareDialogManager with it. share()
     * treats a non-null shareBean as meaning share data has arrived.
     */
    @Override
    public void showShareInfo(InsuranceShareBean shareBean) {
        if (this.shareBean != null) {
            this.shareBean = null;
        }
        // The first two ShareBean arguments are an empty string and zero. The title, content,
        // redirect and image come from the presenter's share data.
        this.shareBean = new ShareBean("", 0, shareBean.shareTitle, shareBean.shareContent, shareBean.shareRedirect, shareBean.shareImage);
        Bundle bundle = new Bundle();
        bundle.putParcelable("share", this.shareBean);
        // The bean is handed to the dialog manager under the Bundle key "share".
        ShareDialogManager.getInstance().setup(bundle, getSupportFragmentManager());
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.common_menu_share, menu);
        return true;
    }

    @Override
    @Instrumented
    public boolean onOptionsItemSelected(MenuItem item) {
        // The VdsAgent calls bracket the handling: the first reports the selection, and the second
        // reports whether it was handled.
        VdsAgent.onOptionsItemSelected(this, item);
        int id = item.getItemId();
        // The share item is consumed here. Any other item falls through to the base class, whose
        // result is returned.
        if (id == R.id.action_share) {
            share();
            VdsAgent.handleClickResult(new Boolean(true));
            return true;
        }
        boolean handled = super.onOptionsItemSelected(item);
        VdsAgent.handleClickResult(new Boolean(handled));
        return handled;
    }


    private void share() {
        // Without share data the dialog is not shown, and a toast asks the user to try again
        // later.
        if (this.shareBean != null) {
            ShareDialogManager.getInstance().show();
        } else {
            showToast("暂时无法分享，请您稍后再试");
        }
    }
}
