/*
 * Binds a DraftInfoProjectCard to a project list row and turns a click on the row or its action
 * text into loading the draft. onBindViewHolder picks a path by the draft's status: an empty
 * status clears the row, "1" or "2" fills it through updateInfo, and any other status blanks the
 * state and action. updateInfo also stores the row's context and registers the provider as click
 * listener. A Boolean tag under R.id.rl_root on each clickable view records whether its click
 * should load the draft, and onClick builds a ProjectNavigator on first use from the stored
 * context.
 */
package com.melsarix.social.ui.adapter.providers;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.melsarix.social.R;
import com.melsarix.social.analytics.StatisticsManager;
import com.melsarix.social.app.GlideApp;
import com.melsarix.social.app.GlideRequest;
import com.melsarix.social.bean.card.DraftInfoProjectCard;
import com.melsarix.social.bean.project.template.DraftInfoBean;
import com.melsarix.social.project.flow.ProjectNavigator;
import com.melsarix.social.ui.adapter.CardAdapter;
import com.melsarix.social.util.AppContext;
import com.melsarix.social.util.RoundedCornersTransformation;
import com.melsarix.social.util.DateUtils;
import com.melsarix.social.util.DisplayUtils;
import com.melsarix.social.util.Logger;

public class DraftProjectItemProvider extends ItemViewProvider<DraftInfoProjectCard, DraftProjectItemProvider.Vh> implements View.OnClickListener {

    /**
     * Created lazily in onClick and then reused, so it keeps the context that was stored when the
     * first click happened.
     */
    private ProjectNavigator jumpByStateAction;
    /**
     * Set by each updateInfo call; onClick only fires for views whose listener updateInfo set, so
     * the context is non-null by then.
     */
    private Context context;
    private boolean isDraft;

    public DraftProjectItemProvider(CardAdapter.OnItemClickListener onItemClickListener) {
        super(onItemClickListener);
    }

    private void updateInfo(Vh vh, DraftInfoBean bean) {
        context = vh.rlRoot.getContext();
        // Glide is asked to load only when AppContext.isActivityFinishing reports false for the
        // icon's context.
        if (!AppContext.isActivityFinishing(vh.ivIcon.getContext())) {
            // The cover image gets 4 dp rounded corners on all sides, and the default avatar shows
            // while loading and on failure.
            RoundedCornersTransformation transformation = new RoundedCornersTransformation(vh.ivIcon.getContext(), DisplayUtils.dp2px(4.0F), RoundedCornersTransformation.CornerType.ALL);
            GlideRequest<Drawable> request = GlideApp.with(vh.ivIcon.getContext()).load(bean.pre_publish_image);
            request.transform(transformation);
            request.placeholder(R.mipmap.ic_avatar_default);
            request.error(R.mipmap.ic_avatar_default);
            request.into(vh.ivIcon);
        }
        //标题
        String title = bean.project_title;

        // Without a project title, one is built from string templates. The patient name alone is
        // used when no disease is recorded; otherwise the name and the disease are both used. For
        // example, an empty title and an empty patient_disease format draft_title with
        // patient_name.
        if (TextUtils.isEmpty(title)) {
            if (TextUtils.isEmpty(bean.patient_disease)) {
                String tpl = vh.itemView.getResources().getString(R.string.draft_title);
                title = String.format(tpl, bean.patient_name);
            } else {
                String tpl = vh.itemView.getResources().getString(R.string.draft_title_disease_name);
                title = String.format(tpl, bean.patient_name, bean.patient_disease);
            }
        }
        vh.tvTitle.setText(title);
        vh.tvState.setText(context.getResources().getString(R.string.project_not_send));

        //小红点
        vh.ivRedDot.setVisibility(View.GONE);

        //更新时间
        String timeStr = DateUtils.formatRelativeSeconds(bean.created);
        vh.tvUpdateTime.setText(timeStr);

        vh.tvCommonAction.setText(context.getResources().getString(R.string.perfect_information));
        vh.tvCommonAction.setVisibility(View.VISIBLE);

        // The row and the action text both use this provider as listener and are both tagged TRUE,
        // so a click on either loads the draft.
        vh.rlRoot.setOnClickListener(this);
        vh.tvCommonAction.setOnClickListener(this);
        vh.rlRoot.setTag(R.id.rl_root, Boolean.TRUE);
        vh.tvCommonAction.setTag(R.id.rl_root, Boolean.TRUE);

    }

    @Override
    public void onClick(View view) {
        // Built here rather than in the constructor because the context is only known after a row
        // has been bound.
        if (jumpByStateAction == null) {
            jumpByStateAction = new ProjectNavigator(context);
        }
        // Only a view bound to a draft loads the draft on click; clicks for other statuses do nothing.
        if (Boolean.TRUE.equals(view.getTag(R.id.rl_root))) {
            StatisticsManager.getInstance().onEvent("WA_AA_pnpl_e1c_continuewrite");
            jumpByStateAction.loadDraft();
        }
    }

    @Override
    public void onBindViewHolder(Vh viewHolder, DraftInfoProjectCard draftInfoProjectCard) {
        DraftInfoBean draft = draftInfoProjectCard.draftInfoBean;
        // A card without draft info leaves the row exactly as it was last bound.
        if (draft != null) {
            Logger.logInfo("DraftProjectItemProvider-----status>>>" + draft.status);
            // An empty status clears the holder's content and disables the draft click.
            if (TextUtils.isEmpty(draft.status)) {
                viewHolder.tvTitle.setText(null);
                viewHolder.tvUpdateTime.setText(null);
                viewHolder.tvState.setText(null);
                viewHolder.tvCommonAction.setVisibility(View.GONE);
                if (!AppContext.isActivityFinishing(viewHolder.ivIcon.getContext())) {
                    GlideApp.with(viewHolder.ivIcon.getContext()).clear(viewHolder.ivIcon);
                }
                viewHolder.ivIcon.setImageDrawable(null);
                // Listeners set by an earlier bind may still be attached to this recycled row, so
                // the FALSE tags make its clicks do nothing.
                viewHolder.rlRoot.setTag(R.id.rl_root, Boolean.FALSE);
                viewHolder.tvCommonAction.setTag(R.id.rl_root, Boolean.FALSE);
                return;
            }
            // Only statuses "1" and "2" count as a draft, and the event is logged on every such
            // bind.
            if (draft.status.equals("1") || draft.status.equals("2")) {
                isDraft = true;
                StatisticsManager.getInstance().onEvent("WA_AA_pnpl_e1s_continuewrite");
                updateInfo(viewHolder, draft);
            } else {
                isDraft = false;
                // Title, time and icon keep their earlier values; only the state and the action
                // are reset.
                viewHolder.tvState.setText(null);
                viewHolder.tvCommonAction.setVisibility(View.GONE);
                viewHolder.rlRoot.setTag(R.id.rl_root, Boolean.FALSE);
                viewHolder.tvCommonAction.setTag(R.id.rl_root, Boolean.FALSE);
            }

        }
    }

    @Override
    public Vh onCreateViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return new Vh(layoutInflater.inflate(R.layout.item_card_project_simple_list, viewGroup, false), mOnItemClickListener);
    }

    static class Vh extends CommonVh {

        @BindView(R.id.rl_root)
        RelativeLayout rlRoot;
        @BindView(R.id.iv_icon)
        ImageView ivIcon;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.update_time)
        TextView tvUpdateTime;
        @BindView(R.id.tv_state)
        TextView tvState;
        @BindView(R.id.iv_red_dot)
        ImageView ivRedDot;
        @BindView(R.id.tv_common_action)
        TextView tvCommonAction;


        public Vh(View itemView) {
            super(itemView);
        }

        public Vh(View itemView, CardAdapter.OnItemClickListener onItemClickListener) {
            super(itemView, onItemClickListener);
        }

    }


}
