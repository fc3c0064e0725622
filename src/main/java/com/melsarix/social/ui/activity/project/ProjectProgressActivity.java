/*
 * Shows how far a project has moved through verification. onCreate binds views with ButterKnife,
 * sets up the toolbar, and then builds a presenter that receives the launch Intent and loads the
 * status. The activity implements ProjectVerifyView, so the presenter can report back through
 * showVerifyStatus. That method shows the cover and title and colours a three-step indicator by
 * status code 0 to 3. Tapping the modify label passes the Intent to the presenter, and tapping the
 * header closes the screen.
 */
package com.melsarix.social.ui.activity.project;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melsarix.social.widget.lvmaomao.avatar.CircleImageView;
import com.melsarix.social.R;
import com.melsarix.social.bean.project.verify.ProjectVerifyStatusBean;
import com.melsarix.social.interaction.project.verify.ProjectVerifyPresenter;
import com.melsarix.social.interaction.project.verify.ProjectVerifyPresenterImpl;
import com.melsarix.social.interaction.project.verify.ProjectVerifyView;
import com.melsarix.social.ui.activity.BaseActivity;
import com.squareup.picasso.Picasso;

public class ProjectProgressActivity extends BaseActivity implements ProjectVerifyView {
    /**
     * The fields are package-private because the generated binder in this package assigns them
     * directly.
     */
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.iv_icon)
    CircleImageView ivIcon;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.iv_committed)
    ImageView ivCommitted;
    @Bind(R.id.iv_checking)
    ImageView ivChecking;
    @Bind(R.id.iv_check_complete)
    ImageView ivCheckComplete;
    @Bind(R.id.tv_committed)
    TextView tvCommitted;
    @Bind(R.id.tv_checking)
    TextView tvChecking;
    @Bind(R.id.tv_check_complete)
    TextView tvCheckComplete;
    @Bind(R.id.tv_modify_info)
    TextView tvModifyInfo;

    /**
     * This is assigned in initPresenter, so it is null until onCreate has run.
     */
    ProjectVerifyPresenter presenter;

    @OnClick(R.id.tv_modify_info)
    void modify(){
        // This passes the same launch Intent that initData received.
        presenter.modify(getIntent());
    }

    @OnClick(R.id.ll_header)
    void finsih(){
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_project_verify_check_progress);
        // Binding has to come after setContentView so the ids can be found. It also has to come
        // before initToolbar, which reads the toolbar field.
        ButterKnife.bind(this);
        initToolbar();
        initPresenter();
    }


    private void initPresenter() {
        // The activity is passed for both constructor arguments. As a ProjectVerifyView, it is
        // where showVerifyStatus results arrive.
        presenter = new ProjectVerifyPresenterImpl(this, this);
        // The Intent is handed over before loadStatus starts the status load. Keep this order.
        presenter.initData(getIntent());
        presenter.loadStatus();
    }

    private void initToolbar() {
        toolbar.setTitle("项目验证进度");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
    }

    @Override
    public void showVerifyStatus(ProjectVerifyStatusBean data) {
        // The default avatar shows while the cover loads and stays if loading fails.
        Picasso.with(this).load(data.cover).placeholder(R.mipmap.ic_avatar_default).error(R.mipmap.ic_avatar_default).into(ivIcon);
        tvName.setText(data.title);
        // Each case sets all three text colours and all three icons, so a later call repaints the
        // indicator completely. Label text changes only in cases 0 and 3. Any other code leaves
        // the views as they were. For example, status 1 colours the first two labels #43AC43 and
        // the third #333333, with icons first, doing and circle.
        switch (data.status){
            // Case 0 is the only case that puts the #F25B4B colour on the first step. It also
            // replaces that step's label text.
            case 0:
                tvCommitted.setText("资料未提交");
                tvCommitted.setTextColor(Color.parseColor("#F25B4B"));
                tvChecking.setTextColor(Color.parseColor("#333333"));
                tvCheckComplete.setTextColor(Color.parseColor("#333333"));
                ivCommitted.setImageResource(R.mipmap.ic_center_logistics_circle);
                ivChecking.setImageResource(R.mipmap.ic_center_logistics_circle);
                ivCheckComplete.setImageResource(R.mipmap.ic_center_logistics_circle);
                break;
            case 1:
                tvCommitted.setTextColor(Color.parseColor("#43AC43"));
                tvChecking.setTextColor(Color.parseColor("#43AC43"));
                tvCheckComplete.setTextColor(Color.parseColor("#333333"));
                ivCommitted.setImageResource(R.mipmap.ic_center_logistics_first);
                ivChecking.setImageResource(R.mipmap.ic_center_logistics_doing);
                ivCheckComplete.setImageResource(R.mipmap.ic_center_logistics_circle);

                break;
            case 2:
                // Case 2 is the only case that hides the modify label. Nothing makes it visible
                // again, so it stays gone until the activity is recreated.
                tvModifyInfo.setVisibility(View.GONE);
                tvCommitted.setTextColor(Color.parseColor("#43AC43"));
                tvChecking.setTextColor(Color.parseColor("#43AC43"));
                tvCheckComplete.setTextColor(Color.parseColor("#43AC43"));
                ivCommitted.setImageResource(R.mipmap.ic_center_logistics_first);
                ivChecking.setImageResource(R.mipmap.ic_center_logistics_first);
                ivCheckComplete.setImageResource(R.mipmap.ic_center_logistics_doing);
                break;
            // Case 3 uses the same icons as case 2. It differs only in the third label's text and
            // colour, and it leaves the modify label visible.
            case 3:
                tvCommitted.setTextColor(Color.parseColor("#43AC43"));
                tvChecking.setTextColor(Color.parseColor("#43AC43"));
                tvCheckComplete.setText("项目审核失败");
                tvCheckComplete.setTextColor(Color.parseColor("#F25B4B"));
                ivCommitted.setImageResource(R.mipmap.ic_center_logistics_first);
                ivChecking.setImageResource(R.mipmap.ic_center_logistics_first);
                ivCheckComplete.setImageResource(R.mipmap.ic_center_logistics_doing);
                break;
        }

    }
}
