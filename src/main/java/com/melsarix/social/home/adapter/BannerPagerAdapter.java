/*
 * Feeds a ViewPager with one card per ProjectSummaryBean, showing project and user images, names,
 * formatted amounts and the support count. The constructor copies the caller's list, so later
 * changes to that list never reach the pager. instantiateItem inflates and binds a fresh view for
 * each page, and destroyItem removes it again. A click passes the bound bean to the optional
 * OnItemClickListener and is then reported to the Sensors analytics helper.
 */
package com.melsarix.social.home.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.melsarix.social.R;
import com.melsarix.social.app.ImageLoader;
import com.melsarix.social.home.bean.ProjectSummaryBean;
import com.melsarix.social.util.AppContextHolder;
import com.melsarix.social.widget.lvmaomao.avatar.CircleImageView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class BannerPagerAdapter extends PagerAdapter {
    /**
     * Never null after construction and never modified afterwards, so getCount stays fixed for the
     * adapter's lifetime.
     */
    private List<ProjectSummaryBean> items = null;
    /**
     * May stay null; clicks are then only reported to analytics.
     */
    private OnItemClickListener listener;

    public BannerPagerAdapter(List<ProjectSummaryBean> items) {
        this.items = new ArrayList<>();
        // A null or empty input leaves an empty copy, giving a pager with zero pages.
        if (items != null && items.size() > 0) {
            this.items.addAll(items);
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Each page's key object is the view itself, as returned by instantiateItem.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Context context = container.getContext();

        // Inflated without a parent, then bound before it is attached to the container.
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_chou_kuan_homemodle_b, null);
        bindItem(context, itemView, position);
        // The pager needs the view attached before it is returned as the page key.
        container.addView(itemView);
        return itemView;
    }

    /**
     * Looks up the card's child views by id, then fills them from the bean at this position. A
     * null bean leaves the inflated layout unfilled and not clickable.
     */
    private void bindItem(Context context, View itemView, int position) {
        final ImageView imgCase = (ImageView) itemView.findViewById(R.id.img_case);
        CircleImageView imgHead = (CircleImageView) itemView.findViewById(R.id.img_head);
        TextView tvName = (TextView) itemView.findViewById(R.id.tv_name);
        TextView tvTitle = (TextView) itemView.findViewById(R.id.tv_title);
        TextView tvTargetAmount = (TextView) itemView.findViewById(R.id.tv_target_amount);
        TextView tvCurrentAmount = (TextView) itemView.findViewById(R.id.tv_current_amount);
        TextView tvHelpCount = (TextView) itemView.findViewById(R.id.tv_help_count);

        if (items != null && !items.isEmpty()) {
            final ProjectSummaryBean item = items.get(position);
            if (item != null) {
                // Image loads are skipped while the host activity is finishing, but the text
                // fields below are still bound.
                if (!AppContextHolder.isActivityFinishing(context)) {
                    ImageLoader.with(context).load(item.thumb).placeholder(R.mipmap.ic_list_item).error(R.mipmap.ic_list_item).into(imgCase);
                    ImageLoader.with(context).load(item.userThumb).placeholder(R.mipmap.default_icons).error(R.mipmap.default_icons).into(imgHead);
                }

                tvName.setText(item.userName);
                tvTitle.setText(item.title);
                // Both amounts go through formatAmount, e.g. 50000 is shown as 50,000.
                tvTargetAmount.setText(formatAmount(item.raiseFundsNumber));
                tvCurrentAmount.setText(formatAmount(item.accumulativeNumber));
                // Appending "" turns the int into text; passing a bare int to setText would be
                // taken as a string resource id.
                tvHelpCount.setText(item.supportNumber+"");

                // The anonymous listener captures the final item, so each page reports its own
                // bean.
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onItemClick(v, item);
                        }

                        // Tracking runs whether or not a listener is set.
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
            }
        }
    }

    private String formatAmount(long amount) {
        // Groups digits in threes, e.g. 1234567 becomes 1,234,567 in a locale that uses commas. A
        // new formatter is built on every call.
        DecimalFormat df = new DecimalFormat("#,###");
        return df.format(amount) + "";
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the view that instantiateItem added and returned as this page's key.
        container.removeView((View) object);
    }

    /**
     * Callback that receives the clicked page view and the bean bound to it.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, ProjectSummaryBean item);
    }
}
