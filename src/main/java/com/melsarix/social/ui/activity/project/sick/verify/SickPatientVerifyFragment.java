/*
 * Drives a list-based verification form for a serious-illness patient. A radio choice between
 * "identity" and "birth" rewrites the labels, hints and upload units of the identity picture and
 * identity code items. A WeChat checkbox inserts or removes a WeChat input item right after the
 * p2p apply item, and keeps the typed text in wechatId. Hospital-report and other-certification
 * upload holders, each capped at eight pictures, are built during state restore and released on
 * destroy. On completion, verifyState 2 leads to the love editor web page carrying the patient's
 * name and code, while any other state leads to the verify result page.
 */
package com.melsarix.social.ui.activity.project.sick.verify;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.res.ResourcesCompat;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioGroup;

import com.melsarix.social.R;
import com.melsarix.social.router.ApiUrls;
import com.melsarix.social.engine.project.template.IdentityType;
import com.melsarix.social.ui.activity.project.editor.base.EditorItem;
import com.melsarix.social.ui.activity.project.editor.viewholder.controller.CoverUnitHolder;
import com.melsarix.social.ui.activity.project.editor.viewholder.CheckedItemHolder;
import com.melsarix.social.ui.activity.project.editor.viewholder.EditorGroup;
import com.melsarix.social.ui.activity.project.editor.viewholder.CoverListViewHolder;
import com.melsarix.social.ui.activity.project.editor.viewholder.upload.UploadUnitHolder;
import com.melsarix.social.ui.activity.project.editor.viewholder.unit.EditorUnit;
import com.melsarix.social.ui.activity.project.editor.viewholder.unit.UnitView;
import com.melsarix.social.ui.activity.project.verify.VerifyBaseFragment;
import com.melsarix.social.util.CommonDialog;
import com.melsarix.social.util.UriRouter;
import com.melsarix.social.util.StringUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 重疾患者验证页面
 */
public class SickPatientVerifyFragment extends VerifyBaseFragment<SickPatientPresenter> implements Handler.Callback {
    private final int patientType = 1;
    /**
     * 重疾对象
     */
    private final String keyIdentityType = "identity_type";
    /**
     * These keys are shared by onSaveInstanceState and onRestoreState, and keyVerifyState also
     * reads the state string from the fragment arguments.
     */
    private final String keyVerifyState = "verify_state";
    private final String keyWechatId = "wechat_id";

    /**
     * 上传报告图片最大数量
     */
    final int maxPictures = 8;
    /**
     * 默认验证状态
     */
    final int defaultVerifyState = 2;
    /**
     * 重疾人
     */
    String identityType = "identity";

    /**
     * Comes from the arguments, or from saved state on recreation. The value 2 routes completion
     * to the love editor page, and any other value routes it to the result page.
     */
    int verifyState;
    /**
     * Built with this fragment as its callback, so queued messages are handled by handleMessage on
     * the looper of the thread that created the fragment.
     */
    final Handler handler = new Handler(this);
    /**
     * Holds the last text captured from the WeChat item, either when that item is removed or when
     * updateWechatId runs. It survives recreation through saved state.
     */
    String wechatId;

    /**
     * Either holder stays null when its group is not in the list, which is why onDestroy checks
     * before releasing.
     */
    CoverUnitHolder reportHolder;
    CoverUnitHolder otherCertificationHolder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only a fresh start selects the person option, while a recreated fragment takes
        // identityType from saved state in onRestoreState.
        if (null == savedInstanceState) {
            selectIdentityType("identity");
        }
    }

    @Override
    public void onDestroy() {
        if (null != reportHolder) {
            reportHolder.release();
        }
        if (null != otherCertificationHolder) {
            otherCertificationHolder.release();
        }
        // Dismisses any showing back-confirm dialog and drops the reference, so a later
        // showBackConfirmDialog call builds a new one.
        dismissDialog();
        dialog = null;
        super.onDestroy();
    }

    @Override
    public void onPrepareArguments(Bundle arguments) {
        super.onPrepareArguments(arguments);
        // With null arguments verifyState stays 0, which later routes completion to the result
        // page.
        if (null != arguments) {
            String state = arguments.getString(keyVerifyState);
            // The state arrives as a string, so "3" becomes 3 while a non-numeric value such as
            // "abc" falls back to 2.
            verifyState = StringUtils.isNumeric(state) ? Integer.parseInt(state) : defaultVerifyState;
        }
    }

    @Override
    protected void createPresenter() {
        presenter = new SickPatientPresenter(this);
    }

    @Override
    protected void initToolBar() {
        super.initToolBar();
        // The toolbar navigation icon goes through onBackPressed, so it shows the same confirm
        // dialog as the back key.
        barTool.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putInt(keyVerifyState, verifyState);
        outState.putString(keyIdentityType, identityType);
        outState.putString(keyWechatId, wechatId);
        super.onSaveInstanceState(outState);
    }

    @Override
    public boolean onBackPressed() {
        // Back is always consumed, so the page can only be left through the dialog's negative
        // button or a completed verification.
        showBackConfirmDialog();
        return true;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.common_menu_next_step, menu);
        // Keeps the inflated next-step item in the inherited nextStepItem field.
        nextStepItem = menu.findItem(R.id.next_step);
    }

    @Override
    protected void onRestoreState(Bundle state) {
        super.onRestoreState(state);
        // Saved state is null on a fresh start, so values from the arguments and the field
        // defaults are kept.
        if (null != state) {
            verifyState = state.getInt(keyVerifyState);
            identityType = state.getString(keyIdentityType);
            wechatId = state.getString(keyWechatId);
        }
        // The holders are created after the restored fields are set, and each holder is limited to
        // maxPictures, which is 8.
        reportHolder = createUploadHolder(hospitalReportId(), addReportPictureId(), R.mipmap.ic_upload_report, maxPictures);
        otherCertificationHolder = createUploadHolder(otherCertificationId(), addOtherCertificationPictureId(), R.mipmap.ic_upload_other_certification, maxPictures);
    }

    /**
     * Looks up the group by id and reuses its existing unit if one is present; otherwise the
     * presenter creates the unit. The holder is then handed to the group under the "controller"
     * key, and the method returns null when the group is absent.
     */
    private CoverUnitHolder createUploadHolder(int groupId, int unitId, int placeholderResId, int maxPictures) {
        EditorGroup group = findGroup(groupId);
        if (null != group) {
            EditorUnit unit = findUnit(group, unitId);
            if (null == unit) {
                unit = presenter.createUploadUnit(unitId, placeholderResId, maxPictures);
                unit.index = -1;
            }
            CoverUnitHolder holder = new CoverUnitHolder(getContext(), group, unit, maxPictures);
            Map<String, Object> effects = new HashMap<>(1);
            effects.put("controller", holder);
            group.update(effects);
            return holder;
        }

        return null;
    }

    @Override
    protected void onPrepareItem(EditorItem item, Map effects) {
        // Only the identity-type item gets the radio listener, and it is added before the base
        // class prepares the item.
        if (item.id == identityTypeId()) {
            effects.put("listener", identityTypeListener);
        }
        super.onPrepareItem(item, effects);
    }

    protected void selectIdentityType(String type) {
        identityType = type;
        // "birth" maps to radio1 and every other value maps to radio0, so the default "identity"
        // checks radio0.
        int checked = "birth".equals(identityType) ? R.id.radio1 : R.id.radio0;
        Map<String, Object> effects = new HashMap<>(1);
        effects.put("checked", checked);
        // Assumes the identity-type item is in the list and bound to a CheckedItemHolder. The
        // notify call makes the list rebind the item with the new checked id.
        int position = indexOfItem(identityTypeId());
        ((CheckedItemHolder) itemAt(position)).update(effects);
        adapter.notifyItemChanged(position);
    }

    /**
     * Both updates depend on identityType: the upload item gets its label, explanation and
     * presenter units, and the code item gets its label and input hint. Each item must be present
     * with the expected holder type for its cast to succeed.
     */
    protected void refreshFields() {
        Map<String, Object> effects = new HashMap<>(2);
        // 更新提示文案
        effects.put("label", submitLabel());
        effects.put("explain", submitExplain());
        effects.put("units", ((SickPatientPresenter) presenter).getUnits(identityType));
        int position = indexOfItem(identityPictureId());
        ((UploadUnitHolder) itemAt(position)).update(effects);
        adapter.notifyItemChanged(position);

        // The map is reused for the second item, so it is cleared first to keep the upload item's
        // keys out of the code item's update.
        effects.clear();
        effects.put("label", identityLabel());
        effects.put("content_hint", identityCodeHint());
        position = indexOfItem(identityCodeId());
        ((CoverListViewHolder) itemAt(position)).update(effects);
        adapter.notifyItemChanged(position);
    }

    @Override
    public void onSelected(String url) {
        // After the base class handles the selected URL, the page routes by verify state and then
        // finishes with RESULT_OK.
        super.onSelected(url);
        onVerifyCompleted();
        finishWithResult();
    }

    protected final RadioGroup.OnCheckedChangeListener identityTypeListener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            // Callbacks that arrive after the fragment is detached are ignored, since the label
            // getters need attached resources.
            if (isAdded()) {
                String type = (checkedId == R.id.radio1) ? "birth" : "identity";
                // selectIdentityType stores the type before checking the radio, so any callback it
                // triggers finds no change and skips the refresh.
                if (!type.equals(identityType)) {
                    identityType = type;
                    // Item updates are not made while the list computes its layout; the refresh is
                    // posted to run after the current pass.
                    if (list.isComputingLayout()) {
                        list.post(new Runnable() {
                            @Override
                            public void run() {
                                refreshFields();
                            }
                        });
                    } else {
                        refreshFields();
                    }
                }
            }
        }
    };

    /**
     * 医疗捐款说明
     */
    protected final View.OnClickListener medicalClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Opens the in-app web page route for the medical donation explanation, passing an
            // empty title.
            Uri uri = ApiUrls.WEB_PAGE.buildUpon()
                    .appendQueryParameter("url", "http://static.app.example/html/review/inapp/medical.html")
                    .appendQueryParameter("title", "")
                    .build();
            UriRouter.openUri(v.getContext(), uri);
        }
    };

    /**
     * 重疾补充说明
     */
    protected final View.OnClickListener supplementClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Opens the supplementary explanation page in the same way as the medical page.
            Uri uri = ApiUrls.WEB_PAGE.buildUpon()
                    .appendQueryParameter("url", "http://static.app.example/html/review/inapp/supplement.html")
                    .appendQueryParameter("title", "")
                    .build();
            UriRouter.openUri(v.getContext(), uri);
        }
    };

    protected final CompoundButton.OnCheckedChangeListener wechatCheckedListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (isAdded()) {
                // Like the radio listener, the add or remove step waits until layout finishes, but
                // here it goes through the handler.
                if (list.isComputingLayout()) {
                    // Uses what 1 and encodes isChecked in arg1 as 1 or 0, which handleMessage
                    // decodes.
                    handler.sendMessage(handler.obtainMessage(1, isChecked ? 1 : 0, 0));
                } else {
                    updateWechatVisibility(isChecked);
                }
            }
        }
    };

    protected void openLoveVerify() {
        // Routes to PROJECT/love/{uuid} with FLAG_ACTIVITY_CLEAR_TOP, then finishes this page with
        // RESULT_OK.
        Uri uri = ApiUrls.Routes.PROJECT.buildUpon()
                .appendPath("love")
                .appendPath(uuid)
                .build();
        UriRouter.openUri(getActivity(), uri, Intent.FLAG_ACTIVITY_CLEAR_TOP, 0);
        finishWithResult();
    }

    @Override
    protected void onVerifyCompleted() {
        if (2 == verifyState) {
            // Reads the current text of the name and identity code items, so both items must be in
            // the list when the state is 2.
            CoverListViewHolder nameHolder = (CoverListViewHolder) itemAt(indexOfItem(nameId()));
            String name = nameHolder.content;
            CoverListViewHolder codeHolder = (CoverListViewHolder) itemAt(indexOfItem(identityCodeId()));
            String code = codeHolder.content;
            Uri uri = ApiUrls.WebPages.PROJECT_EDITOR.buildUpon()
                    .appendQueryParameter("template", "love")
                    .appendQueryParameter("uuid", uuid)
                    .appendQueryParameter("status", "verify")
                    .appendQueryParameter("loveType", String.valueOf(3349))
                    .appendQueryParameter("phase", String.valueOf(1))
                    .appendQueryParameter("patient_type", identityType)
                    .appendQueryParameter("patient_name", name)
                    .appendQueryParameter("patient_identification", code)
                    .build();
            UriRouter.openUri(getActivity(), uri);
        } else {
            Uri uri = ApiUrls.PROJECT_VERIFY_RESULT.buildUpon()
                    .appendQueryParameter("uuid", uuid)
                    .build();
            UriRouter.openUri(getActivity(), uri, Intent.FLAG_ACTIVITY_CLEAR_TOP, 0);
        }
    }

    @Override
    public void finishWithResult() {
        // After detach getActivity returns null, and then no result is set.
        Activity activity = getActivity();
        if (null != activity) {
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
        }
    }

    protected EditorGroup findGroup(int groupId) {
        // A negative position means the id was not found. In that case, or when the item is not a
        // group, the method returns null.
        int position = indexOfItem(groupId);
        if (position >= 0) {
            EditorItem item = itemAt(position);
            if (null != item && item instanceof EditorGroup) {
                return (EditorGroup) item;
            }
        }
        return null;
    }

    protected EditorUnit findUnit(EditorGroup group, int unitId) {
        // Returns the unit only when the view at the unit's index is an EditorUnit; otherwise it
        // returns null.
        UnitView view = group.unitAt(group.indexOfUnit(unitId));
        if (null != view && view instanceof EditorUnit) {
            return (EditorUnit) view;
        } else {
            return null;
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Only what 1, sent by the WeChat listener, is acted on. Every message is still reported
        // as handled.
        switch (msg.what) {
            case 1:
                updateWechatVisibility(msg.arg1 == 1);
                break;
        }
        return true;
    }

    protected void addWechatItem() {
        // Inserts the WeChat item at most once, directly after the apply item, so an apply item at
        // position 5 puts WeChat at 6.
        if (isAdded() && indexOfItem(sickP2pWechatId()) < 0) {
            int position = indexOfItem(sickP2pApplyId()) + 1;
            adapter.insertItem(position, presenter.createWechatItem());
        }
    }

    protected void removeWechatItem() {
        int position = indexOfItem(sickP2pWechatId());
        if (position >= 0) {
            CoverListViewHolder holder = (CoverListViewHolder) itemAt(position);
            // The holder's content is saved before removal so the typed WeChat id stays in
            // wechatId after the item is gone.
            holder.saveContent();
            wechatId = holder.content;
            adapter.removeItem(position);
        }
    }

    /**
     * Captures the WeChat text in the same way as removeWechatItem, but leaves the item in place.
     */
    protected void updateWechatId() {
        int position = indexOfItem(sickP2pWechatId());
        if (position >= 0) {
            CoverListViewHolder holder = (CoverListViewHolder) itemAt(position);
            holder.saveContent();
            wechatId = holder.content;
        }
    }

    private void updateWechatVisibility(boolean isChecked) {
        if (isChecked) {
            addWechatItem();
        } else {
            removeWechatItem();
        }
    }

    protected int nameId() {
        return R.id.name;
    }

    protected int identityTypeId() {
        return R.id.identity_type;
    }

    protected int identityCodeId() {
        return R.id.identity_code;
    }

    protected int identityPictureId() {
        return R.id.identity_picture;
    }

    protected int hospitalId() {
        return R.id.hospital;
    }

    protected int sickId() {
        return R.id.sick;
    }

    protected int hospitalReportId() {
        return R.id.hospital_report;
    }

    protected int otherCertificationId() {
        return R.id.other_certification;
    }

    protected int addOtherCertificationPictureId() {
        return R.id.add_other_certification_picture;
    }

    protected int addReportPictureId() {
        return R.id.add_report_picture;
    }

    protected int sickP2pApplyId() {
        return R.id.sick_p2p_apply;
    }

    protected int sickP2pWechatId() {
        return R.id.sick_p2p_wechat;
    }

    protected CharSequence identityLabel() {
        // "identity" selects the person text, and any other value, including "birth", selects the
        // born text. The next three getters follow the same rule.
        return getText("identity".equals(identityType) ? R.string.project_verify_identity_preson_label : R.string.project_verify_identity_born_label);
    }

    protected CharSequence identityCodeHint() {
        return getText("identity".equals(identityType) ? R.string.project_verify_identity_code_hint_person : R.string.project_verify_identity_code_hint_born);
    }

    protected CharSequence submitLabel() {
        return getText("identity".equals(identityType) ? R.string.project_editor_identity_submit_label_patient : R.string.project_editor_identity_submit_label_born);
    }

    protected CharSequence submitExplain() {
        return getText("identity".equals(identityType) ? R.string.project_editor_identity_submit_explain : R.string.project_editor_identity_submit_explain_born);
    }

    protected CharSequence hospitalReportLabel() {
        return getText(R.string.project_verify_hospital_report_label_with_hint);
    }

    protected CharSequence hospitalReportExplain() {
        return getText(R.string.project_verify_hospital_report_explain);
    }

    protected CharSequence otherCertificationLabel() {
        return getText(R.string.project_verify_other_certification_label);
    }

    protected CharSequence otherCertificationExplain() {
        String template = getString(R.string.project_verify_other_certification_explain_template_param);
        String explain = getString(R.string.project_verify_other_certification_explain_template);
        // Replaces each "$1" with the parameter text, then colors only the first occurrence of
        // that text. For example, "Attach $1 here" with the parameter "proof" becomes "Attach
        // proof here", and characters 7 to 12 are colored red.
        explain = explain.replace("$1", template);
        int begin = explain.indexOf(template);
        SpannableStringBuilder sspn = new SpannableStringBuilder(explain);
        // Because the span is inclusive-exclusive, text inserted at its start takes the red color
        // and text at its end does not.
        sspn.setSpan(new ForegroundColorSpan(ResourcesCompat.getColor(getResources(), R.color.common_red, getActivity().getTheme())), begin, begin + template.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        return sspn;
    }

    protected CharSequence checkReportLabel() {
        return getText(R.string.project_verify_sample_label_check_report);
    }

    protected CharSequence caseReportLabel() {
        return getText(R.string.project_verify_sample_label_case_report);
    }

    protected CharSequence inHospitalLabel() {
        return getText(R.string.project_verify_sample_label_in_hospital);
    }

    protected CharSequence receiptLabel() {
        return getText(R.string.project_verify_sample_label_receipt);
    }

    protected CharSequence howUploadLabel() {
        return getText(R.string.project_editor_how_upload);
    }

    int primaryColor() {
        Context context = getContext();
        // Uses the context's theme, so the fragment must be attached when this is called.
        return ResourcesCompat.getColor(context.getResources(), R.color.colorPrimary, context.getTheme());
    }

    protected int[] textColors() {
        Resources res = getResources();
        Resources.Theme theme = getActivity().getTheme();
        // Index 0 holds the normal black text color and index 1 holds the primary color.
        return new int[]{
                ResourcesCompat.getColor(res, R.color.common_text_black, theme),
                ResourcesCompat.getColor(res, R.color.colorPrimary, theme)};
    }

    protected CharSequence[] sampleTypes() {
        // Order is person first, then born.
        return new CharSequence[]{
                getText(IdentityType.PERSON.labelRes()),
                getText(IdentityType.BORN.labelRes())};
    }

    /**
     * Built on first use and reused, and cleared in onDestroy.
     */
    protected Dialog dialog;

    public void showBackConfirmDialog() {
        if (isAdded()) {
            if (null == dialog) {
                CommonDialog.Builder builder = new CommonDialog.Builder(getContext());
                builder.setMessage(R.string.project_editor_publish_sick_patient_verify_back_message);
                // The submit-now button only closes the dialog, so the user stays on the form.
                builder.setPositiveButtonResStyled(R.string.app_submit_immediate, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }, R.drawable.common_green_corner_selector);
                // The submit-later button closes the dialog, finishes with RESULT_OK and routes to
                // the love project page.
                builder.setNegativeButton(R.string.app_submit_non_immediate, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        finishWithResult();
                        openLoveVerify();
                    }
                });
                dialog = builder.create();
            }
            dialog.show();
        }
    }

    public void dismissDialog() {
        // Dismisses only a dialog that exists and is showing, so calling this with no dialog does
        // nothing.
        if (null != dialog && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
