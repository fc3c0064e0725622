/*
 * Builds and runs the card form for creating or editing a project; subclasses assemble the list
 * from the create* helpers, most of which tag their card with a fixed cardId. restoreState sets
 * projectUuid, categoryId and editable from saved state or arguments, with "-1" marking a project
 * not yet created. onReload then loads an existing project, and fillCards copies it into the cards
 * by cardId. When onCheckPassed runs, it reads the cards back into a ProjectWeLoveBean and hands
 * it to submitCreate or submitUpdate, whose callbacks drive the address view and open the result
 * page. The submitting flag and the shared subscriptions list tie these asynchronous steps
 * together.
 */
package com.melsarix.social.project.love.verify;

import android.app.Dialog;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import com.meituan.android.walle.WalleChannelReader;
import com.melsarix.social.R;
import com.melsarix.social.bean.card.BaseCard;
import com.melsarix.social.bean.common.CommonCoverBean;
import com.melsarix.social.bean.support.ProjectCreatedEvent;
import com.melsarix.social.router.ApiUrls;
import com.melsarix.social.project.love.ProjectPhotoHelper;
import com.melsarix.social.project.love.basic.ProjectAddressView;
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
import com.melsarix.social.project.love.model.WeLovePresenter;
import com.melsarix.social.project.love.model.WeLovePresenterImpl;
import com.melsarix.social.ui.Application;
import com.melsarix.social.ui.adapter.ProjectCardAdapter;
import com.melsarix.social.util.DialogUtil;
import com.melsarix.social.util.Logger;
import com.melsarix.social.util.MoneyUtils;
import com.melsarix.social.util.PageRouter;
import com.melsarix.social.util.ToastUtils;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;

/**
 * Abstract: subclasses choose which cards make up the form by calling the create methods; the list
 * itself is the inherited cards field that both switches below walk through.
 */
public abstract class ProjectEditPresenter2 extends AbstractProjectCardPresenter implements ProjectEditView {
    //项目协议的Dialog
    protected Dialog protocolDialog;
    /**
     * Uuid of the project being edited, or "-1" for a new one; restoreState keeps it non-null, and
     * loadProjectDetail, createMoneyCard and onCheckPassed all branch on that value.
     */
    protected String projectUuid;
    //子项目类别id
    protected String categoryId;
    //防止多次点击
    boolean submitting = false;
    /**
     * Performs the load and save requests; it is built with this presenter as its callback target
     * and released in onDestroy.
     */
    private WeLovePresenter weLovePresenter;
    private ProjectAddressView addressView;
    /**
     * Each card field is assigned by its matching create method; onCheckPassed and fillCards find
     * cards through cardId in cards, not through these fields.
     */
    private ProjectMoneyCard moneyCard;
    private ProjectTitleCard titleCard;
    private ProjectContentCard contentCard;
    private ProjectUploadMainCard uploadMainCard;
    private ProjectUploadImageCard uploadImageCard;
    private ProjectCommitBtnCard commitBtnCard;
    /**
     * Whether fillCards leaves the money card editable for a loaded project.
     */
    protected boolean editable;

    /**
     * The same view object serves as the base class's view and as addressView, kept under its own
     * type for loading, animation and result calls.
     */
    public ProjectEditPresenter2(Context context, ProjectAddressView view) {
        super(context, view);
        this.addressView = view;
        this.weLovePresenter = new WeLovePresenterImpl(context, this);
    }

    /**
     * Fetches the saved project for projectUuid, fills the cards and refreshes the adapter. A new
     * project ("-1") has nothing to load, so only the animation is hidden. On failure the error
     * message is toasted and addressView.onComplete is called.
     */
    private void loadProjectDetail() {
        if (!projectUuid.equals("-1")) {
            subscriptions.add(weLovePresenter.loadWeLove(projectUuid)
                    .subscribe(new Subscriber<ProjectWeLoveBean>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            addressView.hideAnimation();
                            ToastUtils.showCenteredShort(e.getMessage());
                            addressView.onComplete();
                        }

                        @Override
                        public void onNext(ProjectWeLoveBean projectWeLoveBean) {
                            // The cards must be filled before refreshAdapter so the list redraws
                            // with the loaded values.
                            fillCards(projectWeLoveBean);
                            addressView.refreshAdapter();
                            addressView.hideAnimation();
                        }

                    }));
        } else {
            addressView.hideAnimation();
        }
    }

    /**
     * The final constructor argument is true only for a new project. Tag 2001 is the id
     * onCheckPassed reads totalAmount from and fillCards writes it back to.
     */
    protected ProjectMoneyCard createMoneyCard() {
        moneyCard = new ProjectMoneyCard("",
                true, ProjectBaseCard.newPaddingVertical(20, 10), "-1".equals(projectUuid));
        moneyCard.cardId = 2001;
        return moneyCard;
    }

    /**
     * Tagged 2005 with isCheck switched off; on submit, its unit cards with id 2006 become the
     * covers that follow the main image.
     */
    protected ProjectUploadImageCard createUploadImageCard() {
        uploadImageCard = new ProjectUploadImageCard(ProjectBaseCard.newPaddingVertical(25, 35));
        uploadImageCard.isCheck = false;
        uploadImageCard.cardId = 2005;
        uploadImageCard.urlTip = "https://m2.charity.example/project/apptips/upload.html";
        return uploadImageCard;
    }

    /**
     * Dismisses only a dialog that exists and is showing, so it can be called when none was ever
     * opened; onDestroy relies on that.
     */
    public void dismissProtocolDialog() {
        if (protocolDialog != null && protocolDialog.isShowing()) {
            protocolDialog.dismiss();
        }
    }

    /**
     * Creates the protocol dialog through DialogUtil on first use and keeps it in protocolDialog.
     * Later calls re-show that same instance if it is hidden instead of building another.
     */
    public void showProtocolDialog() {
        if (protocolDialog == null) {
            protocolDialog = DialogUtil.showH5Dialog(getContext(), "协议内容", getContext().getString(R.string.url_publish_protoapp));
        } else {
            if (!protocolDialog.isShowing()) {
                protocolDialog.show();
            }
        }
    }

    //生成 详细故事 卡片
    protected ProjectContentCard createContentCard(String help) {
        // The hint is chosen by categoryId: three category ids, each compared through
        // MoneyUtils.intToString, get their own hint text, and every other category falls back to
        // the hint_project_edit_main_content resource.
        contentCard = new ProjectContentCard("", ProjectBaseCard.newPaddingVertical(20, 10));
        contentCard.popUpTipContent = "提示: 不得出现任何 联系方式 和 银行卡 等收款信息，包括但不限于手机号码、微信号、支付宝账号、银行卡号等信息，否则项目验证和提现申请均不予通过。";
        if (MoneyUtils.intToString(3352).equals(categoryId)) {
            contentCard.hintContent = "建议详细描述扶贫助学情况：如申请扶贫助学团体或个人的经济状况、资金用途及未来规划等。";
        } else if (MoneyUtils.intToString(3350).equals(categoryId)) {
            contentCard.hintContent = "建议详细描述受灾情况：如受灾时间、受灾地点、受灾群众家庭背景和经济状况、受灾过程等(10个字以上)";
        } else if (MoneyUtils.intToString(3359).equals(categoryId)) {
            contentCard.hintContent = "建议详细描述项目的具体情况，如需要帮助的原因和需要支持的内容等。(10个字以上)";
        }else
            contentCard.hintContent = context.getString(R.string.hint_project_edit_main_content);
        contentCard.cardId = 2003;
        contentCard.urlTip = "https://m2.charity.example/project/apptips/writeInfo.html";
        contentCard.help = help;
        return contentCard;
    }

    //生成 标题 卡片
    protected ProjectTitleCard createTitleCard(String help) {
        // Tag 2002 lets onCheckPassed read the title from this card and fillCards write a loaded
        // title back.
        titleCard = new ProjectTitleCard("", ProjectBaseCard.newPaddingVertical(20, 15));
        titleCard.cardId = 2002;
        titleCard.urlTip = "https://m2.charity.example/project/apptips/writeTit.html";
        titleCard.help = help;
        return titleCard;
    }

    protected ProjectUploadMainCard createUploadMainCard(String help) {
        // Tagged 2004; onCheckPassed puts its image first in the cover list, and fillCards gives
        // it the first loaded cover.
        uploadMainCard = ProjectUploadMainCard.newMainImageCard(ProjectBaseCard.newPaddingTop(25));
        uploadMainCard.cardId = 2004;
        uploadMainCard.help = help;
        uploadMainCard.clickImageAlertTip = true;
        uploadMainCard.urlTip = "https://m2.charity.example/project/apptips/upload.html";
        return uploadMainCard;
    }

    /**
     * After the base reload, this shows the address header for the current category and uuid,
     * starts the animation and loads the project. restoreState must have run first, because
     * loadProjectDetail calls projectUuid.equals.
     */
    @Override
    public void onReload() {
        super.onReload();
        addressView.showAddress(categoryId, projectUuid);
        addressView.showAnimation(false);
        loadProjectDetail();
    }

    /**
     * Collects the form values into a new bean by matching each card's cardId, then adds values no
     * card supplies and chooses create or update. A call that arrives while a request is in flight
     * is dropped with a log line.
     */
    @Override
    protected void onCheckPassed() {
        if (submitting) {
            Logger.log("v3.0项目----onCommit-----重复操作");
            return;
        }

        ProjectWeLoveBean bean = new ProjectWeLoveBean();
        bean.cover = new ArrayList<>();
        for (BaseCard card : cards) {
            switch (card.cardId) {
                case 2001:
                    bean.totalAmount = ((ProjectMoneyCard) card).content;
                    break;
                case 2002:
                    bean.title = ((ProjectTitleCard) card).content;
                    break;
                case 2003:
                    bean.description = ((ProjectContentCard) card).content;
                    break;
                case 2030:
                    bean.property = ((ProjectSupplementCard) card).propertyBean;
                    break;
                case 2004:
                    // Inserting at index 0 keeps the main image first whatever the card order: if
                    // the 2005 grid with units u1 and u2 comes earlier in the list, cover grows to
                    // [u1, u2] and then to [main, u1, u2].
                    bean.cover.add(0, new CommonCoverBean(((ProjectUploadMainCard) card).imageBean));
                    break;
                case 2005:
                    for (BaseCard card1 : ((ProjectUploadImageCard) card).imageCards) {
                        // Only entries with cardId 2006 become covers; any other entry in
                        // imageCards is skipped.
                        if (card1.cardId == 2006) {
                            bean.cover.add(new CommonCoverBean(((ProjectUploadImageUnitCard) card1).imageBean));
                        }
                    }
                    break;
                case 2010:
                    bean.couponsCode = ((ProjectServiceCodeCard) card).content;
                    break;
                case 2044:
                    bean.assistanceWechat= ((ProjectWeiXHelpCard)card).content;
                    break;
                default:
                    break;
            }
        }
        // These values are set here rather than read from a card, so every submission carries the
        // same purpose, raiseDays, privacy and contingency settings.
        bean.purpose = "";
        bean.raiseDays = "30";
        bean.privacy = false;
        bean.categoryId = categoryId;
        bean.contingencyNeed = false;
        // Walle reads the channel stored in the installed package, falling back to "qsc" when none
        // is found.
        bean.channel = WalleChannelReader.getChannel(Application.getInstance().getApplicationContext(), "qsc");

        // "-1" means the project has not been created yet, so it is posted as new; any other uuid
        // is saved against that key.
        if (projectUuid.equals("-1")) {
            submitCreate(bean);
        } else {
            submitUpdate(bean, projectUuid);
        }
    }

    //数据处理 加载已经编辑过的项目数据
    //填入已有的数据
    protected void fillCards(ProjectWeLoveBean bean) {
        // Works as the reverse of onCheckPassed: a single pass writes each loaded field into the
        // card with the matching cardId, and bean fields with no matching card are ignored.
        for (BaseCard card : cards) {
            switch (card.cardId) {
                // The loaded amount goes in together with the editable flag from restoreState, so
                // whether the money can change depends on the is_normal argument.
                case 2001:
                    ((ProjectMoneyCard) card).content = bean.totalAmount;
                    ((ProjectMoneyCard) card).isEditable = editable;
                    break;
                case 2002:
                    ((ProjectTitleCard) card).content = bean.title;
                    break;
                case 2003:
                    ((ProjectContentCard) card).content = bean.detail;
                    break;
                case 2004:
                    // Removes the main image from bean.cover so the 2005 card below gets only the
                    // remaining images. This mutates the bean and relies on card 2004 coming
                    // before 2005 in the list; an empty cover list is skipped.
                    if (!bean.cover.isEmpty()) {
                        ((ProjectUploadMainCard) card).setImageBean(bean.cover);
                        bean.cover.remove(0);
                    }
                    break;
                // This builds unit cards from the covers left after case 2004 removed the main
                // image; with covers [m, a, b], the grid receives cards for a and b.
                case 2005:
                    List<ProjectUploadImageUnitCard> list = ProjectPhotoHelper.buildCardsFromCovers(bean.cover);
                    ((ProjectUploadImageCard) card).insertImageCards(list);
                    break;
                case 2030:
                    ((ProjectSupplementCard) card).propertyBean = bean.property;
                    ((ProjectSupplementCard) card).isCheck();
                    break;
                case 2010:
                    ((ProjectServiceCodeCard) card).content = bean.couponsCode;
                    break;
                case 2044:
                    ((ProjectWeiXHelpCard)card).content=bean.assistanceWechat;
                    break;
                default:
                    break;
            }
        }
    }


    /**
     * The returned uuid becomes a path segment and type=create a query parameter on the
     * projectDetail page Uri.
     */
    protected void openCreatedPage(ProjectWeLoveBean bean) {
        Uri uri = ApiUrls.Pages.projectDetail.buildUpon().appendPath(bean.uuid).appendQueryParameter("type", "create").build();
        PageRouter.openUri(context, uri);
    }

    /**
     * Routes to the detail page of the updated project, passing its uuid, the current category and
     * the fixed arguments "1" and "edit_success".
     */
    protected void openEditSuccessPage(ProjectWeLoveBean bean) {
        PageRouter.openDetailRoute(getContext(), bean.uuid, categoryId, "1", "edit_success");
    }

    /**
     * Marks a submission in flight, shows loading and saves the new project. Both onNext and
     * onError clear submitting and hide loading, so the form can be submitted again after a
     * failure.
     */
    protected void submitCreate(ProjectWeLoveBean bean) {
        submitting = true;
        addressView.showLoading(false);
        subscriptions.add(weLovePresenter.saveWeLove(bean).subscribe(new Subscriber<ProjectWeLoveBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                submitting = false;
                addressView.hideLoading();
                ToastUtils.showCenteredShort(e.getMessage());
            }

            @Override
            public void onNext(final ProjectWeLoveBean projectWeLoveBean) {
                Logger.log("v3.0项目----发布------提交返回");
                submitting = false;
                addressView.hideLoading();
                // ProjectCreatedEvent is posted only when some subscriber is registered for that
                // event type.
                if (EventBus.getDefault().hasSubscriberForEvent(ProjectCreatedEvent.class)) {
                    EventBus.getDefault().post(new ProjectCreatedEvent());
                }
                openCreatedPage(projectWeLoveBean);
                addressView.setResult(-1, null);
                addressView.onComplete();
            }
        }));
    }


    /**
     * Releases the load and save presenter, drops the view reference and closes the protocol
     * dialog if it is showing.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (weLovePresenter != null) weLovePresenter.onDestroy();
        if (addressView != null) addressView = null;
        dismissProtocolDialog();
    }

    //生成 客服电话 卡片
    protected ProjectCenterTextCard createPhoneCard() {
        // The text is the project_edit_phone string, with the number turned into clickable text by
        // makeClickableText; tagged 2031, an id neither switch reads.
        ProjectCenterTextCard phoneCard = new ProjectCenterTextCard(makeClickableText(getContext().getResources().getString(R.string.project_edit_phone), "12345678"), ProjectBaseCard.newPaddingVertical(20, 20));
        phoneCard.cardId = 2031;
        return phoneCard;
    }

    //生成 提交按钮 卡片
    protected ProjectCommitBtnCard createCommitBtnCard() {
        // Id 3001 appears in neither switch, so submitting and filling never touch the button
        // card.
        commitBtnCard = new ProjectCommitBtnCard("提交", true, ProjectBaseCard.newPaddingTop(0));
        commitBtnCard.cardId = 3001;
        return commitBtnCard;
    }

    //生成 细线 卡片
    protected ProjectLineCard createLineCard() {
        // Unlike the form-field cards, this card gets no cardId here.
        return new ProjectLineCard(ProjectBaseCard.newPaddingVertical(0, 0));
    }


    /**
     * Adds uuid, category and editable to the base state. The category is saved under "type", the
     * same key restoreState reads it back from.
     */
    @Override
    public void saveState(Bundle outState, ProjectCardAdapter adapter) {
        super.saveState(outState, adapter);
        outState.putString("uuid", projectUuid);
        outState.putString("type", categoryId);
        outState.putBoolean("editable", editable);
    }

    /**
     * Saved state takes precedence over arguments. In arguments the category arrives as
     * "category_id" rather than "type".
     */
    @Override
    public void restoreState(Bundle savedInstanceState, Bundle arguments) {
        if (savedInstanceState != null) {
            projectUuid = savedInstanceState.getString("uuid");
            categoryId = savedInstanceState.getString("type");
            editable = savedInstanceState.getBoolean("editable");
        } else if (arguments != null) {
            projectUuid = arguments.getString("uuid");
            categoryId = arguments.getString("category_id");
            // Money is editable only when is_normal is "0"; editable is saved and restored with
            // the saved state.
            editable = "0".equals(arguments.getString("is_normal"));
        }
        // Defaults keep later equals calls from meeting null; for example, arguments with no uuid
        // give "-1", so onCheckPassed ends in submitCreate.
        if (projectUuid == null) projectUuid = "-1";
        if (categoryId == null) categoryId = "3349";
    }

    protected ProjectTipCard createTipCard(String tip, ProjectBaseCard.Padding padding) {
        return ProjectTipCard.newInstance(tip, padding);
    }

    /**
     * Accepts a null padding and substitutes a default; tagged 2015, an id neither switch reads.
     */
    protected ProjectCommitmentCard createCommitmentCard(CharSequence content, ProjectBaseCard.Padding padding) {
        if (padding == null) padding = ProjectBaseCard.newPaddingVertical(30, 15);
        ProjectCommitmentCard card = new ProjectCommitmentCard(content, padding);
        card.cardId = 2015;
        return card;
    }

    /**
     * Follows the same flow as submitCreate but saves under the existing uuid. On success it sets
     * result 114, opens the edit-success page, then sets result -1 and completes.
     */
    protected void submitUpdate(ProjectWeLoveBean bean, String uuid) {
        submitting = true;
        addressView.showLoading(false);

        subscriptions.add(weLovePresenter.saveWeLoveWithKey(bean, uuid).subscribe(new Subscriber<ProjectWeLoveBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                submitting = false;
                addressView.hideLoading();
                ToastUtils.showCenteredShort(e.getMessage());
            }

            @Override
            public void onNext(final ProjectWeLoveBean projectWeLoveBean) {
                Logger.log("v3.0项目----更新------提交返回");
                submitting = false;
                addressView.hideLoading();
                addressView.setResult(114, null);
                openEditSuccessPage(projectWeLoveBean);
                addressView.setResult(-1, null);
                addressView.onComplete();
            }
        }));
    }
}
