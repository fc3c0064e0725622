/*
 * Drives the first step of publishing or editing a sale: a form with an amount, fundraising days,
 * address and privacy switches, tags, shipping fields, title, description and uploaded media. Data
 * arrives from the presenter through onSaleDataLoaded and onLabelsLoaded, or from a saved Bundle,
 * and fillForm writes it into the views. collectFormData reads the views back into saleData before
 * state is saved. The next-step menu item asks the presenter for publish data and opens
 * SaleRewardListActivity with request code 10, and that screen's result replaces saleData and
 * refills the form. The seek bar, updateDeadline and raiseDays together keep the day count inside
 * its range and at or above any stored value.
 */
package com.melsarix.social.ui.activity.publish.sale;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.widget.SwitchCompat;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.melsarix.social.widget.lvmaomao.seekbar.MarkSeekBar;
import com.melsarix.social.R;
import com.melsarix.social.bean.UploadImageBean;
import com.melsarix.social.bean.VideoPostBean;
import com.melsarix.social.bean.common.CommonCoverBean;
import com.melsarix.social.bean.project.ProjectRewardBean;
import com.melsarix.social.bean.project.ProjectShipBean;
import com.melsarix.social.bean.publish.sale.PublishSaleDataBean;
import com.melsarix.social.bean.tag.TagBean;
import com.melsarix.social.interaction.event.CloseEvent;
import com.melsarix.social.interaction.publish.sale.SaleBasicInfoPresenter;
import com.melsarix.social.interaction.publish.sale.SaleBasicInfoView;
import com.melsarix.social.ui.activity.BaseActivity;
import com.melsarix.social.ui.activity.project.dialog.PublishExplainBean;
import com.melsarix.social.ui.activity.project.dialog.PublishExplainDialog;
import com.melsarix.social.ui.activity.publish.helper.LabelPickerDialog;
import com.melsarix.social.ui.activity.publish.helper.bean.LabelBean;
import com.melsarix.social.ui.view.upload.UpLoadImageAndVideoView;
import com.melsarix.social.ui.view.upload.bean.VideoBean;
import com.melsarix.social.util.CommonDialog;
import com.melsarix.social.util.KeyboardUtil;
import com.melsarix.social.util.CollectionUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import rx.Subscriber;

public class SaleBasicInfoActivity extends BaseActivity implements SaleBasicInfoView {

    @Bind(R.id.rootView)
    LinearLayout rootView;
    @Bind(R.id.iv_toolbar_step)
    ImageView imgToolBar;
    @Bind(R.id.toolbar)
    Toolbar barTool;
    @Bind(R.id.form)
    ViewGroup containerForm;
    @Bind(R.id.tips)
    Button btnTips;
    @Bind(R.id.money)
    EditText edtMoney;
    @Bind(R.id.deadline)
    TextView txtDeadline;
    @Bind(R.id.seek_bar)
    MarkSeekBar barSeek;
    @Bind(R.id.address_toggle)
    SwitchCompat viewAddressToggle;
    @Bind(R.id.privacy_label)
    TextView txtPrivacyLabel;
    @Bind(R.id.privacy_toggle)
    SwitchCompat viewPrivacyToggle;
    @Bind(R.id.add_tags)
    View viewAddTags;
    @Bind(R.id.tags_label)
    TextView txtTagLabel;
    @Bind(R.id.tags)
    TextView txtTags;
    @Bind(R.id.service_tel)
    EditText edtServiceTel;
    @Bind(R.id.freight)
    EditText edtFreight;
    @Bind(R.id.delivery_date)
    EditText edtDeliveryDate;
    @Bind(R.id.product_title)
    EditText edtProductTitle;
    @Bind(R.id.product_detail)
    EditText edtProductDetail;
    @Bind(R.id.count)
    TextView txtCount;
    @Bind(R.id.v_upload_image)
    UpLoadImageAndVideoView uploadImageView;

    /**
     * Created in onCreate after the views are bound. It calls back into this activity through the
     * SaleBasicInfoView methods below and is destroyed in onDestroy.
     */
    SaleBasicInfoPresenter presenter;
    String uuid;
    /**
     * Read from the intent or from saved state. Only the value "publish" makes isPublish true,
     * which triggers the explain dialog and is passed on to the reward list.
     */
    String status;
    PublishExplainBean readme;
    /**
     * Working copy of the sale. It starts empty on a fresh start and is replaced by loaded,
     * restored or returned data. collectFormData overwrites its form fields from the views.
     */
    PublishSaleDataBean saleData;
    /**
     * First child of containerForm. Its direct children are the form rows that findDeliveryBlocks
     * indexes.
     */
    ViewGroup formContent;
    int colorBlack;
    int colorGray;
    SimpleDateFormat dateFormat;
    AbsoluteSizeSpan deadlineSpan;
    private final String keyReadme = "readme";
    private final String keyPublishData = "publish_data";
    private final String keyLabels = "labels";

    PublishExplainDialog explainDialog = new PublishExplainDialog();

    /**
     * Label choices for the tag picker. onLabelsLoaded fills it, and it is kept across recreation
     * under keyLabels.
     */
    final ArrayList<LabelBean> labels = new ArrayList<>();
    /**
     * Selected tags. They are shown through buildTagText and written to saleData.tags by
     * collectFormData.
     */
    final ArrayList<TagBean> tags = new ArrayList<>(3);
    /**
     * Rewards carried along with the sale. This screen only copies them between saleData and the
     * reward list step.
     */
    final ArrayList<ProjectRewardBean> rewards = new ArrayList<>();

    final int highlightColor = 0xFF43AC43;
    /**
     * The seek bar position is days minus dayOffset, so its range of 0 to 27 maps to 3 to 30 days.
     * The form opens at 7 days.
     */
    final int dayOffset = 3;
    final int maxDays = 30;
    final int defaultDays = 7;
    /**
     * Base time for the deadline. fillForm replaces it with the sale's creation time when one is
     * stored.
     */
    long startTime = System.currentTimeMillis();
    /**
     * Lower bound for the seek listener. It starts at 3, which equals dayOffset, so any position
     * is allowed until onSaleDataLoaded loads a stored value.
     */
    int raiseDays = 3;

    /**
     * Kept so onDestroy can unsubscribe, which stops the explain dialog from being shown after the
     * activity is gone.
     */
    private Subscriber<PublishExplainBean> explainSubscriber;

    /**
     * Shared by every deadline computation. updateDeadline resets it to startTime on each call, so
     * earlier additions never accumulate.
     */
    final Calendar calendar = Calendar.getInstance(Locale.CHINA);
    /**
     * Reused builder for the deadline text. updateDeadline clears its text and spans after passing
     * it to the TextView.
     */
    final SpannableStringBuilder deadlineText = new SpannableStringBuilder();
    /**
     * Child indexes of the first and last delivery rows, both inclusive, filled in by
     * findDeliveryBlocks.
     */
    final int[] deliveryRange = new int[2];

    /**
     * Views are bound and initialised first because readIntent and the restore path write into
     * them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sale_basic_info);
        ButterKnife.bind(this);
        initViews();

        presenter = new SaleBasicInfoPresenter(getApplicationContext(), this);
        // Fresh start: uuid and status come from the intent, and the sale data begins empty. The
        // async loads then start, and their results arrive later through onSaleDataLoaded and
        // onLabelsLoaded.
        if (savedInstanceState == null) {
            readIntent(getIntent());
            saleData = new PublishSaleDataBean();

            if (isPublish()) {
                explainSubscriber = createExplainSubscriber();
                explainDialog.loadExplain(explainSubscriber);
            }
            if (!TextUtils.isEmpty(uuid)) {
                presenter.loadSaleData(uuid);
            }
            if (labels.isEmpty()) {
                // Labels are preloaded with openPicker set to false, so a later tap on the tag row
                // can open the picker at once.
                presenter.loadLabels(false);
            }
        } else {
            // Recreated: reads the same keys that onSaveInstanceState wrote, with raiseDays
            // falling back to dayOffset. The form is then refilled from the restored saleData
            // instead of asking the presenter again.
            uuid = savedInstanceState.getString("uuid");
            status = savedInstanceState.getString("status");
            raiseDays = savedInstanceState.getInt("raiseDays", dayOffset);

            readme = savedInstanceState.getParcelable(keyReadme);
            saleData = savedInstanceState.getParcelable(keyPublishData);
            ArrayList<LabelBean> labelBeans = savedInstanceState.getParcelableArrayList(keyLabels);
            labels.clear();
            labels.addAll(labelBeans);

            loadSaleData();
        }
        // Attached last, after readIntent may have given the upload view its uuid.
        uploadImageView.attach(this);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        // The upload view restores its own state before the framework restores the rest of the
        // activity's state.
        uploadImageView.restoreState(savedInstanceState);
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        // Stops the presenter and the explain subscription so no callback reaches the views after
        // destruction. It also hides any loading dialog still showing.
        presenter.destroy();
        hideLoading();
        uploadImageView.detach();
        if (explainSubscriber != null) {
            explainSubscriber.unsubscribe();
        }
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.common_menu_next_step, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        int itemId = menuItem.getItemId();
        if (itemId == R.id.next_step) {
            // A null result from the presenter keeps the user on this screen. Otherwise the
            // collected data goes to the reward list.
            PublishSaleDataBean data = presenter.collectPublishData();
            if (data != null) {
                openRewardList(data);
            }
            return true;
        } else if (itemId == android.R.id.home) {
            onBackPressed();
            return true;
        } else {
            return super.onOptionsItemSelected(menuItem);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The upload view sees every result first, so its own picker results are handled whatever
        // the request code.
        uploadImageView.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == 100 && null != data) {
                // Tag result: the returned list replaces the current tags and their text. A
                // missing list leaves both unchanged.
                final ArrayList<TagBean> tempList = data.getParcelableArrayListExtra("tag_content");
                if (tempList != null) {
                    setTagText(buildTagText(tempList));
                    tags.clear();
                    tags.addAll(tempList);
                }
            } else if (requestCode == 10 && null != data) {
                // Return from the reward list with request code 10. The data it sends back
                // replaces uuid and saleData and is written into the form.
                uuid = data.getStringExtra("uuid");
                saleData = data.getParcelableExtra("publishData");
                loadSaleData();
            }
        } else if (resultCode == RESULT_CANCELED) {
            if (requestCode == 10) {
                // A cancel from the reward list is passed on to onPublishCanceled.
                onPublishCanceled();
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Reads the views into saleData first so the saved copy includes edits not yet collected.
        // The keys written below must match the ones read in onCreate.
        collectFormData();

        outState.putString("uuid", uuid);
        outState.putString("status", status);
        outState.putInt("raiseDays", raiseDays);
        outState.putParcelable(keyReadme, readme);
        outState.putParcelable(keyPublishData, saleData);
        outState.putParcelableArrayList(keyLabels, labels);

        uploadImageView.saveState(outState);
        super.onSaveInstanceState(outState);
    }

    public boolean isPublish() {
        return "publish".equals(status);
    }

    /**
     * Used after a restore or a reward list result, when saleData already holds the data. It
     * copies the rewards, if any, and then refills the views.
     */
    private void loadSaleData() {
        if (saleData.reward != null) {
            rewards.clear();
            rewards.addAll(saleData.reward);
        }
        fillForm(saleData);
    }

    /**
     * Trims each text field and copies the views, tags and rewards into saleData, creating it if
     * needed. The day count falls back to 7 if parsing fails, and the shipping object is rebuilt
     * each time. Covers are replaced only when the upload view reports some, so an empty list
     * leaves the earlier covers in place.
     */
    public void collectFormData() {
        String amount = getTotalAmount().trim();
        int day = 7;
        try {
            day = Integer.parseInt(getRaiseDays());
        } catch (Exception ignore) {
        }
        boolean needAddress = isNeedAddress();
        String freight = getFreight().trim();
        String delivery = getDeliveryDate().trim();
        String title = getProductTitle().trim();
        String detail = getProductDetail().trim();
        if (saleData == null) {
            saleData = new PublishSaleDataBean();
        }
        saleData.total_amount = amount;
        saleData.raiseDays = day;
        saleData.needAddress = needAddress;
        saleData.privacy = isPrivacy();
        saleData.title = title;
        saleData.description = detail;
        saleData.tags.clear();
        saleData.tags.addAll(tags);
        saleData.reward.clear();
        saleData.reward.addAll(rewards);
        ProjectShipBean shipping = new ProjectShipBean();
        shipping.delivery = delivery;
        shipping.freight = freight;
        saleData.shipping = shipping;
        if (!CollectionUtils.isEmpty(getCovers())) {
            saleData.cover.clear();
            saleData.cover.addAll(getCovers());
        }
    }

    void updateCount() {
        // Shows the description length against 5000; for example, 120 characters gives "120/5000".
        // It runs on every text change.
        txtCount.setText(edtProductDetail.getText().length() + "/5000");
    }

    /**
     * Each tag becomes '#' plus its name and a space, so tags named a and b give "#a #b ".
     */
    CharSequence buildTagText(List<TagBean> tags) {
        StringBuilder sb = new StringBuilder();
        for (TagBean tag : tags) {
            sb.append('#').append(tag.name).append(' ');
        }
        return sb;
    }

    boolean isUnverified() {
        // Missing sale data counts as unverified. Only unverified sales may change their tags.
        return saleData == null || !saleData.verified;
    }

    @Override
    public void showLoading() {
        showLoadingDialog(true);
    }

    public void onEvent(CloseEvent event) {
        // Closes the screen when a CloseEvent is delivered.
        finish();
    }

    private void readIntent(Intent intent) {
        uuid = intent.getStringExtra("uuid");
        status = intent.getStringExtra("status");
        // The upload view needs the uuid before onCreate calls attach.
        uploadImageView.setUuid(uuid);
    }

    private void initViews() {
        final Resources resources = getResources();
        final Resources.Theme theme = getTheme();
        colorBlack = ResourcesCompat.getColor(resources, R.color.common_text_black, theme);
        colorGray = ResourcesCompat.getColor(resources, R.color.common_text_gray, theme);

        // containerForm is expected to wrap a single group whose children are the rows.
        formContent = (ViewGroup) containerForm.getChildAt(0);
        findDeliveryBlocks();

        barTool.setTitle("");
        setSupportActionBar(barTool);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        imgToolBar.setImageResource(R.mipmap.ic_publish_step_one);

        btnTips.setOnClickListener(clickListener);

        String privateLabel = resources.getString(R.string.publish_private_hint);
        final SpannableStringBuilder privateLabelText = new SpannableStringBuilder(privateLabel);
        int lastIndexOfBracket = privateLabel.lastIndexOf(' ');
        // Converts 12sp to pixels for the current screen density, because AbsoluteSizeSpan built
        // from an int takes pixels.
        final int privateLabelFontSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, resources.getDisplayMetrics());
        AbsoluteSizeSpan privateLabelFontSizeSpan = new AbsoluteSizeSpan(privateLabelFontSize) {
            @Override
            public void updateDrawState(TextPaint textPaint) {
                super.updateDrawState(textPaint);
                textPaint.setColor(ResourcesCompat.getColor(resources, R.color.common_text_color_light, getTheme()));
            }
        };
        // The text after the last space is drawn smaller and lighter
        privateLabelText.setSpan(privateLabelFontSizeSpan, lastIndexOfBracket, privateLabelText.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        txtPrivacyLabel.setText(privateLabelText);

        dateFormat = new SimpleDateFormat(getString(R.string.publish_sale_basic_info_deadline_template), Locale.CHINA);
        final int deadlineFontSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 17, resources.getDisplayMetrics());
        // Highlight span for the day count: 17sp, in the green highlightColor and drawn with fake
        // bold.
        deadlineSpan = new AbsoluteSizeSpan(deadlineFontSize) {
            @Override
            public void updateDrawState(TextPaint textPaint) {
                super.updateDrawState(textPaint);
                textPaint.setColor(highlightColor);
                textPaint.setFakeBoldText(true);
            }
        };
        // Gives 27 positions, so progress plus dayOffset spans 3 to 30 days.
        barSeek.setMax(maxDays - dayOffset);
        barSeek.setOnSeekBarChangeListener(seekListener);
        // Draws the deadline for the default 7 days, which also moves the bar to position 4.
        updateDeadline(defaultDays);

        // An address is needed by default. Toggling the switch shows or hides the delivery rows.
        viewAddressToggle.setChecked(true);
        viewAddressToggle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    viewAddressToggle.setChecked(true);
                    setDeliveryVisible(deliveryRange, true);
                } else {
                    viewAddressToggle.setChecked(false);
                    setDeliveryVisible(deliveryRange, false);
                }
            }
        });
        viewAddTags.setOnClickListener(clickListener);

        edtProductDetail.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateCount();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // Sets the counter once at start, since the watcher only fires on later changes.
        updateCount();

        uploadImageView.setActivity(this);
        uploadImageView.setTemplate("sale");
    }

    // Remembers the child indexes of the first and last rows of the delivery section
    private void findDeliveryBlocks() {
        final int N = formContent.getChildCount();
        // Only direct children are scanned. A marker that is not found leaves its slot at 0.
        for (int i = 0; i < N; i++) {
            switch (formContent.getChildAt(i).getId()) {
                case R.id.delivery_block_begin:
                    deliveryRange[0] = i;
                    break;
                case R.id.delivery_block_end:
                    deliveryRange[1] = i;
                    break;
            }
        }
    }

    /**
     * Writes the data into every form view. createdAt is in seconds, so "1500" becomes 1500000 ms,
     * and the deadline then counts from the sale's creation instead of from now. Covers become
     * upload beans that replace the current images, a stored video replaces the current one, and
     * stored tags replace the selection.
     */
    public void fillForm(PublishSaleDataBean data) {
        edtMoney.setText(data.total_amount);
        if (!TextUtils.isEmpty(data.createdAt)) {
            startTime = Long.parseLong(data.createdAt) * 1000;
        }
        // Moves the seek bar through updateDeadline, so raiseDays must already hold its new value
        // to act as the listener's lower bound.
        updateDeadline(data.raiseDays);
        viewAddressToggle.setChecked(data.needAddress);
        setDeliveryVisible(deliveryRange, data.needAddress);
        viewPrivacyToggle.setChecked(data.privacy);
        edtServiceTel.setText(data.serviceTel);
        edtProductTitle.setText(data.title);
        edtProductDetail.setText(data.description);
        if (data.shipping != null) {
            edtFreight.setText(data.shipping.freight);
            edtDeliveryDate.setText(data.shipping.delivery);
        }
        if (data.cover != null) {
            List<UploadImageBean> coverList = new ArrayList<>(data.cover.size());
            for (CommonCoverBean coverBean : data.cover) {
                UploadImageBean uploadImageBean = new UploadImageBean();
                uploadImageBean.imageUrl = coverBean.image;
                uploadImageBean.thumbUrl = coverBean.thumb;
                coverList.add(uploadImageBean);
            }
            uploadImageView.clearImages();
            uploadImageView.addImages(coverList);
        }
        if (data.smallVideo != null) {
            VideoBean videoBean = new VideoBean.Builder()
                    .setThumbImgUrl(data.smallVideo.image)
                    .setVideoUrl(data.smallVideo.video)
                    .setState(1).build();
            uploadImageView.clearVideo();
            uploadImageView.setVideo(videoBean);
        }
        if (data.tags != null) {
            tags.clear();
            tags.addAll(data.tags);
            setTagText(buildTagText(tags));
        }
    }

    // The deadline template marks the day count with "$1"; that part gets the highlight span
    private void updateDeadline(int days) {
        // Moving the bar fires seekListener, which calls back into this method. That nested call
        // finishes its own append and clear before this one starts using the builder.
        barSeek.setProgress(days - dayOffset);
        calendar.setTimeInMillis(startTime);
        calendar.add(Calendar.DAY_OF_MONTH, days);
        String format = dateFormat.format(calendar.getTime());
        // Example with 7 days: "$1" sits at pos in the formatted text and becomes "7", so the span
        // covers pos to pos+1. A two-digit count such as 15 spans two characters.
        int pos = format.lastIndexOf("$1");
        String deadlineDays = String.valueOf(days);
        deadlineText.append(format.replace("$1", deadlineDays));
        deadlineText.setSpan(deadlineSpan, pos, pos + deadlineDays.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        txtDeadline.setText(deadlineText);
        // Clearing after setText empties the builder for the next call, including the nested call
        // from seekListener.
        deadlineText.clearSpans();
        deadlineText.clear();
    }

    private void setDeliveryVisible(int[] range, boolean visible) {
        // Shows or hides every row from range[0] to range[1], with both ends included.
        for (int i = range[0]; i <= range[1]; i++) {
            formContent.getChildAt(i).setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    public void setTagText(CharSequence text) {
        txtTags.setText(text);
        // The label is black while tags can still be changed and gray once the sale is verified.
        txtTagLabel.setTextColor(isUnverified() ? colorBlack : colorGray);
    }

    private void showLabelPicker() {
        // Hides the keyboard, then opens the picker with the loaded labels. Picking a label
        // replaces all current tags with that single tag and closes the dialog.
        KeyboardUtil.getInstance(this).hideKeyboard(rootView);
        final LabelPickerDialog labelDialog = LabelPickerDialog.newInstance(null, labels);
        labelDialog.setOnLabelSelectListener(new LabelPickerDialog.LabelSelectListener() {
            @Override
            public void onLabelSelected(LabelBean label) {
                tags.clear();
                tags.add(new TagBean(label.getId(), label.getName()));
                setTagText(buildTagText(tags));
                labelDialog.dismiss();
            }
        });
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(labelDialog, "bottomSheetShareDialog");
        // commitAllowingStateLoss lets the dialog be added even after state has been saved, at the
        // cost that it may not be restored.
        transaction.commitAllowingStateLoss();
    }

    protected Subscriber<PublishExplainBean> createExplainSubscriber() {
        // Shows the sale explanation dialog once the text arrives. Completion and errors do
        // nothing, so a failed load shows no dialog.
        return new Subscriber<PublishExplainBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(PublishExplainBean publishExplainBean) {
                showExplain(publishExplainBean);
            }

            public void showExplain(PublishExplainBean explain) {
                explainDialog.setExplain(explain.saleExplain);
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                transaction.add(explainDialog, "publishExplain");
                transaction.commitAllowingStateLoss();
            }
        };
    }

    @Override
    public void reload() {
        // Requests the same sale again by its uuid.
        presenter.loadSaleData(uuid);
    }

    private void openRewardList(PublishSaleDataBean data) {
        final Intent intent = new Intent(this, SaleRewardListActivity.class);
        intent.putExtra("uuid", uuid);
        intent.putExtra("isPublish", isPublish());
        intent.putExtra("publishData", data);
        // Request code 10 ties the result to its branch in onActivityResult.
        startActivityForResult(intent, 10);
    }

    @Override
    public String getTotalAmount() {
        return edtMoney.getText().toString();
    }

    @Override
    public String getRaiseDays() {
        // The bar stores days minus dayOffset; for example, progress 4 gives "7".
        return String.valueOf(barSeek.getProgress() + dayOffset);
    }

    @Override
    public String getFreight() {
        return edtFreight.getText().toString();
    }

    @Override
    public String getDeliveryDate() {
        return edtDeliveryDate.getText().toString();
    }

    @Override
    public boolean isNeedAddress() {
        return viewAddressToggle.isChecked();
    }

    @Override
    public boolean isPrivacy() {
        return viewPrivacyToggle.isChecked();
    }

    @Override
    public String getServiceTel() {
        // Only this getter trims. collectFormData trims the other text values itself.
        return edtServiceTel.getText().toString().trim();
    }

    @Override
    public String getProductTitle() {
        return edtProductTitle.getText().toString();
    }

    @Override
    public String getProductDetail() {
        return edtProductDetail.getText().toString();
    }

    @Override
    public List<TagBean> getTags() {
        // Returns the live list, not a copy, so a caller's changes show up here.
        return tags;
    }

    @Override
    public List<ProjectRewardBean> getRewards() {
        return rewards;
    }

    @Override
    public List<CommonCoverBean> getCovers() {
        return uploadImageView.getCommonCoverBeans();
    }

    @Override
    public boolean isUploading() {
        return uploadImageView.isUploading();
    }

    @Override
    public void onLabelsLoaded(List<LabelBean> labels, boolean openPicker) {
        this.labels.clear();
        this.labels.addAll(labels);
        if (openPicker) {
            hideLoading();
            showLabelPicker();
        }
    }

    @Override
    public void onLoadFailed(Throwable error) {
        // Hides the loading dialog and shows the error's message as a toast.
        hideLoading();
        showToast(error.getMessage());
    }

    @Override
    public VideoPostBean getVideoPost() {
        // No video, or a video without a thumbnail URL, gives null.
        if (uploadImageView.videoBean == null || TextUtils.isEmpty(uploadImageView.videoBean.mVideoTumbImgUrl)) {
            return null;
        } else {
            return new VideoPostBean(uploadImageView.videoBean.mVideoTumbImgUrl, uploadImageView.videoBean.mVideoUrl);
        }
    }

    @Override
    public VideoBean getVideo() {
        return uploadImageView.videoBean == null ? null : uploadImageView.videoBean;
    }

    @Override
    public void onSaleDataLoaded(PublishSaleDataBean data) {
        // saleData is set before fillForm so that setTagText sees the verified flag. raiseDays
        // takes the stored day count, so the bar cannot later settle below it.
        if (data.reward != null) {
            rewards.clear();
            rewards.addAll(data.reward);
        }
        this.saleData = data;
        raiseDays = data.raiseDays;
        fillForm(data);
        showContent();
    }

    private final MarkSeekBar.OnSeekBarChangeListener seekListener = new MarkSeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(MarkSeekBar seekBar, int progress, boolean fromUser) {
            // The days may not drop below the value already set
            int p = progress + dayOffset;
            // Example with raiseDays 10: progress 4 gives 7, which is below the bound, so the
            // deadline is drawn for 10 days and the bar is moved back to position 7.
            if (p >= raiseDays) {
                updateDeadline(p);
            } else {
                updateDeadline(raiseDays);
            }
        }

        @Override
        public void onStartTrackingTouch(MarkSeekBar seekBar) {

        }

        @Override
        public void onStopTrackingTouch(MarkSeekBar seekBar) {
            int p = seekBar.getProgress();
            // Shows a toast when the bar is released below the bound, for example at progress 5
            // with raiseDays 10. Position 0 gives no toast.
            if (p > 0 && p < raiseDays - dayOffset) {
                SaleBasicInfoActivity.this.showToast("不可减少目标天数");
            }
        }
    };

    private final View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Tags may only change while the sale is unverified. If labels are not loaded yet,
            // loading is shown and onLabelsLoaded opens the picker when they arrive.
            if (view == viewAddTags) {
                if (isUnverified()) {
                    if (labels.isEmpty()) {
                        showLoading();

                        presenter.loadLabels(true);
                    } else {
                        showLabelPicker();
                    }
                } else {
                    SaleBasicInfoActivity.this.showToast(SaleBasicInfoActivity.this.getString(R.string.project_editor_refuse_project_type_for_sale));
                }
            } else if (view == btnTips) {
                // Shows an info dialog whose single button just dismisses it.
                CommonDialog tips = new CommonDialog.Builder(view.getContext())
                        .setTitle(R.string.about_red_envelop2)
                        .setPositiveButtonResStyled(R.string.iknow, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();
                            }
                        }, R.drawable.common_red_corner_selector)
                        .setMessage(getString(R.string.red_envelop_desc))
                        .create();
                tips.show();
            }
        }
    };
}
