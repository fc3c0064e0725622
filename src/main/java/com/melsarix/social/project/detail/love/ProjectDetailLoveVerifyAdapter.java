/*
 * Shows a list of verify entries in a RecyclerView, with one row layout for every entry. setItems
 * replaces the whole list and redraws it. Each bound row shows the entry's name and value in a
 * color chosen by its verify flag, plus up to two check lines from the entry's sub list. Holders
 * are created with a fixed review label.
 */
package com.melsarix.social.project.detail.love;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melsarix.social.R;
import com.melsarix.social.bean.project.verify.ProjectVerifyBean;
import com.melsarix.social.bean.project.verify.ProjectVerifyItemBean;
import com.melsarix.social.ui.view.CatContentView;
import com.melsarix.social.util.ColorSpanUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 项目详情爱心筹验证item
 */
public class ProjectDetailLoveVerifyAdapter extends RecyclerView.Adapter {

    private Context context;
    /**
     * Owned by the adapter; setItems copies entries into it rather than keeping the caller's list.
     */
    private List<ProjectVerifyBean> verifyItems;

    public ProjectDetailLoveVerifyAdapter(Context context) {
        this.context = context;
        verifyItems = new ArrayList<>();
    }

    private ProjectVerifyBean getItem(int position) {
        return verifyItems.get(position);
    }

    @Override
    public int getItemCount() {
        return verifyItems.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof VHItem) {
            ProjectVerifyBean item = getItem(position);
            VHItem vh = ((VHItem) holder);
            // E.g. name Income and value 5000 give "Income: 5000", and the prefix length 8 goes to
            // the span helper; verified entries use 0xFF4A4A4A and others use 0xFFF25B4B.
            String firstStr = String.format("%s: ", item.name);
            String describe = firstStr + item.value;
            vh.tvFirst.setText(ColorSpanUtils.createColorSpan(describe, item.verify ? 0xFF4A4A4A : 0xFFF25B4B,
                    firstStr.length(), 0));
            // With a null or empty sub list the two check lines are hidden.
            if (item.item != null && !item.item.isEmpty()) {
                final ProjectVerifyItemBean itemBean = item.item.get(0);
                vh.ivFirst.setVisibility(View.VISIBLE);
                vh.tvSecond.setVisibility(View.VISIBLE);
                vh.tvSecond.setText(itemBean.name);
                vh.tvSecond.setTextColor(itemBean.check ? Color.parseColor("#43AC43") : Color.parseColor("#CCCCCC"));
                vh.ivFirst.setImageResource(itemBean.check ? R.mipmap.ic_checkbox_13_checked : R.mipmap.ic_checkbox_13_normal);

                // Only the first two sub entries are shown; any beyond the second are ignored.
                if (item.item.size() >= 2) {
                    vh.ivSecond.setVisibility(View.VISIBLE);
                    vh.tvThird.setVisibility(View.VISIBLE);
                    ProjectVerifyItemBean secondBean = item.item.get(1);
                    vh.tvThird.setText(secondBean.name);
                    vh.tvThird.setTextColor(secondBean.check ? Color.parseColor("#43AC43") : Color.parseColor("#CCCCCC"));
                    vh.ivSecond.setImageResource(secondBean.check ? R.mipmap.ic_checkbox_13_checked : R.mipmap.ic_checkbox_13_normal);
                } else {
                    // Visibility is set on every path because holders are reused, and a row with
                    // one sub entry must not keep the second line from an earlier row.
                    vh.ivSecond.setVisibility(View.GONE);
                    vh.tvThird.setVisibility(View.GONE);
                }
            } else {
                vh.ivFirst.setVisibility(View.GONE);
                vh.tvSecond.setVisibility(View.GONE);
                vh.ivSecond.setVisibility(View.GONE);
                vh.tvThird.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without attaching because the RecyclerView adds the row itself; viewType is
        // ignored since there is one layout.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_project_detail_love_verify_item, parent, false);
        return new VHItem(itemView);
    }

    public void setItems(List<ProjectVerifyBean> items) {
        // Items must be non-null, because addAll throws on null after the old entries have already
        // been cleared.
        if (!verifyItems.isEmpty()) {
            verifyItems.clear();
        }
        verifyItems.addAll(items);
        // A full change notice redraws every row, since the list is replaced wholesale.
        notifyDataSetChanged();
    }

    /**
     * Inner, not static, so the constructor can read the adapter's context for the label string.
     */
    class VHItem extends RecyclerView.ViewHolder {
        @BindView(R.id.img_cat)
        CatContentView imgCat;
        @BindView(R.id.ivFirst)
        ImageView ivFirst;
        @BindView(R.id.ivSecond)
        ImageView ivSecond;
        @BindView(R.id.tvFirst)
        TextView tvFirst;
        @BindView(R.id.tvSecond)
        TextView tvSecond;
        @BindView(R.id.tvThird)
        TextView tvThird;

        public VHItem(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The label is set once per holder rather than on each bind, because it is the same
            // for every row.
            imgCat.setCatContent(context.getResources().getString(R.string.data_review), Gravity.START | Gravity.CENTER_VERTICAL, 5);
        }
    }

}
