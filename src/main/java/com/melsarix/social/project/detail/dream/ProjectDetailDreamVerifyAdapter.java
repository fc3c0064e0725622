/*
 * Lists verification items in a RecyclerView, with one row layout for every position. setItems
 * replaces the contents with the given entries and redraws the whole list. Each row splits its
 * title at the full-width colon into a label and a value. It shows up to two green check labels,
 * taken from the first two entries of icons.
 */
package com.melsarix.social.project.detail.dream;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.melsarix.social.R;
import com.melsarix.social.project.detail.dream.bean.VerifyItemBean;

import java.util.ArrayList;
import java.util.List;

public class ProjectDetailDreamVerifyAdapter extends RecyclerView.Adapter {

    /**
     * Owned by the adapter: setItems copies entries into this list rather than keeping the
     * caller's list.
     */
    private List<VerifyItemBean> items;
    private Context context;

    public ProjectDetailDreamVerifyAdapter(Context context) {
        this.context = context;
        items = new ArrayList<>();
    }

    public void setItems(List<VerifyItemBean> items) {
        // Clearing first means the new entries replace the old ones instead of being appended.
        if (!this.items.isEmpty()) {
            this.items.clear();
        }
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view;
        // There is only one row layout, so viewType is ignored.
        view = inflater.inflate(R.layout.item_project_detail_dream_verify_item, parent, false);
        holder = new VHItem(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof VHItem) {
            VerifyItemBean bean = getItem(position);
            VHItem vh = (VHItem) holder;
            if (!TextUtils.isEmpty(bean.title)) {
                if (bean.title.contains("：")) {
                    // With limit -1, trailing empty parts are kept. "Name：Tom" gives "Name：" and
                    // "Tom", and "Name：" gives "Name：" and an empty value. "A：B：C" shows "A：" and
                    // "B", and "C" is not displayed.
                    String[] arg = bean.title.split("：", -1);
                    if (arg.length >= 2) {
                        vh.tvFirst1.setText(arg[0] + "：");
                        vh.tvFirst2.setText(arg[1]);
                    }
                } else {
                    // Without a colon, the whole title goes in the value view and the label is
                    // blanked.
                    vh.tvFirst1.setText("");
                    vh.tvFirst2.setText(bean.title);
                }
            }
            // Rows without icons clear the check images and texts and hide the second check, so
            // nothing from a recycled holder remains.
            if (bean.icons != null && !bean.icons.isEmpty()) {
                vh.ivFirst.setImageResource(R.mipmap.ic_checkbox_13_checked);
                vh.tvSecond.setText(bean.icons.get(0));
                vh.tvSecond.setTextColor(Color.parseColor("#43AC43"));

                // With one icon entry, only the first check shows; the second image and label are
                // hidden.
                if (bean.icons.size() >= 2) {
                    vh.ivSecond.setVisibility(View.VISIBLE);
                    vh.tvThird.setVisibility(View.VISIBLE);
                    vh.tvThird.setText(bean.icons.get(1));
                    vh.tvThird.setTextColor(Color.parseColor("#43AC43"));
                    vh.ivSecond.setImageResource(R.mipmap.ic_checkbox_13_checked);
                } else {
                    vh.ivSecond.setVisibility(View.GONE);
                    vh.tvThird.setVisibility(View.GONE);
                }
            } else {
                vh.ivFirst.setImageDrawable(null);
                vh.tvSecond.setText("");
                vh.ivSecond.setVisibility(View.GONE);
                vh.tvThird.setVisibility(View.GONE);
            }

        }

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    private VerifyItemBean getItem(int position) {
        return items.get(position);
    }

    class VHItem extends RecyclerView.ViewHolder {
        @Bind(R.id.tvFirst1)
        TextView tvFirst1;
        @Bind(R.id.tvFirst2)
        TextView tvFirst2;
        @Bind(R.id.ivFirst)
        ImageView ivFirst;

        @Bind(R.id.tvSecond)
        TextView tvSecond;
        @Bind(R.id.ivSecond)
        ImageView ivSecond;
        @Bind(R.id.tvThird)
        TextView tvThird;

        public VHItem(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
