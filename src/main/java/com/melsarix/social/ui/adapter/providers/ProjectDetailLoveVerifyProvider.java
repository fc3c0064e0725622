/*
 * Renders one verification line of a project detail list, choosing which parts to show from the
 * card's style code. onCreateViewHolder inflates item_project_detail_love_verify_item.
 * onBindViewHolder first hides every switchable part through setAllViewGONE, then fills and
 * reveals one group for a known style: the checkbox row rlItem for 10 and 20, the coloured text
 * tvContent for 30 and 40, the CatContentView for 1001 and 1002, or the button tvBtn for 2001.
 * Because each bind starts from the all-hidden state, a recycled holder never shows parts left
 * over from the card it displayed before.
 */
package com.melsarix.social.ui.adapter.providers;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.melsarix.social.R;
import com.melsarix.social.bean.card.project.ProjectLoveVerifyCard;
import com.melsarix.social.ui.adapter.CardAdapter;
import com.melsarix.social.ui.view.CatContentView;
import com.melsarix.social.util.PageRouter;

public class ProjectDetailLoveVerifyProvider extends ItemViewProvider<ProjectLoveVerifyCard, ProjectDetailLoveVerifyProvider.LoveVerifyVH> {

    public ProjectDetailLoveVerifyProvider(CardAdapter.OnItemClickListener onItemClickListener) {
        super(onItemClickListener);
    }

    public static class LoveVerifyVH extends CommonVh {

        @BindView(R.id.tvFirst)
        TextView tvFirst;

        @BindView(R.id.ivFirst)
        ImageView ivFirst;

        @BindView(R.id.tvSecond)
        TextView tvSecond;

        @BindView(R.id.ivSecond)
        ImageView ivSecond;

        @BindView(R.id.tvThird)
        TextView tvThird;

        @BindView(R.id.rl_item)
        RelativeLayout rlItem;

        @BindView(R.id.tv_content)
        TextView tvContent;

        @BindView(R.id.tv_btn)
        TextView tvBtn;

        @BindView(R.id.img_cat)
        CatContentView imgCat;

        public LoveVerifyVH(View itemView) {
            super(itemView);
        }

        public LoveVerifyVH(View view, CardAdapter.OnItemClickListener onItemClickListener) {
            super(view, onItemClickListener);
        }
    }

    @Override
    public LoveVerifyVH onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return new LoveVerifyVH(inflater.inflate(R.layout.item_project_detail_love_verify_item, parent, false), mOnItemClickListener);
    }


    @Override
    public void onBindViewHolder(final LoveVerifyVH holder, final ProjectLoveVerifyCard data) {
        // If style is empty every part is hidden and nothing more is bound.
        if (TextUtils.isEmpty(data.style)) {
            setAllViewGONE(holder);
            return;
        }

        // Any bound view gives the same context. It is final so that the style 2001 click listener
        // can use it later to open a page.
        final Context context = holder.imgCat.getContext();
        // The reset is needed for recycling. Without it, a holder last bound as style 10 would
        // still show its checkbox row when rebound as style 30.
        setAllViewGONE(holder);
        // The empty check above also keeps a null style out of this switch, where a null String
        // would throw NullPointerException. A style that matches no case leaves every part hidden.
        switch (data.style) {
            case "10":
                holder.tvFirst.setText(data.title);

                // Only the first two icon strings are used. With icons ["a"], only ivFirst and
                // tvSecond appear; with three or more entries, the third onward is ignored. Style
                // 10 uses the checked checkbox image and green text.
                if (data.icons != null && !data.icons.isEmpty()) {
                    int size = data.icons.size();
                    if (size >= 1) {
                        holder.ivFirst.setImageResource(R.mipmap.ic_checkbox_13_checked);
                        holder.tvSecond.setText(data.icons.get(0));
                        holder.tvSecond.setTextColor(context.getResources().getColor(R.color.common_green));
                        holder.ivFirst.setVisibility(View.VISIBLE);
                        holder.tvSecond.setVisibility(View.VISIBLE);
                    }
                    if (size >= 2) {
                        holder.ivSecond.setImageResource(R.mipmap.ic_checkbox_13_checked);
                        holder.tvThird.setText(data.icons.get(1));
                        holder.tvThird.setTextColor(context.getResources().getColor(R.color.common_green));
                        holder.ivSecond.setVisibility(View.VISIBLE);
                        holder.tvThird.setVisibility(View.VISIBLE);
                    }
                }
                // The row is shown even when icons is null or empty; in that case only the title
                // text has been set.
                holder.rlItem.setVisibility(View.VISIBLE);
                break;
            // This case is the same as style 10, except that it uses the unchecked checkbox image
            // and red text.
            case "20":
                holder.tvFirst.setText(data.title);

                if (data.icons != null && !data.icons.isEmpty()) {
                    int size = data.icons.size();
                    if (size >= 1) {
                        holder.ivFirst.setImageResource(R.mipmap.ic_checkbox_13_normal);
                        holder.tvSecond.setText(data.icons.get(0));
                        holder.tvSecond.setTextColor(context.getResources().getColor(R.color.common_text_red));
                        holder.ivFirst.setVisibility(View.VISIBLE);
                        holder.tvSecond.setVisibility(View.VISIBLE);
                    }
                    if (size >= 2) {
                        holder.ivSecond.setImageResource(R.mipmap.ic_checkbox_13_normal);
                        holder.tvThird.setText(data.icons.get(1));
                        holder.tvThird.setTextColor(context.getResources().getColor(R.color.common_text_red));
                        holder.ivSecond.setVisibility(View.VISIBLE);
                        holder.tvThird.setVisibility(View.VISIBLE);
                    }
                }
                holder.rlItem.setVisibility(View.VISIBLE);
                break;
            // Styles 30 and 40 differ only in text colour: green here and red in 40.
            case "30":
                holder.tvContent.setText(data.title);
                holder.tvContent.setTextColor(context.getResources().getColor(R.color.common_green));
                holder.tvContent.setVisibility(View.VISIBLE);
                break;
            case "40":
                holder.tvContent.setText(data.title);
                holder.tvContent.setTextColor(context.getResources().getColor(R.color.common_text_red));
                holder.tvContent.setVisibility(View.VISIBLE);
                break;
            // The string resource, gravity and trailing number are passed to CatContentView as
            // given. Styles 1001 and 1002 differ only in the string and in that number, 5 versus
            // 3.
            case "1001":
                holder.imgCat.setCatContent(context.getResources().getString(R.string.data_review), Gravity.START | Gravity.CENTER_VERTICAL, 5);
                holder.imgCat.setVisibility(View.VISIBLE);
                break;
            case "1002":
                holder.imgCat.setCatContent(context.getResources().getString(R.string.patient_info_check_fail), Gravity.START | Gravity.CENTER_VERTICAL, 3);
                holder.imgCat.setVisibility(View.VISIBLE);
                break;
            case "2001":
                holder.tvBtn.setText(data.title);
                // The listener reads data.content when tapped, not when bound, and does nothing if
                // it is empty. Otherwise it parses the content as a Uri and opens it through
                // PageRouter with request code 10003.
                holder.tvBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!TextUtils.isEmpty(data.content)) {
                            PageRouter.openUriForResult(context, Uri.parse(data.content), 10003);
                        }
                    }
                });
                holder.tvBtn.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Hides the eight views that the styles toggle. tvFirst is not among them, and its text is set
     * only by styles 10 and 20.
     */
    private void setAllViewGONE(LoveVerifyVH holder) {
        holder.rlItem.setVisibility(View.GONE);
        holder.imgCat.setVisibility(View.GONE);
        holder.tvContent.setVisibility(View.GONE);
        holder.tvBtn.setVisibility(View.GONE);
        holder.ivFirst.setVisibility(View.GONE);
        holder.tvSecond.setVisibility(View.GONE);
        holder.ivSecond.setVisibility(View.GONE);
        holder.tvThird.setVisibility(View.GONE);
    }

}
