/*
 * Food insurance detail screen: a presenter loads a list of cards into a RecyclerView and shows or
 * hides the join button. Tapping a card opens its uri through UriRouter. Tapping join starts a
 * purchase when the presenter reports the user as verified; otherwise it shows a dialog whose
 * button asks the presenter to verify. A successful result for the presenter's request code
 * reloads the cards, and on destroy the presenter is detached before the base class tears down.
 */
package com.melsarix.social.foodInsurance.detail;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.melsarix.library.widget.R;
import com.melsarix.social.bean.card.BaseCard;
import com.melsarix.social.ui.activity.BaseActivity;
import com.melsarix.social.ui.adapter.CardAdapter;
import com.melsarix.social.util.UriRouter;
import com.melsarix.social.util.CommonDialog;
import com.melsarix.social.util.Logger;

import java.util.List;

public class FoodInsuranceDetailActivity extends BaseActivity implements FoodInsuranceDetailView {

    @Bind(R.id.recycler_view)
    RecyclerView mRv;
    @Bind(com.melsarix.social.R.id.tv_join)
    TextView mTvJoin;

    FoodInsuranceDetailPresenter presenter;
    CardAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.melsarix.social.R.layout.activity_food_insurance_detail);
        ButterKnife.bind(this);
        setToolbarText("食责险");
        initRecyclerView();
        initPresenter();
    }

    /**
     * Runs before initPresenter in onCreate, so the adapter and its layout manager already exist
     * when loadCards is first called.
     */
    private void initRecyclerView() {
        adapter = new CardAdapter(this);
        mRv.setAdapter(adapter);
        mRv.setLayoutManager(new LinearLayoutManager(this));
        adapter.setOnItemClickListener(new CardAdapter.OnItemClickListener() {
            @Override
            public void onItemOnclick(int position) {
                BaseCard card = adapter.getItem(position);
                // Null cards and cards with a null or empty uri are ignored instead of being
                // routed.
                if (card != null && !TextUtils.isEmpty(card.uri)) {
                    UriRouter.openUri(FoodInsuranceDetailActivity.this, Uri.parse(card.uri));
                }
            }
        });
    }

    private void initPresenter() {
        presenter = new FoodInsuranceDetailPresenterImpl(this, this);
        presenter.parseIntent(getIntent());
        presenter.loadCards();
    }

    @OnClick(com.melsarix.social.R.id.tv_join)
    public void join() {
        Logger.log("购买食责险");
        // An unverified user gets a prompt that cannot be cancelled instead of a purchase; its
        // button calls verify and then dismisses the dialog.
        if (presenter.isVerified()) {
            presenter.purchase();
        } else {
            CommonDialog dialog = new CommonDialog.Builder(this)
                    .setCancelable(false)
                    .setPositiveButton(com.melsarix.social.R.string.food_insurance_verify, new DialogInterface.OnClickListener() {
                        @Override
                        @Instrumented
                        public void onClick(DialogInterface dialogInterface, int i) {
                            // Reports the click to VdsAgent before the handler does its own work.
                            VdsAgent.onClick(this, dialogInterface, i);
                            presenter.verify();
                            dialogInterface.dismiss();
                        }
                    })
                    .setTitle(com.melsarix.social.R.string.food_insurance_verify_title)
                    .create();
            // A Dialog instance goes through VdsAgent.showDialog; any other type is shown through
            // its own show().
            if (!(dialog instanceof Dialog)) {
                dialog.show();
            } else {
                VdsAgent.showDialog((Dialog) dialog);
            }
        }
    }

    @Override
    public void showJoinButton() {
        mTvJoin.setVisibility(View.VISIBLE);
    }

    @Override
    public void showCards(List<BaseCard> cards) {
        // Replaces the list rather than appending to it, so each loadCards call, including the
        // reload from onActivityResult, shows only the latest cards.
        adapter.clear();
        adapter.addAll(cards);
    }

    @Override
    public void hideJoinButton() {
        mTvJoin.setVisibility(View.GONE);
    }

    @Override
    protected void onDestroy() {
        // The presenter is detached first, while the activity is still intact.
        presenter.detach();
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK result for FoodInsuranceDetailPresenterImpl.REQUEST_CODE triggers a
        // reload; cancelled or unrelated results leave the list as it is.
        if (requestCode == FoodInsuranceDetailPresenterImpl.REQUEST_CODE && resultCode == RESULT_OK) {
            presenter.loadCards();
        }
    }
}
