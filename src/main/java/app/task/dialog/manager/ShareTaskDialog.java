/*
 * Builds the share panel inside a TaskBaseDialog and keeps it in step with a BaseTaskBean. The
 * constructor inflates the layout, binds the views, fills them from the bean and adds the panel to
 * the dialog. Later beans arrive through setShareInfo, which stores them in the parent controller
 * and runs updateShareContent again on the same views. A click on a channel row checks that the
 * matching app is installed, then hands that row's key to shareTo or shows a toast. setCountDown
 * rewrites only the countdown line, so a caller can tick it without rebuilding the rest.
 */
package app.task.dialog.manager;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.task.dialog.TaskBaseDialog;

import com.solnedex.base.dialog.taskdialog.bean.BaseTaskBean;
import com.melsarix.social.R;
import com.melsarix.social.util.AppInstallUtil;
import com.melsarix.social.util.DisplayUtils;
import com.melsarix.social.util.ToastUtils;

import java.util.Set;

public class ShareTaskDialog extends TaskShareController implements View.OnClickListener {
    private TextView describeText, fastigiumText, countDownText;
    private TextView wechatText, wechatMomentText, qqText, qzoneText, weiboText;
    private LinearLayout countDownLayout;
    /**
     * Top margin of describeText as the layout sets it, read once so updateShareContent can
     * restore it after a disabled bean has set it to 0.
     */
    private int describeMarginTop;
    private LinearLayout shareContainer, wechatLayout, wechatMomentLayout, qqLayout, qzoneLayout, weiboLayout;

    public ShareTaskDialog(TaskBaseDialog taskBaseDialog, BaseTaskBean shareBean) {
        super(taskBaseDialog, shareBean);
        // Must follow the super call, because inflateView reads dialog from the parent controller.
        inflateView(shareBean);
    }

    private void bindViews(View shareContent) {
        describeText = (TextView) shareContent.findViewById(R.id.tv_describe);
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) describeText.getLayoutParams();
        // Read before any update touches it, since setDescribeTopMargin later overwrites these
        // same LayoutParams.
        describeMarginTop = lp.topMargin;
        wechatLayout = (LinearLayout) shareContent.findViewById(R.id.wechatView);
        shareContainer = (LinearLayout) shareContent.findViewById(R.id.ll_share);
        wechatMomentLayout = (LinearLayout) shareContent.findViewById(R.id.wechatMomentView);
        qqLayout = (LinearLayout) shareContent.findViewById(R.id.qqView);
        qzoneLayout = (LinearLayout) shareContent.findViewById(R.id.qzoneView);
        weiboLayout = (LinearLayout) shareContent.findViewById(R.id.weiboView);
        countDownLayout = (LinearLayout) shareContent.findViewById(R.id.ll_count_down);
        countDownText = (TextView) shareContent.findViewById(R.id.tv_count_down);
        fastigiumText = (TextView) shareContent.findViewById(R.id.tv_fastigium_content);
        wechatText = (TextView) shareContent.findViewById(R.id.tv_wx_share);
        wechatMomentText = (TextView) shareContent.findViewById(R.id.tv_wxcircle_share);
        qqText = (TextView) shareContent.findViewById(R.id.tv_qq_share);
        qzoneText = (TextView) shareContent.findViewById(R.id.tv_qqzone_share);
        weiboText = (TextView) shareContent.findViewById(R.id.tv_weibo_share);
        wechatLayout.setOnClickListener(this);
        wechatMomentLayout.setOnClickListener(this);
        qqLayout.setOnClickListener(this);
        qzoneLayout.setOnClickListener(this);
        weiboLayout.setOnClickListener(this);
    }

    private void inflateView(BaseTaskBean shareBean) {
        View shareContent = LayoutInflater.from(dialog.getContext()).inflate(R.layout.dialog_share_layout, null, false);
        // bindViews has to run before updateShareContent, which writes through the fields
        // bindViews assigns.
        bindViews(shareContent);
        updateShareContent(shareBean);
        dialog.addContent(shareContent);
    }

    /**
     * Rewrites the views from the bean. A bean with isEnabled false hides the title and sets
     * describeText's top margin to 0; an enabled bean shows name and restores the layout margin.
     */
    public void updateShareContent(BaseTaskBean shareBean) {
        describeText.setText(shareBean.tag);
        if (shareBean.isEnabled) {
            dialog.setTitle(shareBean.name);
            dialog.setTitleVisibility(View.VISIBLE);
            setDescribeTopMargin(describeMarginTop);
        } else {
            dialog.setTitleVisibility(View.GONE);
            dialog.setTitle((String) null);
            setDescribeTopMargin(0);
        }
        // Fastigium mode swaps the describe line for the countdown block with subtitle beside it;
        // the countdown digits come only from setCountDown.
        if (shareBean.isFastigium) {
            describeText.setVisibility(View.GONE);
            countDownLayout.setVisibility(View.VISIBLE);
            fastigiumText.setText(shareBean.subtitle);
        } else {
            describeText.setVisibility(View.VISIBLE);
            countDownLayout.setVisibility(View.GONE);
        }
        if (!shareBean.shareChannels.isEmpty()) {
            shareContainer.setVisibility(View.VISIBLE);
            Set<Integer> channels = shareBean.shareChannels.keySet();
            // Every row is hidden first, so a row stays visible only if its key is in this bean;
            // keys other than 0, 1, 2, 4 and 5 show no row.
            wechatLayout.setVisibility(View.GONE);
            wechatMomentLayout.setVisibility(View.GONE);
            qqLayout.setVisibility(View.GONE);
            qzoneLayout.setVisibility(View.GONE);
            weiboLayout.setVisibility(View.GONE);
            // The test counts map keys, not rows that end up visible. Exactly two keys get 50dp of
            // padding on each side, pulling the two rows toward the middle; any other count gets
            // zero padding.
            if (channels.size() == 2) {
                int padding = DisplayUtils.dp2px(50);
                shareContainer.setPadding(padding, 0, padding, 0);
            } else {
                shareContainer.setPadding(0, 0, 0, 0);
            }
            // Each key picks one row and its map value becomes that row's label, e.g. {2: A, 1: B}
            // shows wechatLayout labelled A and wechatMomentLayout labelled B.
            for (Integer channel : channels) {
                String channelText = shareBean.shareChannels.get(channel);
                switch (channel) {
                    case 0: // 微博
                        weiboLayout.setVisibility(View.VISIBLE);
                        weiboText.setText(channelText);
                        break;
                    case 2: // 微信好友
                        wechatLayout.setVisibility(View.VISIBLE);
                        wechatText.setText(channelText);
                        break;
                    case 1: // 朋友圈
                        wechatMomentLayout.setVisibility(View.VISIBLE);
                        wechatMomentText.setText(channelText);
                        break;
                    case 4: // QQ空间
                        qzoneLayout.setVisibility(View.VISIBLE);
                        qzoneText.setText(channelText);
                        break;
                    case 5: // QQ
                        qqLayout.setVisibility(View.VISIBLE);
                        qqText.setText(channelText);
                        break;
                }
            }
        } else {
            // An empty map hides the whole row container.
            shareContainer.setVisibility(View.GONE);
        }
    }


    @Override
    public void onClick(View v) {
        // Each row sends the same key that updateShareContent uses to show it; wechatView and
        // wechatMomentView use one install check but send 2 and 1.
        switch (v.getId()) {
            case R.id.qzoneView:
                if (AppInstallUtil.isQzoneInstalled(context)) {
                    shareTo(4);
                } else {
                    showUninstallPrompt("QQ空间");
                }
                break;
            case R.id.qqView:
                if (AppInstallUtil.isQqInstalled(context)) {
                    shareTo(5);
                } else {
                    showUninstallPrompt("QQ");
                }
                break;
            case R.id.weiboView:
                if (AppInstallUtil.isWeiboInstalled(context)) {
                    shareTo(0);
                } else {
                    showUninstallPrompt("微博");
                }
                break;
            case R.id.wechatView:
                if (AppInstallUtil.isWeChatInstalled(context)) {
                    shareTo(2);
                } else {
                    showUninstallPrompt("微信");
                }
                break;
            case R.id.wechatMomentView:
                if (AppInstallUtil.isWeChatInstalled(context)) {
                    shareTo(1);
                } else {
                    showUninstallPrompt("微信");
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void release() {
        super.release();
    }

    @Override
    public void setShareInfo(BaseTaskBean shareBean) {
        super.setShareInfo(shareBean);
        updateShareContent(shareBean);
    }

    private void showUninstallPrompt(String text) {
        // The app label is supplied as both format arguments.
        ToastUtils.showCenteredShort(String.format(context.getResources().getString(R.string.share_app_uninstall_prompt), text, text));
    }

    /**
     * Takes whole seconds and splits them into hours, minutes and seconds, each padded to at least
     * two digits: 3725 gives 01, 02, 05, and zero or a negative value leaves all three at 00.
     * Hours do not wrap at 24, so 360000 gives 100. The string resource is parsed as HTML.
     */
    public void setCountDown(long countDown) {
        String hour = "00";
        String minute = "00";
        String second = "00";
        if (countDown > 0) {
            int hours = (int) (countDown / 3600);
            int minutes = (int) (countDown % 3600 / 60);
            int seconds = (int) (countDown % 60);
            hour = hours <= 9 ? "0" + hours : String.valueOf(hours);
            minute = minutes <= 9 ? "0" + minutes : String.valueOf(minutes);
            second = seconds <= 9 ? "0" + seconds : String.valueOf(seconds);
        }
        countDownText.setText(Html.fromHtml(dialog.getContext().getResources().getString(R.string.count_down, hour, minute, second)));
    }

    /**
     * Keeps the other three margins and reassigns the params so the new margin is applied.
     */
    private void setDescribeTopMargin(int topMargin) {
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) describeText.getLayoutParams();
        lp.setMargins(lp.leftMargin, topMargin, lp.rightMargin, lp.bottomMargin);
        describeText.setLayoutParams(lp);
    }
}
