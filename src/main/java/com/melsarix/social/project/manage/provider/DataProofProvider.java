/*
 * Shows the proof-documents card of the project-management list and sends the user on to submit
 * those documents. The provider inflates the item layout and passes each DataProofCard to
 * CreditProveVH.bind. That method maps card.state to a subtitle, a description, a button label and
 * a button style. It then installs a click handler that logs an event and either refreshes the
 * list, opens the card's own uri or opens a built verification uri.
 */
package com.melsarix.social.project.manage.provider;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.melsarix.social.R;
import com.melsarix.social.analytics.StatisticsManager;
import com.melsarix.social.project.manage.card.DataProofCard;
import com.melsarix.social.project.manager.ProjectManageView;
import com.melsarix.social.router.ApiUrls;
import com.melsarix.social.ui.adapter.CardAdapter;
import com.melsarix.social.ui.adapter.providers.CommonVh;
import com.melsarix.social.ui.adapter.providers.ItemViewProvider;
import com.melsarix.social.util.DisplayUtils;
import com.melsarix.social.util.PageRouter;

/**
 * 资料证明
 */
public class DataProofProvider extends ItemViewProvider<DataProofCard, DataProofProvider.CreditProveVH> {

    public DataProofProvider(CardAdapter.OnItemClickListener listener) {
        super(listener);
    }

    @Override
    public void onBindViewHolder(CreditProveVH holder, DataProofCard entity) {
        holder.bind(entity);
    }

    @Override
    public CreditProveVH onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        // Inflates with the parent so layout params are created, but with attach false, since the
        // RecyclerView adds the item view itself; the provider's listener is handed on to the
        // holder.
        return new CreditProveVH(inflater.inflate(R.layout.item_common_project_manage_data_info_layout, parent, false), mOnItemClickListener);
    }

    /**
     * Non-static inner class, so the click handler in bind can reach the provider's
     * mOnItemClickListener directly.
     */
    public class CreditProveVH extends CommonVh<DataProofCard> {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_subtitle)
        TextView tvSubtitle;
        @BindView(R.id.tv_desc)
        TextView tvDesc;
        @BindView(R.id.tv_button)
        TextView tvButton;
        @BindView(R.id.cv_root)
        CardView cvRoot;

        public CreditProveVH(View itemView, CardAdapter.OnItemClickListener listener) {
            super(itemView, listener);
        }

        @Override
        public void bind(final DataProofCard card) {
            // Lets the base holder take the card first; everything below is set again on each
            // bind, so a recycled holder keeps no text, style or click handler from its previous
            // card.
            super.bind(card);
            tvTitle.setText(card.title);
            String subTitle;
            String button;
            String desc;
            // isDraw: the button is highlighted as an action to take
            boolean isDraw = true;
            // Each known state sets all three texts. For example, state 2 gives the 审核中 button
            // with isDraw false, so it gets the muted outline style, while states 3 and 6 share
            // the same resubmit text.
            switch (card.state) {
                case -1:
                    subTitle = "项目资料证明未提交";
                    button = "立即提交";
                    desc = "立即分享先筹款，稍后完善验证也不迟";
                    break;
                case 1:
                    subTitle = null;
                    button = "立即提交";
                    desc = "患者资料审核中，收款人资料未提交";
                    break;
                case 2:
                    subTitle = null;
                    button = "审核中";
                    desc = "验证资料审核中";
                    isDraw = false;
                    break;
                case 3:
                case 6:
                    subTitle = null;
                    button = "重新提交";
                    desc = "收款人资料审核驳回，立即修改重新提交";
                    break;
                case 4:
                    subTitle = null;
                    button = "立即提交";
                    desc = "患者资料审核通过，收款人资料未提交";
                    break;
                case 5:
                    subTitle = null;
                    button = "审核中";
                    desc = "患者资料审核通过， 收款人资料审核中";
                    isDraw = false;
                    break;
                case 7:
                    subTitle = null;
                    button = "立即提交";
                    desc = "患者资料审核驳回，收款人资料未提交";
                    break;
                case 8:
                case 9:
                    subTitle = null;
                    button = "重新提交";
                    desc = "资料审核驳回，立即修改重新提交";
                    break;
                case 10:
                    subTitle = null;
                    button = "审核通过";
                    desc = "资料证明审核通过";
                    isDraw = false;
                    break;
                // An unknown state clears the texts but leaves isDraw true, so the button keeps
                // the orange active background with no label.
                default:
                    subTitle = null;
                    button = null;
                    desc = null;
                    break;
            }
            tvSubtitle.setText(subTitle);
            tvButton.setText(button);
            tvDesc.setText(desc);
            Context context = itemView.getContext();
            if (isDraw) {
                tvButton.setBackground(context.getResources().getDrawable(R.drawable.bg_gradual_fillet_orange));
                tvButton.setTextColor(context.getResources().getColor(R.color.white));
            } else {
                tvButton.setBackground(itemView.getContext().getResources().getDrawable(R.drawable.bg_line_cccccc_fillet));
                tvButton.setTextColor(context.getResources().getColor(R.color.common_white_stroke));
            }

            // A new listener replaces the old one on each bind and captures this card, so a click
            // acts on the state that is bound now.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    StatisticsManager.getInstance().trackFileEvent("Button_project_verification",
                            "App_WA_programmanage",
                            "FileClick");
                    // State 10 has nothing to submit, so after the event is tracked the click only
                    // asks the list to refresh, and only when the provider's listener is a
                    // ProjectManageView.
                    if (card.state == 10) {
                        if (mOnItemClickListener instanceof ProjectManageView) {
                            ((ProjectManageView) mOnItemClickListener).refreshView();
                        }
                        return;
                    }
                    // A uri supplied by the card takes precedence over the built one.
                    if (!TextUtils.isEmpty(card.uri)) {
                        PageRouter.openUri(context, Uri.parse(card.uri));
                        return;
                    }
                    // Fallback path: the PROJECT base uri plus the projectUUId, verify and aided
                    // segments and a category_id query. For example, id p1 and categoryId 4 give
                    // .../p1/verify/aided?category_id=4.
                    Uri uri = ApiUrls.Uris.PROJECT.buildUpon().appendPath(card.projectUUId)
                            .appendPath("verify")
                            .appendPath("aided")
                            .appendQueryParameter("category_id", String.valueOf(card.categoryId))
                            .build();
                    PageRouter.openUri(context, uri);
                }
            });
            // The cast holds only while cvRoot is the item's root view inside a RecyclerView; the
            // other three margins are kept and the bottom one is set to 30dp on each bind.
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) cvRoot.getLayoutParams();
            layoutParams.setMargins(layoutParams.leftMargin, layoutParams.topMargin, layoutParams.rightMargin, DisplayUtils.dp2px(30));
        }
    }

}
