/*
 * Drives the editor screen for a serious-illness fundraising project, built on a shared
 * project-editor base that supplies the item list, presenter and loading helpers. The presenter
 * loads the project into fillFromBean, which writes the values into list rows and hands any house,
 * car and insurance data to fillFormFromProperty. The collapsible additional section shares the
 * property, houseState and carState fields: collectHouseCarData must copy the rows into property
 * before they are removed, and fillFormFromProperty copies them back after they are re-inserted.
 * Submitting goes through presenter.submit, and its outcome arrives at onSubmitFinished,
 * showModifySuccess or onSubmitError.
 */
package com.melsarix.social.ui.activity.project.love;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.res.ResourcesCompat;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.melsarix.social.R;
import com.melsarix.social.bean.UploadCover;
import com.melsarix.social.bean.UploadStatus;
import com.melsarix.social.bean.common.CommonCoverBean;
import com.melsarix.social.bean.publish.love.SickInputBean;
import com.melsarix.social.bean.publish.love.SickProperty;
import com.melsarix.social.router.ApiUrls;
import com.melsarix.social.ui.activity.project.dialog.PublishExplainBean;
import com.melsarix.social.ui.activity.project.editor.ProjectEditorInfoFragment;
import com.melsarix.social.ui.activity.project.editor.ProjectEditorLoveAmountActivity;
import com.melsarix.social.ui.activity.project.editor.base.EditorItem;
import com.melsarix.social.ui.activity.project.editor.viewholder.AdditionalViewHolder;
import com.melsarix.social.ui.activity.project.editor.viewholder.AmountViewHolder;
import com.melsarix.social.ui.activity.project.editor.viewholder.CoverListViewHolder;
import com.melsarix.social.ui.activity.project.editor.viewholder.DescriptionViewHolder;
import com.melsarix.social.ui.activity.project.editor.viewholder.PicturesViewHolder;
import com.melsarix.social.ui.activity.project.editor.viewholder.SwitchViewHolder;
import com.melsarix.social.ui.activity.publish.helper.PublishLabelBottomSheetFragment;
import com.melsarix.social.ui.activity.publish.helper.bean.LabelBean;
import com.melsarix.social.util.CommonDialog;
import com.melsarix.social.util.DialogUtils;
import com.melsarix.social.util.ErrorHandler2;
import com.melsarix.social.util.SequenceNumber;
import com.melsarix.social.util.UriRouter;
import com.melsarix.social.util.KeyboardUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Description :大病项目修改页
 */
public class SickProjectEditorFragment extends ProjectEditorInfoFragment<SickEditorAdapter> {

    // 获取uuid
    private final int uuidRequestCode = SequenceNumber.nextRequestCode();
    // 总预算修改，刷新数据
    private final int amountRequestCode = SequenceNumber.nextRequestCode();

    /**
     * Colors read once in initDefaults; primaryColor tints the agreement links, and the black and
     * gray ones mark a state row as chosen or unchosen.
     */
    private int primaryColor;
    private int blackTextColor;
    private int grayTextColor;
    private int whiteColor;

    /**
     * Bundle key that onSaveInstanceState writes and restoreState reads, so property survives
     * fragment recreation.
     */
    private final String propertyKey = "property";
    /**
     * Holds house, car and insurance values while the additional rows are collapsed; restoreState
     * guarantees it is non-null, and fillFromBean replaces it when the loaded project carries one.
     */
    protected SickProperty property;

    /**
     * Only dismissed and nulled here; while it is null, showProtocolDialog falls back to
     * DialogUtils.
     */
    private Dialog protocolDialog;
    private Dialog successDialog;

    /**
     * At most one label sheet is tracked, because showLabelSheet dismisses the previous one before
     * creating another.
     */
    private PublishLabelBottomSheetFragment labelSheet;
    /**
     * The two state options (ids 1 and 0) filled in initDefaults and shared by the house and car
     * sheets; their ids are stored as strings in SickPropertyItem.state and matched back in
     * fillFormFromProperty.
     */
    private final List<LabelBean> labelOptions = new ArrayList<>(2);
    /**
     * The chosen house and car states; a null value makes collectHouseCarData drop the matching
     * house or car entry.
     */
    protected LabelBean houseState;
    protected LabelBean carState;

    protected final View.OnClickListener infoClickListener = new View.OnClickListener() {
        @Override
        @Instrumented
        public void onClick(View v) {
            VdsAgent.onClick(this, v);
            // The isAdded guard keeps late clicks after detach from touching fragment state or
            // dialogs.
            if (isAdded()) {
                showPublishExplainDialog();
            }
        }
    };
    /**
     * Opens the amount editor with the current uuid and displayed total; the result comes back
     * under amountRequestCode.
     */
    protected final View.OnClickListener moneyClickListener = new View.OnClickListener() {
        @Override
        @Instrumented
        public void onClick(View v) {
            VdsAgent.onClick(this, v);
            if (isAdded()) {
                // findPosition returns -1 when no row has the id, so a list without a budget row
                // ignores the click.
                int pos = findPosition(R.id.money);
                if (pos != -1) {
                    AmountViewHolder holder = (AmountViewHolder) getViewHolder(pos);
                    Bundle bundle = new Bundle();
                    bundle.putString("uuid", uuid);
                    bundle.putString("total_amount", holder.totalAmount);
                    Intent intent = new Intent(getContext(), ProjectEditorLoveAmountActivity.class);
                    intent.putExtras(bundle);
                    startActivityForResult(intent, amountRequestCode);
                }
            }
        }
    };
    /**
     * Toggles the additional section; it counts as expanded when both the tip row and the
     * medical-insurance row exist in that order.
     */
    protected final View.OnClickListener additionalClickListener = new View.OnClickListener() {
        @Override
        @Instrumented
        public void onClick(View view) {
            VdsAgent.onClick(this, view);
            if (isAdded()) {
                Map<String, Object> map = new HashMap<>(1);

                // 删除或添加项
                int position1 = findPosition(additionalTipViewId());
                int position2 = findPosition(medicalInsuranceViewId());
                // Example: with the tip at position 10 and medical insurance at 18, the call below
                // removes 18 - 10 + 1 = 9 rows, covering positions 10 to 18 inclusive.
                if (position1 != -1
                        && position2 != -1 && position1 < position2) {
                    // 在删除前收集数据
                    collectHouseCarData();
                    // 折叠（删除）
                    adapter.removeItems(position1, position2 - position1 + 1);
                    // The down-arrow icon marks the collapsed state, and 0 clears it on expand.
                    map.put("content_icon", arrowDownIconRes());
                } else {
                    int position3 = findPosition(additionalViewId());
                    // Rows are inserted only when the header is found after position 0; a header
                    // at index 0 or a missing header leaves the list unchanged, yet the icon is
                    // still cleared.
                    if (position3 > 0) {
                        List<EditorItem> list = presenter.createAdditionalItems();
                        // New rows go right after the header, and fillFormFromProperty then
                        // restores the values saved at collapse.
                        adapter.addItems(position3 + 1, list);
                        // 填充表单
                        fillFormFromProperty();
                    }
                    map.put("content_icon", 0);
                }

                // 改变箭头方向
                AdditionalViewHolder holder = (AdditionalViewHolder) getViewHolder(findPosition(additionalViewId()));
                holder.update(map);
                adapter.notifyItemChanged(holder.getPosition());
            }
        }
    };
    /**
     * Each sheet gets its own listener so one shared setStateLabel call knows which row and field
     * to update; the sheet closes after every pick.
     */
    private final PublishLabelBottomSheetFragment.LabelSelectListener houseStateSelectListener =
            new PublishLabelBottomSheetFragment.LabelSelectListener() {
                @Override
                public void onLabelSelected(LabelBean bean) {
                    if (isAdded()) {
                        setStateLabel(houseStateViewId(), bean);
                        dismissLabelSheet();
                    }
                }
            };
    private final PublishLabelBottomSheetFragment.LabelSelectListener carStateSelectListener =
            new PublishLabelBottomSheetFragment.LabelSelectListener() {
                @Override
                public void onLabelSelected(LabelBean bean) {
                    if (isAdded()) {
                        setStateLabel(carStateViewId(), bean);
                        dismissLabelSheet();
                    }
                }
            };

    protected final View.OnClickListener houseStateClickListener = new View.OnClickListener() {
        @Override
        @Instrumented
        public void onClick(View v) {
            VdsAgent.onClick(this, v);
            if (isAdded()) {
                // The title shown on the sheet is the house-state hint; the options are the same
                // two labels used for cars.
                showLabelSheet(houseStateHint(), houseStateSelectListener);
            }
        }
    };
    protected final View.OnClickListener carStateClickListener = new View.OnClickListener() {
        @Override
        @Instrumented
        public void onClick(View v) {
            VdsAgent.onClick(this, v);
            if (isAdded()) {
                showLabelSheet(carStateHint(), carStateSelectListener);
            }
        }
    };

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The property is written before super so it is in the bundle that restoreState later
        // reads.
        outState.putParcelable(propertyKey, property);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // For the uuid request, the result code is not checked; any returned intent overwrites
        // uuid, and the return skips the base handling.
        if (requestCode == uuidRequestCode) { // 获取uuid
            if (intent != null) {
                uuid = intent.getStringExtra("uuid");
            }
            return;
        }
        if (requestCode == amountRequestCode) {
            // Only a confirmed amount change triggers a full project reload, which then flows back
            // through fillFromBean.
            if (resultCode == Activity.RESULT_OK) {
                // 总预算修改成功，重新获取项目信息
                presenter.loadProject(uuid);
            }
            return;
        }
        // Request codes that this fragment does not own fall through to the base class.
        super.onActivityResult(requestCode, resultCode, intent);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.common_menu_next_step, menu);
        nextStepItem = menu.findItem(R.id.next_step);
        // The title reads "发布" (publish) or "完成" (done) depending on isLoveSubmitAllowed, but both
        // titles lead to the same presenter.submit call.
        if (isLoveSubmitAllowed()) {
            nextStepItem.setTitle("发布");
        } else {
            nextStepItem.setTitle("完成");
        }
        nextStepItem.setEnabled(true);
    }

    @Override
    @Instrumented
    public boolean onOptionsItemSelected(MenuItem item) {
        // VdsAgent receives both the item and the final handled flag, so every return path reports
        // its result first.
        VdsAgent.onOptionsItemSelected(this, item);
        if (item == nextStepItem) {
            presenter.submit();
            VdsAgent.handleClickResult(new Boolean(true));
            return true;
        }
        boolean handled = super.onOptionsItemSelected(item);
        VdsAgent.handleClickResult(new Boolean(handled));
        return handled;
    }

    @Override
    protected void createAdapter() {
        // The base expects this hook to set presenter; a SickEditorAdapter is built with this
        // fragment as its view.
        presenter = new SickEditorAdapter(this);
    }

    @Override
    protected void initDefaults() {
        super.initDefaults();
        primaryColor = getColor(R.color.colorPrimary);
        blackTextColor = getColor(R.color.common_text_black);
        grayTextColor = getColor(R.color.common_text_gray);
        whiteColor = getColor(R.color.common_white);

        // 房产和车产状态选项
        if (labelOptions.isEmpty()) {
            labelOptions.add(new LabelBean(1, context
                    .getString(R.string.project_editor_sick_property_state_selling)));
            labelOptions.add(new LabelBean(0, context
                    .getString(R.string.project_editor_sick_property_state_hold)));
        }
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();
        barTool.setTitle(R.string.publish_love_index1);
        // Toolbar back goes through onBackPressed, so it shows the same confirm prompt as the
        // system back key.
        barTool.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                onBackPressed();
            }
        });
    }

    @Override
    protected void onExplainLoaded(PublishExplainBean bean) {
        explainLoaded = true;
        // Sets the flag before passing in the love-specific explain text, so the base class sees
        // the explain as loaded.
        publishExplainDialogFragment.setExplain(bean.loveExplain);
    }

    @Override
    protected void restoreState(Bundle savedInstanceState) {
        super.restoreState(savedInstanceState);

        // A saved bundle wins over any existing value; a missing key or null bundle falls back to
        // an empty SickProperty.
        if (savedInstanceState != null) {
            property = savedInstanceState.getParcelable(propertyKey);
        }
        if (property == null) {
            property = new SickProperty();
        }
    }

    @Override
    protected void bindItem(EditorItem item, Map data) {
        // Adds agreement text or click listeners to the row data before super binds it; rows
        // without a match get only the base binding.
        if (item.viewId == agreementViewId()) { // 添加协议内容
            data.put("TEXT", agreementText());
        } else if (item.viewId == infoViewId()) { // 发布说明
            data.put("ACTION_LISTENER", infoClickListener);
        } else if (item.viewId == moneyViewId()) { // 总预算
            data.put("ACTION_LISTENER", moneyClickListener);
        }
        super.bindItem(item, data);
    }

    /**
     * Overridable view ids and resources that every findPosition lookup here goes through, so
     * overriding one remaps the matching behavior.
     */
    protected int infoViewId() {
        return R.id.info;
    }

    protected int moneyViewId() {
        return R.id.money;
    }

    protected int titleViewId() {
        return R.id.title;
    }

    protected int detailViewId() {
        return R.id.detail;
    }

    protected int coversViewId() {
        return R.id.covers;
    }

    protected int agreementViewId() {
        return R.id.agreement;
    }

    protected int additionalViewId() {
        return R.id.additional;
    }

    protected int additionalTipViewId() {
        return R.id.additional_tip;
    }

    protected int houseCountViewId() {
        return R.id.house_count;
    }

    protected int houseCostViewId() {
        return R.id.house_cost;
    }

    protected int houseStateViewId() {
        return R.id.house_state;
    }

    protected int carCountViewId() {
        return R.id.car_count;
    }

    protected int carCostViewId() {
        return R.id.car_cost;
    }

    protected int carStateViewId() {
        return R.id.car_state;
    }

    protected int businessInsuranceViewId() {
        return R.id.business_insurance;
    }

    protected int medicalInsuranceViewId() {
        return R.id.medical_insurance;
    }

    protected int emergencyDrawingViewId() {
        return R.id.sick_emergency_drawing;
    }

    protected int arrowDownIconRes() {
        return R.mipmap.ic_project_detail_green_arrows_down;
    }

    protected int getPrimaryColor() {
        return getColor(R.color.colorPrimary);
    }

    protected int getGrayTextColor() {
        return grayTextColor;
    }

    protected int getWhiteColor() {
        return whiteColor;
    }

    /**
     * Text for the additional section comes from string resources through context, which must be
     * set before these are called.
     */
    protected CharSequence additionalTitle() {
        return context.getText(R.string.project_editor_sick_additional);
    }

    protected CharSequence additionalTipText() {
        return context.getText(R.string.project_editor_sick_additional_tip);
    }

    protected CharSequence houseGroupTitle() {
        return context.getText(R.string.project_editor_sick_house_group);
    }

    protected CharSequence carGroupTitle() {
        return context.getText(R.string.project_editor_sick_car_group);
    }

    protected CharSequence businessInsuranceTitle() {
        return context.getText(R.string.project_editor_sick_business_insurance_group);
    }

    protected CharSequence medicalInsuranceTitle() {
        return context.getText(R.string.project_editor_sick_medical_insurance_group);
    }

    protected CharSequence houseStateHint() {
        return context.getText(R.string.project_editor_sick_house_state);
    }

    protected CharSequence carStateHint() {
        return context.getText(R.string.project_editor_sick_car_state);
    }

    protected CharSequence pleaseSelectText() {
        return context.getText(R.string.app_please_select);
    }

    /**
     * 协议文本
     */
    protected CharSequence agreementText() {
        // Builds the agreement line by substituting both protocol titles into the template, then
        // finds each title by indexOf to attach a clickable span.
        Resources res = getResources();
        String protocol1 = res.getString(R.string.publish_project_clasue_title);
        String protocol2 = res.getString(R.string.publish_project_commitment_title);
        // Example: a template "read $1 and $2" with titles "A" and "B" becomes "read A and B"; "A"
        // sits at index 5, so its span covers 5 to 6.
        final String integrative = res.getString(R.string.project_agreement_template1)
                .replace("$1", protocol1)
                .replace("$2", protocol2);
        SpannableStringBuilder spannable = new SpannableStringBuilder(integrative);
        // 第一协议
        ClickableSpan clause1 = new ClickableSpan() {
            @Override
            @Instrumented
            public void onClick(View widget) {
                VdsAgent.onClick(this, widget);
                showPublishDialog();
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
                ds.setColor(primaryColor);
            }
        };
        // 第二协议
        ClickableSpan clause2 = new ClickableSpan() {
            @Override
            @Instrumented
            public void onClick(View widget) {
                VdsAgent.onClick(this, widget);
                showProtocolDialog();
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
                ds.setColor(primaryColor);
            }
        };
        // indexOf finds the first occurrence, so a title that also appears earlier in the template
        // text would get the span at that earlier spot.
        int start = integrative.indexOf(protocol1);
        spannable.setSpan(clause1, start, start + protocol1.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        start = integrative.indexOf(protocol2);
        spannable.setSpan(clause2, start, start + protocol2.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return spannable;
    }

    void showProtocolDialog() {
        // With no held dialog, the commitment dialog is shown by DialogUtils; a held dialog is
        // shown only when it is not already visible.
        if (protocolDialog == null) {
            DialogUtils.showCommitmentDialog(getContext());
        } else if (!protocolDialog.isShowing()) {
            Dialog dialog = protocolDialog;
            // The held value is a non-null Dialog here, so the instanceof test passes and the
            // VdsAgent path shows it.
            if (!(dialog instanceof Dialog)) {
                dialog.show();
            } else {
                VdsAgent.showDialog((Dialog) dialog);
            }
        }
    }

    void dismissProtocolDialog() {
        if (protocolDialog != null && protocolDialog.isShowing()) {
            protocolDialog.dismiss();
        }
    }

    public void showSuccessDialog() {
        // The dialog is built once and cached, so later calls reuse the same message and button
        // handlers.
        if (successDialog == null) {
            String s0 = getString(R.string.project_editor_publish_sick_success_message_template);
            String s1 = getString(R.string.project_editor_publish_sick_success_message_param1);
            String s2 = getString(R.string.project_editor_publish_sick_success_message_param2);

            int color = ResourcesCompat.getColor(getResources(),
                    R.color.common_red, getActivity().getTheme());
            String integrative = s0.replace("$1", s1).replace("$2", s2);
            SpannableStringBuilder spannable = new SpannableStringBuilder(integrative);
            // Both parameters are found by first occurrence in the filled template and colored
            // red, the same indexOf approach as agreementText.
            int start = integrative.indexOf(s1);
            int end = start + s1.length();
            spannable.setSpan(new ForegroundColorSpan(color), start, end,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            start = integrative.indexOf(s2);
            end = start + s2.length();
            spannable.setSpan(new ForegroundColorSpan(color), start, end,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

            CommonDialog.Builder builder = new CommonDialog.Builder(getContext());
            builder.setTitle(R.string.project_editor_publish_sick_success_title);
            builder.setMessage(spannable);
            builder.setPositiveButtonResStyled(R.string.app_submit_immediate, new DialogInterface.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(DialogInterface dialog, int which) {
                    VdsAgent.onClick(this, dialog, which);
                    // Finishes the editor before routing, then opens the verify form; uuid is read
                    // when the button is clicked, so it holds the value set in onSubmitFinished.
                    dialog.dismiss();
                    finishActivity();
                    Uri uri = ApiUrls.PROJECT_VERIFY_FORM
                            .buildUpon()
                            .appendQueryParameter("template", "love")
                            .appendQueryParameter("uuid", uuid)
                            .appendQueryParameter("status", "verify")
                            .appendQueryParameter("loveType", String.valueOf(3349))
                            .appendQueryParameter("phase", String.valueOf(0))
                            .build(); // 立即提交审核，进入页面
                    UriRouter.openUri(getActivity(), uri);
                }
            }, R.drawable.common_green_corner_selector);
            builder.setNegativeButton(R.string.app_submit_non_immediate, new DialogInterface.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(DialogInterface dialog, int which) {
                    VdsAgent.onClick(this, dialog, which);
                    dialog.dismiss();
                    finishActivity();
                    Uri uri = ApiUrls.Routes.PROJECT.buildUpon()
                            .appendPath("love") // 稍后提交审核，进入项目详情
                            .appendPath(uuid).build();
                    // The later option opens the project detail route built from "love" and the
                    // uuid, with FLAG_ACTIVITY_CLEAR_TOP.
                    UriRouter.openUri(getActivity(), uri, Intent.FLAG_ACTIVITY_CLEAR_TOP, 0);
                }
            });

            successDialog = builder.create();
        }
        Dialog dialog = successDialog;
        if (!(dialog instanceof Dialog)) {
            dialog.show();
        } else {
            VdsAgent.showDialog((Dialog) dialog);
        }
    }

    public void dismissSuccessDialog() {
        if (successDialog != null && successDialog.isShowing()) {
            successDialog.dismiss();
        }
    }

    void showLabelSheet(CharSequence title, PublishLabelBottomSheetFragment.LabelSelectListener listener) {
        // Hides the keyboard first so the bottom sheet is not covered by an open input.
        KeyboardUtil.getInstance(getContext()).hideKeyboard(inputView);

        // Dismisses any open sheet first, so opening the house sheet then the car sheet never
        // leaves both on screen.
        dismissLabelSheet();

        labelSheet = PublishLabelBottomSheetFragment.newInstance(title, labelOptions);
        labelSheet.setOnLabelSelectedListener(listener);
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        transaction.add(labelSheet, "dialogSelector");
        // commitAllowingStateLoss avoids an exception when the transaction runs after the host has
        // saved its state.
        transaction.commitAllowingStateLoss();
    }

    void dismissLabelSheet() {
        if (labelSheet != null) {
            // Removes the sheet only if it is still added, but clears the reference in every case
            // so the next show starts fresh.
            if (labelSheet.isAdded()) {
                FragmentTransaction transaction = getFragmentManager().beginTransaction();
                transaction.remove(labelSheet);
                transaction.commitAllowingStateLoss();
            }
            labelSheet = null;
        }
    }

    /**
     * Copies the additional rows into property; returns early when either boundary row is missing,
     * meaning the section is collapsed.
     */
    void collectHouseCarData() {
        int start = findPosition(additionalTipViewId());
        int end = findPosition(medicalInsuranceViewId());
        if (start < 0 || end < 0) {
            return;
        }

        String field;
        SickProperty.SickPropertyItem houseItem = new SickProperty.SickPropertyItem();
        SickProperty.SickPropertyItem carItem = new SickProperty.SickPropertyItem();
        EditorItem item;
        // The inclusive bound means the medical-insurance row itself is read; each row is cast to
        // its holder type by view id.
        for (; start <= end; start++) {
            item = adapter.getItem(start);
            if (item.viewId == houseCountViewId()) {
                CoverListViewHolder holder = (CoverListViewHolder) item;
                holder.collectInput();
                field = holder.content;
                // Empty inputs are skipped, so a blank field leaves that part of the new item
                // null.
                if (!TextUtils.isEmpty(field)) {
                    houseItem.count = field;
                }
            } else if (item.viewId == houseCostViewId()) {
                CoverListViewHolder holder = (CoverListViewHolder) item;
                holder.collectInput();
                field = holder.content;
                if (!TextUtils.isEmpty(field)) {
                    houseItem.cost = field;
                }
            } else if (item.viewId == carCountViewId()) {
                CoverListViewHolder holder = (CoverListViewHolder) item;
                holder.collectInput();
                field = holder.content;
                if (!TextUtils.isEmpty(field)) {
                    carItem.count = field;
                }
            } else if (item.viewId == carCostViewId()) {
                CoverListViewHolder holder = (CoverListViewHolder) item;
                holder.collectInput();
                field = holder.content;
                if (!TextUtils.isEmpty(field)) {
                    carItem.cost = field;
                }
            } else if (item.viewId == businessInsuranceViewId()) {
                SwitchViewHolder holder = (SwitchViewHolder) item;
                holder.collectInput();
                // Insurance flags go straight into property, whatever the house or car
                // completeness.
                property.hasBusnissInsurance = holder.checked;
            } else if (item.viewId == medicalInsuranceViewId()) {
                SwitchViewHolder holder = (SwitchViewHolder) item;
                holder.collectInput();
                property.hasMedicalInsurance = holder.checked;
            }
        }

        // A house entry is kept only with count, cost and state all present; for example, count
        // "2" with an empty cost sets property.house to null and discards the earlier entry.
        if (TextUtils.isEmpty(houseItem.count) || TextUtils.isEmpty(houseItem.cost)
                || houseState == null) {
            property.house = null;
        } else {
            // The state is stored as the label id in string form, such as "1", which is what
            // fillFormFromProperty matches against.
            houseItem.state = String.valueOf(houseState.getId());
            property.house = houseItem;
        }

        if (TextUtils.isEmpty(carItem.count) || TextUtils.isEmpty(carItem.cost)
                || carState == null) {
            property.car = null;
        } else {
            carItem.state = String.valueOf(carState.getId());
            property.car = carItem;
        }
    }

    /**
     * Writes property back into whichever rows exist; rows missing from the list are skipped, so
     * calling it while collapsed changes only rows that are present.
     */
    private void fillFormFromProperty() {
        if (property == null) {
            return;
        }
        int position;
        // One map is cleared and reused for each row update, so keys from a previous row never
        // reach the next holder.
        Map<String, Object> map = new HashMap<>();

        // 商业保险开关
        position = findPosition(businessInsuranceViewId());
        if (position != -1) {
            map.clear();
            map.put("toggle", property.hasBusnissInsurance);
            SwitchViewHolder holder = (SwitchViewHolder) getViewHolder(position);
            holder.update(map);
            refreshItem(position);
        }

        // 医保开关
        position = findPosition(medicalInsuranceViewId());
        if (position != -1) {
            map.clear();
            map.put("toggle", property.hasMedicalInsurance);
            SwitchViewHolder holder = (SwitchViewHolder) getViewHolder(position);
            holder.update(map);
            refreshItem(position);
        }

        // 房产数据
        if (property.house != null) {
            // 套数
            position = findPosition(houseCountViewId());
            if (position != -1) {
                map.clear();
                map.put("content", property.house.count);
                CoverListViewHolder holder = (CoverListViewHolder) getViewHolder(position);
                holder.update(map);
                refreshItem(position);
            }

            // 房产现值
            position = findPosition(houseCostViewId());
            if (position != -1) {
                map.clear();
                map.put("content", property.house.cost);
                CoverListViewHolder holder = (CoverListViewHolder) getViewHolder(position);
                holder.update(map);
                refreshItem(position);
            }

            // 房产状态
            String stateId = property.house.state;
            // Matches the stored state string to an option id, for example "0" to the id-0 option;
            // with no match, houseState keeps its earlier value.
            for (LabelBean option : labelOptions) {
                if (String.valueOf(option.getId()).equals(stateId)) {
                    houseState = option;
                    break;
                }
            }
            if (houseState != null) {
                setStateLabel(houseStateViewId(), houseState);
            }
        }

        // 车产数据
        if (property.car != null) {
            // 辆数
            position = findPosition(carCountViewId());
            if (position != -1) {
                map.clear();
                map.put("content", property.car.count);
                CoverListViewHolder holder = (CoverListViewHolder) getViewHolder(position);
                holder.update(map);
                refreshItem(position);
            }

            // 车产现值
            position = findPosition(carCostViewId());
            if (position != -1) {
                map.clear();
                map.put("content", property.car.cost);
                CoverListViewHolder holder = (CoverListViewHolder) getViewHolder(position);
                holder.update(map);
                refreshItem(position);
            }

            // 车产状态
            String stateId = property.car.state;
            for (LabelBean option : labelOptions) {
                if (String.valueOf(option.getId()).equals(stateId)) {
                    carState = option;
                    break;
                }
            }
            if (carState != null) {
                setStateLabel(carStateViewId(), carState);
            }
        }
    }

    /**
     * Stores the label in houseState for the house row id and in carState for any other id, then
     * repaints the row text and color.
     */
    private void setStateLabel(int viewId, LabelBean bean) {
        if (viewId == houseStateViewId()) {
            houseState = bean;
        } else {
            carState = bean;
        }
        int position = findPosition(viewId);
        if (position != -1) {
            EditorItem item = adapter.getItem(position);
            Map<String, Object> map = new HashMap<>(1);
            // A null bean resets the row to the gray "please select" prompt; a chosen label shows
            // its name in black.
            if (bean != null) {
                map.put("action_color", blackTextColor);
                map.put("action", bean.getName());
            } else {
                map.put("action_color", grayTextColor);
                map.put("action", pleaseSelectText());
            }
            item.update(map);
            adapter.notifyItemChanged(position);
        }
    }

    /**
     * Does nothing once detached; otherwise marks the content as loaded and fills every row it
     * finds from the loaded project.
     */
    protected void fillFromBean(SickInputBean bean) {
        if (!isAdded()) {
            return;
        }
        contentLoaded = true;
        Map<String, Object> map;
        int position;

        // 总预算
        position = findPosition(R.id.money);
        if (position != -1) {
            AmountViewHolder holder = (AmountViewHolder) getViewHolder(position);
            // The number becomes a string, and that string is what the amount click sends to the
            // amount editor.
            holder.totalAmount = String.valueOf(bean.totalAmount);
            refreshItem(position);
        }

        // 标题
        position = findPosition(R.id.title);
        if (position != -1) {
            CoverListViewHolder holder = (CoverListViewHolder) getViewHolder(position);
            holder.content = bean.title;
            refreshItem(position);
        }

        // 详情
        position = findPosition(R.id.detail);
        if (position != -1) {
            DescriptionViewHolder holder = (DescriptionViewHolder) getViewHolder(position);
            holder.content = bean.description;
            refreshItem(position);
        }

        // 急用提款
        position = findPosition(emergencyDrawingViewId());
        if (position != -1) {
            SwitchViewHolder holder = (SwitchViewHolder) getViewHolder(position);
            holder.checked = bean.emergencyDrawing;
            refreshItem(position);
        }

        // 封面图
        position = findPosition(R.id.covers);
        if (position != -1) {
            // A null cover list yields an empty picture list, which still replaces whatever the
            // row held.
            int size = bean.cover != null ? bean.cover.size() : 0;
            List<UploadCover> list = new ArrayList<>(size);
            UploadCover cover;
            CommonCoverBean imageBean;
            for (int i = 0; i < size; i++) {
                imageBean = bean.cover.get(i);
                cover = new UploadCover();
                cover.image = imageBean.image;
                cover.thumb = imageBean.thumb;
                // Loaded covers are marked with the SUCCESS ordinal so the pictures row treats
                // them as already uploaded.
                cover.status = UploadStatus.SUCCESS.ordinal();
                list.add(cover);
            }
            map = new HashMap<>(1);
            map.put("pictures", list);
            PicturesViewHolder holder = (PicturesViewHolder) getViewHolder(position);
            holder.update(map);
            refreshItem(position);
        }

        // 房产车产
        if (bean.property != null) {
            property = bean.property;
            fillFormFromProperty();
        }

        // Loading is hidden only on the attached path, after all rows are filled.
        hideLoading();
    }

    @Override
    public void showModifySuccess() {
        // Opens the love result page with a bundle built from the project type and uuid, then lets
        // the base class finish its own handling.
        Bundle bundle = UriRouter.buildBundle(projectType, uuid, 3349);
        UriRouter.openUri(getContext(), ApiUrls.PROJECT_RESULT_URI.buildUpon().appendPath("love").build(), -1, bundle);
        super.showModifySuccess();
    }

    @Override
    public void onSubmitFinished(String newSever) {
        // The returned uuid is stored before the success dialog appears, because both of its
        // buttons build routes from uuid.
        uuid = newSever;
        showSuccessDialog();
    }

    void onSubmitError(Throwable error) {
        // Clears both loading indicators, shows the message only for a non-null error, and closes
        // the activity in every case.
        hideLoading();
        dismissLoadingDialog();
        if (error != null) {
            String message = ErrorHandler2.getErrorMessage(error);
            showError(message);
        }
        finishActivity();
    }

    @Override
    public void reloadData() {
        // Reload reuses the same load path as the amount-change result.
        presenter.loadProject(uuid);
    }

    @Override
    public boolean onBackPressed() {
        // Returning true consumes back, leaving any exit to the prompt dialog.
        showBackPromptDialog();
        return true;
    }

    @Override
    public void onDestroy() {
        // Dismisses every sheet and dialog and nulls the cached dialogs before super, so none
        // outlives the fragment.
        dismissLoadingDialog();
        dismissLabelSheet();
        dismissProtocolDialog();
        protocolDialog = null;
        dismissSuccessDialog();
        successDialog = null;

        super.onDestroy();
    }
}
