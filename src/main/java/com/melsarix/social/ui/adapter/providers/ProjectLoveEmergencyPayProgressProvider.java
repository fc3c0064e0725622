/*
 * Draws one step of an emergency payment progress timeline. The card's type string chooses the
 * title and subhead colours, the status icon and the colour of the connecting lines. The first and
 * last flags decide which connectors show, so consecutive rows join into one vertical line. An
 * optional phone number appears as an underlined link that opens the dialer. card.type must not be
 * null, since every branch reads it.
 */
package com.melsarix.social.ui.adapter.providers;

import android.content.Context;
import android.graphics.Paint;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melsarix.social.R;
import com.melsarix.social.project.detail.love.progress.card.ProjectLoveEmergencyPayProgressCard;
import com.melsarix.social.ui.adapter.CardAdapter;
import com.melsarix.social.util.PageRouter;

public class ProjectLoveEmergencyPayProgressProvider extends ItemViewProvider<ProjectLoveEmergencyPayProgressCard, ProjectLoveEmergencyPayProgressProvider.TimelineCardViewHolder> {

    public ProjectLoveEmergencyPayProgressProvider(CardAdapter.OnItemClickListener mOnItemClickListener) {
        super(mOnItemClickListener);
    }

    @Override
    public TimelineCardViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        View itemView = inflater.inflate(R.layout.common_timeline_item, parent, false);
        // The holder binds its own views in its constructor, so it is ready on return.
        return new TimelineCardViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(TimelineCardViewHolder holder, final ProjectLoveEmergencyPayProgressCard card) {
        final Context context = holder.lineUp.getContext();
        holder.tvTitle.setText(card.content);
        // Title colour is chosen by a case-insensitive comparison: error and success each get
        // their own fixed colour, and every other type gets a third one.
        if (card.type.equalsIgnoreCase("error")) {
            holder.tvTitle.setTextColor(0xfff25b4b);
        } else if (card.type.equalsIgnoreCase("success")) {
            holder.tvTitle.setTextColor(0xff43ac43);
        } else {
            holder.tvTitle.setTextColor(0xff666666);
        }

        // A null or empty subhead hides the content line. When it is shown, error rows reuse the
        // title's error colour and all other rows share one fixed colour.
        if (!TextUtils.isEmpty(card.subhead)) {
            holder.tvContent.setVisibility(View.VISIBLE);
            holder.tvContent.setText(card.subhead);
            if (card.type.equalsIgnoreCase("error")) {
                holder.tvContent.setTextColor(0xfff25b4b);
            } else {
                holder.tvContent.setTextColor(0xffaaaaaa);
            }
        } else {
            holder.tvContent.setVisibility(View.GONE);
        }
        holder.tvDate.setText(card.date);

        // The switch compares exactly, so the icon cases match only lower-case "success" and
        // "error"; every other value gets the normal icon.
        switch (card.type) {
            case "success":
                holder.ivIcon.setImageResource(R.mipmap.ic_timeline_success);
                break;
            case "error":
                holder.ivIcon.setImageResource(R.mipmap.ic_timeline_error);
                break;
            default:
                holder.ivIcon.setImageResource(R.mipmap.ic_timeline_normal);
                break;
        }
        // A missing tel object or an empty number hides the phone row, so a recycled holder does
        // not keep an old number.
        if (card.tel != null) {
            if (TextUtils.isEmpty(card.tel.telNumber)) {
                holder.llTel.setVisibility(View.GONE);
            } else {
                holder.llTel.setVisibility(View.VISIBLE);
                holder.tvTel.setText(card.tel.telNumber);
                // Underline is added to the existing paint flags.
                holder.tvTel.getPaint().setFlags(holder.tvTel.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);
                holder.tvTel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // ACTION_DIAL with a tel: URI opens the dialer with the number filled in
                        // rather than placing the call; the number is read from the card at tap
                        // time.
                        PageRouter.openUriWithAction(context, Uri.parse("tel:" + card.tel.telNumber), "android.intent.action.DIAL");
                    }
                });
            }
        } else {
            holder.llTel.setVisibility(View.GONE);
        }

        // For a single item (first and last both true) both lines are hidden.
        if (card.first && !card.last) {
            // INVISIBLE rather than GONE keeps the line's space in the layout.
            holder.lineUp.setVisibility(View.INVISIBLE);
            holder.lineDown.setVisibility(View.VISIBLE);
            holder.lineDown.setBackgroundColor(getColor(card.type));
        } else if (card.last && !card.first) {
            holder.lineUp.setVisibility(View.VISIBLE);
            holder.lineUp.setBackgroundColor(getColor(card.type));
            holder.lineDown.setVisibility(View.INVISIBLE);
        } else if (!card.first && !card.last) {
            holder.lineUp.setVisibility(View.VISIBLE);
            holder.lineUp.setBackgroundColor(getColor(card.type));
            holder.lineDown.setVisibility(View.VISIBLE);
            holder.lineDown.setBackgroundColor(getColor(card.type));
        } else {
            holder.lineUp.setVisibility(View.INVISIBLE);
            holder.lineDown.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Maps the type to the connector colour using exact-case matching; a type not listed returns
     * 0, which as an ARGB colour is fully transparent.
     */
    private int getColor(String type) {
        switch (type){
            case "success":
            case "error":
                return 0xff43ac43;
            case "default":
                return 0xffd8d8d8;
        }
        return 0;
    }

    /**
     * The constructor binds the fields through ButterKnife, which uses the matching view binding
     * class.
     */
    public class TimelineCardViewHolder extends CommonVh {

        @BindView(R.id.line_up)
        View lineUp;
        @BindView(R.id.iv_icon)
        ImageView ivIcon;
        @BindView(R.id.line_down)
        View lineDown;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.tv_date)
        TextView tvDate;
        @BindView(R.id.tv_tel)
        TextView tvTel;
        @BindView(R.id.ll_tel)
        LinearLayout llTel;

        public TimelineCardViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
