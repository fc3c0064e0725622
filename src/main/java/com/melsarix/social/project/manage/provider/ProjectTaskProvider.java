/*
 * Renders a project-management task card and runs the task's action when the card is tapped. bind
 * writes the title with a progress count, the description with optional colored spans, the button
 * label and the tag icon. It then sets an itemView click listener that calls handleTaskClick and
 * afterwards records task.type as shareType. Depending on the task type, handleTaskClick may start
 * a share through a lazily created SharePresenter, open a page, or ask a ProjectManageView
 * listener to show a toggle. The holder is its own ShareCallback: each share outcome closes the
 * loading dialog and reports shareType with the result.
 */
package com.melsarix.social.project.manage.provider;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.solnedex.base.dialog.taskdialog.bean.ShareInfo;
import com.melsarix.social.R;
import com.melsarix.social.analytics.StatisticsManager;
import com.melsarix.social.bean.project.SpecialText;
import com.melsarix.social.bean.share.ShareBean;
import com.melsarix.social.common.PageIdMapper;
import com.melsarix.social.project.manage.card.ProjectTaskCard;
import com.melsarix.social.project.manage.ResultStatus;
import com.melsarix.social.project.manager.ProjectManageView;
import com.melsarix.social.router.ApiUrls;
import com.melsarix.social.service.share.ShareCallback;
import com.melsarix.social.service.share.SharePresenter;
import com.melsarix.social.ui.adapter.CardAdapter;
import com.melsarix.social.ui.adapter.providers.CommonVh;
import com.melsarix.social.ui.adapter.providers.ItemViewProvider;
import com.melsarix.social.util.AppInstallUtil;
import com.melsarix.social.util.DisplayUtils;
import com.melsarix.social.util.Logger;
import com.melsarix.social.util.PageRouter;
import com.melsarix.social.util.ToastUtils;
import com.melsarix.social.widget.dialog.loading.LoadingDialog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 项目管理 任务provider
 */
public class ProjectTaskProvider extends ItemViewProvider<ProjectTaskCard, ProjectTaskProvider.TaskVH> {

    public ProjectTaskProvider(CardAdapter.OnItemClickListener mOnItemClickListener) {
        super(mOnItemClickListener);
    }

    @Override
    public void onBindViewHolder(TaskVH holder, ProjectTaskCard project) {
        holder.bind(project);
    }

    @Override
    public TaskVH onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return new TaskVH(inflater.inflate(R.layout.item_manage_task, parent, false), mOnItemClickListener);
    }

    public class TaskVH extends CommonVh<ProjectTaskCard> implements ShareCallback {

        /**
         * share() updates this only when shareInfo exists. trackShareClick logs whatever value it
         * holds, which is "" or a URL from an earlier share if no share ran for this click.
         */
        private String shareUrl = "";
        /**
         * This stays null if the holder is built with a null itemView.
         */
        private Context context;

        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_desc)
        TextView tvDesc;
        @BindView(R.id.tv_button)
        TextView tvButton;
        @BindView(R.id.img_tag)
        ImageView imgTag;

        //分享
        private LoadingDialog shareDialog;
        /**
         * Created lazily by whichever of share or trackShareClick runs first, with this holder as
         * its callback, and then reused.
         */
        private SharePresenter shareHelper;
        /**
         * Holds the task type of the last tapped card, not the platform code, and is sent to
         * showManageCard.
         */
        private int shareType;
        /**
         * In each share branch this is assigned after share() returns. onShareSuccess shows it
         * only when it is non-empty.
         */
        private String shareSuccessMessage;

        public TaskVH(final View itemView, CardAdapter.OnItemClickListener listener) {
            super(itemView, listener);
            if (itemView != null) {
                this.context = itemView.getContext();
            }
        }

        /**
         * 点击任务进行分享
         */
        private void handleTaskClick(final ProjectTaskCard task) {

            // fileName stays null for types 7 to 12 and the default, so only types 1 to 6 reach
            // trackShareClick.
            String fileName = null;
            // This is the platform code for tracking: types 1, 2 and 4 give 2, type 3 gives 5,
            // type 5 gives 1, and type 6 gives 0. It is set even when the app is missing, so the
            // click is still tracked.
            int taskType = -1;

            // Each of cases 1 to 6 chooses the _H or _L event name from the peak flag, then shares
            // only if the required app is installed; otherwise it shows a toast naming the app.
            switch (task.type) {
                case 1:
                    fileName = task.peak ? "Button_table_task_task1_H" : "Button_table_task_task1_L";
                    if (AppInstallUtil.isWeChatInstalled(context)) {
                        taskType = 2;
                        share(2);
                        shareSuccessMessage = "邀请成功";
                    } else {
                        taskType = 2;
                        showUninstallPrompt("微信");
                    }
                    break;
                case 2:
                    fileName = task.peak ? "Button_table_task_task2_H" : "Button_table_task_task2_L";
                    if (AppInstallUtil.isWeChatInstalled(context)) {
                        share(2);
                        shareSuccessMessage = "邀请成功";
                        taskType = 2;
                    } else {
                        taskType = 2;
                        showUninstallPrompt("微信");
                    }
                    break;
                case 3:
                    fileName = task.peak ? "Button_table_task_task3_H" : "Button_table_task_task3_L";
                    if (AppInstallUtil.isQqInstalled(context)) {
                        taskType = 5;
                        share(5);
                        shareSuccessMessage = "转发成功";
                    } else {
                        taskType = 5;
                        showUninstallPrompt("QQ");
                    }
                    break;
                case 4:
                    fileName = task.peak ? "Button_table_task_task4_H" : "Button_table_task_task4_L";
                    if (AppInstallUtil.isWeChatInstalled(context)) {
                        taskType = 2;
                        share(2);
                        shareSuccessMessage = "邀请成功";
                    } else {
                        taskType = 2;
                        showUninstallPrompt("微信");
                    }
                    break;
                case 5:
                    fileName = task.peak ? "Button_table_task_task5_H" : "Button_table_task_task5_L";
                    if (AppInstallUtil.isWeChatInstalled(context)) {
                        taskType = 1;
                        share(1);
                        shareSuccessMessage = "转发成功";
                    } else {
                        taskType = 1;
                        showUninstallPrompt("微信");
                    }
                    break;
                case 6:
                    fileName = task.peak ? "Button_table_task_task6_H" : "Button_table_task_task6_L";
                    if (AppInstallUtil.isWeiboInstalled(context)) {
                        taskType = 0;
                        share(0);
                        shareSuccessMessage = "转发成功";
                    } else {
                        taskType = 0;
                        showUninstallPrompt("微博");
                    }
                    break;
                case 7:
                case 8:
                    // Types 7 and 8 share the task7 event names.
                    if (task.peak) {
                        StatisticsManager.getInstance().trackFileEvent("Button_table_task_task7_H", "App_WA_programmanage", "FileClick");
                    } else {
                        StatisticsManager.getInstance().trackFileEvent("Button_table_task_task7_L", "App_WA_programmanage", "FileClick");
                    }

                    // Without a share uuid nothing more happens; fileName is null here, so
                    // skipping the tracking at the end changes nothing.
                    if (task.shareInfo == null || TextUtils.isEmpty(task.shareInfo.uuid)) {
                        return;
                    }
                    // For example, type 7 with uuid "abc" and time_type "week" builds
                    // TASK_URI/abc?type=7&is_task=true&time_type=week.
                    Uri url = ApiUrls.Pages.TASK_URI.buildUpon().appendPath(task.shareInfo.uuid).appendQueryParameter("type", "" + task.type).appendQueryParameter("is_task", "true").appendQueryParameter("time_type", task.time_type).build();
                    if (mOnItemClickListener instanceof ProjectManageView) {
                        ((ProjectManageView) mOnItemClickListener).showToggle(url.toString(), true);
                    }
                    break;
                case 9:
                case 10:
                    //no logic
                    break;
                case 11: {//质量评分
                    StatisticsManager.getInstance().trackFileEvent("Button_QualityScoreTask", "App_WA_programmanage", "FileClick");
                    // A null shareInfo gives an empty projuuid. The base URL carries no query, so
                    // the parameter appears once.
                    String url2 = Uri.parse("https://m2.fundraise.example/v8/project/publish/create/improve.html")
                            .buildUpon().appendQueryParameter("projuuid", ((task.shareInfo != null) ? task.shareInfo.uuid : ""))
                            .appendQueryParameter("cc", PageIdMapper.PageIdConstants.projectManagePage + "")
                            .build().toString();
                    PageRouter.openUriString(context, url2);
                }
                break;
                case 12: {
                    StatisticsManager.getInstance().trackFileEvent("Button_SpreadFigureTask", "App_WA_programmanage", "FileClick");
                    // With a null shareInfo the route is opened with an empty uuid.
                    PageRouter.openGroupRoute(context, (task.shareInfo != null) ? task.shareInfo.uuid : "", null, null);
                }
                break;
                default:
                    // Unknown types only set the message; no share starts and nothing is tracked.
                    shareSuccessMessage = "转发成功";
                    break;
            }

            if (null != fileName) {
                trackShareClick(fileName, taskType);
            }
        }

        /**
         * 设置任务标签
         */
        private void updateTagIcon(ProjectTaskCard task) {
            // Type 12 always shows its own 58x16 dp tag. For other types the tag is hidden once
            // current_count reaches count: count 3 with current 3 hides it, while current 2 shows
            // the 40x40 dp tag. INVISIBLE keeps the tag's layout space.
            if (task.type == 12) {// 传播力任务
                //动态设置标签的宽高
                setTagSize(58, 16);
                imgTag.setImageResource(R.drawable.share_picture_task_tagicon);
                imgTag.setVisibility(View.VISIBLE);
            } else if (task.count <= task.current_count) {
                imgTag.setVisibility(View.INVISIBLE);
            } else {
                // 动态设置标签的宽高
                setTagSize(40, 40);
                imgTag.setImageResource(R.mipmap.ic_task_tag);
                imgTag.setVisibility(View.VISIBLE);
            }
        }

        // 关闭分享框
        public void dismissShareDialog() {

            // The dialog is dismissed only when the context is an Activity that is not finishing;
            // otherwise the reference is kept.
            if (!(this.context instanceof Activity) || ((Activity) context).isFinishing()) {
                return;
            }

            if (this.shareDialog != null && this.shareDialog.isShowing()) {
                this.shareDialog.dismiss();
                // Dropping the reference makes showShareDialog build a fresh dialog next time.
                this.shareDialog = null;
            }
        }

        // 显示分享框
        public void showShareDialog() {
            // The dialog is reused while it is still referenced and shown again only if hidden.
            if (this.shareDialog == null) {
                this.shareDialog = new LoadingDialog(this.context);
                // Outside touches do not close the dialog, but setCancelable(true) still lets the
                // back key close it.
                this.shareDialog.setCanceledOnTouchOutside(false);
                this.shareDialog.setCancelable(true);
                this.shareDialog.show();
            } else {
                if (!shareDialog.isShowing()) {
                    shareDialog.show();
                }
            }
        }

        @Override
        public void onShareCancel() {
            notifyShareResult(ResultStatus.CANCEL);
        }

        @Override
        public void onShareFailed(String errMsg) {
            notifyShareResult(ResultStatus.FAILED);
        }

        @Override
        public void onShareSuccess() {
            // With no message set, no toast appears, but the result is still reported.
            if (!TextUtils.isEmpty(shareSuccessMessage)) {
                ToastUtils.showCenteredShort(shareSuccessMessage);
            }

            notifyShareResult(ResultStatus.SUCCESS);
        }

        @Override
        public void bind(final ProjectTaskCard task) {
            super.bind(task);

            // For example, title "Invite" with current_count 1 and count 3 becomes "Invite(1/3)".
            // Types 11 and 12, and counts of 0 or less, get no suffix.
            StringBuffer title = new StringBuffer(task.title);
            if (task.type != 12 && task.type != 11 && task.count > 0) {
                title.append("(").append(task.current_count).append("/").append(task.count).append(")");
            }

            tvTitle.setText(title.toString());

            if (task.spTexts != null && !task.spTexts.isEmpty()) {
                setDescSpans(task.desc, task.spTexts);
            } else {
                tvDesc.setText(task.desc);
            }

            tvButton.setText(task.button_name);
            updateTagIcon(task);

            // A new listener per bind captures this card, so a recycled holder acts on the task it
            // currently shows.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    handleTaskClick(task);

                    //标记当前分享的类型
                    setShareType(task.type);
                }
            });
        }

        private void setShareType(int shareType) {
            this.shareType = shareType;
        }

        /**
         * Width and height are in dp and are converted to pixels. The cast requires imgTag's
         * parent to be a RelativeLayout.
         */
        private void setTagSize(int width, int height) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) imgTag.getLayoutParams();
            layoutParams.width = DisplayUtils.dp2px(context, width);
            layoutParams.height = DisplayUtils.dp2px(context, height);
            imgTag.setLayoutParams(layoutParams);
        }

        /**
         * Each special text is colored at its first occurrence, with appTextColor given without
         * the '#', for example "FF6600". "Get 5 shares" with appText "5" colors index 4 to 5. If a
         * text is not found or a color cannot be parsed, the loop stops with the earlier spans
         * kept, and the description is still shown.
         */
        private void setDescSpans(String descString, List<SpecialText> spans) {
            SpannableString descSpan = new SpannableString(descString);
            try {
                for (SpecialText sp : spans) {
                    int start = descString.indexOf(sp.appText);
                    int end = start + sp.appText.length();
                    descSpan.setSpan(new ForegroundColorSpan(Color.parseColor("#" + sp.appTextColor)), start, end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                }
            } catch (Exception e) {
                e.printStackTrace();

            }
            tvDesc.setText(descSpan);
        }

        /**
         * 分享
         */
        public void share(int platform) {
            if (this.shareHelper == null) {
                this.shareHelper = new SharePresenter(tvButton.getContext(), this);
            }

            // This reads baseCard's shareInfo; when it is null nothing is shared and no dialog
            // appears.
            ShareInfo shareInfo = baseCard.shareInfo;
            Bitmap bitmap = null;
            // The default cover bitmap is decoded only when the share info has no picture.
            if (shareInfo != null && TextUtils.isEmpty(shareInfo.picture)) {
                bitmap = BitmapFactory.decodeResource(tvButton.getContext().getResources(), R.mipmap.ic_default_cover);

            }

            if (shareInfo != null) {
                shareUrl = shareHelper.buildShareUrl(shareInfo.uuid, platform, shareInfo.pageId);

                ShareBean bean = new ShareBean(shareInfo.uuid, platform, shareInfo.title, shareInfo.description,
                        shareUrl, shareInfo.picture, 0, "detail");
                bean.bitmap = bitmap;

                // Case 6 passes 0, so that task shares without the loading dialog.
                if (platform != 0) {
                    showShareDialog();
                }

                this.shareHelper.share(bean);
            }
        }

        /**
         * 分享的结果
         */
        public void notifyShareResult(ResultStatus result) {
            // The dialog is closed first, whatever the outcome.
            dismissShareDialog();

            if (mOnItemClickListener instanceof ProjectManageView) {
                ProjectManageView listener = (ProjectManageView) mOnItemClickListener;
                Logger.log("------->>>share_type:" + baseCard.type);
                listener.showManageCard(shareType, result);
            }
        }

        private void trackShareClick(String fileName, int platform) {
            //初始化分享对象
            if (this.shareHelper == null) {
                this.shareHelper = new SharePresenter(tvButton.getContext(), this);
            }
            // The default page id and an empty uuid are used when the card has no shareInfo.
            int pageId = PageIdMapper.PageIdConstants.defaultPageId;

            String pUuid = "";
            if (baseCard.shareInfo != null) {
                pUuid = baseCard.shareInfo.uuid;
                pageId = baseCard.shareInfo.pageId;
            }

            Logger.log("------>>new   shareUrl：" + shareUrl);
            Map<String, String> shareInfoMap = new HashMap<>();
            shareInfoMap.put("FileName", fileName);
            shareInfoMap.put("FileValue", "App_WA_programmanage");
            // On the installed-app path, share() ran just before this, so the value is the URL
            // just built.
            shareInfoMap.put("ExtraInfo", shareUrl);
            shareInfoMap.put("project_uuid", pUuid);
            StatisticsManager.getInstance().trackMapEvent("FileClick", shareInfoMap);
        }

        private void showUninstallPrompt(final String platform) {
            // The format string receives the app name twice.
            ToastUtils.showCenteredShort(String.format(context.getResources().getString(R.string.share_app_uninstall_prompt), platform, platform));

        }
    }
}
