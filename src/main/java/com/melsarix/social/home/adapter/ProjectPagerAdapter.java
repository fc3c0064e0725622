/*
 * Pages through project summaries in a ViewPager. Each page is a card with a cover image, the
 * owner's avatar and name, the title, the target and raised amounts, and the supporter count.
 * instantiateItem inflates a card, bindItem fills it and attaches a click handler, and the view is
 * added to the container and returned as its own page key. Clicks go to whichever
 * OnItemClickListener is set when the click happens, so setOnItemClickListener may be called
 * before or after the pages are built.
 */
package com.melsarix.social.home.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.melsarix.social.R;
import com.melsarix.social.app.GlideApp;
import com.melsarix.social.app.GlideRequest;
import com.melsarix.social.home.bean.ProjectSummaryBean;
import com.melsarix.social.util.AppContext;
import com.melsarix.social.widget.lvmaomao.avatar.CircleImageView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

/**
 * 项目
 */

public class ProjectPagerAdapter extends PagerAdapter {

    /**
     * Holds a copy of the constructor data; a null or empty list leaves it empty, and getCount
     * returns 0.
     */
    private List<ProjectSummaryBean> projects = null;

    /**
     * May be null, and clicks are then ignored.
     */
    private OnItemClickListener listener;

    public ProjectPagerAdapter(List<ProjectSummaryBean> data) {
        projects = new ArrayList<>();
        if (data != null && data.size() > 0) {
            projects.addAll(data);
        }
    }


    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return projects.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Context context = container.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.item_chou_kuan_homemodle_b, null);
        bindItem(context, view, position);
        container.addView(view);
        return view;
    }

    /**
     * 点击监听
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * 项目点击监听
     */
    public interface OnItemClickListener {
        /**
         * Receives the clicked card view and the summary that card was bound to.
         */
        void onItemClick(View view, ProjectSummaryBean data);
    }

    private void bindItem(final Context context, View view, int position) {
        ImageView imgCase = (ImageView) view.findViewById(R.id.img_case);
        CircleImageView imgHead = (CircleImageView) view.findViewById(R.id.img_head);
        TextView tvName = (TextView) view.findViewById(R.id.tv_name);
        TextView tvTitle = (TextView) view.findViewById(R.id.tv_title);
        TextView tvTargetAmount = (TextView) view.findViewById(R.id.tv_target_amount);
        TextView tvCurrentAmount = (TextView) view.findViewById(R.id.tv_current_amount);
        TextView tvHelpCount = (TextView) view.findViewById(R.id.tv_help_count);
        // The views are looked up before these checks. An empty list or a null entry leaves the
        // inflated card unfilled and without a click handler.
        if (projects == null || projects.isEmpty()) {
            return;
        }
        final ProjectSummaryBean project = projects.get(position);
        if (project == null) {
            return;
        }
        // Both image loads are skipped while the activity is finishing, but the text fields below
        // are still filled.
        if (!AppContext.isActivityFinishing(context)) {
            GlideRequest<Drawable> request = GlideApp.with(context).load(project.thumb);
            request.placeholder(R.mipmap.ic_list_item);
            request.error(R.mipmap.ic_list_item);
            // Rounds only the top corners of the cover, with a radius of 8dp converted to pixels
            // and a margin of 0.
            request.transform(new RoundedCornersTransformation(com.blankj.utilcode.util.SizeUtils.dp2px(8.0F), 0,
                    RoundedCornersTransformation.CornerType.TOP));
            request.into(imgCase);
            GlideRequest<Drawable> avatarRequest = GlideApp.with(context).load(project.userThumb);
            avatarRequest.placeholder(R.mipmap.default_icons);
            avatarRequest.error(R.mipmap.default_icons);
            avatarRequest.into(imgHead);
        }
        tvName.setText(project.userName);
        tvTitle.setText(project.title);
        tvTargetAmount.setText(formatAmount(project.raiseFundsNumber));
        tvCurrentAmount.setText(formatAmount(project.accumulativeNumber));
        // Appending an empty string turns the int into its decimal text. This avoids the
        // setText(int) overload, which treats its argument as a string resource id.
        tvHelpCount.setText(project.supportNumber + "");
        // The listener field is read when the click happens, not when the card is bound.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(v, project);
                }
            }
        });
    }

    /**
     * Groups digits in threes using the default locale's separator and shows no decimals. For
     * example, 1234567 becomes 1,234,567 in an English locale.
     */
    private String formatAmount(long amount) {
        return new DecimalFormat("#,###").format(amount) + "";
    }
}
