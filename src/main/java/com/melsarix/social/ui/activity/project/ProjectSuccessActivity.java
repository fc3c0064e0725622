/*
 * Shows the result screen after a project is created, edited, has its amount changed or is
 * commented on, reshaping one shared layout for each case. onCreate binds the views through
 * ButterKnife, sets up the toolbar, then builds a VerifyPresenter with this activity and hands it
 * the launching Intent. navigateAfterVerify, the VerifyNavigator callback this activity gives the
 * presenter, rewrites the texts, images and button visibility. Taps on the two buttons and four
 * share icons are routed to the presenter, and presenter.onDestroy runs before the activity is
 * torn down.
 */
package com.melsarix.social.ui.activity.project;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melsarix.social.R;
import com.melsarix.social.interaction.project.verify.VerifyNavigator;
import com.melsarix.social.interaction.project.verify.VerifyPresenter;
import com.melsarix.social.interaction.project.verify.VerifyView;
import com.melsarix.social.ui.activity.BaseActivity;

/*
 * 新建项目成功界面
 */
public class ProjectSuccessActivity extends BaseActivity implements VerifyNavigator {

    @BindView(R.id.iv_share_wechat)
    ImageView ivShareWechat;
    @BindView(R.id.iv_share_wechat_moment)
    ImageView ivShareWechatMoment;
    @BindView(R.id.iv_share_qq_zone)
    ImageView ivShareQQZone;
    @BindView(R.id.iv_share_weibo)
    ImageView ivShareWeibo;
    @BindView(R.id.btn_view_project)
    Button btnViewProject;
    @BindView(R.id.btn_apply_recommend)
    Button btnApplyRecommend;
    @BindView(R.id.tv_project_check)
    TextView tvProjectCheck;
    @BindView(R.id.tv_text)
    TextView tvText;
    @BindView(R.id.ll_share)
    LinearLayout shareLayout;
    @BindView(R.id.iv_toolbar_step)
    ImageView ivToolbarStep;
    @BindView(R.id.ic_pic)
    ImageView icPic;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * Set in initPresenter during onCreate; onClick and onDestroy dereference it without a null
     * check.
     */
    private VerifyView presenter;

    /**
     * Builds the hint shown after a publish, colouring two phrases #43AC43. Span ends are
     * exclusive, so 16 to 20 covers the four characters 项目管理 and 23 to 27 covers 项目验证. The offsets
     * fit this exact sentence and must move if the text changes.
     */
    private SpannableString createVerifyHint() {
        SpannableString spannableString = new SpannableString("你的项目还未验证，你可以在项目页项目管理中选择项目验证,稍后记得去验证哦~");
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#43AC43")), 16, 20, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#43AC43")), 23, 27, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * The presenter receives this activity through both constructor arguments and is then given
     * the Intent that started this screen.
     */
    private void initPresenter() {
        presenter = new VerifyPresenter(this, this);
        presenter.handleIntent(getIntent());
    }

    /**
     * Empties the toolbar title and turns on the up arrow; the 'comment' case in
     * navigateAfterVerify later sets a title of its own.
     */
    private void initToolbar() {
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
    }

    /**
     * The generated binding attaches no click handlers, so each of the six views is registered
     * here with this activity as listener, and every tap lands in onClick.
     */
    private void setClickListeners() {
        btnViewProject.setOnClickListener(this);
        btnApplyRecommend.setOnClickListener(this);
        ivShareQQZone.setOnClickListener(this);
        ivShareWechat.setOnClickListener(this);
        ivShareWechatMoment.setOnClickListener(this);
        ivShareWeibo.setOnClickListener(this);
    }

    /**
     * Picks a layout by command: 'update' and 'publish' change the headline and step image and may
     * show the recommend button, 'modify_amount' switches to the waiting-for-audit texts and hides
     * the share row, and 'comment' hides the view-project button and sets a toolbar title. Any
     * other command leaves the layout as inflated. command must be non-null, since a switch on a
     * null String throws NullPointerException. The third argument is not read here.
     */
    @Override
    public void navigateAfterVerify(String command, String projectStatus, String start_time_or_verify_status) {
        switch (command) {
            case "update":
                // 项目编辑
                tvText.setText("项目编辑成功");
                ivToolbarStep.setImageResource(R.mipmap.ic_project_modify_success);
                // After an edit, only a project whose status is exactly 'sale' gets the recommend
                // button; projectStatus must be non-null on this path.
                if (projectStatus.equals("sale")) {
                    btnApplyRecommend.setVisibility(View.VISIBLE);
                }
                break;
            case "publish":
                // 成功界面
                tvText.setText("项目发起成功");
                // Only the publish case fills tvProjectCheck with the coloured verification hint.
                tvProjectCheck.setText(createVerifyHint());
                ivToolbarStep.setImageResource(R.mipmap.ic_publish_step_three);
                btnApplyRecommend.setVisibility(View.VISIBLE);
                break;
            case "modify_amount":
                // 修改金额
                icPic.setImageResource(R.mipmap.ic_result_project_wait_audit);
                tvText.setText(getString(R.string.publish_wait_verity_text));
                tvProjectCheck.setText(getString(R.string.publish_wait_verity_text_hint));
                shareLayout.setVisibility(View.GONE);
                break;
            case "comment":
                // 评价
                btnViewProject.setVisibility(View.GONE);
                tvText.setText("感谢您的评价");
                toolbar.setTitle("评价成功");
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_project_editor_success);
        // Binding must come before initToolbar and setClickListeners, which both dereference the
        // bound fields.
        ButterKnife.bind(this);
        initToolbar();
        initPresenter();
        setClickListeners();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.common_menu_complete, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onDestroy() {
        // Presenter cleanup runs first, while the activity is still intact.
        presenter.onDestroy();
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The complete item from common_menu_complete calls onComplete and consumes the event;
        // other items, including the up arrow, go to the superclass.
        if (item.getItemId() == R.id.complete) {
            onComplete();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View v) {
        // btn_view_project calls presenter.openShare, and each share icon passes its own fixed
        // channel code to onVerifyChannelSelected; an id not listed here reaches only the
        // superclass handler.
        switch (v.getId()) {
            case R.id.btn_view_project:
                presenter.openShare();
                break;
            case R.id.btn_apply_recommend:
                presenter.submitVerify();
                break;
            case R.id.iv_share_wechat:
                presenter.onVerifyChannelSelected(2);
                break;
            case R.id.iv_share_wechat_moment:
                presenter.onVerifyChannelSelected(1);
                break;
            case R.id.iv_share_qq_zone:
                presenter.onVerifyChannelSelected(4);
                break;
            case R.id.iv_share_weibo:
                presenter.onVerifyChannelSelected(0);
                break;
        }
        // Every click, whether handled above or not, is also passed on to the superclass onClick.
        super.onClick(v);
    }
}
