/*
 * Lets the payee of a sick-relief project state their relation to the patient, and rebuilds the
 * editor form to match. Tapping a relation option marks it selected in the relation group, removes
 * every item below that group and appends the presenter's items for the new relation. It then
 * wires picture controllers when the relation is couple or family. Patient details come from the
 * arguments, while patient type and relation are kept through the saved state. Back press and
 * toolbar navigation both open the project page and close the activity; a successful verification
 * first opens the result page and then closes the activity.
 */
package com.melsarix.social.ui.activity.project.sick.verify;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.res.ResourcesCompat;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.melsarix.social.R;
import com.melsarix.social.bean.account.bankcard.BankCardBean;
import com.melsarix.social.router.ApiUrls;
import com.melsarix.social.ui.activity.project.editor.base.EditorItem;
import com.melsarix.social.ui.activity.project.editor.viewholder.EditorGroup;
import com.melsarix.social.ui.activity.project.editor.viewholder.controller.CompositeUnitHolder;
import com.melsarix.social.ui.activity.project.editor.viewholder.controller.CoverUnitHolder;
import com.melsarix.social.ui.activity.project.editor.viewholder.unit.EditorUnit;
import com.melsarix.social.ui.activity.project.editor.viewholder.unit.SelectableUnit;
import com.melsarix.social.ui.activity.project.verify.VerifyBaseFragment;
import com.melsarix.social.util.UriRouter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 疾病项目领取人认证页面<br>
 */
public class SickPayeeVerifyFragment extends VerifyBaseFragment<SickPayeeVerifyPresenter> {
    /**
     * 患者类型
     */

    String patientType;
    /**
     * 关系
     */

    String relationType;
    /**
     * 患者姓名
     */

    String patientName;
    /**
     * 患者身份证信息
     */

    String patientIdentification;
    /**
     * 已绑定的银行卡数据
     */
    List<BankCardBean> bankCards;


    /**
     * Returning true consumes the back press, so the activity's default back handling does not
     * run; goHome closes the activity itself.
     */
    @Override
    public boolean onBackPressed() {
        goHome();
        return true;
    }

    /**
     * Called with the view ID of a tapped relation option. An ID that matches none of the four
     * options leaves relation null, and the method returns without changing anything.
     */
    void selectRelation(int viewId) {
        //获取标识当前受助关系的字符串
        String relation = null;
        if (viewId == getSelfViewId()) {
            relation = "self";
        } else if (viewId == getKinsfolkViewId()) {
            relation = "family";
        } else if (viewId == getCoupleViewId()) {
            relation = "couple";
        } else if (viewId == getOrganizationViewId()) {
            relation = "organization";
        }

        //标识存在且变化才继续执行
        if (TextUtils.isEmpty(relation) || relation.equals(relationType)) {
            return;
        }

        //标识变化，记录当前标识，并更新每一个卡片项目（受助关系）的状态
        relationType = relation;
        int position = findPositionById(getRelationViewId());
        EditorGroup group = (EditorGroup) getItemAt(position);
        // The list is a shallow copy, so its units are the group's own objects and the selected
        // flags below change on them too. The copy is then handed over as the "units" payload.
        List targetUnits = new ArrayList<>(group.getUnits());
        int count = targetUnits.size();
        for (int i = 0; i < count; i++) {
            SelectableUnit sample = (SelectableUnit) targetUnits.get(i);
            // Each unit is selected only if its id equals viewId, so at most one stays selected
            // and every other one is cleared.
            sample.selected = sample.id == viewId;
        }
        Map<String, Object> payloads = new HashMap<>(1);
        payloads.put("units", targetUnits);
        group.applyPayloads(payloads);

        //按新的受助关系重建关系选项之下的条目
        int oldPosition = position + 1;
        // Everything from the item after the relation group to the end of the list is dropped.
        // Example: a relation group at position 3 in a list of 10 items gives oldPosition 4 and
        // oldCount 6, which removes positions 4 to 9.
        int oldCount = adapter.getItemCount() - oldPosition;
        //找到这些条目的位置（从关系选项之下开始）
        //删除与旧关系相匹配的领取人附加信息项
        adapter.removeItems(oldPosition, oldCount);
        //指定新的关系据此生成新的领取人附加信息项
        List<EditorItem> items = presenter.createRelationItems(relationType);
        //将其添加到关系选项之下
        adapter.addItems(oldPosition, items);
        //配置图片选择项以限制某些不必要的选项
        if ("couple".equals(relationType) || "family".equals(relationType)) {
            // This has to run after addItems, so that the lookup by ID in setupPictureControllers
            // sees the items built for the new relation.
            setupPictureControllers();
        }
    }

    /**
     * Builds the controller for the relation identity picture group and passes it as the
     * "controller" payload. Couple gets one CoverUnitHolder on the marriage picture unit. Any
     * other relation gets one holder for each of the three family picture units, combined in a
     * CompositeUnitHolder; from selectRelation only family reaches that branch.
     */
    void setupPictureControllers() {
        int position = findPositionById(getRelationIdentityPictureViewId());
        EditorGroup group = (EditorGroup) getItemAt(position);
        Object controller;
        if ("couple".equals(relationType)) {
            EditorUnit unit = (EditorUnit) group.getUnitAt(group.indexOfUnit(getAddMarryPictureViewId()));
            // The couple holder gets 2 as its last argument, while each family holder below gets
            // 1.
            controller = new CoverUnitHolder(getContext(), group, unit, 2);
        } else {
            ArrayList<CoverUnitHolder> holders = new ArrayList<>(3);

            EditorUnit payee = (EditorUnit) group.getUnitAt(group.indexOfUnit(getAddFamilyPayeePictureViewId()));
            holders.add(new CoverUnitHolder(getContext(), group, payee, 1));

            EditorUnit patient = (EditorUnit) group.getUnitAt(group.indexOfUnit(getAddFamilyPatientPictureViewId()));
            holders.add(new CoverUnitHolder(getContext(), group, patient, 1));

            EditorUnit first = (EditorUnit) group.getUnitAt(group.indexOfUnit(getAddFamilyFirstPictureViewId()));
            holders.add(new CoverUnitHolder(getContext(), group, first, 1));

            controller = new CompositeUnitHolder(holders);
        }

        Map<String, Object> payloads = new HashMap<>(1);
        payloads.put("controller", controller);
        group.applyPayloads(payloads);
    }

    /**
     * The order matters here: the base handling runs first, then the result page is opened, and
     * only then is the host activity closed with RESULT_OK.
     */
    @Override
    public void onVerifySuccess(String uuid) {
        super.onVerifySuccess(uuid);
        onVerifyCompleted();
        finishWithResult();
    }

    /**
     * Opens the project page under the love path for this project with FLAG_ACTIVITY_CLEAR_TOP.
     * That brings an existing instance of that activity forward and clears the activities above
     * it, and this activity then closes.
     */
    protected void goHome() {
        Uri target = ApiUrls.Routes.PROJECT.buildUpon().appendPath("love").appendPath(projectUuid).build();
        UriRouter.openUri(getActivity(), target, Intent.FLAG_ACTIVITY_CLEAR_TOP, 0);
        finishWithResult();
    }

    @Override
    protected void onVerifyCompleted() {
        // The result page under the love path receives a bundle holding the verify tag, the
        // project UUID and the fixed value 3349.
        Bundle extras = UriRouter.buildBundle("verify", projectUuid, 3349);
        Uri target = ApiUrls.PROJECT_RESULT_URI.buildUpon().appendPath("love").build();
        UriRouter.openUri(getContext(), target, -1, extras);
    }

    @Override
    public void finishWithResult() {
        Activity activity = getActivity();
        // When the fragment is detached, getActivity returns null and nothing happens.
        if (activity != null) {
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
        }
    }

    @Override
    protected void createPresenter() {
        presenter = new SickPayeeVerifyPresenter(this);
    }

    @Override
    protected void initToolBar() {
        super.initToolBar();
        // This replaces whatever navigation listener the base toolbar set, so the navigation icon
        // goes home just like the back key.
        barTool.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                goHome();
            }
        });
    }

    @Override
    public void parseArguments(Bundle arguments) {
        // Expects a non-null bundle. Patient name and identification are read only from the
        // arguments and are never written to the saved state; relationType is not read here and
        // comes only from the saved state.
        super.parseArguments(arguments);
        patientType = arguments.getString("patient_type");
        patientName = arguments.getString("patient_name");
        patientIdentification = arguments.getString("patient_identification");

    }

    @Override
    protected void onRestoreState(Bundle savedInstanceState) {
        super.onRestoreState(savedInstanceState);
        if (savedInstanceState != null) {
            patientType = savedInstanceState.getString("patient_type");
            relationType = savedInstanceState.getString("relation_type");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // These keys must stay in step with the ones read in onRestoreState.
        outState.putString("patient_type", patientType);
        outState.putString("relation_type", relationType);
        super.onSaveInstanceState(outState);
    }

    //受助关系的选项视图ID
    int getRelationViewId() {
        return R.id.relation;
    }

    /**
     * These four IDs are the values selectRelation maps to self, family, couple and organization;
     * note that the kinsfolk option maps to family.
     */
    int getSelfViewId() {
        return R.id.self;
    }

    int getKinsfolkViewId() {
        return R.id.kinsfolk;
    }

    int getCoupleViewId() {
        return R.id.couple;
    }

    int getOrganizationViewId() {
        return R.id.organization;
    }


    //默认情况下领取人姓名的编辑视图的ID
    int getRealnameViewId() {
        return R.id.realname;
    }

    //默认情况下领取人身份证的编辑视图的ID
    int getIdentityViewId() {
        return R.id.identity;
    }

    //默认情况下领取人电话的编辑视图的ID
    int getTelViewId() {
        return R.id.tel;
    }

    //默认情况下领取人身份证扫描件的图片选择视图的ID
    int getIdentityPictureViewId() {
        return R.id.identity_picture;
    }


    //机构名称的编辑视图的ID
    int getOrganizationNameViewId() {
        return R.id.organization_name;
    }

    //机构电话的编辑视图的ID
    int getOrganizationTelViewId() {
        return R.id.organization_tel;
    }

    //机构证件的图片选择视图的ID
    int getOrganizationIdentityPictureViewId() {
        return R.id.organization_identity_picture;
    }

    //指定银行卡的编辑视图的ID
    int getBankcardsViewId() {
        return R.id.bankcards;
    }

    int getIdentityTypeViewId() {
        return R.id.identity_type;
    }

    /**
     * ID of the group that holds the marriage and family picture units looked up in
     * setupPictureControllers.
     */
    int getRelationIdentityPictureViewId() {
        return R.id.relation_identity_picture;
    }

    /**
     * Converts the medium text size dimension resource to whole pixels.
     */
    int getMediumTextSize() {
        return getResources().getDimensionPixelSize(R.dimen.text_size_medium);
    }

    /**
     * These IDs name picture units inside the relation identity picture group: the marriage one is
     * used for couple, and the three family ones for family.
     */
    int getAddMarryPictureViewId() {
        return R.id.add_marry_picture;
    }

    int getAddFamilyPayeePictureViewId() {
        return R.id.add_family_payee_picture;
    }

    int getAddFamilyPatientPictureViewId() {
        return R.id.add_family_patient_picture;
    }

    int getAddFamilyFirstPictureViewId() {
        return R.id.add_family_first_picture;
    }

    /**
     * Fills the template's $1 placeholder with the marriage text for couple and with the family
     * text otherwise. It then shrinks and greys everything from the last occurrence of that text
     * to the end of the label. Example: in a 10-character label where the type text starts at
     * index 6, both spans cover indices 6 to 10. The fragment must be attached, because the
     * activity theme is read.
     */
    CharSequence buildRelationLabel(String relationType) {
        Resources resources = getResources();
        Resources.Theme theme = getActivity().getTheme();
        boolean isCouple = "couple".equals(relationType);
        String type = getString(isCouple ? R.string.identity_type_marriage : R.string.identity_type_family);
        String label = getString(R.string.project_vericy_payee_relation_identification_template).replace("$1", type);
        int start = label.lastIndexOf(type);
        AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(resources.getDimensionPixelSize(R.dimen.text_size_small));
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(ResourcesCompat.getColor(resources, R.color.color666, theme));
        SpannableStringBuilder ssb = new SpannableStringBuilder(label);
        ssb.setSpan(sizeSpan, start, ssb.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        ssb.setSpan(colorSpan, start, ssb.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return ssb;
    }

    /**
     * Only the family relation has a hint; every other value, null included, gets null.
     */
    CharSequence getRelationHint(String relationType) {
        return "family".equals(relationType) ? getText(R.string.project_vericy_payee_relation_identification_hint) : null;
    }
}
