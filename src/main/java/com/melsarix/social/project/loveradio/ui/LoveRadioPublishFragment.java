/*
 * Edit screen for publishing a love radio message, driven by a LoveRadioPublishPresenterImpl. The
 * presenter is initialised once the activity exists, and it can append cards to the inherited
 * adapter. Region and money picks come back through LoveRadioFilterCallback; money picks update
 * the displayed total price. Tapping pay gathers the adapter's input into a ProjectFilter and
 * submits it. Leaving the view closes any loading dialog and destroys the presenter.
 */
package com.melsarix.social.project.loveradio.ui;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.melsarix.social.R;
import com.melsarix.social.bean.card.BaseCard;
import com.melsarix.social.project.love.verify.ProjectCardListView;
import com.melsarix.social.project.love.ui.EditBaseFragment;
import com.melsarix.social.project.loveradio.a.LoveRadioPublishView;
import com.melsarix.social.project.loveradio.b.LoveRadioPublishPresenter;
import com.melsarix.social.project.loveradio.b.LoveRadioPublishPresenterImpl;
import com.melsarix.social.project.loveradio.card.LoveRadioMoneyCard;
import com.melsarix.social.project.loveradio.card.LoveRadioRegionCard;
import com.melsarix.social.project.loveradio.callback.LoveRadioFilterCallback;
import com.melsarix.social.ui.adapter.project.ProjectFilter;
import com.melsarix.social.util.DialogHelper;

import java.util.List;

public class LoveRadioPublishFragment extends EditBaseFragment implements LoveRadioPublishView, LoveRadioFilterCallback {

    private LoveRadioPublishPresenter presenter;

    @Bind(R.id.ll_bottom)
    LinearLayout llBottom;
    @Bind(R.id.tv_price)
    TextView tvPrice;
    @Bind(R.id.tv_pay)
    TextView tvPay;

    @Override
    protected ProjectCardListView createPresenter() {
        presenter = new LoveRadioPublishPresenterImpl(getContext(), this);
        return presenter;
    }

    @Override
    protected void updateViews() {
        super.updateViews();
        // The bottom bar with price and pay button is shown only after the base view update has
        // run.
        llBottom.setVisibility(View.VISIBLE);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        showAnimation(false);
        // init runs after super.onActivityCreated, once createPresenter has been given the chance
        // to assign the field.
        presenter.init();
    }

    @Override
    protected void onToolbarReady(Toolbar toolbar) {
        super.onToolbarReady(toolbar);
        toolbar.setTitle("发送爱心喇叭");
    }

    @OnClick(R.id.tv_pay)
    public void onViewClicked() {
        // The adapter's collects runs before check, and the ProjectFilter returned by check is
        // passed to submit as it is.
        adapter.collects();
        ProjectFilter info = adapter.check();
        presenter.submit(info);
    }

    @Override
    public void onRegionSelected(LoveRadioRegionCard info) {
        // The soft keyboard is hidden before handing the region pick to the presenter.
        hideKeyboard();
        presenter.selectRegion(info);
    }

    @Override
    public void onMoneySelected(LoveRadioMoneyCard card) {
        // A null card, or an empty money or numb value, shows "0". Otherwise the total is money
        // times numb; for example, money "5" and numb "20" show "100".
        if (card == null || TextUtils.isEmpty(card.money) || TextUtils.isEmpty(card.numb)) {
            tvPrice.setText("0");
        } else {
            // A value parseInt cannot read, such as "5.5" or "abc", throws, and the catch shows
            // "0" instead of crashing.
            try {
                int income = Integer.parseInt(card.money) * Integer.parseInt(card.numb);
                tvPrice.setText(String.valueOf(income));
            } catch (Exception e) {
                tvPrice.setText("0");
            }
        }
    }

    @Override
    public void onDestroyView() {
        // Any loading dialog still showing is closed before the view is torn down.
        DialogHelper.dismissLoadingDialog();
        super.onDestroyView();
        if (presenter != null) {
            presenter.destroy();
        }
    }

    @Override
    public void appendCards(List<BaseCard> edits) {
        // Cards are appended after existing ones, then a full notify redraws the list.
        adapter.addAll(edits);
        adapter.notifyDataSetChanged();
    }
}
