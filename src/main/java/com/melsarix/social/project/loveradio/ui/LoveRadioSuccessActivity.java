/*
 * Result screen shown after a publish succeeds. It shows a message built from the result's
 * donation count and added love points, and offers three actions: a value link handled by
 * openLovePoint, a share button and a back-home button. onCreate binds the views and sets up the
 * toolbar and the cat prompt. It then creates the presenter, hands it the launch intent and asks
 * it to load the result, which comes back through showPublishSuccess. netErrorReload repeats the
 * load. Each choice in the share dialog is forwarded to the presenter as a numeric share code, or
 * as a cancel.
 */
package com.melsarix.social.project.loveradio.ui;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melsarix.social.R;
import com.melsarix.social.project.detail.sale.ProjectDetailSaleShareDialogFragment;
import com.melsarix.social.project.loveradio.bean.LoveRadioPublishSuccessBean;
import com.melsarix.social.project.loveradio.presenter.LoveRadioPublishPresenter;
import com.melsarix.social.project.loveradio.view.LoveRadioPublishView;
import com.melsarix.social.ui.activity.BaseActivity;
import com.melsarix.social.ui.view.CatContentView;

public class LoveRadioSuccessActivity extends BaseActivity implements LoveRadioPublishView {

    @BindView(R.id.bar_tool)
    Toolbar barTool;
    @BindView(R.id.tv_format_content)
    TextView tvFormatContent;
    @BindView(R.id.tv_love_radio_value)
    TextView tvLoveRadioValue;
    @BindView(R.id.btn_type_1)
    TextView btnType1;
    @BindView(R.id.btn_type_2)
    TextView btnType2;
    @BindView(R.id.img_cat)
    CatContentView imgCat;

    /**
     * Assigned in onCreate only after the views are bound, so presenter callbacks can write to
     * them. onDestroy checks for null in case the screen is destroyed before this assignment.
     */
    private com.melsarix.social.project.loveradio.presenter.LoveRadioPublishView presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_love_radio_success);
        ButterKnife.bind(this);

        initViews();
        presenter = new LoveRadioPublishPresenter(this, this);
        // The intent is passed in before loadResult is requested.
        presenter.handleIntent(getIntent());
        presenter.loadResult();
    }

    private void initViews() {
        setSupportActionBar(barTool);
        barTool.setTitle("帮助成功");
        ActionBar actionBar = getSupportActionBar();
        // Not null here, because setSupportActionBar was just called with the toolbar.
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setHomeButtonEnabled(true);

        // Shows the thanks prompt start-aligned and vertically centred; the last argument is
        // passed through unchanged.
        imgCat.setCatContent(getResources().getString(R.string.thanks_and_share_prompt0), Gravity.START | Gravity.CENTER_VERTICAL, 1);
    }

    /**
     * One handler serves all three clickable views and switches on the view id.
     */
    @OnClick({R.id.tv_love_radio_value, R.id.btn_type_1, R.id.btn_type_2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_love_radio_value:
                presenter.openLovePoint();
                break;
            case R.id.btn_type_1:
                //分享
                showShareDialog();
                break;
            case R.id.btn_type_2:
                //返回首页
                presenter.openHome();
                break;
            default:
                break;
        }
    }

    @Override
    public void showPublishSuccess(LoveRadioPublishSuccessBean result) {
        // Both counts are turned into strings and fill the two placeholders of the resource text,
        // which is then parsed as HTML so any markup in the resource styles it; for example,
        // donateCnt 3 and lovePointAdded 20 fill in "3" and "20".
        tvFormatContent.setText(Html.fromHtml(String.format(getString(R.string.love_radio_success_content), String.valueOf(result.donateCnt), String.valueOf(result.lovePointAdded))));
    }

    @Override
    public void netErrorReload() {
        // Retries the same load that onCreate started.
        presenter.loadResult();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.onDestroy();
        }
    }

    /**
     * Added with a tag and no container, so the fragment shows as a dialog.
     * commitAllowingStateLoss lets this run even after the activity state is saved, at the risk of
     * the dialog not coming back on restore.
     */
    public void showShareDialog() {
        ProjectDetailSaleShareDialogFragment fragment = new ProjectDetailSaleShareDialogFragment();
        fragment.setHideOthers(true);
        fragment.setListener(shareListener);
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ft.add(fragment, "bottomSheetShareDialog");
        ft.commitAllowingStateLoss();
    }

    /**
     * Maps each share channel to the integer code the presenter receives (QQ 0, WeChat 1, WeChat
     * Moments 2, Weibo 4, QR code 11); onKeywords cancels instead of sharing.
     */
    private final ProjectDetailSaleShareDialogFragment.ShareDialogListener shareListener = new ProjectDetailSaleShareDialogFragment.ShareDialogListener() {
        @Override
        public void onWechat() {
            presenter.share(1);
        }

        @Override
        public void onKeywords() {
            presenter.onCancel();
        }

        @Override
        public void onWechatMoment() {
            presenter.share(2);
        }

        @Override
        public void onQqView() {
            presenter.share(0);
        }

        @Override
        public void onQrCode() {
            presenter.share(11);
        }

        @Override
        public void onWeibo() {
            presenter.share(4);
        }

    };
}
