/*
 * Collects the first step of a dream-publishing form (title, description, uploaded images, one
 * category tag, privacy and address switches, and a fundraising length of 3 to 30 days picked on a
 * seek bar) and hands the assembled PublishDreamPostBean to a PublishDreamPresenter once the
 * next-step menu item passes validation. The presenter loads category labels and reports back
 * through onLabelsLoaded or onLoadFailed; it also decides what back navigation does. Pictures,
 * labels and the presenter's first-open flag are carried across recreation in the saved-state
 * bundle. A fresh start also fetches an explanation and shows it in a dialog.
 */
package com.melsarix.social.ui.activity.publish.dream;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.melsarix.social.widget.lvmaomao.groupview.SwitchView;
import com.melsarix.social.widget.lvmaomao.seekbar.MarkSeekBar;
import com.melsarix.social.R;
import com.melsarix.social.bean.UploadImageBean;
import com.melsarix.social.bean.common.CommonCoverBean;
import com.melsarix.social.bean.publish.dream.PublishDreamPostBean;
import com.melsarix.social.bean.tag.TagBean;
import com.melsarix.social.interaction.publish.dream.event.PublishDreamFinishEvent;
import com.melsarix.social.interaction.publish.dream.event.PublishDreamResetEvent;
import com.melsarix.social.interaction.publish.dream.main.PublishDreamPresenter;
import com.melsarix.social.interaction.publish.dream.main.PublishDreamPresenterImpl;
import com.melsarix.social.interaction.publish.dream.main.PublishDreamView;
import com.melsarix.social.ui.activity.BaseActivity;
import com.melsarix.social.ui.activity.project.dialog.PublishExplainBean;
import com.melsarix.social.ui.activity.project.dialog.PublishExplainDialog;
import com.melsarix.social.ui.activity.publish.helper.LabelPickerDialog;
import com.melsarix.social.ui.activity.publish.helper.bean.LabelBean;
import com.melsarix.social.ui.view.UploadImageView;
import com.melsarix.social.util.KeyboardUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import rx.Subscriber;

public class PublishDreamActivity extends BaseActivity implements View.OnClickListener, PublishDreamView {

    @Bind(R.id.iv_toolbar_step)
    ImageView ivToolbarStep;
    @Bind(R.id.tv_current_day)
    TextView tvCurrentDay;
    @Bind(R.id.tv_current_time)
    TextView tvCurrentTime;
    @Bind(R.id.markSeekBar)
    MarkSeekBar markSeekBar;
    @Bind(R.id.sv_privacy)
    SwitchView svPrivacy;
    @Bind(R.id.sv_get_info)
    SwitchView svGetInfo;
    @Bind(R.id.et_title)
    TextView etTitle;
    @Bind(R.id.et_description)
    TextView etDescription;
    @Bind(R.id.v_upload_image)
    UploadImageView uploadImageView;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.ll_add_tag)
    View addTag;
    @Bind(R.id.tv_tag)
    TextView tvTag;
    @Bind(R.id.rootView)
    LinearLayout rootView;

    /**
     * Created in initSeekBar, which must run before any setRaiseDays call because that method
     * formats through it.
     */
    private SimpleDateFormat dateFormat;
    /**
     * Bundle keys under which onSaveInstanceState stores the picture and label lists, and under
     * which onCreate reads them back.
     */
    private final String picturesKey = "pictures";
    private final String labelsKey = "labels";

    /**
     * Null until a tag is chosen. The label picker leaves exactly one entry, while a result for
     * request code 100 may supply several. checkInput rejects submission while this is null or
     * empty.
     */
    private List<TagBean> selectedTags;

    PublishExplainDialog explainDialog = new PublishExplainDialog();

    private PublishDreamPresenter presenter;

    private Subscriber<PublishExplainBean> explainSubscriber;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_publish_realize_dream);
        ButterKnife.bind(this);
        // Order matters: ButterKnife.bind must fill the view fields before the init methods touch
        // them, and initSeekBar already calls setRaiseDays.
        initUploadView();
        initToolbar();
        initSeekBar();
        initPresenter();
        //saved
        if (savedInstanceState == null) {
            // Only a fresh start fetches the explanation and preloads labels; passing false asks
            // for the labels without opening the picker.
            explainSubscriber = createExplainSubscriber();
            explainDialog.requestExplain(explainSubscriber);
            if (labels.isEmpty()) presenter.loadLabels(false);
        } else {
            // On recreation the explanation is not fetched again; the upload view and the label
            // cache are rebuilt from the bundle, and the isFirstOpen flag is handed back to the
            // presenter.
            ArrayList<UploadImageBean> pictures;
            presenter.setFirstOpen(savedInstanceState.getBoolean("isFirstOpen"));
            pictures = savedInstanceState.getParcelableArrayList(picturesKey);
            uploadImageView.setImageList(pictures);
            uploadImageView.notifyDataChanged();
            labels.clear();
            labels.addAll(savedInstanceState.<LabelBean>getParcelableArrayList(labelsKey));
            selectedTags = savedInstanceState.getParcelableArrayList("selectedTags");
            showSelectedTags();
        }
    }

    private void initUploadView() {
        uploadImageView.setActivity(this);
        addTag.setOnClickListener(this);
    }

    private void initPresenter() {
        presenter = new PublishDreamPresenterImpl(this, this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The upload view sees every result first, so image-picker results are handled there
        // regardless of the request code below.
        uploadImageView.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && data != null) {
            switch (requestCode) {
                case 100:
                    // A result for request code 100 replaces the selection; tags "a" and "b" are
                    // shown as "#a #b ", and a missing extra clears the label.
                    selectedTags = data.getParcelableArrayListExtra("tag_content");
                    showSelectedTags();
                    break;
            }
        }
    }

    /**
     * Shows the selected tags as "#a #b "; no selection clears the label.
     */
    private void showSelectedTags() {
        if (selectedTags != null) {
            StringBuilder builder = new StringBuilder();
            for (TagBean mSelectedTag : selectedTags) {
                builder.append("#" + mSelectedTag.name + " ");
            }
            tvTag.setText(builder.toString());
        } else {
            tvTag.setText("");
        }
    }

    private void initSeekBar() {
        dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        // Progress 0 to 27 maps to 3 to 30 days through progressToDays, so the default of 7 days
        // puts the thumb at progress 4.
        markSeekBar.setMax(27);
        setRaiseDays(7);
        markSeekBar.setOnSeekBarChangeListener(new MarkSeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(MarkSeekBar markSeekBar, int progress, boolean fromUser) {
                // Every thumb move recomputes the day count and end date; for example, progress 10
                // becomes 13 days.
                setRaiseDays(progressToDays(progress));
            }

            @Override
            public void onStartTrackingTouch(MarkSeekBar markSeekBar) {

            }

            @Override
            public void onStopTrackingTouch(MarkSeekBar markSeekBar) {

            }
        });
    }

    private void initToolbar() {
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        ivToolbarStep.setImageResource(R.mipmap.ic_publish_step_one);
    }

    public PublishDreamPostBean buildPostBean() {
        // Falls back to 3 days if the day label cannot be parsed as an integer; setRaiseDays
        // normally keeps it numeric.
        int days = 3;
        try {
            days = Integer.valueOf(tvCurrentDay.getText().toString());
        } catch (Exception e) {
        }
        PublishDreamPostBean publishDreamPostBean = new PublishDreamPostBean();
        publishDreamPostBean.raiseDays = days;
        publishDreamPostBean.title = etTitle.getText().toString();
        publishDreamPostBean.description = etDescription.getText().toString();
        publishDreamPostBean.needAddress = svGetInfo.isOpened();
        publishDreamPostBean.privacy = svPrivacy.isOpened();
        // Each uploaded image's url becomes one cover entry; with no images, cover is left
        // untouched on the new bean.
        if (uploadImageView.getAdapterList().size() != 0) {
            List<CommonCoverBean> listImg = new ArrayList<>();
            for (UploadImageBean uploadImageBean : uploadImageView.getAdapterList()) {
                CommonCoverBean cover = new CommonCoverBean(uploadImageBean.url);
                listImg.add(cover);
            }
            publishDreamPostBean.cover = listImg;
        }
        // The list is shared by reference, not copied.
        if (selectedTags != null) {
            publishDreamPostBean.tags = selectedTags;
        }
        return publishDreamPostBean;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The presenter writes its own state first; the picture and label lists are then stored
        // under the keys that onCreate reads back.
        presenter.saveState(outState);
        outState.putParcelableArrayList(picturesKey, uploadImageView.getAdapterList());
        outState.putParcelableArrayList(labelsKey, labels);
        if (selectedTags != null) {
            outState.putParcelableArrayList("selectedTags", new ArrayList<TagBean>(selectedTags));
        }
    }

    /**
     * Event handler that closes this screen when a PublishDreamFinishEvent is delivered.
     */
    public void onEvent(PublishDreamFinishEvent event) {
        this.finish();
    }

    /**
     * A reset event clears the presenter's first-open flag without touching the form.
     */
    public void onEvent(PublishDreamResetEvent event) {
        presenter.setFirstOpen(false);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.common_menu_next_step, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    @Instrumented
    public boolean onOptionsItemSelected(MenuItem item) {
        VdsAgent.onOptionsItemSelected(this, item);
        int id = item.getItemId();
        if (id == R.id.next_step) {
            // The bean is built from the current views and submitted only if checkInput accepts
            // it; a rejected bean is dropped after its toast.
            PublishDreamPostBean postBean = buildPostBean();
            if (checkInput(postBean)) {
                presenter.submit(postBean);
            }
            VdsAgent.handleClickResult(new Boolean(true));
            return true;
        } else if (id == android.R.id.home) {
            presenter.onBack();
            VdsAgent.handleClickResult(new Boolean(true));
            return true;
        }
        // Any other item falls through to the default handling; the GrowingIO agent is told
        // whether it was handled.
        boolean handled = super.onOptionsItemSelected(item);
        VdsAgent.handleClickResult(new Boolean(handled));
        return handled;
    }

    /**
     * Checks run in a fixed order and only the first failure is toasted: empty title, title under
     * 3 characters once trimmed, empty description, description under 10 characters once trimmed,
     * unfinished image upload, then no tag. For example, a title of "  ab " trims to length 2 and
     * is rejected.
     */
    private boolean checkInput(PublishDreamPostBean dream) {
        if (TextUtils.isEmpty(dream.title)) {
            showToast("标题不能为空");
            return false;
        } else if (dream.title.trim().length() < 3) {
            showToast("标题过于简单");
            return false;
        } else if (TextUtils.isEmpty(dream.description)) {
            showToast("内容不能为空");
            return false;
        } else if (dream.description.trim().length() < 10) {
            showToast("内容至少包括10个字符");
            return false;
        } else if (!uploadImageView.isUploadComplete()) {
            showToast("正在上传图片中，请稍等...");
            return false;
        } else if (selectedTags == null || selectedTags.size() < 1) {
            showToast("请选择产品分类");
            return false;
        }
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each resume moves focus to the day label.
        tvCurrentDay.requestFocus();
    }

    @Override
    public void onBackPressed() {
        // Back presses never finish directly here; the presenter decides what happens.
        presenter.onBack();
    }

    /**
     * Moves the thumb to days - 3, then shows the date that many days from now with the formatter
     * from initSeekBar. For example, 7 days after 2:00 on the 1st shows 2:00 on the 8th, and the
     * day label is set to "7".
     */
    public void setRaiseDays(int days) {
        markSeekBar.setProgress(days - 3);
        Calendar nowTime = Calendar.getInstance();
        nowTime.add(Calendar.DATE, days);
        Date date = nowTime.getTime();
        String time = dateFormat.format(date);
        tvCurrentTime.setText(time);
        tvCurrentDay.setText(String.valueOf(days));
    }

    /**
     * Inverse of the days - 3 offset used in setRaiseDays.
     */
    private int progressToDays(int progress) {
        return progress + 3;
    }

    /**
     * Completion and errors are ignored, so a failed explanation request shows nothing.
     */
    protected Subscriber<PublishExplainBean> createExplainSubscriber() {
        return new Subscriber<PublishExplainBean>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(final PublishExplainBean bean) {
                onExplainLoaded(bean);
            }

            public void onExplainLoaded(final PublishExplainBean bean) {
                explainDialog.setExplain(bean.dreamExplain);
                FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
                fragmentTransaction.add(explainDialog, "publishExplain");
                // Committing while allowing state loss keeps the add from throwing if the
                // explanation arrives after the activity's state has been saved.
                fragmentTransaction.commitAllowingStateLoss();
            }
        };
    }

    /**
     * Cache of category labels. It is filled by onLabelsLoaded or from the saved bundle, passed to
     * the picker, and saved on recreation. An empty cache makes onClick fetch it first.
     */
    private final ArrayList<LabelBean> labels = new ArrayList<>();

    /** 选择产品标签 */
    private void showLabelDialog() {
        // The keyboard is hidden before the bottom picker opens over the form.
        KeyboardUtil.getInstance(this).hideKeyboard(rootView);
        final LabelPickerDialog dialog = LabelPickerDialog.newInstance(getString(R.string.project_editor_dream_select_project_tag_title), labels);

        dialog.setOnLabelSelectListener(new LabelPickerDialog.LabelSelectListener() {
            @Override
            public void onLabelSelected(LabelBean labelBean) {
                // A picked label replaces any earlier selection, so only one tag remains; a label
                // named "Art" shows as "#Art ".
                if (selectedTags == null) {
                    selectedTags = new ArrayList<>();
                } else {
                    selectedTags.clear();
                }

                selectedTags.add(new TagBean(labelBean.getId(), labelBean.getName()));
                showSelectedTags();
                dialog.dismiss();
            }
        });

        // Like the explanation dialog, this one is added with state loss allowed, so a late load
        // does not throw.
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.add(dialog, "bottomSheetShareDialog");
        fragmentTransaction.commitAllowingStateLoss();
    }

    @Override
    public void onLabelsLoaded(List<LabelBean> labels, boolean isShowDialog) {
        this.labels.clear();
        this.labels.addAll(labels);
        if (isShowDialog) {
            hideLoading();
            showLabelDialog();
        }
    }

    @Override
    public void onLoadFailed(Throwable e) {
        // Clears the loading indicator from the click path and shows the error's message as a
        // toast.
        hideLoading();
        showToast(e.getMessage());
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        // The first tap with an empty cache shows loading and fetches labels; later taps open the
        // picker at once.
        if (v == addTag) {
            if (labels.isEmpty()) {
                showLoading();
                presenter.loadLabels(true);
            } else {
                showLabelDialog();
            }
            return;
        }
    }

    @Override
    protected void onDestroy() {
        // The presenter is released before the base class tears down the activity.
        presenter.destroy();
        if (explainSubscriber != null) {
            explainSubscriber.unsubscribe();
        }
        super.onDestroy();
    }
}
