/*
 * Shows one dividend record for a project. onCreate reads an order id and a project id from the
 * launching intent, builds a presenter that gets this activity as its view, and asks it for the
 * detail. The presenter answers through showDetail or showError, which fill the header and
 * description rows or show a message. onDestroy tears the presenter down before the activity goes
 * away.
 */
package com.melsarix.social.ui.activity.project.manage;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.melsarix.social.widget.lvmaomao.avatar.CircleImageView2;
import com.melsarix.social.R;
import com.melsarix.social.bean.project.manage.ProjectDividendBean;
import com.melsarix.social.interaction.project.manage.dividend.DividendDetailPresenter;
import com.melsarix.social.interaction.project.manage.dividend.DividendDetailPresenterImpl;
import com.melsarix.social.interaction.project.manage.dividend.DividendDetailView;
import com.melsarix.social.ui.activity.BaseActivity;
import com.squareup.picasso.Picasso;

/**
 * 项目-返现-返现明细页
 */

public class ProjectDividendDetailActivity extends BaseActivity implements DividendDetailView {
    /**
     * Filled by ButterKnife.bind in onCreate, so these fields are null until that call.
     */
    @Bind(R.id.iv_project_logo) CircleImageView2 ivProjectLogo;
    @Bind(R.id.tv_title) TextView tvTitle;
    @Bind(R.id.tv_sub_title) TextView tvSubTitle;
    @Bind(R.id.tv_support_money) TextView tvSupportMoney;
    @Bind(R.id.tv_description1) TextView tvDescription1;
    @Bind(R.id.tv_description2) TextView tvDescription2;
    @Bind(R.id.tv_description3) TextView tvDescription3;
    /**
     * Read from the "orderId" extra. It stays null if the launcher omitted it.
     */
    private String orderId;
    /**
     * Read from the "id" extra, not a key named after the project.
     */
    private String projectId;
    /**
     * Created once in onCreate and released in onDestroy. It calls back into this activity through
     * DividendDetailView.
     */
    private DividendDetailPresenter presenter;

    /**
     * The order matters. The fields must be bound before the presenter can call showDetail, and
     * both ids and the presenter must be set before requestDetail sends them off.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_project_dividend_deatil);
        ButterKnife.bind(this);
        orderId = getIntent().getStringExtra("orderId");
        projectId = getIntent().getStringExtra("id");
        initPresenter();
        initViews();
        requestDetail();
    }


    /**
     * Passes the order id first and the project id second. The answer arrives later through
     * showDetail or showError.
     */
    private void requestDetail() {
        presenter.loadDetail(orderId,projectId);
    }

    private void initPresenter() {
        presenter = new DividendDetailPresenterImpl(this, this);
    }

    private void initViews() {
        initToolbar();
    }


    /**
     * setSupportActionBar must run before getSupportActionBar, or the later calls would find no
     * action bar.
     */
    private void initToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("返现明细");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
    }




    /**
     * Loads the project's cover thumbnail into the round logo, with the default avatar as both
     * placeholder and error image.
     */
    @Override
    public void showDetail(ProjectDividendBean data) {
        Picasso.with(this).load(data.project.cover.thumb)
                .placeholder(R.mipmap.ic_avatar_default)
                .error(R.mipmap.ic_avatar_default)
                .into(ivProjectLogo);
        tvTitle.setText(data.project.title);
        // The fallback label stays when the state matches no case below.
        String status = "未知状态";
        // Maps the numeric project state to a label. For example, state 2 becomes "投资售罄", and 7
        // keeps the unknown-state label.
        switch (Integer.valueOf(data.project.state)) {
            case 0: {
                status = "筹款中";
                break;
            }
            case 1: {
                status = "预热中";
                break;
            }
            case 2: {
                status = "投资售罄";
                break;
            }
            case 3: {
                status = "筹款成功";
                break;
            }
            case 4: {
                status = "筹款失败";
                break;
            }
        }
        tvSubTitle.setText(status);
        // The same amount fills both the support-money row and the third description row. The
        // first description row shows the creation time, and the second shows the project uuid.
        tvSupportMoney.setText(data.amount);
        tvDescription1.setText(data.createdAt);
        tvDescription2.setText(data.project.uuid);
        tvDescription3.setText(data.amount);
    }

    @Override
    public void showError(String message) {
        showMessage(message);
    }

    /**
     * The presenter is released before super.onDestroy, so it is stopped while the activity is
     * still being torn down.
     */
    @Override
    protected void onDestroy() {
        presenter.destroy();
        super.onDestroy();
    }
}
