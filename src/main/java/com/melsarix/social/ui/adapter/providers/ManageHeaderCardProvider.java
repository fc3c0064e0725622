/*
 * Binds a project's header card: support count, current and target amounts, notes, and either a
 * title or today's total, over a top-to-bottom gradient built from the card's two colours.
 * onBindViewHolder reads every value from the ManageHeaderCard. Because holders are reused, it
 * sets each optional view's visibility in both branches. Clicks route through PageRouter: to the
 * backer list when there is any support, to the card's own button URL, and to a fixed strategy
 * page.
 */
package com.melsarix.social.ui.adapter.providers;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Build;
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
import com.melsarix.social.project.manager.card.ManageHeaderCard;
import com.melsarix.social.ui.adapter.CardAdapter;
import com.melsarix.social.util.PageRouter;

public class ManageHeaderCardProvider extends ItemViewProvider<ManageHeaderCard, ManageHeaderCardProvider.ManageHeaderCardViewHolder> {

    /**
     * Compared as text against supportNumber, so only the exact string "0" counts as no backers;
     * "00" does not.
     */
    private static final String ZERO = "0";

    public ManageHeaderCardProvider(CardAdapter.OnItemClickListener onItemClickListener) {
        super(onItemClickListener);
    }

    @Override
    public void onBindViewHolder(final ManageHeaderCardViewHolder headerCardViewHolder, final ManageHeaderCard header) {
        // This context is captured by the commit and plan click listeners below.
        final Context context = headerCardViewHolder.llBackedCount.getContext();
        headerCardViewHolder.tvBackedCount.setText(header.supportNumber);
        headerCardViewHolder.tvCurrentAmount.setText(header.currentAmount);
        headerCardViewHolder.tvTotalAmount.setText(header.targetAmount);
        headerCardViewHolder.tvBackedCount.setTextColor(header.bottomColor);
        headerCardViewHolder.tvCurrentAmount.setTextColor(header.bottomColor);
        headerCardViewHolder.tvTotalAmount.setTextColor(header.bottomColor);
        // The gradient runs from topColor at the top to bottomColor at the bottom, and the three
        // figures reuse bottomColor as their text colour.
        int[] colors = {header.topColor, header.bottomColor};
        GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors);
        // View.setBackground exists only from API 16 (JELLY_BEAN), so older devices use the
        // equivalent setBackgroundDrawable.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            headerCardViewHolder.llHeader.setBackgroundDrawable(gradientDrawable);
        } else {
            headerCardViewHolder.llHeader.setBackground(gradientDrawable);
        }
        // With supportNumber "0" the pointer arrow is hidden and the click handler below returns
        // early. With "12" the arrow shows and the row opens the backer list.
        if (ZERO.equals(header.supportNumber)) {
            headerCardViewHolder.ivPointer.setVisibility(View.GONE);
        } else {
            headerCardViewHolder.ivPointer.setVisibility(View.VISIBLE);
        }
        headerCardViewHolder.llBackedCount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ZERO.equals(header.supportNumber)) {
                    return;
                }
                Uri uri = Uri.parse("qsc://qsc.policy/go").buildUpon()
                        .appendPath("project")
                        .appendPath(header.template)
                        .appendPath(header.uuid)
                        .appendPath("backer").build();

                // Uses the same request code, 114, as the commit button below.
                PageRouter.openUriForResult(headerCardViewHolder.itemView.getContext(), uri, 114);
            }
        });

        // A null button hides tvCommit instead of leaving text from a previously bound card on a
        // reused holder.
        if (header.button != null) {
            headerCardViewHolder.tvCommit.setVisibility(View.VISIBLE);
            headerCardViewHolder.tvCommit.setText(header.button.title);
            headerCardViewHolder.tvCommit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PageRouter.openUriStringForResult(context, header.button.url, 114);
                }
            });
        } else {
            headerCardViewHolder.tvCommit.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(header.notes)) {
            headerCardViewHolder.tvNotes.setText(header.notes);
            headerCardViewHolder.tvNotes.setVisibility(View.VISIBLE);
        } else {
            headerCardViewHolder.tvNotes.setVisibility(View.GONE);
        }
        // INVISIBLE rather than GONE keeps the hint's space in the layout while a title is shown.
        if (!TextUtils.isEmpty(header.title)) {
            headerCardViewHolder.tvTitle.setText(header.title);
            headerCardViewHolder.yesterdayHint.setVisibility(View.INVISIBLE);
        } else {
            // With no title, the total gets the 元 suffix, so a todayTotal of "350" shows as
            // "350元".
            headerCardViewHolder.tvTitle.setText(header.todayTotal + "元");
            headerCardViewHolder.yesterdayHint.setVisibility(View.VISIBLE);
        }
        // todayTotal only takes the title's place when there is no title, beside its yesterday hint.
        if (TextUtils.isEmpty(header.title) && !TextUtils.isEmpty(header.todayTotal)) {
            headerCardViewHolder.tvTitle.setText(header.todayTotal + "元");
        }
        headerCardViewHolder.tvRaisefundPlan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens a fixed web page regardless of the card's data.
                PageRouter.openUriString(context, "https://m2.fundraiser.example/project/apptips/strategy.html");
            }
        });
    }

    /**
     * Holds the views that ButterKnife.bind assigns from layout_manage_header. The fields must
     * stay non-private for that binding to set them.
     */
    public class ManageHeaderCardViewHolder extends CommonVh {

        @BindView(R.id.ll_header_info)
        LinearLayout llHeaderInfo;

        @BindView(R.id.ll_header)
        LinearLayout llHeader;

        @BindView(R.id.tv_title)
        TextView tvTitle;

        @BindView(R.id.textView2)
        TextView textView2;

        @BindView(R.id.tv_total_amount)
        TextView tvTotalAmount;

        @BindView(R.id.tv_current_amount)
        TextView tvCurrentAmount;

        @BindView(R.id.tv_backed_count)
        TextView tvBackedCount;

        @BindView(R.id.tv_notes)
        TextView tvNotes;

        @BindView(R.id.tv_commit)
        TextView tvCommit;

        @BindView(R.id.ll_backed_count)
        LinearLayout llBackedCount;

        @BindView(R.id.iv_pointer)
        ImageView ivPointer;

        @BindView(R.id.yesterday_hint)
        TextView yesterdayHint;
        @BindView(R.id.tv_raisefund_plan)
        TextView tvRaisefundPlan;

        public ManageHeaderCardViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public ManageHeaderCardViewHolder onCreateViewHolder(LayoutInflater layoutInflater, ViewGroup parent) {
        // attachToRoot is false so that the RecyclerView, not the inflater, adds the view to
        // parent.
        View root = layoutInflater.inflate(R.layout.layout_manage_header, parent, false);
        return new ManageHeaderCardViewHolder(root);
    }
}
