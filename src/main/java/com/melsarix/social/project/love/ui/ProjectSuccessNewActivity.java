/*
 * Shows the page after a project is submitted or edited, backed by a ProjectVerifyPresenter built
 * from the intent. onCreate reads the status extra, then builds the presenter and hands it the
 * intent. The ProjectPageView callbacks showMessage4 and hideProgress fill the tip and button
 * texts and open the share sheet. Button clicks and share-channel choices are forwarded to the
 * presenter.
 */
package com.melsarix.social.project.love.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melsarix.social.R;
import com.melsarix.social.project.detail.sale.ProjectDetailSaleShareDialogFragment;
import com.melsarix.social.project.love.basic.ProjectPageView;
import com.melsarix.social.project.love.verify.ProjectVerifyCardView;
import com.melsarix.social.project.love.verify.ProjectVerifyPresenter;
import com.melsarix.social.ui.activity.BaseActivity;
import com.melsarix.social.ui.view.CatContentView;

public class ProjectSuccessNewActivity extends BaseActivity implements ProjectPageView {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.img_cat)
    CatContentView imgCat;
    @BindView(R.id.iv_tip)
    TextView ivTip;
    @BindView(R.id.btn_type_1)
    TextView btnType1;
    @BindView(R.id.btn_type_2)
    TextView btnType2;
    /**
     * Declared as ProjectVerifyCardView but assigned a ProjectVerifyPresenter in onCreate; every
     * click and share choice goes through it.
     */
    private ProjectVerifyCardView presenter;
    /**
     * "0" selects the submitted texts in showMessage4; any other value selects the edited texts.
     */
    private String status = "0";

    @Override
    public void showMessage4(String message) {
        // "edit_success" shows the forward prompt with status-dependent buttons. Any other message
        // shows the share prompt with a forward-to-friend first button.
        if ("edit_success".equals(message)) {
            imgCat.setCatContent(getResources().getString(R.string.project_submit_forward_prompt), Gravity.CENTER_VERTICAL | Gravity.START, 1);
            // status is read from the intent extra; a missing "status" keeps the "0" default.
            if (status.equals("0")) {
                ivTip.setText("项目提交成功");
                btnType1.setVisibility(View.VISIBLE);
            } else {
                ivTip.setText("项目编辑成功");
                btnType1.setVisibility(View.GONE);
                // With the first button hidden, the second one is restyled as the main green
                // button with white text.
                btnType2.setBackgroundResource(R.drawable.common_green_corner_commit_btn);
                btnType2.setTextColor(Color.parseColor("#ffffff"));
            }
            btnType1.setText("提交验证资料");
            btnType2.setText("查看项目");
        } else {
            imgCat.setCatContent(getResources().getString(R.string.project_submit_success_share_prompt), Gravity.CENTER_VERTICAL | Gravity.START, 2);
            ivTip.setText("提交成功，验证中");
            btnType1.setText("转发好友");
            btnType2.setText("查看项目");
        }
    }

    /**
     * Maps each share channel of the dialog to a presenter.onCardClick code; the keywords channel
     * calls presenter.showLoading instead.
     */
    private final ProjectDetailSaleShareDialogFragment.ShareDialogListener shareListener = new ProjectDetailSaleShareDialogFragment.ShareDialogListener() {

        @Override
        public void onWechat() {
            presenter.onCardClick(0);
        }

        @Override
        public void onWechatMoment() {
            presenter.onCardClick(2);
        }

        @Override
        public void onKeywords() {
            presenter.showLoading();
        }

        @Override
        public void onQrCode() {
            presenter.onCardClick(11);
        }

        @Override
        public void onQqView() {
            presenter.onCardClick(1);
        }

        @Override
        public void onWeibo() {
            presenter.onCardClick(4);
        }
    };


    @Override
    public void hideProgress() {
        // A new dialog is added on each call, under the tag "bottomSheetShareDialog".
        ProjectDetailSaleShareDialogFragment dialogFragment = new ProjectDetailSaleShareDialogFragment();
        dialogFragment.setHideOthers(false);
        dialogFragment.setListener(shareListener);

        //显示弹出窗口
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        transaction.add(dialogFragment, "bottomSheetShareDialog");
        // commitAllowingStateLoss lets the dialog be shown even after the activity has saved its
        // state, at the cost of the dialog not being restored.
        transaction.commitAllowingStateLoss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_project_success);
        ButterKnife.bind(this);
        // getExtras() must be non-null here; a missing "status" extra keeps the default.
        status = getIntent().getExtras().getString("status", status);
        // status is read before the presenter is built and handed the intent, so showMessage4 sees
        // the right status from its first call.
        presenter = new ProjectVerifyPresenter(this, this);
        presenter.handleIntent(getIntent());
    }

    @OnClick({R.id.btn_type_1, R.id.btn_type_2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_type_1:
                // 提交验证资料或转发好友
                presenter.onRetry();
                break;
            case R.id.btn_type_2:
                // 查看项目
                presenter.hideLoading();
                break;
            default:
                break;
        }
    }
}
