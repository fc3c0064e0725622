/*
 * Shows a home-list card for an unfinished fundraising draft and reopens that draft when the row
 * is tapped. onCreateViewHolder inflates the row into a VH. onBindViewHolder logs a display event
 * and passes the draft to userPersonalizationCardBindHolder, which loads the cover, builds the
 * title, formats the target amount and picks which views show from the draft status. The provider
 * itself is the click listener for the root layout of every row, and onClick lazily creates a
 * single ProjectNavigator that all later clicks share.
 */
package com.melsarix.social.ui.adapter.providers;

import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.melsarix.social.R;
import com.melsarix.social.app.GlideApp;
import com.melsarix.social.app.GlideRequest;
import com.melsarix.social.analytics.StatisticsManager;
import com.melsarix.social.bean.card.HomeDraftInfoProjectCard;
import com.melsarix.social.bean.project.template.DraftInfoBean;
import com.melsarix.social.project.flow.ProjectNavigator;
import com.melsarix.social.ui.adapter.CardAdapter;
import com.melsarix.social.util.AppContext;
import com.melsarix.social.util.ScreenSize;
import com.melsarix.social.widget.lvmaomao.progress.AngleProgressBar;

public class HomeDraftInfoProvider extends ItemViewProvider<HomeDraftInfoProjectCard, HomeDraftInfoProvider.VH> implements View.OnClickListener {

    public HomeDraftInfoProvider(CardAdapter.OnItemClickListener mOnItemClickListener) {
        super(mOnItemClickListener);

    }

    /**
     * Fills the row from one draft; a null draft leaves the holder untouched. The steps are
     * independent: a failed amount parse hides only the amount line, and the status block still
     * runs after it.
     */
    private void userPersonalizationCardBindHolder(VH holder, DraftInfoBean draftBean) {

        if (draftBean != null) {
            // Glide is only started while the hosting activity is not finishing. ic_avatar_default
            // serves as both the placeholder and the error image for the cover.
            if (!AppContext.isActivityFinishing(holder.itemView.getContext())) {
                GlideRequest<Drawable> request = GlideApp.with(holder.itemView.getContext()).load(draftBean.pre_publish_image);
                request.placeholder(R.mipmap.ic_avatar_default);
                request.error(R.mipmap.ic_avatar_default);
                request.into(holder.ivCover);
            }
            // Every row shares this provider as its listener, so onClick receives only the clicked
            // view, not this draft bean.
            holder.llRoot.setOnClickListener(this);

            String projectTitle = draftBean.project_title;
            // An empty project title falls back to a formatted resource string. It uses
            // draft_title with the patient name, or draft_title_disease_name with the name and
            // disease when patient_disease is set.
            if(TextUtils.isEmpty(projectTitle)){
                if(TextUtils.isEmpty(draftBean.patient_disease)){
                    projectTitle = String.format(holder.itemView.getResources().getString(R.string.draft_title), draftBean.patient_name);
                }else{
                    projectTitle = String.format(holder.itemView.getResources().getString(R.string.draft_title_disease_name), draftBean.patient_name,draftBean.patient_disease);
                }
            }
            holder.tvTitle.setText(projectTitle);
            try {
                // project_amount is divided by 100 with integer division, so "250000" shows as
                // 2500 and "12345" as 123. A null or non-numeric value makes parseInt throw
                // NumberFormatException, which the catch below handles.
                int totalAmount = Integer.parseInt(draftBean.project_amount) / 100;
                String content1 = holder.itemView.getContext()
                        .getResources()
                        .getString(R.string.project_target_amount_orange, totalAmount + "");
                // The resource is formatted with the whole amount and then passed through
                // Html.fromHtml, so any markup in that resource string is rendered.
                holder.tvTotalAmount1.setText(Html.fromHtml(content1));
                holder.tvTotalAmount1.setVisibility(View.VISIBLE);
            } catch (Exception e) {
                e.printStackTrace();
                // Any exception in this block only hides the amount line; the title and status
                // views are still bound.
                holder.tvTotalAmount1.setVisibility(View.GONE);
            }

            // An empty status leaves the state, description, money, button and prompt views as
            // they are. Statuses "1" and "2" show a fixed label and a fixed description, and hide
            // the money row, buttons, progress bar and prompt.
            if (!TextUtils.isEmpty(draftBean.status)) {
                if ("1".equals(draftBean.status) || "2".equals(draftBean.status)) {
                    String reviewContent = "项目未提交";
                    holder.tvProjectState.setText(reviewContent);

                    String content = "抱歉，您现在还无法进行筹款。只需3分钟，完善患者身份信息，填写筹款说明，即可开始筹款";
                    holder.tvReviewDescription.setText(content);
                    holder.tvReviewDescription.setVisibility(View.VISIBLE);


                    holder.llMoney.setVisibility(View.GONE);
                    holder.llBtnGroup.setVisibility(View.GONE);
                    holder.progressBar.setVisibility(View.GONE);
                    holder.tvZxPrompt.setVisibility(View.GONE);

                } else if ("3".equals(draftBean.status)) {

                    // Status "3", like any other non-empty value handled below, ends with the
                    // whole row GONE, overriding the VISIBLE set in onBindViewHolder. It also
                    // marks the prompt visible inside that row.
                    holder.itemView.setVisibility(View.GONE);
                    holder.tvZxPrompt.setVisibility(View.VISIBLE);

                } else {
                    holder.itemView.setVisibility(View.GONE);
                    holder.tvZxPrompt.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        // The navigator is created on the first click using that view's context and is kept in a
        // field. Later clicks from any row reuse it, along with its first context.
        if (jumpByStateAction == null) {
            jumpByStateAction = new ProjectNavigator(v.getContext());

        }
        jumpByStateAction.loadDraft();

        // The click event is logged after loadDraft returns. onBindViewHolder logs the matching
        // display event.
        StatisticsManager.getInstance().onEvent("WA_AA_pndb_e1c_continuewrite");

    }

    @Override
    public void onBindViewHolder(VH holder, HomeDraftInfoProjectCard item) {
        if (item.draftInfoBean != null) {
            // This display event fires on every bind of a draft card, so scrolling the row back
            // into view logs it again.
            StatisticsManager.getInstance().onEvent("WA_AA_pndb_e1s_continuewrite");

            holder.itemView.setVisibility(View.VISIBLE);
            userPersonalizationCardBindHolder(holder, item.draftInfoBean);
        } else {
            // A card without draft data hides the row; the draft branch sets it back to VISIBLE.
            holder.itemView.setVisibility(View.GONE);
        }
    }

    @Override
    public VH onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_app_home_new_project_item_style_2, parent, false);
        // The adapter listener goes to CommonVh, while the root layout's click is pointed at this
        // provider on each bind.
        return new VH(view, mOnItemClickListener);
    }

    public static class VH extends CommonVh {

        @BindView(R.id.iv_cover)
        ImageView ivCover;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_project_state)
        TextView tvProjectState;
        @BindView(R.id.tv_total_amount_1)
        TextView tvTotalAmount1;
        @BindView(R.id.ll_money)
        LinearLayout llMoney;
        @BindView(R.id.tv_current_amount)
        TextView tvCurrentAmount;
        @BindView(R.id.tv_total_amount_2)
        TextView tvTotalAmount2;
        @BindView(R.id.progressBar)
        AngleProgressBar progressBar;
        @BindView(R.id.tv_review_description)
        TextView tvReviewDescription;
        @BindView(R.id.tv_share_img)
        TextView tvShareImg;
        @BindView(R.id.tv_share)
        TextView tvShare;
        @BindView(R.id.tv_big_btn)
        TextView tvBigBtn;
        @BindView(R.id.ll_btn_group)
        LinearLayout llBtnGroup;
        @BindView(R.id.tv_zx_prompt)
        TextView tvZxPrompt;
        @BindView(R.id.ll_root)
        LinearLayout llRoot;


        public VH(View itemView) {
            super(itemView);
        }

        public VH(View itemView, CardAdapter.OnItemClickListener onItemClickListener) {
            super(itemView, onItemClickListener);


            // Only this two-argument constructor shrinks the state and amount texts, and only when
            // ScreenSize.isSmallerThanScreen(480, 800) is true. It uses the bound fields right
            // after super returns, so it relies on the superclass constructor having bound them.
            if (ScreenSize.isSmallerThanScreen(480, 800)) {
                tvProjectState.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10);
                tvTotalAmount1.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10);
                tvCurrentAmount.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11);
                tvTotalAmount2.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11);
            }
        }
    }

    /**
     * Shared by every row this provider binds; it stays null until the first click.
     */
    private ProjectNavigator jumpByStateAction;
}
