/*
 * Lets the user edit an existing project. Views are bound, then the presenter reads the launching
 * intent, loads the project and calls back into fillProject to fill the form. The toolbar's
 * next-step item reads the current widget values and hands them to the presenter's submit. Picker
 * results come back through onActivityResult to the presenter, which then adds or updates photos
 * through this view's callbacks. setRaiseDays keeps the seek bar, the day label and the end-time
 * label in step.
 */
package com.melsarix.social.ui.activity.project.editor;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Spanned;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melsarix.social.widget.lvmaomao.groupview.SwitchView;
import com.melsarix.social.widget.lvmaomao.seekbar.MarkSeekBar;
import com.melsarix.social.R;
import com.melsarix.social.bean.PhotoBean;
import com.melsarix.social.bean.common.CommonCoverBean;
import com.melsarix.social.bean.publish.AmountChangedEvent;
import com.melsarix.social.bean.publish.love.LoveProjectBean;
import com.melsarix.social.interaction.project.editor.love.ProjectEditorLovePresenter;
import com.melsarix.social.interaction.project.editor.love.ProjectEditorPresenter;
import com.melsarix.social.interaction.project.editor.love.ProjectEditorView;
import com.melsarix.social.navigation.ProjectTypeRouter;
import com.melsarix.social.ui.activity.BaseActivity;
import com.melsarix.social.ui.adapter.photo.PhotoAdapter;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Serves as the ProjectEditorView for its presenter: loading, uploading and saving are all
 * delegated, and this class only moves data between the widgets and the presenter.
 */
public class ProjectEditorLoveActivity extends BaseActivity implements ProjectEditorView {

    @Bind(R.id.toolbar)
    Toolbar toolbar;

    @Bind(R.id.tv_goal_amount)
    TextView tvGoalAmount;
    @Bind(R.id.tv_funds_use)
    TextView tvFundsUse;
    @Bind(R.id.tv_end_time)
    TextView tvEndTime;
    @Bind(R.id.tv_day)
    TextView tvDay;
    @Bind(R.id.tv_modify_money)
    TextView tvModifyMoney;
    @Bind(R.id.sw_private)
    SwitchView swPrivate;
    @Bind(R.id.et_title)
    EditText etProjectTitle;
    @Bind(R.id.et_content)
    EditText etDetailContent;
    @Bind(R.id.tv_warn)
    TextView tvWarn;
    @Bind(R.id.markSeekBar)
    MarkSeekBar markSeekBar;
    @Bind(R.id.rv_upload_photo)
    RecyclerView rvUploadPhoto;
    @Bind(R.id.tv_private_left)
    TextView tvPrivateLeft;
    @Bind(R.id.tv_private_right)
    TextView tvPrivateRight;
    @Bind(R.id.sv_editor_love)
    ScrollView svEditorLove;
    @Bind(R.id.ll_common_result_error)
    LinearLayout llCommonResultError;

    PhotoAdapter photoAdapter;
    ProjectEditorPresenter presenter;

    /**
     * Created in setupSeekBar, so setRaiseDays can only run after that; formats the end time to
     * the minute.
     */
    private SimpleDateFormat dateFormat;
    /**
     * Creation time in milliseconds; it stays 0 until fillProject runs, so any end time shown
     * before then counts from the epoch.
     */
    private long startMillis;
    private int raiseDays;
    private String clauseUrl;

    @OnClick(R.id.love_clause)
    void loveClauseOnClick() {
        // clauseUrl is still null if setClauseUrl has not been called yet.
        ProjectTypeRouter.openClause(this, "love", clauseUrl);
    }

    @OnClick(R.id.bt_refresh)
    void refresh() {
        // Loads the project again after a failure, from the button in the error layout.
        presenter.loadProject();
    }

    @OnClick(R.id.bt_go_home)
    void goHome() {
        backToHome();
    }

    /**
     * Day count in use; the default of 4 is replaced by the project's raiseDays in fillProject.
     */
    int currentDays = 4;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order matters: the adapter and the date format must exist before initPresenter, so
        // any fillProject callback finds them; bindListeners needs photoAdapter.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_project_editor_love);
        ButterKnife.bind(this);
        setupToolbar();
        setupPhotoAndWarning();
        setupSeekBar();
        initPresenter();
        bindListeners();
    }

    private void setupToolbar() {
        toolbar.setTitle("编辑项目");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.common_menu_next_step, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // After submitting, the call still falls through to super, whose result is returned.
        if (item.getItemId() == R.id.next_step) {
            submit();
        }
        return super.onOptionsItemSelected(item);
    }

    private void setupPhotoAndWarning() {
        rvUploadPhoto.setLayoutManager(new GridLayoutManager(this, 3));
        photoAdapter = new PhotoAdapter(this);
        // The limit of 8 includes the cover photos that fillProject adds.
        photoAdapter.setMaxCount(8);
        rvUploadPhoto.setAdapter(photoAdapter);

        // Two parts of the warning are drawn in the highlight color, with offsets taken from
        // prefix lengths: the prefix is 15 characters, so the span covers 15 to 19 (the words for
        // contact details), and after one more character it covers 20 to 23 (the words for bank
        // card).
        SpannableString string = new SpannableString("项目内容和项目图片禁止透露任何联系方式和银行卡等收款信息，包括但不限于手机号码、座机号码、微信号、支付宝账号、银行卡号等。违反以上规定，项目验证和提现申请均不予通过。");
        string.setSpan(new ForegroundColorSpan(Color.parseColor("#F25B4B")), "项目内容和项目图片禁止透露任何".length(), "项目内容和项目图片禁止透露任何联系方式".length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        string.setSpan(new ForegroundColorSpan(Color.parseColor("#F25B4B")), "项目内容和项目图片禁止透露任何联系方式和".length(), "项目内容和项目图片禁止透露任何联系方式和银行卡".length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvWarn.setText(string);
    }

    private void bindListeners() {
        tvModifyMoney.setOnClickListener(new MoneyClickListener(this));
        photoAdapter.setListener(new PhotoAdapterListener(this));
    }

    private void setupSeekBar() {
        dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        // With the +3 offset, progress 0 to 27 stands for 3 to 30 days.
        markSeekBar.setMax(27);
        markSeekBar.setOnSeekBarChangeListener(new SeekBarListener(this));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results and results with no data are ignored; the two request codes are
        // checked separately.
        if (resultCode == Activity.RESULT_OK && data != null) {
            if (requestCode == 2) {
                // Request code 2 is passed on together with the adapter's current photo list.
                presenter.handlePhotoResult(data, photoAdapter.getPhotos());
            }
            if (requestCode == 1) {
                presenter.handleResult(data);
            }
        }
    }

    private void initPresenter() {
        presenter = new ProjectEditorLovePresenter(this, this);
        // handleIntent runs before loadProject and start, so what it reads from the launching
        // intent is already in place for them.
        presenter.handleIntent(getIntent());
        presenter.loadProject();
        presenter.start();
    }

    @Override
    public void updatePhoto(PhotoBean photoBean) {
        photoAdapter.updatePhoto(photoBean);
    }

    @Override
    public void startPickerActivity(Intent intent, int requestCode) {
        startActivityForResult(intent, requestCode);
    }

    @Override
    public void addPhoto(PhotoBean photoBean) {
        photoAdapter.addPhoto(photoBean);
    }

    @Override
    public void setErrorVisible(boolean visible) {
        // Exactly one of the form and the error layout is visible at a time.
        if (visible) {
            svEditorLove.setVisibility(View.GONE);
            llCommonResultError.setVisibility(View.VISIBLE);
        } else {
            svEditorLove.setVisibility(View.VISIBLE);
            llCommonResultError.setVisibility(View.GONE);
        }
    }

    @Override
    public void setClauseUrl(String url) {
        clauseUrl = url;
    }

    @Override
    public void fillProject(LoveProjectBean projectBean) {
        // categoryId is a string, so the number is compared as text; when it differs, both privacy
        // labels are replaced, and otherwise the layout's own text stays.
        if (!String.valueOf(3349).equals(projectBean.categoryId)) {
            tvPrivateLeft.setText("设为隐私项目");
            tvPrivateRight.setText("开启后将搜索不到项目");
        }
        tvGoalAmount.setText(String.valueOf(projectBean.totalAmount));
        tvFundsUse.setText(projectBean.purpose);
        // createdAt holds seconds as text and is turned into milliseconds; parseLong throws
        // NumberFormatException if the text is not a number.
        startMillis = Long.parseLong(projectBean.createdAt) * 1000;
        raiseDays = projectBean.raiseDays;

        currentDays = raiseDays;
        // For example, raiseDays 10 sets progress 7, day label "10" and an end time 10 days after
        // startMillis.
        setRaiseDays(currentDays);
        swPrivate.setOpened(projectBean.privacy);
        etProjectTitle.setText(projectBean.title);
        etDetailContent.setText(projectBean.description);

        // Covers are marked SUCCESS, so they count as already uploaded; they are appended after
        // anything the adapter already holds.
        for (CommonCoverBean coverBean : projectBean.cover) {
            PhotoBean photoBean = new PhotoBean();
            photoBean.image = coverBean.image;
            photoBean.thumb = coverBean.thumb;
            photoBean.uploadStatus = PhotoBean.UploadStatus.SUCCESS;
            photoAdapter.addPhoto(photoBean);
        }
    }

    private void submit() {
        // All values are read back from the widgets, so the day count is tvDay's text from
        // setRaiseDays and the amount is whatever fillProject or onEvent last set.
        presenter.submit(
                tvGoalAmount.getText().toString(),
                tvFundsUse.getText().toString(),
                tvDay.getText().toString(),
                swPrivate.isOpened(),
                etProjectTitle.getText().toString(),
                etDetailContent.getText().toString(),
                photoAdapter.getPhotos());
    }

    public void onEvent(AmountChangedEvent event) {
        // Replaces the goal amount text, which submit sends on the next save.
        tvGoalAmount.setText(event.amount);
    }

    @Override
    protected void onDestroy() {
        // The presenter is destroyed before the activity's own teardown.
        presenter.destroy();
        super.onDestroy();
    }

    // The seek bar starts at 3 days, so its progress is the day count minus 3.
    public void setRaiseDays(int progress) {
        // The argument is a day count, not a progress value: fillProject passes raiseDays, and the
        // subtraction maps it onto the bar.
        markSeekBar.setProgress(progress - 3);
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date(startMillis));
        // Adding to DAY_OF_MONTH rolls over into later months and years as needed.
        calendar.add(Calendar.DAY_OF_MONTH, progress);
        String time = dateFormat.format(calendar.getTime());
        tvEndTime.setText(time);
        tvDay.setText(String.valueOf(progress));
    }

    private int progressToDays(int progress) {
        // Reverses the offset used in setRaiseDays: progress 27 gives 30 days.
        return progress + 3;
    }

}
