/*
 * Renders the sponsor card on a love-project detail page: a credit statement, two underlined links
 * and a report link. onCreateViewHolder inflates the item layout and builds a LoveSponsor holder.
 * onBindViewHolder fills the texts from two FundItemCache entries, falling back to card fields,
 * and attaches click handlers. Those handlers open one of three dialogs or forward a report to the
 * screen's CardActionListener. The two cached agreements are stored in provider fields on each
 * bind, and the click handlers read those fields when the tap happens.
 */
package com.melsarix.social.ui.adapter.providers;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Paint;
import android.support.v7.app.AlertDialog;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.melsarix.social.R;
import com.melsarix.social.bean.card.project.ProjectLoveSponsorCard;
import com.melsarix.social.project.create.step3.fund.cache.FundItem;
import com.melsarix.social.project.create.step3.fund.cache.FundItemCache;
import com.melsarix.social.project.detail.love.card.ProjectDetailLoveNewActivity;
import com.melsarix.social.ui.adapter.CardAdapter;
import com.melsarix.social.util.DialogUtil;

public class ProjectDetailLoveSponsorProvider extends ItemViewProvider<ProjectLoveSponsorCard, ProjectDetailLoveSponsorProvider.LoveSponsor> {

    public ProjectDetailLoveSponsorProvider(CardAdapter.OnItemClickListener listener) {
        super(listener);
    }

    @Override
    public ProjectDetailLoveSponsorProvider.LoveSponsor onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        // The holder's constructor needs the listener to wire report taps and the layout to
        // contain every bound id.
        return new ProjectDetailLoveSponsorProvider.LoveSponsor(inflater.inflate(R.layout.item_project_detail_love_sponsor_new, parent, false), mOnItemClickListener);
    }

    @Override
    public void onBindViewHolder(final ProjectDetailLoveSponsorProvider.LoveSponsor holder, final ProjectLoveSponsorCard card) {
        // An empty statement leaves whatever text the recycled or freshly inflated view already
        // shows.
        if (!TextUtils.isEmpty(card.creditStatement)) {
            holder.tvCreditStatement.setText(card.creditStatement);
        }

        // Reassigned on every bind, so handlers from any holder read the most recent lookup, not
        // the one made when they were attached.
        promiseAgreement = FundItemCache.getInstance().get("06c452d140a74315b42a6eb620f72e2f");
        // Cache text takes priority; with no cache entry or an empty name, the card's
        // originatorCommitment is used, and if both are empty the text is left unchanged.
        if (promiseAgreement != null && !TextUtils.isEmpty(promiseAgreement.name)) {
            holder.ivLook.setText(promiseAgreement.name);
        } else if (!TextUtils.isEmpty(card.originatorCommitment)) {
            holder.ivLook.setText(card.originatorCommitment);
        }

        // Same fallback rule as the promise link. When the cache has no usable name, this link
        // also shows originatorCommitment, so both links can show the same text.
        helpAgreement = FundItemCache.getInstance().get("cb183495-fc77-11e9-8c82-7cd30ac4");
        if (helpAgreement != null && !TextUtils.isEmpty(helpAgreement.name)) {
            holder.ivPersonalHelp.setText(helpAgreement.name);
        } else if (!TextUtils.isEmpty(card.originatorCommitment)) {
            holder.ivPersonalHelp.setText(card.originatorCommitment);
        }

        // 查看承诺书说明
        holder.ivLook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copies the cached agreement body into the card so later readers of
                // creditStatementDetail see it; without a cache entry the card keeps its old
                // value.
                if (promiseAgreement != null) {
                    card.creditStatementDetail = promiseAgreement.value;
                }
                // The message can be null here; showDialog then picks a built-in string.
                showDialog(holder.ivLook.getContext(), card.isSick, promiseAgreement != null ? promiseAgreement.value : null);
            }
        });

        // 个人求助协议说明
        holder.ivPersonalHelp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A missing entry or an empty value falls back to the web-backed agreement dialog;
                // otherwise the stored HTML is rendered as styled text.
                if (helpAgreement == null || TextUtils.isEmpty(helpAgreement.value)) {
                    //协议内容为空，就跳转web展示
                    showPublishClauseDialog(holder.ivPersonalHelp.getContext());
                } else {
                    //展示下dialog
                    showHelpAgreementDialog(holder.ivLook.getContext(), Html.fromHtml(helpAgreement.value));
                }
            }
        });

        // 内容涉嫌违规
        holder.tvReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // listener is set only when the adapter's listener implements CardActionListener;
                // otherwise report taps do nothing.
                if (holder.listener != null) {
                    holder.listener.onReportProject();
                }
            }
        });
    }

    /**
     * Created lazily on the first tap and reused afterwards, so it stays tied to the Context of
     * that first call.
     */
    protected Dialog dialogPublishClause;

    private FundItem promiseAgreement;
    private FundItem helpAgreement;

    /**
     * The first call builds the dialog through DialogUtil with a fixed agreement address; later
     * calls show the same instance again unless it is already on screen, which avoids stacking
     * duplicates.
     */
    public void showPublishClauseDialog(Context context) {
        if (dialogPublishClause == null) {
            dialogPublishClause = DialogUtil.showAgreementDialog(context, "协议内容", "https://m2.helpdesk.example/fund/agreement?textid=cb183495-fc77-11e9-8c82-7cd30ac4", "我知道了");
        } else {
            if (!dialogPublishClause.isShowing()) {
                dialogPublishClause.show();
            }
        }
    }

    /**
     * Uses the cached message only for sick projects. For example, isSick true with "abc" shows
     * "abc", isSick true with an empty message shows project_love_doubt_content_sick, and isSick
     * false always shows project_love_doubt_content_rests.
     */
    private void showDialog(Context context, boolean isSick, String dialogMessage) {
        View dialogView = LayoutInflater.from(context).inflate(R.layout.layout_project_love_sponsor_dialog, null);
        // A new dialog is built for each tap, and the OK button dismisses only that one.
        final AlertDialog dialog = new AlertDialog.Builder(context, R.style.TransparentStyle)
                .setView(dialogView)
                .create();
        TextView textView = dialogView.findViewById(R.id.tv_content);
        if (!TextUtils.isEmpty(dialogMessage)) {
            textView.setText(isSick ? dialogMessage : context.getString(R.string.project_love_doubt_content_rests));
        } else {
            textView.setText(isSick ? context.getString(R.string.project_love_doubt_content_sick) : context.getString(R.string.project_love_doubt_content_rests));
        }
        dialogView.findViewById(R.id.tv_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Shares the sponsor dialog layout but hides the avatar and shows the agreement HTML
     * unchanged, with no sick or other branching.
     */
    private void showHelpAgreementDialog(Context context, Spanned text) {
        View dialogView = LayoutInflater.from(context).inflate(R.layout.layout_project_love_sponsor_dialog, null);
        final AlertDialog dialog = new AlertDialog.Builder(context, R.style.TransparentStyle)
                .setView(dialogView)
                .create();
        dialogView.findViewById(R.id.iv_avatar).setVisibility(View.GONE);
        TextView textView = dialogView.findViewById(R.id.tv_content);
        textView.setText(text);
        dialogView.findViewById(R.id.tv_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Holds the views bound by its ViewBinding class; the two-argument constructor is the one this
     * provider uses, because it also sets up the listener and underline styling.
     */
    public static class LoveSponsor extends CommonVh {
        //了解该承诺书的内容
        @BindView(R.id.iv_look)
        TextView ivLook;
        //个人求助协议说明
        @BindView(R.id.iv_personal_help)
        TextView ivPersonalHelp;
        //内容涉嫌违规
        @BindView(R.id.tv_report)
        TextView tvReport;

        @BindView(R.id.tv_credit_statement)
        TextView tvCreditStatement;

        /**
         * Null unless the adapter's listener implements CardActionListener.
         */
        public ProjectDetailLoveNewActivity.CardActionListener listener;

        public LoveSponsor(View itemView) {
            super(itemView);
        }

        public LoveSponsor(View view, CardAdapter.OnItemClickListener onItemClickListener) {
            super(view, onItemClickListener);
            if (onItemClickListener instanceof ProjectDetailLoveNewActivity.CardActionListener) {
                listener = (ProjectDetailLoveNewActivity.CardActionListener) onItemClickListener;
            }
            // setFlags replaces every existing paint flag with the underline flag, so
            // anti-aliasing is set again right after it.
            ivLook.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
            ivLook.getPaint().setAntiAlias(true);//抗锯齿
            ivPersonalHelp.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
            ivPersonalHelp.getPaint().setAntiAlias(true);//抗锯齿
            tvReport.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
            tvReport.getPaint().setAntiAlias(true);//抗锯齿
        }
    }
}
