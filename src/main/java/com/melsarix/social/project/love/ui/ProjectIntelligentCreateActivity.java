/*
 * Drafts a fundraising post: the title and body editors are filled from string-resource templates
 * completed with the details in the Parcelable extra "info", or, when no extra is given, from
 * drafts cached in DeadlineReminder. The two change buttons cycle through the variants in the
 * titles and contents lists, keeping the user's edits in place, and onClickCommit validates the
 * form before handing a ProjectWeLoveBean to the presenter. The lists, the two cycling indices and
 * the cache flag are shared by loading, cycling, saving and clearing. finish writes the lists back
 * to the cache unless onRefresh has cleared it first. onCreate must bind the views and obtain
 * preferenceCache before loadContent runs, because loading reads both.
 */
package com.melsarix.social.project.love.ui;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meituan.android.walle.WalleChannelReader;
import com.melsarix.social.R;
import com.melsarix.social.bean.ImageBean;
import com.melsarix.social.bean.common.CommonCoverBean;
import com.melsarix.social.project.love.bean.ProjectCollectPublisherPostBean;
import com.melsarix.social.project.love.bean.ProjectWeLoveBean;
import com.melsarix.social.project.love.basic.ProjectRefreshView;
import com.melsarix.social.project.love.verify.ProjectPublishPresenter;
import com.melsarix.social.project.love.verify.ProjectPublishView;
import com.melsarix.social.ui.Application;
import com.melsarix.social.ui.activity.BaseActivity;
import com.melsarix.social.ui.view.UploadImageView;
import com.melsarix.social.util.DialogUtil;
import com.melsarix.social.util.DeadlineReminder;
import com.melsarix.social.util.PageRouter;

import com.melsarix.social.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements ProjectRefreshView through onRefresh, which the presenter it creates can call to wipe
 * the cached draft; loadContent also calls it directly when there is nothing to show.
 */
public class ProjectIntelligentCreateActivity extends BaseActivity implements ProjectRefreshView {

    @BindView(R.id.v_upload_image)
    UploadImageView uploadImageView;
    @BindView(R.id.et_project_edit_title_content)
    EditText etProjectEditTitleContent;
    @BindView(R.id.et_project_edit_main_content)
    EditText etProjectEditMainContent;
    @BindView(R.id.tv_tip_content)
    protected TextView tvTipContent;
    @BindView(R.id.tv_commitment)
    TextView tvCommitment;
    @BindView(R.id.et_project_edit_money_content)
    EditText etProjectEditMoneyContent;
    @BindView(R.id.tv_project_edit_content)
    TextView tvProjectEditContent;
    @BindView(R.id.tv_examples1)
    TextView tvExamples1;
    @BindView(R.id.examples1View)
    View examples1View;
    @BindView(R.id.tv_examples2)
    TextView tvExamples2;
    @BindView(R.id.examples2View)
    View examples2View;
    @BindView(R.id.tvHowToImages)
    TextView tvHowToImages;
    @BindView(R.id.barTool)
    protected Toolbar barTool;
    @BindView(R.id.ll_container)
    protected LinearLayout llContainer;
    @BindView(R.id.rootView)
    protected LinearLayout rootView;
    @BindView(R.id.scrollView)
    protected ScrollView scrollView;

    /**
     * Created on the first tap of the agreement link by showProtocolDialog and reused after that;
     * onDestroy dismisses it if it is showing.
     */
    protected Dialog protocolDialog;
    private Toolbar toolbar;

    /**
     * Key-value store for the draft. It holds the flag "project_create_cache", the list sizes, one
     * indexed key per title and content, and the separately saved first-slot texts
     * "project_create_title" and "project_create_content".
     */
    private DeadlineReminder preferenceCache;
    /**
     * Cycling counters that only grow. The editors show titles.get(titleIndex % size) and
     * contents.get(contentIndex % size), so the displayed slot wraps around while the counter
     * keeps rising. onNewIntent resets both to 0.
     */
    private int titleIndex = 0;
    private int contentIndex = 0;

    private List<String> contents;
    private List<String> titles;

    /**
     * Set by onRefresh so that finish skips saveCache; without it, finishing would write back the
     * very draft that was just removed.
     */
    private boolean cacheCleared;

    /**
     * Patient and fundraising details from the launching Intent. When it is null, every template
     * comes from the cache instead of from resources.
     */
    private ProjectCollectPublisherPostBean publishPost;
    private ProjectPublishView presenter;


    /**
     * Title templates for relation "1". buildTemplates passes diseaseName into entries 0, 3, 4 and
     * 5 and formats the others with no arguments, so the resources must agree with that split.
     */
    private int[] selfTitleIds = new int[]{
            R.string.project_intelligent_create_title_self_1,
            R.string.project_intelligent_create_title_self_2,
            R.string.project_intelligent_create_title_self_3,
            R.string.project_intelligent_create_title_self_4,
            R.string.project_intelligent_create_title_self_5,
            R.string.project_intelligent_create_title_self_6,
            R.string.project_intelligent_create_title_self_7,
            R.string.project_intelligent_create_title_self_8
    };

    /**
     * Title templates shared by relations "2" and "3"; entry 0 takes diseaseName and the rest take
     * patient.
     */
    private int[] parentTitleIds = new int[]{
            R.string.project_intelligent_create_title_parent_1,
            R.string.project_intelligent_create_title_parent_2,
            R.string.project_intelligent_create_title_parent_3,
            R.string.project_intelligent_create_title_parent_4,
            R.string.project_intelligent_create_title_parent_5
    };

    /**
     * Title templates shared by relations "4" and "5"; entry 2 is formatted without arguments and
     * the rest take patient.
     */
    private int[] coupleTitleIds = new int[]{
            R.string.project_intelligent_create_title_couple_1,
            R.string.project_intelligent_create_title_couple_2,
            R.string.project_intelligent_create_title_couple_3,
            R.string.project_intelligent_create_title_couple_4,
            R.string.project_intelligent_create_title_couple_5
    };

    /**
     * Title templates shared by relations "6" and "7"; entry 0 takes diseaseName then patient, and
     * the rest take patient.
     */
    private int[] childTitleIds = new int[]{
            R.string.project_intelligent_create_title_child_1,
            R.string.project_intelligent_create_title_child_2,
            R.string.project_intelligent_create_title_child_3,
            R.string.project_intelligent_create_title_child_4,
            R.string.project_intelligent_create_title_child_5
    };

    /**
     * Title templates for any other relation value, including null, since every branch test calls
     * equals on a literal.
     */
    private int[] commonTitleIds = new int[]{
            R.string.project_intelligent_create_title_1,
            R.string.project_intelligent_create_title_2,
            R.string.project_intelligent_create_title_3,
            R.string.project_intelligent_create_title_4,
            R.string.project_intelligent_create_title_5
    };

    /**
     * Body templates for relation "1". The switch in buildTemplates has cases 0 to 3, so adding a
     * fifth entry without a matching case would add no body for it.
     */
    private int[] selfContentIds = new int[]{
            R.string.project_intelligent_create_content_self_1,
            R.string.project_intelligent_create_content_self_2,
            R.string.project_intelligent_create_content_self_3,
            R.string.project_intelligent_create_content_self_4
    };


    /**
     * Body templates for relations "2" and "3"; an entry without a case would get an empty body
     * through the default branch.
     */
    private int[] parentContentIds = new int[]{
            R.string.project_intelligent_create_content_parent_1,
            R.string.project_intelligent_create_content_parent_2,
            R.string.project_intelligent_create_content_parent_3,
    };

    private int[] coupleContentIds = new int[]{
            R.string.project_intelligent_create_content_couple_1,
            R.string.project_intelligent_create_content_couple_2,
            R.string.project_intelligent_create_content_couple_3
    };

    private int[] childContentIds = new int[]{
            R.string.project_intelligent_create_content_child_1,
            R.string.project_intelligent_create_content_child_2,
            R.string.project_intelligent_create_content_child_3
    };

    private int[] commonContentIds = new int[]{
            R.string.project_intelligent_create_content_1,
            R.string.project_intelligent_create_content_2,
            R.string.project_intelligent_create_content_3
    };


    /**
     * Rebuilds both lists from scratch, asks the presenter to load the publishing explanation,
     * then fills the editors. With an intent payload it also fills the amount field. Without one,
     * it fills the editors only when the cache flag is set.
     */
    private void loadContent() {
        // A new presenter is created on every load, so onNewIntent also replaces the one from
        // onCreate.
        presenter = new ProjectPublishPresenter(this, this);
        titles = new ArrayList<>();
        contents = new ArrayList<>();
        buildTemplates();
        presenter.loadPublishExplain();

        int titleSize = titles.size();
        int contentSize = contents.size();
        // An empty list means there is nothing to cycle through, and the modulo below would divide
        // by zero. The cache is wiped and super.finish is called directly, which bypasses this
        // class's finish and so does not save the empty lists.
        if (titleSize == 0 || contentSize == 0) {
            onRefresh();
            super.finish();
            return;
        }
        // goalAmount is written as given, while spentAmount is divided by 100 in the templates;
        // keep that difference in mind when changing either.
        if (publishPost != null) {
            etProjectEditMoneyContent.setText(String.valueOf(publishPost.goalAmount));
            etProjectEditTitleContent.setText(titles.get(titleIndex % titleSize));
            etProjectEditMainContent.setText(contents.get(contentIndex % contentSize));
        } else if (preferenceCache.getBooleanOrDefault("project_create_cache", false)) {
            if (!TextUtils.isEmpty(preferenceCache.getString("project_create_title"))) {
                etProjectEditTitleContent.setText(preferenceCache.getString
                        ("project_create_title"));
            } else {
                etProjectEditTitleContent.setText(titles.get(titleIndex % titleSize));
            }
            if (TextUtils.isEmpty(preferenceCache.getString("project_create_content"))) {
                etProjectEditMainContent.setText(contents.get(contentIndex % contentSize));
            } else {
                etProjectEditMainContent.setText(preferenceCache.getString
                        ("project_create_content"));
            }
        }

    }

    /**
     * Fills titles and contents. With a payload, relation chooses one of five template groups, and
     * each group is formatted with phrases assembled from the payload. Without one, it replays the
     * lists that saveCache stored, and leaves them empty when the cache flag is false.
     */
    private void buildTemplates() {
        if (publishPost != null) {
            String content;
            // Relation "1": the template texts are used as returned, with no placeholder
            // substitution afterwards.
            if ("1".equals(publishPost.relation)) {
                for (int i = 0; i < selfTitleIds.length; i++) {
                    int title = selfTitleIds[i];
                    if (i != 0 && i != 3 && i != 4 && i != 5) {
                        titles.add(getString(title));
                    } else {
                        titles.add(getString(title, publishPost.diseaseName));
                    }
                }

                // Concatenated with no separator. A null part is appended as the text "null" by
                // Java string concatenation.
                String place = publishPost.provinceIdName + publishPost.cityIdName + publishPost.areaIdName;
                // Returns an empty string for dates with fewer than three dash-separated parts,
                // which turns off every date phrase below.
                String diseaseDate = formatDate(publishPost.diseaseDate);
                String age = "";
                // Optional pieces start as empty strings and are filled only when the source value
                // is present, so a missing age or amount drops out of the sentence instead of
                // printing null.
                if (publishPost.patientAge != null) {
                    age = "今年" + publishPost.patientAge + "岁，";
                }
                String diseaseDateDescribe = "";
                String cost = "";
                // The loop index picks both the template and the switch case. Each case builds its
                // own wording for the date and cost phrases before formatting.
                for (int i = 0; i < selfContentIds.length; i++) {
                    int contentId = selfContentIds[i];
                    switch (i) {
                        case 0:
                            if (!StringUtils.isEmpty(diseaseDate)) {
                                diseaseDateDescribe = "于" + diseaseDate + "，";
                            }
                            if (publishPost.spentAmount != null) {
                                // spentAmount is divided by 100 before printing, while goalAmount
                                // is passed unscaled. For example, a spentAmount of 150000 is
                                // shown as 1500 in the text.
                                cost = "现在已经花去" + publishPost.spentAmount / 100 + "元，";
                            }
                            content = getString(contentId, publishPost.patient,
                                    age,
                                    place,
                                    diseaseDateDescribe,
                                    publishPost.hospital,
                                    publishPost.diseaseName,
                                    cost,
                                    publishPost.goalAmount);
                            contents.add(content);
                            break;
                        case 1:
                            if (!StringUtils.isEmpty(diseaseDate)) {
                                diseaseDateDescribe = diseaseDate + "，";
                            }
                            if (publishPost.spentAmount != null) {
                                cost = "现在为了治病已经花费了" + publishPost.spentAmount / 100 + "元。";
                            }
                            content = getString(contentId, publishPost.patient,
                                    age,
                                    place,
                                    diseaseDateDescribe,
                                    publishPost.hospital,
                                    publishPost.diseaseName,
                                    cost,
                                    publishPost.goalAmount);
                            contents.add(content);
                            break;
                        case 2:
                            if (!StringUtils.isEmpty(diseaseDate)) {
                                diseaseDateDescribe = "然而在" + diseaseDate + "，";
                            }
                            if (publishPost.spentAmount != null) {
                                cost = "现在为了治病已经花费了" + publishPost.spentAmount / 100 + "元。";
                            }
                            // The format arguments are positional. Here hospital comes before the
                            // date phrase, unlike cases 0 and 1, and this order must match the
                            // placeholders in this template.
                            content = getString(contentId, publishPost.patient,
                                    age,
                                    place,
                                    publishPost.hospital,
                                    diseaseDateDescribe,
                                    publishPost.diseaseName,
                                    cost,
                                    publishPost.goalAmount);
                            contents.add(content);
                            break;
                        // Case 3 does not recompute diseaseDateDescribe, so it reuses the phrase
                        // built in case 2, "然而在" plus the date, or an empty string when there is
                        // no date. Reordering the cases would change this text.
                        case 3:
                            if (publishPost.spentAmount != null) {
                                cost = "从确诊到现在家里为我花费了" + publishPost.spentAmount / 100 + "元，";
                            }
                            content = getString(contentId, publishPost.patient,
                                    age,
                                    place,
                                    diseaseDateDescribe,
                                    publishPost.hospital,
                                    publishPost.diseaseName,
                                    cost,
                                    publishPost.goalAmount);
                            contents.add(content);
                            break;
                    }
                }


            } else if ("2".equals(publishPost.relation) || "3".equals(publishPost.relation)) {
                // Relations "2" and "3" share these templates. Each title is formatted first, and
                // then the placeholder "父亲/母亲" is narrowed to one word.
                for (int i = 0; i < parentTitleIds.length; i++) {
                    int title = parentTitleIds[i];
                    String titleText;
                    if (i != 0) {
                        titleText = getString(title, publishPost.patient);
                    } else {
                        titleText = getString(title, publishPost.diseaseName);
                    }
                    // "2" keeps "父亲" and "3" keeps "母亲". Any text without the placeholder passes
                    // through replace unchanged.
                    titles.add("2".equals(publishPost.relation)
                            ? titleText.replace("父亲/母亲", "父亲")
                            : titleText.replace("父亲/母亲", "母亲"));
                }

                String place = publishPost.provinceIdName + publishPost.cityIdName + publishPost.areaIdName;
                String diseaseDate = formatDate(publishPost.diseaseDate);
                // Shared by all three bodies. When publisher is empty, the self-introduction is
                // dropped and the sentence starts at the next argument.
                String author = "";
                if (!StringUtils.isEmpty(publishPost.publisher)) {
                    author = "我叫" + publishPost.publisher + "，";
                }
                String diseaseDateDescribe = "";
                String hospitalDescribe = "";
                String extraDescribe = "";
                for (int i = 0; i < parentContentIds.length; i++) {
                    int contentId = parentContentIds[i];
                    switch (i) {
                        case 0:
                            if (!StringUtils.isEmpty(diseaseDate)) {
                                diseaseDateDescribe = "在" + diseaseDate + "，";
                            }
                            if (publishPost.spentAmount != null) {
                                hospitalDescribe = "如今已经花去" + publishPost.spentAmount / 100 + "元。";
                            }
                            content = getString(contentId,
                                    author,
                                    place,
                                    publishPost.patient,
                                    diseaseDateDescribe,
                                    publishPost.hospital,
                                    publishPost.diseaseName,
                                    hospitalDescribe,
                                    publishPost.goalAmount);
                            // Unlike the relation "1" branch, the cases here only set content. The
                            // single add after the switch applies the placeholder substitution to
                            // every body.
                            break;
                        case 1:
                            if (!StringUtils.isEmpty(diseaseDate)) {
                                diseaseDateDescribe = diseaseDate + "，";
                            }
                            if (publishPost.spentAmount != null) {
                                hospitalDescribe = "前期费用我们已花费了" + publishPost.spentAmount / 100 + "元。";
                            }
                            content = getString(contentId, author,
                                    publishPost.patient,
                                    place,
                                    diseaseDateDescribe,
                                    publishPost.hospital,
                                    publishPost.diseaseName,
                                    hospitalDescribe,
                                    publishPost.goalAmount);
                            break;
                        case 2:
                            if (publishPost.patientAge != null) {
                                extraDescribe = publishPost.patientAge + "岁，";
                            }
                            if (!StringUtils.isEmpty(diseaseDate)) {
                                diseaseDateDescribe = diseaseDate + "那天，";
                            }
                            if (publishPost.spentAmount != null) {
                                hospitalDescribe = "我们已经花了" + publishPost.spentAmount / 100 + "元。";
                            }
                            content = getString(contentId, author,
                                    publishPost.patient,
                                    extraDescribe,
                                    place,
                                    diseaseDateDescribe,
                                    publishPost.hospital,
                                    publishPost.diseaseName,
                                    hospitalDescribe,
                                    publishPost.goalAmount);
                            break;
                        // Not reached with the current three templates, but an extra template id
                        // would produce an empty body rather than a stale one.
                        default:
                            content = "";
                            break;
                    }
                    contents.add("2".equals(publishPost.relation)
                            ? content.replace("父亲/母亲", "父亲")
                            : content.replace("父亲/母亲", "母亲"));
                }

            } else if ("4".equals(publishPost.relation) || "5".equals(publishPost.relation)) {
                // Relations "4" and "5" share these templates, with "妻子/丈夫" narrowed after
                // formatting. Title 2 takes no arguments.
                for (int i = 0; i < coupleTitleIds.length; i++) {
                    int title = coupleTitleIds[i];
                    String titleText;
                    if (i != 2) {
                        titleText = getString(title, publishPost.patient);
                    } else {
                        titleText = getString(title);
                    }
                    titles.add("4".equals(publishPost.relation)
                            ? titleText.replace("妻子/丈夫", "妻子")
                            : titleText.replace("妻子/丈夫", "丈夫"));
                }

                String place = publishPost.provinceIdName + publishPost.cityIdName + publishPost.areaIdName;
                String diseaseDate = formatDate(publishPost.diseaseDate);
                String author = "";
                if (!StringUtils.isEmpty(publishPost.publisher)) {
                    author = "我叫" + publishPost.publisher + "，";
                }
                String diseaseDateDescribe = "";
                String hospitalDescribe = "";
                String extraDescribe = "";
                for (int i = 0; i < coupleContentIds.length; i++) {
                    int contentId = coupleContentIds[i];
                    switch (i) {
                        case 0:
                            if (!StringUtils.isEmpty(diseaseDate)) {
                                diseaseDateDescribe = "在" + diseaseDate + "，";
                            }
                            if (publishPost.spentAmount != null) {
                                hospitalDescribe = "如今已经花去" + publishPost.spentAmount / 100 + "元。";
                            }
                            content = getString(contentId,
                                    author,
                                    place,
                                    publishPost.patient,
                                    diseaseDateDescribe,
                                    publishPost.hospital,
                                    publishPost.diseaseName,
                                    hospitalDescribe,
                                    publishPost.goalAmount);
                            break;
                        case 1:
                            if (publishPost.patientAge != null) {
                                extraDescribe = "今年" + publishPost.patientAge + "岁，";
                            }
                            if (!StringUtils.isEmpty(diseaseDate)) {
                                diseaseDateDescribe = diseaseDate + "，";
                            }
                            if (publishPost.spentAmount != null) {
                                hospitalDescribe = "我们已经花费" + publishPost.spentAmount / 100 + "元。";
                            }
                            content = getString(contentId, author,
                                    publishPost.patient,
                                    extraDescribe,
                                    place,
                                    diseaseDateDescribe,
                                    publishPost.hospital,
                                    publishPost.diseaseName,
                                    hospitalDescribe,
                                    publishPost.goalAmount);
                            break;
                        case 2:
                            if (publishPost.patientAge != null) {
                                // This phrase contains the placeholder "妻子/丈夫" itself. It is
                                // narrowed only because the replace at the add below runs on the
                                // whole formatted body.
                                extraDescribe = "家里有个" + publishPost.patientAge + "岁的妻子/丈夫";
                            }
                            if (!StringUtils.isEmpty(diseaseDate)) {
                                diseaseDateDescribe = diseaseDate + "，";
                            }
                            // This template is not given hospitalDescribe, so no spent amount
                            // appears in it even when spentAmount is set.
                            content = getString(contentId,
                                    author,
                                    place,
                                    extraDescribe,
                                    publishPost.patient,
                                    diseaseDateDescribe,
                                    publishPost.hospital,
                                    publishPost.diseaseName,
                                    publishPost.goalAmount);
                            break;
                        default:
                            content = "";
                            break;
                    }
                    contents.add("4".equals(publishPost.relation)
                            ? content.replace("妻子/丈夫", "妻子")
                            : content.replace("妻子/丈夫", "丈夫"));
                }

            } else if ("6".equals(publishPost.relation) || "7".equals(publishPost.relation)) {
                // Relations "6" and "7" share these templates, with "儿子/女儿" narrowed after
                // formatting. Title 0 takes two arguments in the order diseaseName, patient.
                for (int i = 0; i < childTitleIds.length; i++) {
                    int title = childTitleIds[i];
                    String titleText;
                    if (i != 0) {
                        titleText = getString(title, publishPost.patient);
                    } else {
                        titleText = getString(title, publishPost.diseaseName, publishPost.patient);
                    }
                    titles.add("6".equals(publishPost.relation)
                            ? titleText.replace("儿子/女儿", "儿子")
                            : titleText.replace("儿子/女儿", "女儿"));
                }

                String place = publishPost.provinceIdName + publishPost.cityIdName + publishPost.areaIdName;
                String diseaseDate = formatDate(publishPost.diseaseDate);
                String author = "";
                if (!StringUtils.isEmpty(publishPost.publisher)) {
                    author = "我叫" + publishPost.publisher + "，";
                }
                String diseaseDateDescribe = "";
                String hospitalDescribe = "";
                String extraDescribe = "";
                for (int i = 0; i < childContentIds.length; i++) {
                    int contentId = childContentIds[i];
                    switch (i) {
                        case 0:
                            if (publishPost.patientAge != null) {
                                extraDescribe = "今年" + publishPost.patientAge + "岁，";
                            }
                            if (!StringUtils.isEmpty(diseaseDate)) {
                                diseaseDateDescribe = diseaseDate + "，";
                            }

                            // This first template is passed neither a spent amount nor goalAmount,
                            // so it carries no money figures.
                            content = getString(contentId, publishPost.patient,
                                    author,
                                    place,
                                    extraDescribe,
                                    diseaseDateDescribe,
                                    publishPost.hospital,
                                    publishPost.diseaseName);
                            break;
                        case 1:
                            if (publishPost.patientAge != null) {
                                extraDescribe = "今年刚" + publishPost.patientAge + "岁，";
                            }
                            if (!StringUtils.isEmpty(diseaseDate)) {
                                diseaseDateDescribe = diseaseDate + "，";
                            }
                            if (publishPost.spentAmount != null) {
                                hospitalDescribe = "为了给他看病已经花费了" + publishPost.spentAmount / 100 + "元。";
                            }
                            content = getString(contentId, author,
                                    publishPost.patient,
                                    extraDescribe,
                                    place,
                                    diseaseDateDescribe,
                                    publishPost.hospital,
                                    publishPost.diseaseName,
                                    hospitalDescribe,
                                    publishPost.goalAmount);
                            break;
                        case 2:
                            if (publishPost.patientAge != null) {
                                // The pronoun is chosen directly from the relation: "7" gives "她"
                                // and any other value in this branch gives "他".
                                extraDescribe = ("7".equals(publishPost.relation)
                                        ? "她"
                                        : "他") + "才" + publishPost.patientAge + "岁呀，";
                            }
                            if (!StringUtils.isEmpty(diseaseDate)) {
                                diseaseDateDescribe = diseaseDate + "，";
                            }
                            if (publishPost.spentAmount != null) {
                                // The placeholder "儿子/女儿" in this phrase is resolved by the
                                // replace applied when the body is added.
                                hospitalDescribe = "从儿子/女儿确诊到现在我们已经花了" + publishPost.spentAmount / 100 + "元。";
                            }
                            content = getString(contentId,
                                    author,
                                    publishPost.patient,
                                    place,
                                    diseaseDateDescribe,
                                    publishPost.diseaseName,
                                    extraDescribe,
                                    hospitalDescribe,
                                    publishPost.goalAmount);
                            break;
                        default:
                            content = "";
                            break;
                    }
                    // "6" keeps "儿子" and "7" keeps "女儿", both in the body and in any embedded
                    // phrase.
                    contents.add("6".equals(publishPost.relation)
                            ? content.replace("儿子/女儿", "儿子")
                            : content.replace("儿子/女儿", "女儿"));
                }


            } else {
                // Fallback group for any other relation. Titles 0 and 4 take patient, 1 and 3 take
                // diseaseName, and 2 takes nothing; for example, i = 3 fails the first test and
                // passes the second, so diseaseName is used.
                for (int i = 0; i < commonTitleIds.length; i++) {
                    int title = commonTitleIds[i];
                    if (i != 0) {
                        if (i != 1 && i != 3) {
                            if (i != 4) {
                                titles.add(getString(title));
                            } else {
                                titles.add(getString(title, publishPost.patient));
                            }
                        } else {
                            titles.add(getString(title, publishPost.diseaseName));
                        }
                    } else {
                        titles.add(getString(title, publishPost.patient));
                    }
                }

                String place = publishPost.provinceIdName + publishPost.cityIdName + publishPost.areaIdName;
                String diseaseDate = formatDate(publishPost.diseaseDate);
                String diseaseDateDescribe = "";
                String extraDescribe = "";
                String age = "";
                if (publishPost.patientAge != null) {
                    age = "今年" + publishPost.patientAge + "岁，";
                }
                String cost = "";
                for (int i = 0; i < commonContentIds.length; i++) {
                    int contentId = commonContentIds[i];
                    switch (i) {
                        case 0:
                            if (!StringUtils.isEmpty(diseaseDate)) {
                                diseaseDateDescribe = diseaseDate + "，";
                            }
                            if (publishPost.spentAmount != null) {
                                cost = "短短时间已花费" + publishPost.spentAmount / 100 + "元，";
                            }
                            content = getString(contentId, publishPost.patient,
                                    age,
                                    place,
                                    diseaseDateDescribe,
                                    publishPost.diseaseName,
                                    publishPost.hospital,
                                    cost,
                                    publishPost.goalAmount);
                            contents.add(content);
                            break;
                        case 1:
                            if (!StringUtils.isEmpty(diseaseDate)) {
                                diseaseDateDescribe = diseaseDate + "，";
                            }
                            if (publishPost.spentAmount != null) {
                                cost = "现在已经花了" + publishPost.spentAmount / 100 + "元。";
                            }
                            content = getString(contentId,
                                    publishPost.patient,
                                    age,
                                    place,
                                    diseaseDateDescribe,
                                    publishPost.diseaseName,
                                    publishPost.hospital,
                                    cost,
                                    publishPost.goalAmount);
                            contents.add(content);
                            break;
                        // This template takes six arguments and no age. Its spent-amount sentence
                        // goes into extraDescribe rather than cost.
                        case 2:
                            if (!StringUtils.isEmpty(diseaseDate)) {
                                diseaseDateDescribe = "在" + diseaseDate + "，";
                            }
                            if (publishPost.spentAmount != null) {
                                extraDescribe = "如今已经花去" + publishPost.spentAmount / 100 + "元。";
                            }
                            content = getString(contentId,
                                    publishPost.patient,
                                    place,
                                    diseaseDateDescribe,
                                    publishPost.diseaseName,
                                    extraDescribe,
                                    publishPost.goalAmount);
                            contents.add(content);
                            break;
                    }
                }
            }
        } else {
            // Restores the lists in the same index order saveCache used. A missing key is added as
            // whatever getString returns for it, so the stored sizes must match the stored
            // entries.
            if (preferenceCache.getBooleanOrDefault("project_create_cache", false)) {
                int size = preferenceCache.getInt("project_create_title_size");
                for (int i = 0; i < size; i++) {
                    titles.add(preferenceCache.getString(
                            "project_create_title" + i));
                }
                int contentSize = preferenceCache.getInt("project_create_content_size");
                for (int i = 0; i < contentSize; i++) {
                    contents.add(preferenceCache.getString(
                            "project_create_content" + i));
                }
            }
        }
    }


    /**
     * Writes each list as a size key plus one key per index, then raises the flag that
     * buildTemplates and loadContent check. Edits kept in the lists by the change buttons are
     * saved too.
     */
    private void saveCache() {
        int titleSize = titles.size();
        preferenceCache.putInt("project_create_title_size", titleSize);
        for (int i = 0; i < titleSize; i++) {
            preferenceCache.putString("project_create_title" + i, titles.get(i));
        }
        int contentSize = contents.size();
        preferenceCache.putInt("project_create_content_size", contentSize);
        for (int i = 0; i < contentSize; i++) {
            preferenceCache.putString("project_create_content" + i, contents.get(i));
        }
        preferenceCache.putBoolean("project_create_cache", true);
    }

    /**
     * Turns a dash-separated "Y-M-D" value into "Y年M月D日". Parts after the third are ignored, and
     * input with fewer than three parts yields an empty string.
     */
    private String formatDate(String diseaseDate) {
        String[] split = diseaseDate.split("-");
        StringBuilder builder = new StringBuilder();
        if (split.length >= 3) {
            builder.append(split[0]).append("年")
                    .append(split[1]).append("月")
                    .append(split[2]).append("日");
        }
        return builder.toString();
    }

    /**
     * Sets up the toolbar, help texts, the expandable examples, the focus animation, the image
     * picker, the agreement link and the phone line. It depends on ButterKnife having bound the
     * fields already.
     */
    private void initView() {
        toolbar = (Toolbar) this.findViewById(R.id.barTool);
        toolbar.setTitle("发起大病救助");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        // The help resource is parsed as HTML so that its markup is shown as styled text.
        tvHowToImages.setText(Html.fromHtml(getResources().getString(R.string.how_to_write_images)));

        tvExamples1.getPaint().setAntiAlias(true);
        // Toggles the title example. Its text is set each time the panel is shown, not just once.
        tvExamples1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (examples1View.getVisibility() == View.GONE) {
                    examples1View.setVisibility(View.VISIBLE);
                    TextView examplesText = (TextView) examples1View.findViewById(R.id.text);
                    examplesText.setText(Html.fromHtml(getString(R.string.how_to_write_title)));
                } else {
                    examples1View.setVisibility(View.GONE);
                }
            }
        });

        // While the body editor has focus, llContainer slides down by the toolbar height; it
        // slides back and is hidden when focus leaves.
        etProjectEditMainContent.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFoucs) {
                // Skips the animation when the bound views are no longer set, since both
                // animations read barTool's height and pad rootView.
                if (llContainer == null || barTool == null) {
                    return;
                }
                if (hasFoucs) {
                    startAnimation(llContainer);
                } else {
                    closeAnimation(llContainer);
                }
            }
        });
        tvExamples2.getPaint().setAntiAlias(true);
        // Same toggle as the first example panel, for the body example.
        tvExamples2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (examples2View.getVisibility() == View.GONE) {
                    examples2View.setVisibility(View.VISIBLE);
                    TextView examplesText = (TextView) examples2View.findViewById(R.id.text);
                    examplesText.setText(Html.fromHtml(getString(R.string.how_to_write_content)));
                } else {
                    examples2View.setVisibility(View.GONE);
                }
            }
        });

        // The upload view is given the activity so that it can launch the image picker. The
        // results come back through onActivityResult below.
        uploadImageView.setActivity(this);
        uploadImageView.setStyle(null);
        // Without LinkMovementMethod, the ClickableSpan in the commitment text would not receive
        // taps.
        tvCommitment.setMovementMethod(LinkMovementMethod.getInstance());
        tvCommitment.setText(buildCommitmentText());
        tvProjectEditContent.setText(buildPhoneText(
                getResources().getString(R.string.project_edit_phone), "12345678"));
        // The click is on the whole TextView, not on the span, so tapping anywhere on the line
        // opens the dialer through a tel: URI.
        tvProjectEditContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PageRouter.openUri(ProjectIntelligentCreateActivity.this,
                        Uri.parse("tel:12345678"));
            }
        });
    }

    /**
     * Formats the clause title into the agreement template and makes that substring a green,
     * non-underlined link that opens the protocol dialog.
     */
    protected CharSequence buildCommitmentText() {
        final Resources resources = getResources();
        String tipTextStr1 = resources.getString(R.string.publish_project_clasue_title2);
        String tipTextStr = resources.getString(R.string.project_agreement_template3, tipTextStr1);
        SpannableStringBuilder spannable = new SpannableStringBuilder(tipTextStr);

        ClickableSpan span1 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                showProtocolDialog();
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
                ds.setColor(resources.getColor(R.color.common_green));
            }
        };
        // The template must contain the clause title verbatim. The span covers from its first
        // occurrence to that index plus the title length.
        int st1 = tipTextStr.indexOf(tipTextStr1);
        spannable.setSpan(span1, st1, st1 + tipTextStr1.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        return spannable;
    }

    /**
     * Only reacts to llContainer, and sets rootView's top padding to the given height. The
     * animations call it on every frame so the content moves with the sliding container.
     */
    public void updateRootPadding(View target, int height) {
        if (llContainer == target) {
            rootView.setPadding(rootView.getPaddingLeft(),
                    height,
                    rootView.getPaddingLeft(),
                    rootView.getPaddingLeft());
        }
    }

    /**
     * Reverses startAnimation: translationY runs from the toolbar height back to 0 over 500 ms,
     * and the target is hidden when the run ends.
     */
    public void closeAnimation(final View target) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(target, "translationY",
                barTool.getHeight(), 0f).setDuration(500);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // The animated value is a boxed Float and is unboxed before being cut to an int
                // pixel value. With a 112 px toolbar, the midpoint pads rootView by about 56.
                int height = (int) (float) animation.getAnimatedValue();
                updateRootPadding(target, height);
            }
        });
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Hiding at the end rather than the start lets the slide play out while the view
                // is still visible.
                target.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animator.start();

    }


    /**
     * Every path through this override saves the lists unless onRefresh ran first. loadContent
     * calls super.finish directly so that it skips this save.
     */
    @Override
    public void finish() {
        if (!cacheCleared) {
            saveCache();
        }

        super.finish();
    }

    public void dismissDialog() {
        if (this.protocolDialog != null && this.protocolDialog.isShowing()) {
            this.protocolDialog.dismiss();
        }
    }

    /**
     * Passed on so that the upload view can take the images picked in the screens it launched.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        uploadImageView.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Checks the amount, then the title, then the body, then the image uploads, stopping at the
     * first failure with a message. It then fills a ProjectWeLoveBean and passes it to the
     * presenter.
     */
    @OnClick(R.id.tv_commit)
    void onClickCommit() {
        String moneyStr = etProjectEditMoneyContent.getText().toString().trim();
        if (!TextUtils.isEmpty(moneyStr)) {
            try {
                // An amount that is not an integer, such as "12.5" or one beyond int range, throws
                // and is caught, and so is rejected just like 0.
                int money = Integer.parseInt(moneyStr);
                if (money == 0) {
                    showMessage("请正确填写目标金额");
                    return;
                }
            } catch (Exception e) {
                e.printStackTrace();
                showMessage("请正确填写目标金额");
                return;
            }
        } else {
            showMessage("请正确填写目标金额");
            return;
        }

        String title = etProjectEditTitleContent.getText().toString().trim();
        if (TextUtils.isEmpty(title)) {
            showMessage("请正确填写筹款标题");
            return;
        }

        // Titles of four or more characters after trimming are accepted; "abc" is rejected.
        if (title.length() < 4) {
            showMessage("筹款标题请大于3个字");
            return;
        }

        String content = etProjectEditMainContent.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            showMessage("请完善详情内容");
            return;
        }
        // Bodies of ten or more characters after trimming are accepted.
        if (content.length() < 10) {
            showMessage("详细内容请大于10个字");
            return;
        }
        // Submission waits until the upload view reports isFull, so images still in progress
        // cannot be sent.
        if (!uploadImageView.isFull()) {
            showMessage("正在上传图片中，请稍等...");
            return;
        }

        ArrayList<ImageBean> list = uploadImageView.getAdapterList();
        List<String> covers = null;

        if (!list.isEmpty()) {
            covers = new ArrayList<>();
            for (ImageBean bean : list) {
                covers.add(bean.imageUrl);
            }
        }
        // Fixed fields: a 30-day raise period, category "3349", not private and no contingency
        // need. Only cover, description, title, amount and channel come from this screen.
        ProjectWeLoveBean info = new ProjectWeLoveBean();
        info.purpose = "";
        info.raiseDays = "30";
        info.privacy = false;
        info.categoryId = "3349";
        info.contingencyNeed = false;

        // With no images, cover is left as the bean creates it, and an ImageBean list is wrapped
        // only when it is non-empty.
        if (!list.isEmpty()) {
            info.cover = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                info.cover.add(new CommonCoverBean(list.get(i)));
            }
        }

        info.description = content;
        info.title = title;
        // The trimmed text is sent as typed, not the parsed int, so leading zeros such as "0100"
        // are kept.
        info.totalAmount = moneyStr;
        // Reads the install channel written into the APK by Walle, and uses "qsc" when none is
        // found.
        info.channel = WalleChannelReader.getChannel(Application.getInstance().getApplicationContext(), "qsc");
        presenter.publishProject(info);

    }

    // 切换到下一条内容文案
    @OnClick(R.id.tv_change_text)
    void onClickContentChange() {
        // Saves whatever is in the editor into the slot being left, so edits survive cycling away
        // and back. Only the first press, with contentIndex still 0 and no payload, saves to the
        // separate cache key instead of the list.
        int contentSize = contents.size();
        // 如果是默认文案,则记录下来
        if (publishPost == null && contentIndex == 0) {
            preferenceCache.putString("project_create_content",
                    etProjectEditMainContent.getText().toString());
        } else {
            contents.set((contentIndex % contentSize), etProjectEditMainContent.getText().toString());
        }
        // Pre-increment moves to the next slot before reading. With 3 bodies and contentIndex 2,
        // the editor's text is saved into slot 2 and then slot 3 % 3 = 0 is shown.
        etProjectEditMainContent.setText(contents.get(++contentIndex % contentSize));
    }

    @OnClick(R.id.tv_change_titles)
    void onClickTitleChange() {
        // Same rules as for the body: the text being left is written back before moving, and the
        // first press without a payload goes to "project_create_title".
        int titleSize = titles.size();
        // 如果是默认文案,则记录下来
        if (publishPost == null && titleIndex == 0) {
            preferenceCache.putString("project_create_title",
                    etProjectEditTitleContent.getText().toString());
        } else {
            // The modulo keeps the write inside the list. With 5 titles and titleIndex 7, slot 2
            // is overwritten.
            titles.set((titleIndex % titleSize), etProjectEditTitleContent.getText().toString());
        }
        etProjectEditTitleContent.setText(titles.get(++titleIndex % titleSize));
    }

    /**
     * ButterKnife must bind before initView touches the fields, and preferenceCache must exist
     * before loadContent reads the cache.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_project_intelligent_create);
        ButterKnife.bind(this);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Extras without "info" leave publishPost null, which makes loading use the cache
            // path.
            publishPost = bundle.getParcelable("info");
        }

        preferenceCache = DeadlineReminder.getInstance(this);
        initView();
        loadContent();
    }

    /**
     * Dismisses the protocol dialog if it is showing as the activity is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        this.dismissDialog();
    }

    /**
     * Handles a new launch of an activity that is already running: the payload is replaced, both
     * counters return to 0, and the lists are rebuilt. initView is not run again, since the views
     * and listeners are already in place.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            publishPost = bundle.getParcelable("info");
        }
        titleIndex = 0;
        contentIndex = 0;
        preferenceCache = DeadlineReminder.getInstance(this);
        loadContent();
    }

    /**
     * Called directly by loadContent when there is nothing to show; beyond that, it is the
     * ProjectRefreshView callback. Sets cacheCleared, removes the draft keys and turns the cache
     * flag off.
     */
    @Override
    public void onRefresh() {
        cacheCleared = true;

        // Indexed keys are removed only up to the current list sizes. Entries stored beyond them
        // by an earlier, longer list stay in the store, but are no longer read once the size keys
        // are gone.
        int titleSize = titles.size();
        preferenceCache.remove("project_create_title_size");
        for (int i = 0; i < titleSize; i++) {
            preferenceCache.remove("project_create_title" + i);
        }
        preferenceCache.remove("project_create_title");

        int contentSize = contents.size();
        preferenceCache.remove("project_create_content_size");
        for (int i = 0; i < contentSize; i++) {
            preferenceCache.remove("project_create_content" + i);
        }
        preferenceCache.remove("project_create_content");

        preferenceCache.putBoolean("project_create_cache", false);
    }

    /**
     * Formats phone into the format string and colours that number green without underline. The
     * span's own click does nothing; taps are handled by the TextView listener set in initView.
     */
    protected CharSequence buildPhoneText(String format, String phone) {
        String text = String.format(format, phone);
        SpannableStringBuilder spannable = new SpannableStringBuilder(text);
        ClickableSpan span = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
                ds.setColor(getResources().getColor(R.color.common_green));
            }
        };
        // The formatted text must contain phone unchanged, otherwise indexOf returns -1 and the
        // span range is invalid.
        int st1 = text.indexOf(phone);
        spannable.setSpan(span, st1, st1 + phone.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannable;
    }

    /**
     * Slides the target down by the toolbar height over 500 ms, padding rootView frame by frame
     * through updateRootPadding.
     */
    public void startAnimation(final View target) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(target, "translationY",
                0f, barTool.getHeight()).setDuration(500);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int height = (int) (float) animation.getAnimatedValue();
                updateRootPadding(target, height);
            }
        });
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                // The target is made visible when the slide starts, so it can be seen while moving
                // in; closeAnimation hides it only once it has finished moving out.
                target.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {

            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animator.start();

    }

    /**
     * The first tap creates and shows the H5 dialog with the protocol URL. Later taps show the
     * same instance again only when it is not already on screen.
     */
    public void showProtocolDialog() {
        if (protocolDialog == null) {
            this.protocolDialog = DialogUtil.showH5Dialog(this, "协议内容", getString(R.string.url_publish_protoapp));
        } else {
            if (!protocolDialog.isShowing()) {
                protocolDialog.show();
            }
        }
    }
}
