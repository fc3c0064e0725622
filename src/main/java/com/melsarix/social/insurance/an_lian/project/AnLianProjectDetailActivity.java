/*
 * Screen for the project step of an AnLian insurance flow. It creates an
 * AnLianProjectPresenterImpl and forwards checkbox, text input, option and confirm events to it.
 * It then renders the card and total lists that the presenter pushes back through showCards and
 * showTotal. The click listener set in initView dereferences presenter, so it relies on
 * initPresenter having run first.
 */
package com.melsarix.social.insurance.an_lian.project;

import android.text.TextUtils;

import com.melsarix.social.bean.SpanTxtBean;
import com.melsarix.social.bean.card.BaseCard;
import com.melsarix.social.insurance.BaseInsuranceDetailActivity;
import com.melsarix.social.insurance.an_lian.AnLianClickListener;
import com.melsarix.social.util.UriRouter;

import java.util.List;

public class AnLianProjectDetailActivity extends BaseInsuranceDetailActivity implements AnLianProjectView {

    private AnLianProjectPresenter presenter;

    @Override
    protected void doConfirm() {
        presenter.onConfirm();
        hidePop();
    }

    @Override
    public void showCards(List<BaseCard> list) {
        // Replaces the list rather than appending to it, so each push shows exactly the
        // presenter's latest cards.
        adapter2.clear();
        adapter2.addAll(list);
    }

    @Override
    protected void initPresenter() {
        // The order matters: init, then loadData, and only then are the selector cards read to
        // fill the pop list through updateData.
        presenter = new AnLianProjectPresenterImpl(this, this);
        presenter.init();
        presenter.loadData();
        updateData(presenter.getSelectorCards());
    }

    @Override
    protected void initView() {
        super.initView();
        showBottomPop();
        adapter2.setOnItemClickListener(new AnLianClickListener() {
            @Override
            public void onCheckChanged(boolean b) {
                presenter.setChecked(b);
            }

            @Override
            public void onInputChanged(String str) {
                presenter.onInputChanged(str);
            }

            @Override
            public void onItemOnclick(int position) {
                // Card id 111 opens the bottom pop of options. Any other card navigates only when
                // it carries a non-empty uri; otherwise the tap is ignored.
                if (adapter2.getItem(position).cardId == 111) {
                    showPopView();
                } else if (!TextUtils.isEmpty(adapter2.getItem(position).uri)) {
                    UriRouter.openUri(AnLianProjectDetailActivity.this, adapter2.getItem(position).uri);
                }
            }
        });
    }

    @Override
    protected void onPopItemClick(String name) {
        // The prompt entry is not a real option, so picking it leaves the presenter's selection
        // unchanged.
        if (!name.equals("请选择被保人年龄")) {
            presenter.onOptionSelected(name);
        }

    }

    @Override
    public void netErrorReload() {
        presenter.loadData();
    }

    @Override
    public void showTotal(List<SpanTxtBean> list) {
        mTotal.setTxtData(list);
    }

    @Override
    protected void onDestroy() {
        presenter.destroy();
        super.onDestroy();
    }
}
