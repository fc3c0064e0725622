/*
 * Shows a non-cancelable dialog that collects a phone number and a disease choice, and on a valid
 * submit builds a CuePoolPost for the SubmitListener. The constructor inflates one of two bodies
 * into a ViewStub according to AppConfigUtil.platformCode and binds the phone field and option
 * views. It then sets the tracking tag and clue type from the EntrySource. ProjectCreateCache
 * carries values between showings: each show() and each body binding reload them, and close and
 * submit write them back. selectedDisease follows the tapped option, and validateInput derives
 * patientDisease from it just before the post is built.
 */
package app.project.dialog;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.melsarix.social.R;
import com.melsarix.social.analytics.StatisticsManager;
import com.melsarix.social.app.GlideApp;
import com.melsarix.social.app.GlideRequest;
import com.melsarix.social.bean.CuePoolPost;
import com.melsarix.social.common.ClueType;
import com.melsarix.social.project.create.step3.ProjectCreateCache;
import com.melsarix.social.project.create.step3.ProjectCreateCacheHelper;
import com.melsarix.social.project.create.step3.people.bean.PrePublish;
import com.melsarix.social.project.love.dialog2.ClickCallback;
import com.melsarix.social.ui.Application;
import com.melsarix.social.ui.view.SelectableTextView;
import com.melsarix.social.userCenter.bean.PhoneNumberEvent;
import com.melsarix.social.util.DeviceInfo;
import com.melsarix.social.util.DialogUtil;
import com.melsarix.social.util.Logger;
import com.melsarix.social.util.AppConfigUtil;
import com.melsarix.social.util.ToastUtils;

import de.greenrobot.event.EventBus;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Sign-up dialog that collects a phone number and a disease, then hands both to the SubmitListener
 * as a CuePoolPost. The body layout comes from AppConfigUtil.platformCode: "F" uses the long list
 * with free text, and anything else uses the short list.
 */
public class FundraisingDialog extends BaseDialog implements View.OnClickListener, View.OnFocusChangeListener {
    /**
     * Sends one event when a field gains focus and another with the field's current value when it
     * loses focus. The phone value has its spaces removed, so "138 0013 8000" is sent as
     * "13800138000". Losing focus includes the clearFocus at the end of onClick.
     */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        switch (v.getId()) {
            case R.id.et_disease:
                if (hasFocus) {
                    StatisticsManager.getInstance().trackFileEvent("Input_illness", trackingTag, "FileClick");
                } else {
                    StatisticsManager.getInstance().trackFileEvent("Input_illness", diseaseInput.getText().toString(), trackingTag);
                }


                break;
            case R.id.et_project_phone_content:
                if (hasFocus) {
                    StatisticsManager.getInstance().trackFileEvent("Input_Number", trackingTag, "FileClick");
                } else {
                    String phone = phoneInput.getText().toString().replace(" ", "");
                    StatisticsManager.getInstance().trackFileEvent("Input_Number", phone, trackingTag);
                }

                break;
        }

    }

    /**
     * Every showing reloads the cached phone and disease through loadTopBackground, so edits that
     * close or submit did not save are replaced by the cached values.
     */
    @Override
    public void show() {
        super.show();
        loadTopBackground();
    }


    public enum EntrySource {
        CASE,
        MY_SELF
    }

    /**
     * Chosen in applyClueType and copied to Application.commonConfig after each submit that passes
     * validation.
     */
    ClueType clueType = null;
    private ViewStub layoutStub;
    private EditText phoneInput;
    EditText diseaseInput;
    private SubmitListener submitListener;
    private ImageView topBgImage;
    private String topBgUrl;

    /**
     * 入口来源标志。用于统计。
     */
    private String trackingTag;

    /**
     * initViews binds the body before applyClueType sets trackingTag. This order works only
     * because the binding path restores the cached selection with tracking off, so no event is
     * sent while the tag is still null.
     */
    public FundraisingDialog(Context context, EntrySource source) {
        super(context);
        initViews();
        setSize(1.0f, -1.0f);
        applyClueType(source);
    }

    /**
     * Only MY_SELF maps to the user-center clue; every other source, null included, takes the
     * case-clue branch. The tag also depends on whether platformCode is "F", ignoring case.
     */
    private void applyClueType(EntrySource source) {
        if (source == EntrySource.MY_SELF) {
            clueType = ClueType.USER_CENTER_CLUE;
            if ("F".equalsIgnoreCase(AppConfigUtil.platformCode))
                trackingTag = "APP_WA__Iraise_Pop_2";
            else
                trackingTag = "APP_WA_myself";
        } else {
            clueType = ClueType.CASE_CLUE;
            if ("F".equalsIgnoreCase(AppConfigUtil.platformCode))
                trackingTag = "APP_WA__Iraise_Pop_1";
            else
                trackingTag = "APP_WA__Iraise_Pop";
        }
    }

    /**
     * Both bodies are expected to contain btn_phone_prompt and btn_prompt. Each one opens an
     * informational dialog with no callback, showing the phone or the disease explanation string.
     */
    private void bindPromptButtons(View dialogLayoutView) {
        dialogLayoutView.findViewById(R.id.btn_phone_prompt).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DialogUtil.showStringDialog(getContext(), "温馨提示", getContext().getResources().getString(R.string.description_of_phone_entry), (ClickCallback) null);
            }
        });

        dialogLayoutView.findViewById(R.id.btn_prompt).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DialogUtil.showStringDialog(getContext(), "温馨提示", getContext().getResources().getString(R.string.description_of_disease_entry), (ClickCallback) null);
            }
        });
    }

    /**
     * Called only from the submit click, after validation passes and the cache has been saved.
     */
    public interface SubmitListener {
        void onSubmit(CuePoolPost post);
    }

    /**
     * view by mode E
     */
    private int[] shortDiseaseIds = {R.id.tv_one, R.id.tv_two, R.id.tv_three, R.id.tv_four};

    /**
     * Filled by bindShortLayout in the same order as shortDiseaseIds; its slots stay null when the
     * long body is inflated instead.
     */
    private SelectableTextView[] shortDiseaseViews = new SelectableTextView[shortDiseaseIds.length];

    /**
     * Binds the mode E body, which has no free-text disease field, so diseaseInput stays null. The
     * option array must be full before refreshFromCache runs, because restoring the cached choice
     * checks entries in it.
     */
    private void bindShortLayout(View view) {
        if (view == null) {
            return;
        }
        phoneInput = ((EditText) view.findViewById(R.id.et_project_phone_content));
        phoneInput.setOnFocusChangeListener(this);

        for (int i = 0; i < shortDiseaseIds.length; i++) {
            final SelectableTextView textView = (SelectableTextView) view.findViewById(shortDiseaseIds[i]);
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectShortDisease(shortDiseaseViews, textView, true);
                }
            });
            shortDiseaseViews[i] = textView;
        }
        refreshFromCache();
        bindPromptButtons(view);
    }

    /**
     * Sends a click event and then the chosen name; after a toggle-off, the second event carries
     * null.
     */
    private void trackChoose() {
        StatisticsManager.getInstance().trackFileEvent("Choose_illname", trackingTag, "FileClick");
        StatisticsManager.getInstance().trackFileEvent("Choose_illname", selectedDisease, trackingTag);
    }

    /**
     * With tracking on, tapping an option that is already checked unchecks everything and sets
     * selectedDisease to null, so a second tap on the same option toggles it off. With track
     * false, as when restoring from the cache, the target is always checked, even if it already
     * was.
     */
    private void selectShortDisease(SelectableTextView[] views, SelectableTextView target, boolean track) {
        if (target.getCheck() && track) {
            clearDiseaseChecks(views);
            selectedDisease = null;
        } else {
            clearDiseaseChecks(views);
            target.setCheck(true);
            selectedDisease = target.getText().toString();
        }
        if (track) {
            trackChoose();
        }
    }



    /**
     * view by mode F
     */
    private int[] longDiseaseIds = {R.id.tv_one, R.id.tv_two, R.id.tv_three, R.id.tv_four,
            R.id.tv_five, R.id.tv_six, R.id.tv_seven, R.id.tv_disease_other};

    /**
     * Filled by bindLongLayout in id order, so the last slot is always the tv_disease_other view
     * that restoreDiseaseSelection falls back to.
     */
    private SelectableTextView[] longDiseaseViews = new SelectableTextView[longDiseaseIds.length];

    /**
     * Binds the mode F body. The free-text field starts hidden and is shown only while the last
     * option is picked, though refreshFromCache may show it again when the cached name needs it.
     */
    private void bindLongLayout(View view) {
        if (view == null) {
            return;
        }
        phoneInput = ((EditText) view.findViewById(R.id.et_project_phone_content));
        phoneInput.setOnFocusChangeListener(this);
        diseaseInput = (EditText) view.findViewById(R.id.et_disease);
        diseaseInput.setOnFocusChangeListener(this);
        diseaseInput.setVisibility(View.GONE);
        for (int i = 0; i < longDiseaseIds.length; i++) {
            final SelectableTextView textView = (SelectableTextView) view.findViewById(longDiseaseIds[i]);
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectLongDisease(longDiseaseViews, textView, true);
                    // Visibility follows the tapped view, not the resulting selection. Tapping any
                    // other option hides the field but keeps its typed text.
                    if (v.getId() == R.id.tv_disease_other) {
                        diseaseInput.setVisibility(View.VISIBLE);
                    } else {
                        diseaseInput.setVisibility(View.GONE);
                    }
                }
            });
            longDiseaseViews[i] = textView;
        }
        refreshFromCache();
        bindPromptButtons(view);
    }

    /**
     * Unlike the short list, tapping the checked option leaves it checked, so mode F cannot clear
     * its choice; the event is still sent.
     */
    private void selectLongDisease(SelectableTextView[] views, SelectableTextView target, boolean track) {
        if (!target.getCheck()) {
            clearDiseaseChecks(views);
            target.setCheck(true);
            selectedDisease = target.getText().toString();
        }
        if (track) {
            trackChoose();
        }
    }

    /**
     * Null arrays and null slots are skipped, which covers arrays never filled because their body
     * was not inflated.
     */
    private void clearDiseaseChecks(SelectableTextView[] views) {
        if (views == null || views.length <= 0) {
            return;
        }
        for (SelectableTextView textView : views) {
            if (textView != null) {
                textView.setCheck(false);
            }

        }
    }

    /**
     * patientDisease is the chosen disease in every mode. Mode F needs one, and if that is "其他",
     * it also needs 2 to 30 characters of typed text, which then replaces it as patientDisease.
     * The phone must be "1" plus ten digits once spaces are removed:
     * "138 0013 8000" becomes "13800138000" and passes.
     */
    private boolean validateInput() {
        // Only spaces are stripped; other separators stay and make the pattern fail, e.g.
        // "138-0013-8000".
        String phoneNumber = phoneInput.getText().toString().replace(" ", "");

        // Reset from selectedDisease on every call, so a name typed during an earlier attempt
        // never lingers.
        patientDisease = selectedDisease;
        if (AppConfigUtil.platformCode.equalsIgnoreCase("F")) {
            if (TextUtils.isEmpty(patientDisease)) {
                ToastUtils.showCenteredShort("请选择患者所患疾病");
                return false;
            } else {
                if (patientDisease.equalsIgnoreCase("其他")) {
                    if (diseaseInput != null) {
                        String diseaseInputStr = diseaseInput.getText().toString();

                        if (TextUtils.isEmpty(diseaseInputStr) || diseaseInputStr.length() < 2 || diseaseInputStr.length() > 30) {
                            ToastUtils.showCenteredShort("请输入2-30个字的疾病名称");
                            return false;
                        } else {
                            patientDisease = diseaseInputStr;
                        }
                    }

                }
            }
        }

        // A failure while compiling or matching shows the same tip as a mismatch and rejects the
        // input.
        try {
            Pattern r = Pattern.compile("^1\\d{10}$");
            Matcher m = r.matcher(phoneNumber);
            if (!m.matches()) {
                ToastUtils.showCenteredShort(context.getString(R.string.check_phone_number_tips));
                return false;
            }
        } catch (Exception e) {
            ToastUtils.showCenteredShort(context.getString(R.string.check_phone_number_tips));
            return false;
        }

        // In mode E the disease is never checked, so an empty choice passes and patientDisease is
        // null.
        return true;
    }

    private TextView submitButton;
    private ImageButton closeButton;

    /**
     * A null or empty type is treated as "E". Only an exact "E" or "F" inflates a body; any other
     * value binds no fields. A ViewStub replaces itself when inflated, so this can run only once
     * per dialog.
     */
    public void inflateLayoutForType(String type) {
        if (TextUtils.isEmpty(type)) {
            type = "E";
        }
        switch (type) {
            case "E":
                layoutStub.setLayoutResource(R.layout.fragment_home_tab_head_e);
                View view1 = layoutStub.inflate();
                bindShortLayout(view1);
                break;
            case "F":
                layoutStub.setLayoutResource(R.layout.clue_dialog_layout_f);
                View view2 = layoutStub.inflate();
                bindLongLayout(view2);
                break;
        }
    }

    /**
     * This stores the trimmed phone, with inner spaces kept, and broadcasts it as a
     * PhoneNumberEvent before touching the cache. In mode F, "其他" is replaced by the typed name
     * when one exists. Cache failures are only printed, so closing never fails on them.
     */
    public void saveProjectCache() {
        String phoneContent = phoneInput.getText().toString().trim();
        EventBus.getDefault().post(new PhoneNumberEvent(phoneContent));
        try {
            ProjectCreateCache cache = ProjectCreateCacheHelper.loadCache();
            cache.publisher_phone = phoneContent;

            // A null selection, e.g. after a toggle-off in mode E, clears the cached disease.
            String diseaseNameStr = selectedDisease;

            // If "其他" is picked but the field is empty, "其他" itself is cached. When that matches
            // the last option's label, restoreDiseaseSelection later shows the field empty.
            if ("其他".equals(diseaseNameStr)
                    && AppConfigUtil.platformCode.equalsIgnoreCase("F")
                    && diseaseInput != null
                    && !TextUtils.isEmpty(diseaseInput.getText().toString())) {
                diseaseNameStr = diseaseInput.getText().toString();
            }
            cache.patient_disease = diseaseNameStr;

            ProjectCreateCacheHelper.saveCache(cache);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Does nothing until a body is bound. A later show() reloads the cached phone and overwrites
     * this value unless the cache was updated first.
     */
    public void setPhoneNumber(String phoneNum) {
        Logger.log("setPhoneNumber dialog=" + phoneNum);
        if (phoneInput != null) {
            phoneInput.setText(phoneNum);
            Logger.log("setPhoneNumber phoneContent  dialog setText =" + phoneNum);
        }
    }

    /**
     * 当前选中的疾病
     */
    private String selectedDisease;

    /**
     * 提交时使用的疾病名称
     */
    private String patientDisease;

    /**
     * Reads the cache for the phone here, and again inside restoreDiseaseSelection for the
     * disease. platformCode, ignoring case, picks which option array to restore; the free-text
     * field is passed only in mode F.
     */
    public void refreshFromCache() {
        PrePublish prePublish = ProjectCreateCacheHelper.loadCache();
        if (phoneInput != null)
            phoneInput.setText(prePublish.publisher_phone);
        if (AppConfigUtil.platformCode.equalsIgnoreCase("F")) {
            restoreDiseaseSelection(longDiseaseViews, diseaseInput);
        } else {
            restoreDiseaseSelection(shortDiseaseViews, null);
        }
    }

    /**
     * Finds the option whose label equals the cached name. In mode F, a name that matches no label
     * checks the last option and puts the name, shown, into the free-text field; a name matching a
     * middle option checks it and clears and hides the field. In mode E, an unmatched name checks
     * the fourth option, so selectedDisease becomes that label. An empty name changes nothing.
     * Every selection call here passes track false.
     */
    private void restoreDiseaseSelection(SelectableTextView[] views, EditText inputView) {
        String diseaseName = ProjectCreateCacheHelper.loadCache().patient_disease;
        int selectedIndex = -1;

        if (views != null) {
            for (int i = 0; i < views.length; i++) {
                TextView textView = views[i];
                if (textView == null) {
                    continue;
                }
                if (!TextUtils.isEmpty(diseaseName) && diseaseName.equals(textView.getText().toString())) {
                    selectedIndex = i;
                    break;
                }
            }
            if (selectedIndex == -1) {
                if (!TextUtils.isEmpty(diseaseName)) {
                    if (AppConfigUtil.platformCode.equalsIgnoreCase("F")) {
                        selectLongDisease(views, views[views.length - 1], false);
                        if (inputView != null) {
                            inputView.setText(diseaseName);
                            inputView.setVisibility(View.VISIBLE);
                        }
                    } else {
                        selectShortDisease(views, views[views.length - 1], false);
                    }
                }

            } else {
                if (AppConfigUtil.platformCode.equalsIgnoreCase("F")) {
                    selectLongDisease(views, views[selectedIndex], false);

                    if (selectedIndex == views.length - 1) {
                        if (inputView != null) {
                            if ("其他".equals(diseaseName))
                                inputView.setText(null);
                            inputView.setVisibility(View.VISIBLE);
                        }
                    } else {
                        inputView.setText(null);
                        inputView.setVisibility(View.GONE);
                    }
                } else {
                    selectShortDisease(views, views[selectedIndex], false);
                }

            }
        } else {
            // Without an option array, only the text field, if one is given, receives the cached
            // name.
            if (inputView != null) {
                inputView.setText(diseaseName);
            }
        }

    }

    /**
     * Outside touches and the back key don't dismiss; within this class only the close button
     * does. The body is inflated before the outer layout's buttons are wired.
     */
    private void initViews() {
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        setContentView(R.layout.layout_fundraising_dialog);
        topBgImage = (ImageView) findViewById(R.id.img_topbg);
        layoutStub = (ViewStub) findViewById(R.id.vs_layout);
        inflateLayoutForType(AppConfigUtil.platformCode);
        submitButton = (TextView) findViewById(R.id.btn_add);
        closeButton = (ImageButton) findViewById(R.id.btn_close);
        submitButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);
    }

    /**
     * Takes effect on the next show(), where loadTopBackground reads it.
     */
    public void setTopBgUrl(String url) {
        topBgUrl = url;
    }

    public void setListener(SubmitListener listener) {
        submitListener = listener;
    }

    /**
     * With an empty URL the image keeps whatever the layout gives it. Otherwise Glide loads the
     * URL and shows the bundled top background while loading and on failure.
     */
    private void loadTopBackground() {
        if (!TextUtils.isEmpty(topBgUrl)) {
            GlideRequest<Drawable> glideRequest = GlideApp.with(getContext()).load(topBgUrl);
            glideRequest.placeholder(R.mipmap.fundraising_dialog_top_bg);
            glideRequest.error(R.mipmap.fundraising_dialog_top_bg);
            glideRequest.into(topBgImage);
        }

        refreshFromCache();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_add:
                // Every tap is tracked, before validation. Without a listener, validation is
                // skipped and nothing else happens. The post reads the patientDisease that
                // validateInput sets, so validation must run first. The cache is saved before
                // onSubmit, and the dialog stays open.
                StatisticsManager.getInstance().trackFileEvent("Button_Submit", trackingTag, "FileClick");
                if (submitListener != null && validateInput()) {
                    String phoneContent = phoneInput.getText().toString().replace(" ", "");
                    CuePoolPost post = new CuePoolPost(phoneContent, patientDisease, "", DeviceInfo.getInstance().getChannel());

                    saveProjectCache();
                    submitListener.onSubmit(post);
                    Application.commonConfig = clueType;
                }
                break;
            case R.id.btn_close:
                StatisticsManager.getInstance().trackFileEvent("Button_Close", trackingTag, "FileClick");
                // Saving before dismiss keeps the typed values for the next showing.
                saveProjectCache();
                dismiss();
                break;
        }
        // Runs after either button; if the phone field had focus, this fires its lose-focus event.
        phoneInput.clearFocus();
    }
}
