/*
 * Shows the confirmation screen after a submission and lets the user share it or leave. onCreate
 * binds views, sets up the toolbar and message, then creates a WatsonSubmitPresenter. The share
 * button opens a bottom-sheet dialog whose callbacks forward fixed event codes to the presenter,
 * and the back button calls onComplete.
 */
package com.melsarix.social.insurance.watson.success;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melsarix.social.R;
import com.melsarix.social.project.detail.sale.ProjectDetailSaleShareDialogFragment;
import com.melsarix.social.ui.activity.BaseActivity;
import com.melsarix.social.ui.view.CatContentView;

public class WatsonSubmitSuccessActivity extends BaseActivity implements WatsonActivityView {

    /**
     * Set in onCreate through initPresenter. Every share callback reads it, so the dialog relies
     * on onCreate having run.
     */
    private WatsonSubmitView presenter;

    @BindView(R.id.img_cat)
    CatContentView imgCat;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * Each share-target callback of the dialog passes its own fixed event code to presenter.share.
     * onKeywords instead reports the dialog closing through onShareClosed.
     */
    private final ProjectDetailSaleShareDialogFragment.ShareDialogListener shareListener = new ProjectDetailSaleShareDialogFragment.ShareDialogListener() {
        @Override
        public void onWeibo() {
            presenter.share(0);
        }

        @Override
        public void onWechat() {
            presenter.share(2);
        }

        @Override
        public void onKeywords() {
            presenter.onShareClosed();
        }

        @Override
        public void onQrCode() {
            presenter.share(11);
        }

        @Override
        public void onWechatMoment() {
            presenter.share(1);
        }

        @Override
        public void onQqView() {
            presenter.share(4);
        }
    };

    private void initPresenter() {
        // The activity is passed both as the Context and as the WatsonActivityView.
        presenter = new WatsonSubmitPresenter(this, this);
    }

    private void initToolbar() {
        toolbar.setTitle("提交成功");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        imgCat.setCatContent(getResources().getString(R.string.wfo_apply_success),
                Gravity.START | Gravity.CENTER_VERTICAL,
                1);
    }

    public void showShareDialog() {
        ProjectDetailSaleShareDialogFragment bottomSheetShareDialog = new ProjectDetailSaleShareDialogFragment();
        bottomSheetShareDialog.setHideOthers(true);
        bottomSheetShareDialog.setListener(shareListener);
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.add(bottomSheetShareDialog, "bottomSheetShareDialog");
        // commitAllowingStateLoss lets the dialog be added even after the activity state has been
        // saved. The cost is that this transaction can be lost if that state is later restored.
        fragmentTransaction.commitAllowingStateLoss();
    }

    @OnClick(R.id.btn_type_1)
    void onClickShare() {
        showShareDialog();
    }


    @OnClick(R.id.btn_type_2)
    void onClickBack() {
        onComplete();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_watson_submit_success);
        ButterKnife.bind(this);
        initToolbar();
        initPresenter();
    }

}
