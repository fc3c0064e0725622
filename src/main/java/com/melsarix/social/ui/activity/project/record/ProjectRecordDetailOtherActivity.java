/*
 * Shows one support record that is not a sale: the backer's avatar, name, amount and time, then
 * the payment type, trade number, comment and, when present, a wish section. onCreate binds the
 * views, sets up the toolbar and passes the launching intent to a
 * ProjectRecordDetailPresenterImpl. The presenter's load reports back through showBackerInfo and
 * showDetail. The presenter lives only as a local in loadDetail, so the activity keeps no
 * reference to it.
 */
package com.melsarix.social.ui.activity.project.record;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.melsarix.social.widget.lvmaomao.avatar.CircleImageView2;
import com.melsarix.social.R;
import com.melsarix.social.bean.project.ProjectWantBean;
import com.melsarix.social.bean.project.record.ProjectRecordBackerDetailBean;
import com.melsarix.social.bean.project.record.ProjectRecordBackerListBean;
import com.melsarix.social.interaction.project.record.detail.ProjectRecordDetailPresenter;
import com.melsarix.social.interaction.project.record.detail.ProjectRecordDetailPresenterImpl;
import com.melsarix.social.interaction.project.record.detail.ProjectRecordDetailView;
import com.melsarix.social.ui.activity.BaseActivity;
import com.melsarix.social.util.DateUtils;
import com.squareup.picasso.Picasso;

/**
 * 其它支持记录明细
 */
public class ProjectRecordDetailOtherActivity extends BaseActivity implements ProjectRecordDetailView {
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.iv_backer_avatar)
    CircleImageView2 ivBackerAvatar;
    @Bind(R.id.iv_backer_name)
    TextView ivBackerName;
    @Bind(R.id.tv_support_money)
    TextView tvSupportMoney;
    @Bind(R.id.tv_trade_time)
    TextView tvTradeTime;
    @Bind(R.id.tv_pay_type)
    TextView tvPayType;
    @Bind(R.id.tv_trade_no)
    TextView tvTradeNo;
    @Bind(R.id.tv_comment)
    TextView tvComment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_project_support_record_detail);
        ButterKnife.bind(this);
        initToolbar();
        // Runs after ButterKnife.bind because the presenter's callbacks write into the bound
        // views.
        loadDetail();
    }

    private void initToolbar() {
        toolbar.setTitle("支持明细");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
    }

    private void loadDetail() {
        ProjectRecordDetailPresenter presenter = new ProjectRecordDetailPresenterImpl(this, this);
        presenter.handleIntent(getIntent());
        presenter.load();
    }

    @Override
    public void showBackerInfo(ProjectRecordBackerListBean backerListBean, String recordState) {
        // Picasso loads the user's avatar asynchronously into the circular image view.
        Picasso.with(this)
                .load(backerListBean.user.avatar)
                .placeholder(R.mipmap.ic_avatar_default)
                .error(R.mipmap.ic_avatar_default)
                .into(ivBackerAvatar);
        ivBackerName.setText(backerListBean.user.nickname);
        tvTradeTime.setText(DateUtils.formatMinute(backerListBean.createdAt));
        double money = backerListBean.amount;
        // Only positive amounts get a plus sign. For example, 50.0 shows as "+50.0", while 0.0 and
        // -20.0 show as "0.0" and "-20.0".
        if (money > 0) {
            tvSupportMoney.setText("+" + money);
        } else {
            tvSupportMoney.setText(String.valueOf(money));
        }
    }

    @Override
    public void showDetail(ProjectRecordBackerDetailBean backerDetailBean) {
        tvPayType.setText(backerDetailBean.paymentType);
        tvTradeNo.setText(backerDetailBean.tradeNo);
        tvComment.setText(backerDetailBean.comment);
        ProjectWantBean want = backerDetailBean.want;
        // Without wish data the stub is never inflated, so the wish section stays out of the
        // layout.
        if (want != null) {//展示许愿数据
            ViewStub vsDreamWant = (ViewStub) findViewById(R.id.vs_dream_want);
            // Inflating replaces the stub in the view hierarchy. A later call therefore normally
            // finds no ViewStub and leaves the wish section as it was first filled.
            if (vsDreamWant != null) {
                View view = vsDreamWant.inflate();
                TextView tvWantAmount = (TextView) view.findViewById(R.id.tv_want_amount);
                TextView tvWantTitle = (TextView) view.findViewById(R.id.tv_want_title);
                // The wish total is shown as plain String.valueOf output, with no plus sign,
                // unlike the support amount.
                tvWantAmount.setText(String.valueOf(want.totalAmount));
                tvWantTitle.setText(want.title);
            }
        }
    }
}
