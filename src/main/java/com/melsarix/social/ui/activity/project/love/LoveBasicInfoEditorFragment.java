/*
 * Edits the basic information of a love project: amount, purpose, fundraising days, title,
 * description and cover pictures. It works either for a new project, when editStatus is "publish",
 * or for an existing one loaded by uuid through the presenter. onCreate prepares the date format
 * and spans, and onCreateView binds and sets up the views with defaults. onViewCreated then
 * overwrites those defaults from saved state and starts whichever explanation or detail loads are
 * still missing. Form contents move between the views and PostLoveBean through buildPostBean and
 * bindPostBean, and that pair also carries the form across instance-state saving. One
 * SpannableStringBuilder is shared by every styled text and emptied after each use.
 */
package com.melsarix.social.ui.activity.project.love;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.melsarix.social.widget.lvmaomao.seekbar.MarkSeekBar;
import com.melsarix.social.R;
import com.melsarix.social.bean.PictureItemBean;
import com.melsarix.social.bean.UploadStatus;
import com.melsarix.social.bean.common.CommonCoverBean;
import com.melsarix.social.bean.publish.love.LoveProjectBean;
import com.melsarix.social.bean.publish.love.PostLoveBean;
import com.melsarix.social.router.ApiUrls;
import com.melsarix.social.interaction.event.CloseEvent;
import com.melsarix.social.logic.picture.CoverManager;
import com.melsarix.social.ui.activity.project.dialog.PublishExplainBean;
import com.melsarix.social.ui.activity.project.dialog.PublishExplainDialog;
import com.melsarix.social.ui.fragment.BaseFragment;
import com.melsarix.social.util.UriRouter;
import com.melsarix.social.util.DialogUtil;
import com.melsarix.social.util.SequenceNumber;
import com.melsarix.social.util.StringUtils;

import de.greenrobot.event.EventBus;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import rx.Subscriber;

/**
 * 发起编辑容器
 */
public class LoveBasicInfoEditorFragment extends BaseFragment {

    /**
     * 基准时间key
     */
    private final String baseTimestampKey = "base_timestamp";

    /**
     * Bundle key written by onSaveInstanceState and read back in onViewCreated. The other saved
     * values use inline keys such as "uuid".
     */
    private final String dataKey = "data";

    /**
     * Key for a two-element string array: index 0 holds policyTerms and index 1 holds
     * publishNotice.
     */
    private final String policyKey = "policy";

    /**
     * Key for a two-element boolean array: index 0 holds detailLoaded and index 1 holds
     * explainLoaded, so a restored fragment skips loads that already finished.
     */
    private final String loadStateKey = "load_state";

    /**
     * 控制器
     */
    private final
    LoveBasicInfoPresenter presenter = new LoveBasicInfoPresenter(this);
    /**
     * The Bind fields are filled by the generated binder during ButterKnife.bind in onCreateView,
     * and they are null before that.
     */
    @Bind(R.id.toolbar)
    Toolbar barTool;

    @Bind(R.id.iv_toolbar_step)
    ImageView imgToolBar;

    @Bind(R.id.redirect)
    TextView txtRedirect;

    @Bind(R.id.money)
    EditText edtMoney;

    @Bind(R.id.purpose)
    EditText edtPurpose;

    @Bind(R.id.deadline)
    TextView txtDeadline;

    /**
     * Progress runs from 0 to maxDays - dayOffset, and the day count is progress + dayOffset.
     * Progress 0 to 27 therefore stands for 3 to 30 days.
     */
    @Bind(R.id.seek_bar)
    MarkSeekBar barDeadline;

    @Bind(R.id.min)
    TextView txtDeadlineMin;

    @Bind(R.id.max)
    TextView txtDeadlineMax;

    @Bind(R.id.title)
    EditText edtTitle;

    @Bind(R.id.detail)
    EditText edtDetail;

    @Bind(R.id.count)
    TextView txtCount;

    @Bind(R.id.warning)
    TextView txtWarning;

    @Bind(R.id.hint)
    TextView txtHint;

    @Bind(R.id.agreement)
    TextView txtAgreement;

    /**
     * Displays the cover pictures in a three-column grid backed by coverManager's adapter.
     */
    @Bind(R.id.pictures)
    RecyclerView containerPictures;

    /**
     * 项目说明对话框
     */
    private PublishExplainDialog explainFragment = new PublishExplainDialog();

    /**
     * 项目uuid
     */
    protected String projectUuid;

    /**
     * 编辑状态:发起或编辑
     */
    protected String editStatus;

    /**
     * 模板
     */
    protected String template;

    /**
     * 爱心项目类别
     */
    protected int loveType;

    /**
     * 图片编辑管理
     */
    CoverManager coverManager;

    /**
     * 编辑底部选项菜单
     */
    MenuItem nextStepItem;


    /**
     * 发起须知
     */
    protected String policyTerms;

    /**
     * 动态数据加载状态
     */
    protected boolean detailLoaded;

    /**
     * 项目说明数据加载状态
     */
    protected boolean explainLoaded;

    /**
     * 项目说明
     */
    protected PublishExplainBean publishExplain;

    /**
     * 发布指南
     */
    protected String publishNotice;

    /**
     * 获取项目uuid的请求码
     */
    final int uuidRequestCode = SequenceNumber.nextRequestCode();

    /**
     * 发布请求码
     */
    final int publishRequestCode = SequenceNumber.nextRequestCode();

    /**
     * 高亮颜色
     */
    final int linkColor = 0xFF43AC43;

    /**
     * 警示文字颜色
     */
    final int warningColor = 0xFFF25B4B;

    /**
     * 指定默认颜色
     */
    final int defaultColor = 0xFF43AC43;

    /**
     * 隐藏状态
     */
    final int goneVisibility = View.GONE;

    /**
     * 天数偏移量
     */
    final int dayOffset = 3;

    /**
     * 项目最大天数
     */
    final int maxDays = 30;

    /**
     * 默认天数
     */
    final int defaultDays = 7;

    /**
     * 日期
     */
    final Calendar calendar = Calendar.getInstance(Locale.CHINA);

    /**
     * 基准时间戳
     */
    long baseTimestamp = System.currentTimeMillis();

    /**
     * 截止日期格式
     */
    SimpleDateFormat deadlineFormat;

    /**
     * 天数的颜色Span
     */
    AbsoluteSizeSpan daysSpan;

    /**
     * 最小天数限制
     */
    int minDays = dayOffset;

    /**
     * 提示的Span
     */
    AbsoluteSizeSpan hintSpan;

    /**
     * Span构建器
     */
    final SpannableStringBuilder spanBuilder = new SpannableStringBuilder();

    /**
     * Resolved from the host's theme in initSpans. hintSpan reads it every time it draws.
     */
    int grayColor;

    /**
     * 进度条的对话框
     */
    Dialog progressDialog;

    /**
     * 发起协议提示对话框
     */
    Dialog agreementDialog;

    /**
     * 提示对话框
     */
    Dialog tipDialog;

    /**
     * initSpans runs here, before onCreateView, because setupViews calls updateDeadline, which
     * needs deadlineFormat and daysSpan. The EventBus registration pairs with the unregister in
     * onDestroy and routes CloseEvent to onEvent.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        coverManager = new CoverManager(this, 8);
        initSpans();
        EventBus.getDefault().register(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        View layout = inflater.inflate(R.layout.love_basic_editor_container, container, false);
        ButterKnife.bind(this, layout);
        // setupViews reads editStatus and loveType as they are at this moment. Values restored
        // later in onViewCreated do not re-run it, so enabling, hints and the redirect link depend
        // on what was set before the view was created.
        setupViews();
        return layout;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // Restoring after setupViews lets saved form contents replace the defaults it wrote. For
        // example, a saved raiseDays of 12 replaces the 7 that setupViews set. The bundle is
        // expected to hold the policy and loaded arrays that onSaveInstanceState writes.
        if (savedInstanceState != null) {
            projectUuid = savedInstanceState.getString("uuid");
            editStatus = savedInstanceState.getString("status");
            template = savedInstanceState.getString("template");
            loveType = savedInstanceState.getInt("loveType");
            baseTimestamp = savedInstanceState.getLong(baseTimestampKey);
            PostLoveBean postLoveBean = savedInstanceState.getParcelable(dataKey);
            bindPostBean(postLoveBean);
            String[] policy = savedInstanceState.getStringArray(policyKey);
            policyTerms = policy[0];
            publishNotice = policy[1];
            boolean[] loaded = savedInstanceState.getBooleanArray(loadStateKey);
            detailLoaded = loaded[0];
            explainLoaded = loaded[1];
        }

        // Only what is still missing gets loaded. The explanation loads until one response has
        // arrived, and the detail loads only when editing an existing project.
        if (!explainLoaded) {
            explainFragment.loadExplain(createExplainCallback());
        }

        if (!isPublish() && !detailLoaded) {
            presenter.loadDetail(projectUuid);
        }
    }

    /**
     * The form is saved as a single PostLoveBean built by buildPostBean. baseTimestamp is saved
     * too, so the restored deadline date counts from the same start rather than from the moment of
     * restoring.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("uuid", projectUuid);
        outState.putString("status", editStatus);
        outState.putString("template", template);
        outState.putInt("loveType", loveType);
        outState.putLong(baseTimestampKey, baseTimestamp);
        PostLoveBean postLoveBean = buildPostBean();
        outState.putParcelable(dataKey, postLoveBean);
        String[] policy = {policyTerms, publishNotice};
        outState.putStringArray(policyKey, policy);
        boolean[] loaded = {detailLoaded, explainLoaded};
        outState.putBooleanArray(loadStateKey, loaded);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results are dispatched by request code; SequenceNumber hands out the codes, so
        // uuidRequestCode and publishRequestCode are separate numbers. The cover result goes to
        // coverManager whatever the resultCode is.
        if (requestCode == coverManager.requestCode) {
            coverManager.handleResult(requestCode, data);
        } else if (requestCode == uuidRequestCode) {
            // A null intent leaves the current uuid unchanged.
            if (data != null) {
                projectUuid = data.getStringExtra("uuid");
            }
        } else if (requestCode == publishRequestCode) {
            // The project detail is reloaded from the presenter only after the publish step
            // reports RESULT_OK.
            if (resultCode == Activity.RESULT_OK) {
                presenter.loadDetail(projectUuid);
            }
        }
    }

    /**
     * The unregister is guarded by isRegistered, so no unregister is attempted when the fragment
     * is not registered. Each dialog is dismissed and its reference dropped, so none stays shown
     * or referenced after the host is destroyed.
     */
    @Override
    public void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        hideProgressDialog();
        dismissProgress();
        progressDialog = null;
        dismissAgreementDialog();
        agreementDialog = null;
        dismissTipDialog();
        tipDialog = null;
        super.onDestroy();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.common_menu_next_step, menu);
        // The item is kept so that onOptionsItemSelected can recognise it by identity.
        nextStepItem = menu.findItem(R.id.next_step);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The check is a reference comparison with the item found in onCreateOptionsMenu. Every
        // other item falls through to the default handling.
        if (item == nextStepItem) {
            presenter.nextStep();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * 重置状态
     *
     * @param savedInstanceState 历史数据
     */
    public void restoreState(Bundle savedInstanceState) {
        // Here loveType arrives as text. When StringUtils.isNumeric rejects that text, the page is
        // finished instead of keeping the previous loveType.
        if (savedInstanceState != null) {
            projectUuid = savedInstanceState.getString("uuid");
            editStatus = savedInstanceState.getString("status");
            String typeText = savedInstanceState.getString("loveType");
            if (StringUtils.isNumeric(typeText)) {
                loveType = Integer.parseInt(typeText);
            } else {
                finishPage();
            }
        }
    }

    /**
     * 设置标题栏
     */
    protected void setupToolbar() {
        Activity activity = getActivity();
        // The toolbar becomes the support action bar only when the host is an AppCompatActivity;
        // any other host leaves the toolbar untouched. The title is emptied, the step-one image is
        // shown and up navigation is enabled.
        if (activity != null && activity instanceof AppCompatActivity) {
            barTool.setTitle("");
            imgToolBar.setImageResource(R.mipmap.ic_publish_step_one);
            AppCompatActivity appCompatActivity = (AppCompatActivity) activity;
            appCompatActivity.setSupportActionBar(barTool);
            ActionBar supportActionBar = appCompatActivity.getSupportActionBar();
            supportActionBar.setDisplayHomeAsUpEnabled(true);
            supportActionBar.setHomeButtonEnabled(true);
        }
    }

    /**
     * 初始化日期格式及Span
     */
    private void initSpans() {
        // Sizes are converted from sp to pixels with the current display metrics: 17sp for the day
        // count and 12sp for hints. The anonymous subclasses add colour (and bold for the days) in
        // updateDrawState, so a single span object carries size and look together. getActivity()
        // must be non-null here.
        Resources resources = getResources();
        deadlineFormat = new SimpleDateFormat(getString(R.string.publish_sale_basic_info_deadline_template), Locale.CHINA);
        daysSpan = new AbsoluteSizeSpan((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 17, resources.getDisplayMetrics())) {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(linkColor);
                ds.setFakeBoldText(true);
            }
        };
        grayColor = ResourcesCompat.getColor(resources, R.color.common_text_gray, getActivity().getTheme());
        hintSpan = new AbsoluteSizeSpan((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, resources.getDisplayMetrics())) {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(grayColor);
            }
        };
    }

    /**
     * 初始化u界面
     */
    private void setupViews() {
        // The order of steps matters. applyHint needs loveType, updateDeadline needs the format
        // and spans from initSpans, and updateCount needs edtDetail already bound.
        Resources resources = getResources();
        setupToolbar();
        applyHint();

        //发起时允许编辑的项目
        if (isPublish()) {
            // Amount and purpose can be edited, and use the red text colour, only while
            // publishing. When editing an existing project they are locked and shown in the normal
            // text colour.
            edtMoney.setEnabled(true);
            edtMoney.setTextColor(ResourcesCompat.getColor(resources, R.color.common_text_red, getActivity().getTheme()));
            edtPurpose.setEnabled(true);
            edtPurpose.setTextColor(ResourcesCompat.getColor(resources, R.color.common_text_red, getActivity().getTheme()));
        } else {
            edtMoney.setEnabled(false);
            edtMoney.setTextColor(ResourcesCompat.getColor(resources, R.color.common_text_color, getActivity().getTheme()));
            edtPurpose.setEnabled(false);
            edtPurpose.setTextColor(ResourcesCompat.getColor(resources, R.color.common_text_color, getActivity().getTheme()));
        }

        // The redirect link is shown only when publishing with loveType 3359; every other
        // combination hides it.
        if (isPublish() && loveType == 3359) {
            txtRedirect.setOnClickListener(redirectListener);
            txtRedirect.setVisibility(View.VISIBLE);
        } else {
            txtRedirect.setVisibility(goneVisibility);
        }

        // With maxDays 30 and dayOffset 3 the bar covers progress 0 to 27. updateDeadline(7) then
        // moves the thumb to progress 4 and writes a deadline seven days after baseTimestamp.
        barDeadline.setMax(maxDays - dayOffset);
        barDeadline.setOnSeekBarChangeListener(seekBarListener);
        updateDeadline(defaultDays);

        // The counter is refreshed on every edit, and the call after the watcher makes it show the
        // starting length at once.
        edtDetail.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateCount();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int before, int count) {
                //Not use
            }

            @Override
            public void afterTextChanged(Editable s) {
                //Not use
            }
        });
        updateCount();


        // Both phrases are substituted into the template and then found with indexOf so they can
        // be coloured. Each phrase must appear in the resulting text, and only its first
        // occurrence gets the colour.
        String agreement = resources.getString(R.string.love_editor_warning_param_1);
        String loveAgreement = resources.getString(R.string.love_editor_warning_param_2);
        String warningTemplate = resources.getString(R.string.love_editor_warning)
                .replace("$1", agreement)
                .replace("$2", loveAgreement);
        spanBuilder.append(warningTemplate);
        spanBuilder.setSpan(new ForegroundColorSpan(warningColor), warningTemplate.indexOf(agreement), warningTemplate.indexOf(agreement) + agreement.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spanBuilder.setSpan(new ForegroundColorSpan(warningColor), warningTemplate.indexOf(loveAgreement), warningTemplate.indexOf(loveAgreement) + loveAgreement.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        txtWarning.setText(spanBuilder);
        // Spans and text are both cleared, so the next text built in the shared builder starts
        // empty and has no leftover spans.
        spanBuilder.clearSpans();
        spanBuilder.clear();

        String target = resources.getString(R.string.publish_project_clasue_title);
        String template2 = resources.getString(R.string.project_agreement_template2)
                .replace("$1", target);
        spanBuilder.append(template2);
        // Clicking the matched phrase opens the agreement dialog, and the phrase is drawn in
        // defaultColor without an underline. LinkMovementMethod is what lets the TextView pass
        // touches on to the span.
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                showAgreement();
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
                ds.setColor(defaultColor);
            }
        };
        spanBuilder.setSpan(clickableSpan, template2.indexOf(target), template2.indexOf(target) + target.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        txtAgreement.setText(spanBuilder);
        txtAgreement.setMovementMethod(LinkMovementMethod.getInstance());
        spanBuilder.clearSpans();
        spanBuilder.clear();

        containerPictures.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        containerPictures.setAdapter(coverManager.getAdapter());
    }

    /**
     * 应用文字提示
     */
    private void applyHint() {
        // Any loveType not listed here keeps the hints defined in the layout.
        switch (loveType) {
            case 3351:
                edtDetail.setHint(R.string.project_editor_animal_detail_hint);
                txtHint.setText(R.string.project_editor_animal_pic_hint);
                break;
            case 3350:
                edtDetail.setHint(R.string.project_editor_disaster_detail_hint);
                txtHint.setText(R.string.project_editor_disaster_pic_hint);
                break;
            case 3352:
                edtDetail.setHint(R.string.project_editor_poverty_detail_hint);
                txtHint.setText(R.string.project_editor_poverty_pic_hint);
                break;
            case 3359:
                edtDetail.setHint(R.string.project_editor_other_detail_hint);
                txtHint.setText(R.string.project_editor_other_pic_hint);
                break;
        }
    }

    /**
     * 更新文字计数
     */
    private void updateCount() {
        // Shows the current length over 5000; for example, 120 characters display as "120/5000".
        String builder = edtDetail.getText().length() + "/" + 5000;
        txtCount.setText(builder);
    }

    /**
     * 更新受赠期限
     *
     * @param raiseDays 筹款天数
     */
    private void updateDeadline(int raiseDays) {
        // The shared calendar is reset from baseTimestamp on every call, so earlier adds never
        // pile up. For example, raiseDays 12 adds twelve days, formats the date, swaps "$1" for
        // "12" and styles those two characters.
        calendar.setTimeInMillis(baseTimestamp);
        calendar.add(Calendar.DATE, raiseDays);
        String pattern = deadlineFormat.format(calendar.getTime());
        // The index is taken before the replacement. It is still correct afterwards as long as
        // "$1" appears only once, because the text before it does not change.
        int placeholderIndex = pattern.lastIndexOf("$1");
        String raiseDaysText = String.valueOf(raiseDays);
        String dateString = pattern.replace("$1", raiseDaysText);
        // Setting progress may call back into onProgressChanged, which reenters this method with
        // the clamped value. It runs before the builder is filled here.
        barDeadline.setProgress(raiseDays - dayOffset);
        spanBuilder.append(dateString);
        spanBuilder.setSpan(daysSpan, placeholderIndex, placeholderIndex + raiseDaysText.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        txtDeadline.setText(spanBuilder);
        spanBuilder.clearSpans();
        spanBuilder.clear();
    }

    /**
     * 加载项目数据
     *
     * @param project 项目
     */
    public void bindProject(LoveProjectBean project) {
        // createdAt is in seconds and is scaled by 1000 to milliseconds. It must be set before
        // setRaiseDays because the deadline date counts from it. categoryId and createdAt must be
        // numeric, or parseInt and parseLong throw.
        showContentView();

        setLoveType(Integer.parseInt(project.categoryId));
        setBaseTimestamp(Long.parseLong(project.createdAt) * 1000);
        setRaiseDays(project.raiseDays);
        setMoney(String.valueOf(project.totalAmount));
        setPurpose(project.purpose);
        setTitle(project.title);
        setDescription(project.description);

        // Server covers become picture items marked SUCCESS, since they are already uploaded, and
        // a null cover list gives an empty list. clearPictures runs first, so the loaded pictures
        // replace any existing ones rather than being appended.
        List<CommonCoverBean> cover = project.cover;
        int coverCount = cover != null ? cover.size() : 0;
        List<PictureItemBean> blocks = new ArrayList<>(coverCount);
        for (int i = 0; i < coverCount; i++) {
            CommonCoverBean coverBean = cover.get(i);
            PictureItemBean block = new PictureItemBean();
            block.image = coverBean.image;
            block.thumb = coverBean.thumb;
            block.state = UploadStatus.SUCCESS.ordinal();
            blocks.add(block);
        }
        clearPictures();
        setPictures(blocks);
    }

    /**
     * 载入项目字段
     */
    PostLoveBean buildPostBean() {
        // Any exception while parsing the amount, for example from empty text, leaves totalAmount
        // at PostLoveBean's default value.
        PostLoveBean loveBean = new PostLoveBean();

        try {
            loveBean.totalAmount = Float.parseFloat(getMoneyText());
        } catch (Exception e) {
            // Not use
        }
        loveBean.purpose = getPurpose();
        loveBean.title = getTitle();
        loveBean.description = getDescription();
        // Reads the bar, so the value is progress + dayOffset; for example, progress 4 gives 7
        // days.
        loveBean.raiseDays = getRaiseDays();
        loveBean.categoryId = getLoveType();

        // One CommonCoverBean is built per current picture item, in the order getPictures returns
        // them, replacing any cover list already present.
        List<PictureItemBean> blocks = getPictures();
        if (blocks.size() >= 0) {
            if (loveBean.cover == null) {
                loveBean.cover = new ArrayList<>(blocks.size());
            } else {
                loveBean.cover.clear();
            }

            for (PictureItemBean block : blocks) {
                CommonCoverBean commonCover = new CommonCoverBean(block);
                loveBean.cover.add(commonCover);
            }
        }
        return loveBean;
    }

    /**
     * 绑定发起参数对象
     *
     * @param postLoveBean 发起参数对象
     */
    void bindPostBean(PostLoveBean postLoveBean) {
        // Uses the same picture conversion as bindProject but leaves loveType and baseTimestamp
        // alone; onViewCreated restores those separately.
        setRaiseDays(postLoveBean.raiseDays);
        setMoney(String.valueOf(postLoveBean.totalAmount));
        setPurpose(postLoveBean.purpose);
        setTitle(postLoveBean.title);
        setDescription(postLoveBean.description);

        List<CommonCoverBean> cover = postLoveBean.cover;
        int coverCount = cover != null ? cover.size() : 0;
        List<PictureItemBean> blocks = new ArrayList<>(coverCount);
        for (int i = 0; i < coverCount; i++) {
            CommonCoverBean coverBean = cover.get(i);
            PictureItemBean block = new PictureItemBean();
            block.image = coverBean.image;
            block.thumb = coverBean.thumb;
            block.state = UploadStatus.SUCCESS.ordinal();
            blocks.add(block);
        }
        clearPictures();
        setPictures(blocks);
    }

    /**
     * 加载发布须知内容
     *
     * @return 发布指南观察者
     */
    protected Subscriber<PublishExplainBean> createExplainCallback() {
        // onCompleted and onError do nothing. After a failure explainLoaded stays false, so the
        // load is tried again the next time onViewCreated runs.
        return new Subscriber<PublishExplainBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(PublishExplainBean publishExplainBean) {
                handleExplain(publishExplainBean);
            }

            // Marks the explanation as loaded and hands its love part to the dialog. Only
            // publishing opens the dialog at once; in edit mode it stays unshown.
            public void handleExplain(PublishExplainBean explain) {
                explainLoaded = true;
                publishExplain = explain;
                publishNotice = explain.publish;
                explainFragment.setExplain(publishExplain.loveExplain);

                if (isPublish()) {
                    showExplainDialog();
                }
            }
        };
    }

    /**
     * 显示项目指南对话框
     */
    public void showExplainDialog() {
        // The dialog is added only while this fragment is attached, only when it is not already
        // added, and only when it has content. commitAllowingStateLoss lets an asynchronous result
        // arrive after the state is saved without throwing, although the dialog may not survive a
        // later restore.
        if (isAdded() && !explainFragment.isAdded() && explainFragment.hasExplain()) {
            FragmentManager fragmentManager = getFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.add(explainFragment, "publishExplain");
            fragmentTransaction.commitAllowingStateLoss();
        }
    }

    /**
     * 关闭进度对话框
     */
    void dismissProgress() {
        // Does nothing when the dialog was never created or is already hidden;
        // dismissAgreementDialog and dismissTipDialog follow the same rule.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * 出示发布协议提示
     */
    public void showAgreement() {
        // The first call creates the dialog. Every call shows it when it is hidden. Nothing
        // happens until publishNotice has loaded.
        if (!TextUtils.isEmpty(publishNotice)) {
            if (agreementDialog == null) {
                agreementDialog = DialogUtil.createContentDialog(getContext(), "publish", publishNotice);
            }
            if (!agreementDialog.isShowing()) {
                agreementDialog.show();
            }
        }
    }

    /**
     * 关闭发起协议提示对话框
     */
    public void dismissAgreementDialog() {
        if (agreementDialog != null && agreementDialog.isShowing()) {
            agreementDialog.dismiss();
        }
    }

    /**
     * 关闭提示对话款
     */
    void dismissTipDialog() {
        if (tipDialog != null && tipDialog.isShowing()) {
            tipDialog.dismiss();
        }
    }

    /**
     * 加载项目
     *
     * @param project 项目
     */
    void loadProject(LoveProjectBean project) {
        // Setting detailLoaded here keeps a view rebuilt from saved state from fetching the detail
        // again.
        detailLoaded = true;
        showContentView();
        bindProject(project);
    }

    /**
     * 项目提交
     *
     * @param params
     */
    public void submit(String params) {
        // Without a uuid, the page that supplies one is started under uuidRequestCode, and
        // onActivityResult stores the returned uuid. With a uuid, the love step page is opened
        // with status, params and loveType. In both cases this page is finished afterwards.
        if (TextUtils.isEmpty(projectUuid)) {
            UriRouter.startActivityForResult(this, params, editStatus, template, loveType, uuidRequestCode);
        } else {
            Bundle args = UriRouter.buildBundle(editStatus, params, loveType);
            Uri action = ApiUrls.PROJECT_STEP
                    .buildUpon()
                    .appendPath("love")
                    .build();
            UriRouter.openUri(getContext(), action, -1, args);
        }

        finishPage();
    }

    /**
     * 编辑成功
     */
    public void onEditSuccess() {
        // Reports RESULT_OK to the host and finishes it, then opens the love step page in "update"
        // status for the same uuid.
        hideProgressDialog();

        showToast("修改成功");

        Activity host = getActivity();
        if (host != null) {
            host.setResult(Activity.RESULT_OK, null);
            host.finish();
        }
        Bundle args = UriRouter.buildBundle("update", projectUuid, loveType);
        Uri action = ApiUrls.PROJECT_STEP
                .buildUpon()
                .appendPath("love")
                .build();
        UriRouter.openUri(getContext(), action, -1, args);
    }

    /**
     * 重新加载项目详情
     */
    @Override
    public void onRetry() {
        // Reloads the detail with the current projectUuid.
        presenter.loadDetail(projectUuid);
    }

    /**
     * Any CloseEvent posted on the default bus finishes the host activity, so the fragment must be
     * attached when one arrives.
     */
    public void onEvent(CloseEvent event) {
        getActivity().finish();
    }


    //访问器

    public int getLoveType() {
        return loveType;
    }

    public void setLoveType(int loveType) {
        this.loveType = loveType;
    }

    public String getUuid() {
        return projectUuid;
    }

    public void setTemplate(String template) {
        this.template = template;
    }

    public boolean isPublish() {
        // Only the exact text "publish" counts as publishing; null or any other status means
        // editing.
        return "publish".equals(editStatus);
    }

    public String getMoneyText() {
        // Amount and purpose are trimmed, while title and description are returned as typed.
        return edtMoney.getText().toString().trim();
    }

    public void setMoney(CharSequence text) {
        edtMoney.setText(text);
    }

    public String getPurpose() {
        return edtPurpose.getText().toString().trim();
    }

    public void setPurpose(CharSequence text) {
        edtPurpose.setText(text);
    }

    public int getRaiseDays() {
        return barDeadline.getProgress() + dayOffset;
    }

    /**
     * Takes a day count, not a progress value. setRaiseDays(10) sets progress 7 and writes a
     * deadline ten days after baseTimestamp.
     */
    public void setRaiseDays(int progress) {
        barDeadline.setProgress(progress - dayOffset);
        updateDeadline(progress);
    }

    public void setBaseTimestamp(long baseTimestamp) {
        this.baseTimestamp = baseTimestamp;
    }

    public String getTitle() {
        return edtTitle.getText().toString();
    }

    public void setTitle(CharSequence text) {
        edtTitle.setText(text);
    }

    public String getDescription() {
        return edtDetail.getText().toString();
    }

    public void setDescription(CharSequence text) {
        edtDetail.setText(text);
    }

    public boolean hasPictures() {
        return coverManager.hasPictures();
    }

    public void setPictures(List<PictureItemBean> blocks) {
        coverManager.setPictures(blocks);
    }

    public List<PictureItemBean> getPictures() {
        return coverManager.getPictures();
    }

    public void clearPictures() {
        coverManager.clear();
    }

    //侦听器

    /**
     * 跳转到梦想项目发起
     */
    private final View.OnClickListener redirectListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The page is finished first, and then the template page opens with template "dream"
            // and status "publish", using the clicked view's context.
            finishPage();
            Uri authUri = ApiUrls.Pages.projectTemplate.
                    buildUpon().
                    appendQueryParameter("template", "dream").
                    appendQueryParameter("status", "publish").
                    build();
            UriRouter.openUri(v.getContext(), authUri);
        }
    };

    /**
     * 进度条的侦听器
     */
    final private MarkSeekBar.OnSeekBarChangeListener seekBarListener = new MarkSeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(MarkSeekBar markSeekBar, int progress, boolean fromUser) {
            // Converts progress to days and raises any value below minDays to minDays. Since
            // updateDeadline also sets the progress, a raised value moves the thumb back and comes
            // through here again with the new value.
            progress += dayOffset;
            if (progress >= minDays) {
                updateDeadline(progress);
            } else {
                updateDeadline(minDays);
            }
        }

        @Override
        public void onStartTrackingTouch(MarkSeekBar markSeekBar) {
            //Not use
        }

        @Override
        public void onStopTrackingTouch(MarkSeekBar markSeekBar) {
            // The toast appears for a release at a progress from 1 to minDays - dayOffset - 1.
            // That range holds values only when minDays exceeds dayOffset + 1; for example,
            // minDays 10 gives progress 1 to 6.
            int progress = markSeekBar.getProgress();
            if (progress > 0 && progress < minDays - dayOffset) {
                showToast("不可减少目标天数");
            }
        }
    };
}
