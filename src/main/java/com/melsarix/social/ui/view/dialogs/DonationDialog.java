/*
 * Declares the views of a donation dialog: a close button, a timer, an amount with its unit,
 * prompt and content texts, and two share entries. DonationDialog_ViewBinding fills these fields
 * from an inflated view. They are package-private so that the binding class can assign them
 * directly. The only constructor is protected and passes null to BaseDialog.
 */
package com.melsarix.social.ui.view.dialogs;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.project.dialog.BaseDialog;

import butterknife.BindView;

import com.melsarix.social.R;
import com.melsarix.social.service.share.ShareCallback;

public class DonationDialog extends BaseDialog implements ShareCallback, View.OnClickListener {
    @BindView(R.id.img_close)
    ImageButton imgClose;
    @BindView(R.id.rl_timer)
    RelativeLayout rlTimer;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_amount)
    TextView tvAmount;
    @BindView(R.id.tv_unit)
    TextView tvUnit;
    @BindView(R.id.tv_title_prompt)
    TextView tvTitlePrompt;
    @BindView(R.id.tv_content_top)
    TextView tvContentTop;
    @BindView(R.id.tv_content_bottom)
    TextView tvContentBottom;
    @BindView(R.id.tv_wx_share)
    TextView tvWxShare;
    @BindView(R.id.wechatView)
    LinearLayout wechatView;
    @BindView(R.id.tv_wxcircle_share)
    TextView tvWxcircleShare;
    @BindView(R.id.wechatMomentView)
    LinearLayout wechatMomentView;

    protected DonationDialog() {
        super(null);
    }
}
