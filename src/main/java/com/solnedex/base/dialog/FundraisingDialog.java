/*
 * Lead-capture dialog that collects a phone number and a disease choice beneath a top banner and
 * hands a post to a listener on submit. The client type decides which option layout the ViewStub
 * inflates: either four options that can be toggled off, or eight single-choice options whose last
 * one reveals a free-text disease field. Phone and disease are saved to a shared project-creation
 * cache and restored from it both when the options are bound and on every show, so a dismissed and
 * reopened dialog comes back filled in. The clue type only picks the analytics tag and the clue
 * source recorded on submit.
 */
package com.solnedex.base.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.melsarix.social.R;
import com.melsarix.social.analytics.StatisticsManager;
import com.melsarix.social.app.ImageLoader;
import com.melsarix.social.bean.CuePoolPost;
import com.melsarix.social.project.create.step3.ProjectCreateCache;
import com.melsarix.social.project.create.step3.ProjectCreateCacheStore;
import com.melsarix.social.ui.Application;
import com.melsarix.social.ui.view.SelectableTextView;
import com.melsarix.social.util.AppConfig;
import com.melsarix.social.util.AppConfigHelper;
import com.melsarix.social.util.ToastUtil;
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.regex.Pattern;

/**
 * 发起众筹引导线索弹窗
 */
public class FundraisingDialog extends ScaleDialog implements View.OnClickListener, View.OnFocusChangeListener {
    /**
     * Selects the clue source and analytics event tag in applyClueType; any value other than
     * MY_SELF, including null, is treated as CASE.
     */
    public enum ClueType {
        CASE, MY_SELF
    }

    private ImageButton closeButton;
    EditText diseaseEdit;
    private ViewStub contentStub;

    private ImageView topBackground;
    private String topBgUrl;
    private String disease;
    /**
     * Label of the currently checked option, or null when nothing is checked; validation, saving
     * and analytics all read it.
     */
    private String selectedDisease;
    private EditText phoneEdit;
    private TextView addButton;
    private SubmitListener submitListener;
    com.melsarix.social.common.ClueType clueSource = null;
    private String eventTag;
    /**
     * Each view array runs parallel to its id array by index. restoreDisease treats the last
     * element as the fallback option, which in the long set is the free-text one.
     */
    private SelectableTextView[] shortOptionViews = new SelectableTextView[4];
    private int[] shortOptionIds = new int[]{R.id.tv_one, R.id.tv_two, R.id.tv_three, R.id.tv_four};
    private SelectableTextView[] longOptionViews = new SelectableTextView[8];
    private int[] longOptionIds = new int[]{R.id.tv_one, R.id.tv_two, R.id.tv_three, R.id.tv_four, R.id.tv_five, R.id.tv_six, R.id.tv_seven, R.id.tv_disease_other};

    public FundraisingDialog(Context context, ClueType clueType) {
        super(context);
        // initView inflates and binds the options and restores cached values before the ratio and
        // clue type are set. setRatio(1f, -1) gives full screen width and leaves the height alone,
        // because -1 is not positive.
        initView();
        setRatio(1f, -1);
        applyClueType(clueType);
    }

    private void applyClueType(ClueType type) {
        if (type == ClueType.MY_SELF) {
            clueSource = com.melsarix.social.common.ClueType.USER_CENTER_CLUE;

            // Client type F gets its own tag for each clue type; for example, MY_SELF logs
            // APP_WA__Iraise_Pop_2 under F and APP_WA_myself under any other type.
            if ("F".equalsIgnoreCase(AppConfigHelper.clientType)) {
                eventTag = "APP_WA__Iraise_Pop_2";
            } else {
                eventTag = "APP_WA_myself";
            }
        } else {
            clueSource = com.melsarix.social.common.ClueType.CASE_CLUE;
            if ("F".equalsIgnoreCase(AppConfigHelper.clientType)) {
                eventTag = "APP_WA__Iraise_Pop_1";
            } else {
                eventTag = "APP_WA__Iraise_Pop";
            }
        }
    }

    private void initView() {
        // Neither the back key nor outside taps cancel, so within this class the close button is
        // the only way to dismiss.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        setContentView(R.layout.layout_fundraising_dialog);
        topBackground = (ImageView) findViewById(R.id.img_topbg);
        contentStub = (ViewStub) findViewById(R.id.vs_layout);
        String clientType = AppConfigHelper.clientType;
        // setStyle inflates the ViewStub, which can be inflated only once, so it must not be
        // called again after construction.
        setStyle(clientType);

        addButton = (TextView) findViewById(R.id.btn_add);
        closeButton = (ImageButton) findViewById(R.id.btn_close);
        addButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);
    }

    /**
     * 设置样式
     *
     * @param clientType 样式
     */
    public void setStyle(String clientType) {
        // An empty client type falls back to E; any type other than E or F inflates nothing, which
        // leaves phoneEdit and the option arrays unset.
        if (TextUtils.isEmpty(clientType)) {
            clientType = "E";
        }
        switch (clientType) {
            case "E":
                contentStub.setLayoutResource(R.layout.fragment_home_tab_head_e);
                bindShortOptions(contentStub.inflate());
                break;
            case "F":
                contentStub.setLayoutResource(R.layout.clue_dialog_layout_f);
                bindLongOptions(contentStub.inflate());
                break;
            default:
                break;
        }
    }

    private void bindShortOptions(View optionRoot) {
        if (optionRoot == null) {
            return;
        }

        phoneEdit = (EditText) optionRoot.findViewById(R.id.et_project_phone_content);
        phoneEdit.setOnFocusChangeListener(this);
        for (int i = 0, count = shortOptionIds.length; i < count; i++) {
            final SelectableTextView option = (SelectableTextView) optionRoot.findViewById(shortOptionIds[i]);
            option.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    // In the short set, tapping the checked option unchecks everything, so no
                    // option is selected.
                    toggleOption(shortOptionViews, option, true);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
            shortOptionViews[i] = option;
        }

        restoreFromCache();
    }

    private void bindLongOptions(View optionRoot) {
        if (optionRoot == null) {
            return;
        }

        phoneEdit = (EditText) optionRoot.findViewById(R.id.et_project_phone_content);
        phoneEdit.setOnFocusChangeListener(this);
        diseaseEdit = (EditText) optionRoot.findViewById(R.id.et_disease);
        diseaseEdit.setOnFocusChangeListener(this);
        // The free-text field starts hidden; only tapping the last option, tv_disease_other, shows
        // it, and tapping any other option hides it again.
        diseaseEdit.setVisibility(View.GONE);
        for (int i = 0, count = longOptionViews.length; i < count; i++) {
            final SelectableTextView option = (SelectableTextView) optionRoot.findViewById(longOptionIds[i]);
            option.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    // Long options use selectOption, so a second tap on the checked option keeps
                    // it checked.
                    selectOption(longOptionViews, option, true);
                    if (v.getId() == R.id.tv_disease_other) {
                        diseaseEdit.setVisibility(View.VISIBLE);
                    } else {
                        diseaseEdit.setVisibility(View.GONE);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
            longOptionViews[i] = option;
        }
        restoreFromCache();
    }

    /**
     * 从缓存中恢复手机号与疾病选项
     */
    public void restoreFromCache() {
        // This runs on every bind and every show and overwrites whatever the user typed with the
        // cached phone.
        ProjectCreateCache cache = ProjectCreateCacheStore.loadCache();
        if (phoneEdit != null) {
            phoneEdit.setText(cache.publisher_phone);
        }

        if ("F".equalsIgnoreCase(AppConfigHelper.clientType)) {
            restoreDisease(longOptionViews, diseaseEdit);
        } else {
            restoreDisease(shortOptionViews, null);
        }
    }

    /**
     * Checks the option whose label equals the cached disease, without logging. In F mode, a
     * cached value that matches no label, such as a typed disease name, checks the last option and
     * puts the name in the free-text field. A value that matches a middle option checks that
     * option and clears and hides the field. In short mode, an unmatched value checks the last of
     * the four options.
     */
    private void restoreDisease(SelectableTextView[] optionViews, EditText editText) {
        ProjectCreateCache cache = ProjectCreateCacheStore.loadCache();
        String diseaseCache = cache.patient_disease;
        if (optionViews != null) {
            int checkIndex = -1;
            for (int i = 0, count = optionViews.length; i < count; i++) {
                View optionView = optionViews[i];
                if (optionView != null && !TextUtils.isEmpty(diseaseCache) && diseaseCache.equals(((SelectableTextView) optionView).getText().toString())) {
                    checkIndex = i;
                    break;
                }
            }

            if (checkIndex == -1) {

                if (!TextUtils.isEmpty(diseaseCache)) {
                    if ("F".equalsIgnoreCase(AppConfigHelper.clientType)) {
                        selectOption(optionViews, optionViews[optionViews.length - 1], false);

                        if (editText != null) {
                            editText.setText(diseaseCache);
                            editText.setVisibility(View.VISIBLE);
                        }
                    } else {
                        toggleOption(optionViews, optionViews[optionViews.length - 1], false);
                    }
                }
            } else {
                if ("F".equalsIgnoreCase(AppConfigHelper.clientType)) {
                    selectOption(optionViews, optionViews[checkIndex], false);
                    if (checkIndex == optionViews.length - 1) {
                        //"其他"选项，显示出编辑框
                        if (editText != null) {
                            // When the cache holds the escaped literal, the form saveSelection
                            // stores when no typed text replaced the selection, the field is
                            // cleared; it is shown in either case.
                            if ("\u5176\u4ed6".equals(diseaseCache)) {
                                editText.setText(null);
                            }
                            editText.setVisibility(View.VISIBLE);
                        }
                    } else {
                        editText.setText(null);
                        editText.setVisibility(View.GONE);
                    }
                } else {
                    toggleOption(optionViews, optionViews[checkIndex], false);
                }
            }
        } else {
            if (editText != null) {
                editText.setText(diseaseCache);
            }
        }
    }

    /**
     * Writes the trimmed phone and the selected label into the cache. In F mode, when the
     * selection is the escaped literal and the free-text field is not empty, the typed name is
     * stored instead, and restoreDisease later puts it back into the field. Any exception, such as
     * phoneEdit being unset, skips the save.
     */
    public void saveSelection() {
        try {
            ProjectCreateCache cache = ProjectCreateCacheStore.loadCache();
            cache.publisher_phone = phoneEdit.getText().toString().trim();
            String selected = selectedDisease;
            if ("\u5176\u4ed6".equals(selected) && "F".equalsIgnoreCase(AppConfigHelper.clientType) && diseaseEdit != null && !TextUtils.isEmpty(diseaseEdit.getText().toString())) {
                selected = diseaseEdit.getText().toString();

            }
            cache.patient_disease = selected;
            ProjectCreateCacheStore.saveCache(cache);
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
    }

    /**
     * 设置顶部背景图地址
     *
     * @param topBgUrl 背景
     */
    public void setTopBgUrl(String topBgUrl) {
        this.topBgUrl = topBgUrl;
    }

    private void clearChecks(SelectableTextView[] optionViews) {
        if (optionViews != null && optionViews.length > 0) {
            for (SelectableTextView item : optionViews) {
                if (item != null) {
                    item.setCheck(false);
                }
            }
        }
    }

    /**
     * 监听器
     */
    public void setSubmitListener(SubmitListener submitListener) {
        this.submitListener = submitListener;
    }

    /**
     * Submit builds a post only when a listener is set and validateInput passes, and it does not
     * dismiss the dialog. Close saves the selection first and then dismisses.
     */
    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_add:
                // The submit click is logged before validation, so failed attempts are counted as
                // well.
                StatisticsManager.getInstance().trackFileEvent("Button_Submit", eventTag, "FileClick");
                if (submitListener != null && validateInput()) {
                    String phone = phoneEdit.getText().toString().replace(" ", "");
                    // disease is the field assigned by validateInput, which writes it only for
                    // client type F; the phone has its spaces removed.
                    CuePoolPost cuePoolPost = new CuePoolPost(phone, disease, "", AppConfig.getInstance().getSourceTag());
                    submitListener.onSubmit(cuePoolPost);
                    Application.commonConfig = clueSource;
                }
                break;
            case R.id.btn_close:
                StatisticsManager.getInstance().trackFileEvent("Button_Close", eventTag, "FileClick");
                saveSelection();
                dismiss();
                break;
        }
        phoneEdit.clearFocus();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * In F mode a selection is required. If the selection is the 其他 label, the typed name must be
     * 2 to 30 characters (one character fails) and becomes the submitted disease. The phone, with
     * spaces removed, must be 1 followed by ten digits: "138 0013 8000" becomes 13800138000 and
     * passes, while a leading 2 or a twelfth digit fails.
     */
    private boolean validateInput() {
        String phone = phoneEdit.getText().toString().replace(" ", "");
        String disease;

        if ("F".equalsIgnoreCase(AppConfigHelper.clientType)) {
            disease = selectedDisease;
            if (TextUtils.isEmpty(disease)) {
                ToastUtil.showShort("请选择患者所患疾病");
                return false;
            }
            if (disease.equalsIgnoreCase("其他") && diseaseEdit != null) {
                disease = diseaseEdit.getText().toString();
                if (TextUtils.isEmpty(disease) || disease.length() < 2 || disease.length() > 30) {
                    ToastUtil.showShort("请输入2-30个字的疾病名称");
                    return false;
                }
            }
            this.disease = disease;
        }
        try {
            Pattern pattern = Pattern.compile("^1\\d{10}$");
            if (pattern.matcher(phone).matches()) {
                return true;
            }
        } catch (Exception e) {
            ToastUtil.showShort("请填写正确的11位手机号码，以用于接收筹款通知");
            return false;
        }
        ToastUtil.showShort("请填写正确的11位手机号码，以用于接收筹款通知");
        return false;
    }

    /**
     * Works like radio buttons, because clearChecks runs before any check is set. A user tap on
     * the checked option clears all options and sets selectedDisease to null; a restore that lands
     * on the checked option keeps it checked.
     */
    private void toggleOption(SelectableTextView[] optionViews, SelectableTextView textView, boolean isFromUser) {
        if (textView.getCheck()) {
            if (isFromUser) {
                clearChecks(optionViews);
                selectedDisease = null;
            } else {
                clearChecks(optionViews);
                textView.setCheck(true);
                selectedDisease = textView.getText().toString();
            }
        } else {
            clearChecks(optionViews);
            textView.setCheck(true);
            selectedDisease = textView.getText().toString();
        }
        if (isFromUser) {
            trackChoose();
        }
    }

    /**
     * Only an unchecked option changes state, so once a choice is made the long set always keeps
     * one selection. User taps are logged even when nothing changes.
     */
    private void selectOption(SelectableTextView[] optionViews, SelectableTextView textView, boolean isFromUser) {
        if (!textView.getCheck()) {
            clearChecks(optionViews);
            textView.setCheck(true);
            selectedDisease = textView.getText().toString();
        }
        if (isFromUser) {
            trackChoose();
        }
    }

    private void trackChoose() {
        StatisticsManager.getInstance().trackFileEvent("Choose_illname", eventTag, "FileClick");
        // The second event carries the label, which is null after a toggle-off in the short set.
        StatisticsManager.getInstance().trackFileEvent("Choose_illname", selectedDisease, eventTag);
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Gaining focus logs a click-style event; losing focus logs the field's current content,
        // with spaces removed from the phone.
        switch (v.getId()) {
            case R.id.et_disease:
                if (hasFocus) {
                    StatisticsManager.getInstance().trackFileEvent("Input_illness", eventTag, "FileClick");
                } else {
                    StatisticsManager.getInstance().trackFileEvent("Input_illness", diseaseEdit.getText().toString(), eventTag);
                }
                break;
            case R.id.et_project_phone_content:
                if (hasFocus) {
                    StatisticsManager.getInstance().trackFileEvent("Input_Number", eventTag, "FileClick");
                } else {
                    String phone = phoneEdit.getText().toString().replace(" ", "");
                    StatisticsManager.getInstance().trackFileEvent("Input_Number", phone, eventTag);
                }
                break;
        }
    }

    @Override
    public void show() {
        // The background load and cache restore run after the window exists, on every show.
        super.show();
        loadTopBackground();
    }


    private void loadTopBackground() {
        // Without a URL the layout's own image stays; the same mipmap serves as both placeholder
        // and error image. The cache restore runs in either case.
        if (!TextUtils.isEmpty(topBgUrl)) {
            ImageLoader.with(getContext())
                    .load(topBgUrl)
                    .placeholder(R.mipmap.fundraising_dialog_top_bg)
                    .error(R.mipmap.fundraising_dialog_top_bg)
                    .into(topBackground);
        }
        restoreFromCache();
    }

    /**
     * Receives the post built from the validated phone, the disease field and the app's client
     * type.
     */
    public interface SubmitListener {
        void onSubmit(CuePoolPost cuePoolPost);
    }
}
