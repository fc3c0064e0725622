/*
 * Builds and drives the body of a share dialog: the constructor inflates a layout, caches its
 * views, fills them from a ShareDialogBean and hands the view to the TaskDialog through
 * addContent. bindData can run again through setShareConfig to apply a changed bean to the same
 * views. It toggles the dialog title, the peak-time countdown block and one button per platform
 * code in platformNames. A tap on a platform button checks that the target app is available, then
 * calls share with the same numeric code used when binding, or shows a toast naming the app.
 */
package com.solnedex.base.dialog.taskdialog.impl;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solnedex.base.dialog.taskdialog.TaskDialog;
import com.solnedex.base.dialog.taskdialog.bean.ShareDialogBean;
import com.melsarix.social.R;
import com.melsarix.social.util.AppInstallUtil;
import com.melsarix.social.util.DisplayUtils;
import com.melsarix.social.util.ToastUtil;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.Set;

public class ShareTaskView extends ShareTaskManager implements View.OnClickListener {

    private TextView describeText;

    private LinearLayout shareLayout; //分享的布局

    private LinearLayout wechatLayout; //微信

    private LinearLayout wechatMomentLayout; //微信朋友圈

    private LinearLayout qqLayout; //QQ

    private LinearLayout qzoneLayout; //QQ空间

    private LinearLayout weiboLayout; //微博

    private LinearLayout countDownLayout; //倒计时布局

    private TextView countDownText; //倒计时

    private TextView fastigiumText; //高峰期文案

    private TextView wechatShareText;
    private TextView wechatMomentShareText;
    private TextView qqShareText;
    private TextView qzoneShareText;
    private TextView weiboShareText;

    /**
     * Top margin of the description as declared in the layout, captured once in bindViews so
     * bindData can restore it after an earlier bind set it to 0.
     */
    private int describeTopMargin;

    public ShareTaskView(TaskDialog dialog, ShareDialogBean bean) {
        super(dialog, bean);
        // inflateView reads the dialog field, so it can only run after the superclass constructor.
        inflateView(bean);
    }

    private void inflateView(ShareDialogBean bean) {
        View view = LayoutInflater.from(dialog.getContext()).inflate(R.layout.dialog_share_layout, null, false);
        // bindViews must come first: bindData writes to the cached fields and needs
        // describeTopMargin captured before it may zero the margin.
        bindViews(view);
        bindData(bean);
        dialog.addContent(view);
    }

    private void bindViews(View view) {
        describeText = (TextView) view.findViewById(R.id.tv_describe);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) describeText.getLayoutParams();
        describeTopMargin = params.topMargin;
        wechatLayout = (LinearLayout) view.findViewById(R.id.wechatView);
        shareLayout = (LinearLayout) view.findViewById(R.id.ll_share);
        wechatMomentLayout = (LinearLayout) view.findViewById(R.id.wechatMomentView);
        qqLayout = (LinearLayout) view.findViewById(R.id.qqView);
        qzoneLayout = (LinearLayout) view.findViewById(R.id.qzoneView);
        weiboLayout = (LinearLayout) view.findViewById(R.id.weiboView);
        countDownLayout = (LinearLayout) view.findViewById(R.id.ll_count_down);
        countDownText = (TextView) view.findViewById(R.id.tv_count_down);
        fastigiumText = (TextView) view.findViewById(R.id.tv_fastigium_content);
        wechatShareText = (TextView) view.findViewById(R.id.tv_wx_share);
        wechatMomentShareText = (TextView) view.findViewById(R.id.tv_wxcircle_share);
        qqShareText = (TextView) view.findViewById(R.id.tv_qq_share);
        qzoneShareText = (TextView) view.findViewById(R.id.tv_qqzone_share);
        weiboShareText = (TextView) view.findViewById(R.id.tv_weibo_share);

        // All five platform containers share this one listener; onClick tells them apart by view
        // id.
        wechatLayout.setOnClickListener(this);
        wechatMomentLayout.setOnClickListener(this);
        qqLayout.setOnClickListener(this);
        qzoneLayout.setOnClickListener(this);
        weiboLayout.setOnClickListener(this);
    }

    /**
     * Every visibility is set on both branches, so a later call with a different bean fully
     * overrides the earlier one on the same views.
     */
    public void bindData(ShareDialogBean bean) {
        describeText.setText(bean.describe);
        // With the share label shown as the dialog title, the description keeps its declared top
        // margin; without a title the margin drops to 0.
        if (bean.showShareButton) {
            dialog.setTitle(bean.shareButtonLabel);
            dialog.setTitleVisibility(View.VISIBLE);
            setDescribeTopMargin(describeTopMargin);
        } else {
            dialog.setTitleVisibility(View.GONE);
            dialog.setTitle(null);
            setDescribeTopMargin(0);
        }

        // Peak mode swaps the description for the countdown block; the countdown digits are
        // written only by updateCountDown.
        if (bean.fastigium) {
            describeText.setVisibility(View.GONE);
            countDownLayout.setVisibility(View.VISIBLE);
            fastigiumText.setText(bean.fastigiumText);
        } else {
            describeText.setVisibility(View.VISIBLE);
            countDownLayout.setVisibility(View.GONE);
        }

        if (!bean.platformNames.isEmpty()) {
            shareLayout.setVisibility(View.VISIBLE);

            Set<Integer> typeKeys = bean.platformNames.keySet();
            // Hide every platform first so one dropped from the map since the last bind does not
            // stay visible.
            wechatLayout.setVisibility(View.GONE);
            wechatMomentLayout.setVisibility(View.GONE);
            qqLayout.setVisibility(View.GONE);
            qzoneLayout.setVisibility(View.GONE);
            weiboLayout.setVisibility(View.GONE);

            // Exactly two keys get 50dp side padding; any other count, such as the five from
            // initPlatforms, gets none. Unknown codes still count toward this size although the
            // switch shows nothing for them.
            if (typeKeys.size() == 2) {
                int padding = DisplayUtils.dp2px(50);
                shareLayout.setPadding(padding, 0, padding, 0);
            } else {
                shareLayout.setPadding(0, 0, 0, 0);
            }

            // HashMap iteration order does not matter, since each code always maps to the same
            // fixed container and label.
            for (Integer platformType : typeKeys) {
                String platformName = bean.platformNames.get(platformType);
                // 平台类型：0 微博，1 朋友圈，2 微信，4 QQ空间，5 QQ
                switch (platformType) {
                    case 0:
                        weiboLayout.setVisibility(View.VISIBLE);
                        weiboShareText.setText(platformName);
                        break;
                    case 1:
                        wechatMomentLayout.setVisibility(View.VISIBLE);
                        wechatMomentShareText.setText(platformName);
                        break;
                    case 2:
                        wechatLayout.setVisibility(View.VISIBLE);
                        wechatShareText.setText(platformName);
                        break;
                    case 4:
                        qzoneLayout.setVisibility(View.VISIBLE);
                        qzoneShareText.setText(platformName);
                        break;
                    case 5:
                        qqLayout.setVisibility(View.VISIBLE);
                        qqShareText.setText(platformName);
                        break;
                    default:
                        break;
                }
            }

        } else {
            shareLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Replaces only the top margin, keeps the other three, and reassigns the params so the view
     * lays out again.
     */
    private void setDescribeTopMargin(int margin) {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) describeText.getLayoutParams();
        params.setMargins(params.leftMargin, margin, params.rightMargin, params.bottomMargin);
        describeText.setLayoutParams(params);
    }

    @Override
    public void setShareConfig(ShareDialogBean bean) {
        super.setShareConfig(bean);
        bindData(bean);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // The codes passed to share (2, 1, 5, 4, 0) are the same keys bindData uses to show these
        // containers; both WeChat entries use the same availability check and prompt name.
        switch (v.getId()) {
            case R.id.wechatView:
                boolean wxEnable = AppInstallUtil.isWeChatInstalled(context);
                if (wxEnable) {
                    share(2);
                } else {
                    showAppUninstallPrompt("微信");
                }
                break;
            case R.id.wechatMomentView:
                boolean wxCircleEnable = AppInstallUtil.isWeChatInstalled(context);
                if (wxCircleEnable) {
                    share(1);
                } else {
                    showAppUninstallPrompt("微信");
                }
                break;
            case R.id.qqView:
                boolean qqEnable = AppInstallUtil.isQqInstalled(context);
                if (qqEnable) {
                    share(5);
                } else {
                    showAppUninstallPrompt("QQ");
                }
                break;
            case R.id.qzoneView:
                boolean qZoneEnable = AppInstallUtil.isQzoneInstalled(context);
                if (qZoneEnable) {
                    share(4);
                } else {
                    showAppUninstallPrompt("QQ空间");
                }
                break;
            case R.id.weiboView:
                boolean weiboEnable = AppInstallUtil.isWeiboInstalled(context);
                if (weiboEnable) {
                    share(0);
                } else {
                    showAppUninstallPrompt("微博");
                }
                break;
        }
        // Runs for every click, whether or not sharing started or the id matched.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private void showAppUninstallPrompt(String platformName) {
        // The platform name is passed twice, filling two format arguments of the prompt string.
        ToastUtil.showShort(String.format(context.getResources().getString(R.string.share_app_uninstall_prompt), platformName, platformName));
    }

    /**
     * Zero or negative input shows 00:00:00. Example: 3725 gives hours 3725 / 3600 = 1, minutes
     * (3725 % 3600) / 60 = 125 / 60 = 2, seconds 125 % 60 = 5, shown as 01, 02, 05. Hours are not
     * capped, so 360000 shows as 100.
     */
    public void updateCountDown(long seconds) {
        String hh = "00";
        String mm = "00";
        String ss = "00";
        if (seconds > 0) {
            int hour = (int) (seconds / 3600);
            int m = (int) (seconds % 3600 / 60);
            int s = (int) (seconds % 3600 % 60);

            hh = hour <= 9 ? "0" + hour : String.valueOf(hour);
            mm = m <= 9 ? "0" + m : String.valueOf(m);
            ss = s <= 9 ? "0" + s : String.valueOf(s);
        }
        countDownText.setText(Html.fromHtml(dialog.getContext().getResources().getString(R.string.count_down, hh, mm, ss)));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
