/*
 * Drives a card-based form for creating or editing a project. saveCards picks the project id and
 * type from saved state or arguments. refreshCards fetches the publish explanation and then, for
 * an existing project, loads it and copies its fields into the cards through fillCards. The
 * create* methods build the cards and tag each with a cardId, and fillCards and collectCardData
 * use those same ids to move data between the cards and a ProjectWeLoveBean. collectCardData sends
 * the gathered bean through submitCreate or submitUpdate, and the submitting flag blocks repeat
 * submissions until the request ends; a uuid of "-1" marks a new project throughout.
 */
package com.melsarix.social.project.love.presenter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import com.meituan.android.walle.WalleChannelReader;
import com.melsarix.social.R;
import com.melsarix.social.bean.card.BaseCard;
import com.melsarix.social.bean.common.CommonCoverBean;
import com.melsarix.social.bean.support.ProjectPublishedEvent;
import com.melsarix.social.project.love.ProjectImageCardHelper;
import com.melsarix.social.project.love.alert.ProjectResultView;
import com.melsarix.social.project.love.api.ProjectRepository;
import com.melsarix.social.project.love.api.ProjectRepositoryImpl;
import com.melsarix.social.project.love.bean.ProjectWeLoveBean;
import com.melsarix.social.project.love.card.ProjectBaseCard;
import com.melsarix.social.project.love.card.ProjectCenterTextCard;
import com.melsarix.social.project.love.card.ProjectCommitBtnCard;
import com.melsarix.social.project.love.card.ProjectCommitmentCard;
import com.melsarix.social.project.love.card.ProjectContentCard;
import com.melsarix.social.project.love.card.ProjectLineCard;
import com.melsarix.social.project.love.card.ProjectMoneyCard;
import com.melsarix.social.project.love.card.ProjectServiceCodeCard;
import com.melsarix.social.project.love.card.ProjectSupplementCard;
import com.melsarix.social.project.love.card.ProjectTipCard;
import com.melsarix.social.project.love.card.ProjectTitleCard;
import com.melsarix.social.project.love.card.ProjectUploadImageCard;
import com.melsarix.social.project.love.card.ProjectUploadImageUnitCard;
import com.melsarix.social.project.love.card.ProjectUploadMainCard;
import com.melsarix.social.project.love.card.ProjectWeiXHelpCard;
import com.melsarix.social.router.Router;
import com.melsarix.social.ui.Application;
import com.melsarix.social.ui.activity.project.dialog.PublishExplainBean;
import com.melsarix.social.ui.adapter.ProjectCardAdapter;
import com.melsarix.social.util.DebugLog;
import com.melsarix.social.util.DialogHelper;
import com.melsarix.social.util.MoneyUtils;
import com.melsarix.social.util.ToastUtil;
import com.melsarix.social.util.UriRouter;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;

/**
 * 创建、编辑项目
 */

public abstract class ProjectWeLovePresenter extends ProjectCardPresenter2 implements ProjectCardPresenter {
    /**
     * Id of the project being edited, or "-1" when creating. saveCards guarantees it is non-null,
     * and loadProject, createMoneyCard and collectCardData branch on it.
     */
    protected String projectUuid;
    /**
     * Category id sent as categoryId on submit and used by createContentCard to pick the hint
     * text; saveCards supplies a default when it is absent.
     */
    protected String projectType;
    /**
     * Built lazily by showProtocol and reused on later calls.
     */
    protected Dialog protocolDialog;
    /**
     * Set only on the arguments path of saveCards, true when is_normal is "0"; fillCards copies it
     * onto the money card.
     */
    protected boolean editable;

    // 缓存新卡片的数据
    private ProjectMoneyCard moneyCard;
    private ProjectTitleCard titleCard;
    private ProjectContentCard contentCard;
    private ProjectUploadMainCard uploadMainCard;
    private ProjectUploadImageCard uploadImageCard;
    private ProjectCommitBtnCard commitBtnCard;

    private ProjectRepository repository;
    private ProjectResultView view;
    protected PublishExplainBean explainBean;
    /**
     * True from the start of a create or update request until its result or error arrives;
     * collectCardData returns early while it is set.
     */
    boolean submitting = false;

    /**
     * Keeps its own typed reference to the view and builds the repository with this presenter.
     */
    public ProjectWeLovePresenter(Context context, ProjectResultView view) {
        super(context, view);
        this.view = view;
        repository = new ProjectRepositoryImpl(context, this);
    }

    /**
     * Adds uuid and type to the bundle after the superclass state, under the same keys that
     * saveCards reads back from saved state.
     */
    @Override
    public void restoreCards(Bundle outState, ProjectCardAdapter adapter) {
        super.restoreCards(outState, adapter);
        outState.putString("uuid", projectUuid);
        outState.putString("type", projectType);
    }

    /**
     * Saved state takes priority over arguments, so a recreated screen keeps the ids it already
     * had. Arguments supply the type under "category_id" while saved state uses "type".
     */
    @Override
    public void saveCards(Bundle savedState, Bundle arguments) {
        if (savedState != null) {
            projectUuid = savedState.getString("uuid");
            projectType = savedState.getString("type");
        } else if (arguments != null) {
            projectUuid = arguments.getString("uuid");
            projectType = arguments.getString("category_id");
            editable = "0".equals(arguments.getString("is_normal"));
        }
        // Null ids fall back to defaults, so later code can call equals on them without null
        // checks; "-1" means a new project.
        if (projectUuid == null) projectUuid = "-1";
        if (projectType == null) projectType = "3349";
    }

    /**
     * Shows the result view as not editable, then requests the publish explanation. Only when it
     * arrives is explainBean stored and loadProject called, so the project load always follows the
     * explanation.
     */
    @Override
    public void refreshCards() {
        super.refreshCards();
        view.showResult(projectType, projectUuid);
        view.setEditable(false);
        subscriptions.add(repository.getPublishExplain().subscribe(new Subscriber() {

            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                view.hideLoading();
                ToastUtil.showShort(e.getMessage());
            }

            @Override
            public void onNext(Object o) {
                handleExplain((PublishExplainBean) o);
            }

            public void handleExplain(PublishExplainBean bean) {
                explainBean = bean;
                loadProject();
            }
        }));
    }

    // 根据项目UUid获取项目
    private void loadProject() {
        // A new project has nothing to load, so the loading indicator is hidden at once.
        if (!projectUuid.equals("-1")) {
            subscriptions.add(repository.getProject(projectUuid).subscribe(new Subscriber() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {
                    view.hideLoading();
                }

                @Override
                public void onNext(Object o) {
                    handleProject((ProjectWeLoveBean) o);
                }

                public void handleProject(ProjectWeLoveBean bean) {
                    DebugLog.logInfo("v3.0项目获取");
                    // 更新
                    fillCards(bean);
                    view.bindProject();
                    view.hideLoading();
                }
            }));
        } else {
            view.hideLoading();
        }
    }


    /**
     * Copies a loaded project into the existing cards by matching cardId and setting card fields
     * in place; cards with other ids are left as they are.
     */
    protected void fillCards(ProjectWeLoveBean projectWeLoveBean) {
        List<CommonCoverBean> cover;
        for (BaseCard card : cards) {
            if (card.cardId == 2001) {
                ProjectMoneyCard moneyCard = (ProjectMoneyCard) card;
                moneyCard.content = projectWeLoveBean.totalAmount;
                moneyCard.isEditable = editable;
            } else if (card.cardId == 2002) {// 单元格标题
                ProjectTitleCard projectTitleCard = (ProjectTitleCard) card;
                // 根据项目UUid回显 -- 标题
                projectTitleCard.content = projectWeLoveBean.title;
            } else if (card.cardId == 2003) {// 项目内容

                ProjectContentCard projectContentCard = (ProjectContentCard) card;
                // 根据项目UUid回显 -- 内容
                projectContentCard.content = projectWeLoveBean.detail;

            } else if (card.cardId == 2004) {// 封面图
                ProjectUploadMainCard projectUploadMainCard = (ProjectUploadMainCard) card;
                // cover封面图url存在list<coverBean>中
                // 根据项目UUid回显 -- 封面
                projectUploadMainCard.setImageBean(projectWeLoveBean.cover);

                // The first cover entry is the main image. The main card is given the list, then
                // that entry is removed so the 2005 branch sees only detail images. For example,
                // [main, d1, d2] leaves [d1, d2]. This relies on the 2004 card coming before the
                // 2005 card in cards, and it changes the bean's own list.
                projectWeLoveBean.cover.remove(0);
            } else if (card.cardId == 2005) {// 详情图
                // cover详情图list也在list<coverBean>中
                cover = projectWeLoveBean.cover;
                ProjectUploadImageCard uploadImageCard = (ProjectUploadImageCard) card;
                // 根据项目UUid回显 -- 详情图
                List<ProjectUploadImageUnitCard> cards = ProjectImageCardHelper.buildCardsFromCovers(cover);
                uploadImageCard.insertImageCards(cards);
            } else if (card.cardId == 2030) {
                ProjectSupplementCard projectSupplementCard = (ProjectSupplementCard) card;
                projectSupplementCard.propertyBean = projectWeLoveBean.property;
                projectSupplementCard.isCheck();
            } else if (card.cardId == 2010) {
                ProjectServiceCodeCard projectServiceCodeCard = (ProjectServiceCodeCard) card;
                projectServiceCodeCard.content = projectWeLoveBean.couponsCode;
            } else if (card.cardId == 2044) {
                ProjectWeiXHelpCard weiXHelpCard = (ProjectWeiXHelpCard) card;
                weiXHelpCard.content = projectWeLoveBean.assistanceWechat;
            }
        }

    }

    //提交创建项目数据
    protected void submitCreate(ProjectWeLoveBean projectWeLoveBean) {
        // Set before the request so that a second tap is ignored; both the error path and the
        // result path clear it and hide the submit loading.
        submitting = true;
        view.setLoading(false);
        subscriptions.add(repository.createProject(projectWeLoveBean).subscribe(new Subscriber() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                submitting = false;
                view.hideSubmitLoading();
                ToastUtil.showShort(e.getMessage());
            }

            @Override
            public void onNext(Object o) {
                handleSubmitResult((ProjectWeLoveBean) o);
            }

            public void handleSubmitResult(ProjectWeLoveBean bean) {
                DebugLog.logInfo("v3.0项目----发布------提交返回");
                submitting = false;
                view.hideSubmitLoading();
                // 通知其他界面刷新
                if (EventBus.getDefault().hasSubscriberForEvent(ProjectPublishedEvent.class)) {
                    // Posted only when a subscriber for ProjectPublishEvent is registered, so
                    // screens listening for it can refresh.
                    EventBus.getDefault().post(new ProjectPublishedEvent());
                }
                // 打开项目页
                openProjectPage(bean);
                // The detail page is opened before the result is set and this view is finished.
                view.setResult(Activity.RESULT_OK, null);
                view.finishView();
            }
        }));
    }

    /**
     * 打开项目详情页
     */

    protected void openProjectPage(ProjectWeLoveBean bean) {
        // Appends the uuid as a path segment and type=create as a query. For example, uuid "abc"
        // gives projectLoveUri/abc?type=create.
        Uri uri = Router.RouterUris.projectLoveUri.buildUpon()
                .appendPath(bean.uuid)
                .appendQueryParameter("type", "create").build();
        UriRouter.openUri(context, uri);
    }

    //编辑项目提交接口
    protected void submitUpdate(ProjectWeLoveBean projectWeLoveBean, String uuid) {
        // Uses the same submitting guard as submitCreate; the update is sent for the given uuid.
        submitting = true;
        view.setLoading(false);
        subscriptions.add(repository.updateProject(projectWeLoveBean, uuid).subscribe(new Subscriber() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                submitting = false;
                view.hideSubmitLoading();
                ToastUtil.showShort(e.getMessage());
            }

            @Override
            public void onNext(Object o) {
                handleUpdateResult((ProjectWeLoveBean) o);
            }

            public void handleUpdateResult(ProjectWeLoveBean bean) {
                DebugLog.logInfo("v3.0项目----更新------提交返回");
                submitting = false;
                view.hideSubmitLoading();
                // The result is set to 114 and then to RESULT_OK, with trackEditSuccess opening
                // its route in between, before the view finishes.
                view.setResult(114, null);
                trackEditSuccess(bean);
                view.setResult(Activity.RESULT_OK, null);
                view.finishView();
            }
        }));
    }

    /**
     * 编辑成功后的跳转
     */
    protected void trackEditSuccess(ProjectWeLoveBean bean) {
        // Opens a route for the updated project's uuid with the current projectType, status "1"
        // and the tag "edit_success".
        UriRouter.openWithStatus(getContext(), bean.uuid, projectType, "1", "edit_success");
    }


    /**
     * Caches the card and tags it 2001, the id fillCards and collectCardData use to find the
     * amount. The last constructor argument is true only for a new project.
     */
    protected ProjectMoneyCard createMoneyCard() {
        moneyCard = new ProjectMoneyCard("", true, ProjectBaseCard.newPaddingVertical(20, 10), "-1".equals(projectUuid));
        moneyCard.cardId = 2001;
        return moneyCard;
    }

    /**
     * No cardId is assigned, so neither fillCards nor collectCardData reads this card.
     */
    protected ProjectLineCard createLineCard() {
        return new ProjectLineCard(ProjectBaseCard.newPaddingVertical(0, 0));
    }

    /**
     * 创建项目标题Card
     */
    protected ProjectTitleCard createTitleCard(String help) {
        // cardId 2002 ties this card to the title in fillCards and collectCardData; help is stored
        // as given.
        titleCard = new ProjectTitleCard("", ProjectBaseCard.newPaddingVertical(20, 15));
        titleCard.cardId = 2002;
        titleCard.urlTip = "https://m2.publisher.example/project/apptips/writeTit.html";
        titleCard.help = help;
        return titleCard;
    }

    /**
     * 创建项目内容Card
     */
    protected ProjectContentCard createContentCard(String help) {
        contentCard = new ProjectContentCard("", ProjectBaseCard.newPaddingVertical(20, 10));
        contentCard.popUpTipContent = "提示: 不得出现任何 联系方式 和 银行卡 等收款信息，包括但不限于手机号码、微信号、支付宝账号、银行卡号等信息，否则项目验证和提现申请均不予通过。";
        // The hint depends on projectType, compared as a string against each category number; any
        // other type uses the default string resource.
        if (MoneyUtils.intToString(3352).equals(projectType)) {//扶贫助学
            contentCard.hintContent = "建议详细描述扶贫助学情况：如申请扶贫助学团体或个人的经济状况、资金用途及未来规划等。";
        } else if (MoneyUtils.intToString(3350).equals(projectType)) {//抗击灾难
            contentCard.hintContent = "建议详细描述受灾情况：如受灾时间、受灾地点、受灾群众家庭背景和经济状况、受灾过程等(10个字以上)";
        } else if (MoneyUtils.intToString(3359).equals(projectType)) {
            contentCard.hintContent = "建议详细描述项目的具体情况，如需要帮助的原因和需要支持的内容等。(10个字以上)";
        } else {
            contentCard.hintContent = context.getString(R.string.hint_project_edit_main_content);
        }
        contentCard.cardId = 2003;
        contentCard.urlTip = "https://m2.publisher.example/project/apptips/writeInfo.html";
        contentCard.help = help;
        return contentCard;
    }

    /**
     * 创建大图Card
     */

    protected ProjectUploadMainCard createUploadMainCard(String help) {
        // cardId 2004 makes collectCardData put this card's image first in the cover list.
        uploadMainCard = ProjectUploadMainCard.newMainImageCard(ProjectBaseCard.newPaddingTop(25));
        uploadMainCard.cardId = 2004;
        uploadMainCard.help = help;
        uploadMainCard.clickImageAlertTip = true;
        uploadMainCard.urlTip = "https://m2.publisher.example/project/apptips/upload.html";
        return uploadMainCard;
    }

    /**
     * 创建上传详情图Card
     */
    protected ProjectUploadImageCard createUploadImageCard() {
        // cardId 2005; collectCardData reads only this card's child cards tagged 2006 as detail
        // images.
        uploadImageCard = new ProjectUploadImageCard(ProjectBaseCard.newPaddingVertical(25, 35));
        uploadImageCard.isCheck = false;
        uploadImageCard.cardId = 2005;
        uploadImageCard.urlTip = "https://m2.publisher.example/project/apptips/upload.html";
        return uploadImageCard;
    }

    /**
     * 创建提交Card
     */

    protected ProjectCommitBtnCard createCommitBtnCard() {
        // cardId 3001 is not matched by fillCards or collectCardData.
        commitBtnCard = new ProjectCommitBtnCard("提交", true, ProjectBaseCard.newPaddingTop(0));
        commitBtnCard.cardId = 3001;
        return commitBtnCard;
    }

    /**
     * 创建tipsCard
     */
    protected ProjectTipCard createTipCard(String tip, ProjectBaseCard.Padding padding) {
        // No cardId is set here, so neither data loop reads tip cards.
        ProjectTipCard card = ProjectTipCard.newInstance(tip, padding);
        return card;
    }

    /**
     * 诚信协议Card创建
     *
     * @return ProjectCommitmentCard
     */
    protected ProjectCommitmentCard createCommitmentCard(CharSequence content, ProjectBaseCard.Padding padding) {
        // A null padding falls back to vertical padding of 30 and 15.
        if (padding == null)
            padding = ProjectBaseCard.newPaddingVertical(30, 15);
        ProjectCommitmentCard card = new ProjectCommitmentCard(content, padding);
        card.cardId = 2015;
        return card;
    }

    //创建资助助学咨询电话
    protected ProjectCenterTextCard createPhoneCard() {
        // Link text is built by makeLinkText from the phone string resource and a number. cardId
        // 2031 is not read by fillCards or collectCardData.
        ProjectCenterTextCard card = new ProjectCenterTextCard(makeLinkText(getContext().getResources().getString(R.string.project_edit_phone), "5550100"), ProjectBaseCard.newPaddingVertical(20, 20));
        card.cardId = 2031;
        return card;
    }

    @Override
    public void release() {
        // Releases the superclass and the repository, drops the view reference, and closes the
        // protocol dialog if it is showing.
        super.release();
        if (repository != null) {
            repository.release();
        }
        if (view != null) {
            view = null;
        }
        dismissProtocol();
    }


    @Override
    protected void collectCardData() {
        // Ignores further commits while a submission is in flight.
        if (submitting) {
            DebugLog.logInfo("v3.0项目----onCommit-----重复操作");
            return;
        }
        // 收集数据发起请求
        ProjectWeLoveBean projectWeLoveBean = new ProjectWeLoveBean();
        // The main image is inserted at index 0 and detail images are appended, so the list always
        // comes out main-first, as fillCards expects. For example, if the detail card with d1 and
        // d2 is met first, the main image still lands at the front: [main, d1, d2].
        projectWeLoveBean.cover = new ArrayList<>();
        for (BaseCard card : cards) {

            //筹款金额、项目标题
            if (card.cardId == 2001) {
                projectWeLoveBean.totalAmount = ((ProjectMoneyCard) card).content;
            } else if (card.cardId == 2002) {
                projectWeLoveBean.title = ((ProjectTitleCard) card).content;
            }//项目内容
            else if (card.cardId == 2003) {
                projectWeLoveBean.description = ((ProjectContentCard) card).content;
            }
            // 项目补充
            else if (card.cardId == 2030) {
                projectWeLoveBean.property = ((ProjectSupplementCard) card).propertyBean;
            }
            //大图
            else if (card.cardId == 2004) {
                projectWeLoveBean.cover.add(0, new CommonCoverBean(((ProjectUploadMainCard) card).imageBean));
            }
            //detail
            else if (card.cardId == 2005) {

                List<BaseCard> list = ((ProjectUploadImageCard) card).imageCards;

                for (BaseCard baseCard : list) {

                    // Only image unit cards tagged 2006 contribute; other child cards are skipped.
                    if (baseCard.cardId == 2006) {

                        projectWeLoveBean.cover.add(new CommonCoverBean(((ProjectUploadImageUnitCard) baseCard).imageBean));
                    }
                }
            }//服务码
            else if (card.cardId == 2010) {
                projectWeLoveBean.couponsCode = ((ProjectServiceCodeCard) card).content;
            }
            //微信帮助
            else if (card.cardId == 2044) {
                projectWeLoveBean.assistanceWechat = ((ProjectWeiXHelpCard) card).content;
            }
        }

        // Fields with no card get fixed values: an empty purpose, 30 raise days, not private, no
        // contingency need, and the current projectType as category.
        projectWeLoveBean.purpose = "";
        projectWeLoveBean.raiseDays = "30";
        projectWeLoveBean.privacy = false;
        projectWeLoveBean.categoryId = projectType;
        projectWeLoveBean.contingencyNeed = false;
        // The channel comes from WalleChannelReader, with "qsc" as the default when none is found.
        projectWeLoveBean.channel = WalleChannelReader.getChannel(Application.getInstance().getApplicationContext(), "qsc");
        // A uuid of "-1" creates a new project; any other uuid updates that project.
        if (projectUuid.equals("-1")) {
            submitCreate(projectWeLoveBean);
        } else {
            //更新提交接口
            submitUpdate(projectWeLoveBean, projectUuid);
        }
    }

    //显示发布协议
    public void showProtocol() {
        // The dialog is built once from the publish protocol URL resource; later calls only
        // re-show it if it is hidden.
        if (protocolDialog == null) {
            protocolDialog = DialogHelper.showWebDialog(getContext(), "协议内容", getContext().getString(R.string.url_publish_protoapp));
        } else if (!protocolDialog.isShowing()) {
            protocolDialog.show();
        }
    }

    /**
     * Does nothing when no dialog exists or it is already hidden.
     */
    public void dismissProtocol() {
        if (protocolDialog != null && protocolDialog.isShowing()) {
            protocolDialog.dismiss();
        }
    }


}
