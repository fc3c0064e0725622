/*
 * Collects a fundraising project's goal amount, fund use, duration, privacy flag, title,
 * description and up to eight photos, and hands them to LovePublishPresenterImpl when the
 * next-step item is chosen. onCreate wires the toolbar, photo grid, duration bar and photo
 * listener before creating the presenter, which reads the launching intent and then starts. The
 * presenter drives the screen back through showImage, addImage, launchIntent, showCategoryHints
 * and showReadMe. Results from launched screens come back through onActivityResult and are routed
 * to the presenter by request code. editMode and projectUuid start as "no" and null and switch to
 * "update" and the returned uuid once a code-66 result arrives.
 */
package com.melsarix.social.ui.activity.publish.love;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melsarix.social.widget.lvmaomao.groupview.SwitchView;
import com.melsarix.social.widget.lvmaomao.seekbar.MarkSeekBar;
import com.melsarix.social.R;
import com.melsarix.social.bean.PhotoBean;
import com.melsarix.social.bean.publish.ProjectEditDoneEvent;
import com.melsarix.social.bean.publish.PublishReadMeBean;
import com.melsarix.social.interaction.publish.love.publish.LovePublishPresenter;
import com.melsarix.social.interaction.publish.love.publish.LovePublishPresenterImpl;
import com.melsarix.social.interaction.publish.love.publish.LovePublishView;
import com.melsarix.social.ui.activity.BaseActivity;
import com.melsarix.social.ui.adapter.photo.PhotoAdapter;
import com.melsarix.social.util.ProjectTypeRouter;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class LovePublishActivity extends BaseActivity implements LovePublishView {

    @Bind(R.id.tv_goal_amount)
    EditText tvGoalAmount;
    @Bind(R.id.et_funds_use)
    EditText etFundsUse;
    @Bind(R.id.tv_end_time)
    TextView tvEndTime;
    @Bind(R.id.tv_day)
    TextView tvDay;
    @Bind(R.id.sw_private)
    SwitchView swPrivate;
    @Bind(R.id.et_title)
    EditText etProjectTitle;
    @Bind(R.id.et_content)
    EditText etDetailContent;
    @Bind(R.id.tv_warn)
    TextView tvWarn;
    @Bind(R.id.rv_upload_photo)
    RecyclerView rvUploadPhoto;
    @Bind(R.id.markSeekBar)
    MarkSeekBar markSeekBar;

    LovePublishPresenter presenter;

    PhotoAdapter photoAdapter;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.iv_toolbar_step)
    ImageView ivToolbarStep;
    @Bind(R.id.tv_private_left)
    TextView tvPrivateLeft;
    @Bind(R.id.tv_private_right)
    TextView tvPrivateRight;
    @Bind(R.id.tv_foot_explain)
    TextView tvFootExplain;
    @Bind(R.id.ll_private)
    LinearLayout llPrivate;

    /**
     * Created in initSeekBar. setDays formats with it, so initSeekBar must assign it before its
     * first setDays call.
     */
    private SimpleDateFormat dateFormat;
    /**
     * Passed as the first submit argument. Only the code-66 result branch changes it.
     */
    private String editMode = "no";
    private String projectUuid;
    /**
     * Filled from the read-me's publish text in showReadMe. The clause link shows whatever this
     * holds at the moment of the click.
     */
    private String clauseText;

    @OnClick(R.id.love_clause)
    void loveClauseOnClick() {
        ProjectTypeRouter.showReadMe(this, "love", clauseText);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_publish_love_publish);
        ButterKnife.bind(this);
        initToolbar();
        // initPhotoList must come before initPhotoListener, which registers on the adapter it
        // creates. initPresenter comes last because the presenter is handed this view and may use
        // the widgets and the adapter set up above.
        initPhotoList();
        initSeekBar();
        initPhotoListener();
        initPresenter();
    }

    private void initPhotoListener() {
        photoAdapter.setOnItemClickListener(new PhotoAdapter.IPhotoItemClickListener() {
            @Override
            public void onPhotoClick(PhotoBean bean) {
                // The adapter's current photo list is passed on every click, so the presenter
                // always sees the live selection.
                presenter.onPhotoClick(bean, photoAdapter.getPhotos());
            }

            @Override
            public void onAddClick(PhotoBean bean) {
                presenter.pickPhotos(photoAdapter.getPhotos());
            }
        });
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code-2 results are forwarded only with RESULT_OK and data. For codes 1 and 66, any
        // non-null data is forwarded whatever the result code.
        if (requestCode == 2) {
            if (resultCode == RESULT_OK && data != null) {
                presenter.handlePhotoResult(data, photoAdapter.getPhotos());
            }
        } else if (requestCode == 1 && data != null) {
            presenter.handleEditResult(data);
        } else if (requestCode == 66 && data != null) {
            // Switches submit into update mode for the uuid that came back, then runs handleIntent
            // on the returned data the same way as on the launching intent.
            editMode = "update";
            projectUuid = data.getStringExtra("uuid");
            presenter.handleIntent(data);
        }
    }

    private void initPresenter() {
        presenter = new LovePublishPresenterImpl(this, this);
        // handleIntent runs before start, so the launching extras have been read by the time the
        // presenter starts.
        presenter.handleIntent(getIntent());
        presenter.start();
    }

    private void initToolbar() {
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        ivToolbarStep.setImageResource(R.mipmap.ic_publish_step_one);
    }

    private void initSeekBar() {
        dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        // The bar covers 0 to 27 and progressToDays adds 3, so durations run from 3 to 30 days.
        markSeekBar.setMax(27);
        // Starts at 7 days: the thumb sits at progress 4 and the end time is seven days from now.
        setDays(7);
        markSeekBar.setOnSeekBarChangeListener(new MarkSeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(MarkSeekBar seekBar, int progress, boolean fromUser) {
                setDays(progressToDays(progress));
            }

            @Override
            public void onStartTrackingTouch(MarkSeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(MarkSeekBar seekBar) {

            }
        });
    }

    private void initPhotoList() {
        // Three columns, so a full set of eight photos fills two rows and two cells of a third.
        rvUploadPhoto.setLayoutManager(new GridLayoutManager(this, 3));
        photoAdapter = new PhotoAdapter(this);
        photoAdapter.setMaxCount(8);
        rvUploadPhoto.setAdapter(photoAdapter);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.common_menu_next_step, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled = true;
        int id = item.getItemId();
        // Back is handled before the upload check, so leaving is never blocked by pending uploads.
        // The presenter is released here and again in onDestroy.
        if (id == android.R.id.home) {
            presenter.release();
            finish();
        } else if (!photoAdapter.isUploadFinished()) {
            showMessage("图片正在上传");
        } else {
            if (id == R.id.next_step) {
                // Passes raw strings from the fields, and the duration is the day count shown in
                // tvDay rather than the bar's progress.
                presenter.submit(editMode, tvGoalAmount.getText().toString(), etFundsUse.getText().toString(),
                        tvDay.getText().toString(), swPrivate.isOpened(), etProjectTitle.getText().toString(),
                        etDetailContent.getText().toString(), projectUuid, photoAdapter.getPhotos());
            }
            handled = super.onOptionsItemSelected(item);
        }

        return handled;
    }

    @Override
    public void showImage(PhotoBean photo) {
        photoAdapter.updatePhoto(photo);
    }

    @Override
    public void launchIntent(Intent intent, int requestCode) {
        startActivityForResult(intent, requestCode);
    }

    @Override
    public void addImage(PhotoBean photo) {
        photoAdapter.addPhoto(photo);
    }

    @Override
    public void showCategoryHints(String projectSubCategory) {
        // Sub category "one" hides the privacy row entirely; every other value keeps it and
        // relabels both sides. Values "two" to "five" also replace the fund-use hint, the
        // description hint and the footer text, while any other value keeps the layout's defaults.
        if (!projectSubCategory.equals("one")) {
            tvPrivateLeft.setText("设为隐私项目");
            tvPrivateRight.setText("开启后将搜索不到项目");
        } else {
            llPrivate.setVisibility(View.GONE);
        }
        if (projectSubCategory.equals("two")) {
            etFundsUse.setHint("填写资金用途，如灾后重建、伤者救助等");
            etDetailContent.setHint("建议详细描述受灾情况：如受灾时间、受灾地点、受灾群众家庭背景、经济状况和受灾过程等。");
            tvFootExplain.setText("微爱通道发起的灾难救助项目，建议上传受灾情况照片和受灾证明图片，提高项目可信度。");
        }
        if (projectSubCategory.equals("three")) {
            etFundsUse.setHint("填写资金用途，如动物治疗、动物保护等");
            etDetailContent.setHint("建议详细描述保护动物情况：如动物特殊情况介绍、申请动物保护理由等。");
            tvFootExplain.setText("微爱通道发起的动物保护项目，建议多张上传动物拍照，提高项目可信度。");
        }

        if (projectSubCategory.equals("four")) {
            etFundsUse.setHint("填写资金用途，如搭建学校、购买书本等");
            etDetailContent.setHint("建议详细描述扶贫助学情况：如申请扶贫助学团体或个人的经济状况、资金用户及未来规划等。");
            tvFootExplain.setText("微爱通道发起的扶贫助学项目，建议上传家庭经济情况、财产证明和贫穷状况等拍照，提高项目可信度。");
        }
        if (projectSubCategory.equals("five")) {
            etFundsUse.setHint("填写资金用途");
            etDetailContent.setHint("填写详细描述救助的情况、资金用途等。");
            tvFootExplain.setText("微爱通道发起的其它救助项目，建议上传真实、完整的现场拍照，提高项目可信度。");
        }
        // The warning is built from the same literal pieces that the span offsets below are
        // measured from, so the colored ranges line up with the text.
        SpannableString spannableString = new SpannableString("项目内容和项目图片" + "禁止透露任何"
                + "联系方式" + "和" + "银行卡" + "等收款信息，包括但不限于手机号码、座机号码、"
                + "微信号、支付宝账号、银行卡号等。违反以上规定，项目验证和提现申请均不予通过。");
        // The prefix is 15 characters long, so the first colored span covers indices 15 to 19, the
        // four characters after it. The second starts after the one-character joiner at 20 and
        // ends at 23. EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge uncolored.
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#F25B4B")),
                "项目内容和项目图片禁止透露任何".length(), ("项目内容和项目图片禁止透露任何" + "联系方式").length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#F25B4B")),
                ("项目内容和项目图片禁止透露任何" + "联系方式" + "和").length(),
                ("项目内容和项目图片禁止透露任何" + "联系方式" + "和" + "银行卡").length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvWarn.setText(spannableString);
    }

    @Override
    public void showReadMe(PublishReadMeBean readMeBean, String readMeName) {
        // The publish text is stored for the clause link whichever name arrives. For "one" the
        // love text is shown now, and for every other name the notice text.
        clauseText = readMeBean.publish;
        if (!readMeName.equals("one"))
            ProjectTypeRouter.showReadMe(this, "love", readMeBean.notice);
        else {
            ProjectTypeRouter.showReadMe(this, "love", readMeBean.love);
        }
    }

    @Override
    protected void onDestroy() {
        presenter.release();
        super.onDestroy();
    }

    /**
     * Closes this page through finishPage when a ProjectEditDoneEvent is delivered. Nothing in
     * this class calls it directly.
     */
    public void onEvent(ProjectEditDoneEvent event) {
        finishPage();
    }

    /**
     * Takes a day count despite the parameter name. For example, setDays(10) moves the bar to
     * progress 7, shows 10 in tvDay and shows an end time ten days after the current moment, in
     * the pattern set in initSeekBar.
     */
    public void setDays(int progress) {
        markSeekBar.setProgress(progress - 3);
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DATE, progress);
        String endTime = dateFormat.format(calendar.getTime());
        tvEndTime.setText(endTime);
        tvDay.setText(String.valueOf(progress));
    }

    // the seek bar starts at a minimum of 3 days
    private int progressToDays(int progress) {
        // The inverse of the subtraction in setDays: progress 0 maps to 3 days and progress 27 to
        // 30.
        return progress + 3;
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Focus moves to the day counter each time the page returns to the foreground.
        tvDay.requestFocus();
    }
}
