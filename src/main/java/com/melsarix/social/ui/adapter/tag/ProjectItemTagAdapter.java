/*
 * Lists the tags of one item as "#name" entries in a RecyclerView and passes a tapped tag to an
 * OnTagClickListener. The adapter keeps the caller's list by reference, so changes to it appear
 * once the caller notifies the adapter; a null list gives zero rows. getItem turns any lookup
 * failure into null, and both binding and clicking treat that null as a missing tag.
 */
package com.melsarix.social.ui.adapter.tag;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melsarix.social.R;
import com.melsarix.social.bean.tag.TagBean;
import com.melsarix.social.ui.Application;

import java.util.List;

public class ProjectItemTagAdapter extends RecyclerView.Adapter {

    private List<TagBean> tags;
    private OnTagClickListener listener;

    public ProjectItemTagAdapter(List<TagBean> list, Context context) {
        this.tags = list;
    }

    private TagBean getItem(int position) {
        // Any exception from get, such as an index past the end or a null list, becomes a null
        // result.
        try {
            return tags.get(position);
        } catch (Exception ignored) {
        }
        return null;
    }


    @Override
    public int getItemCount() {
        return (tags != null ? tags.size() : 0);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof VH) {
            VH h = (VH) holder;
            // A null tag, or one with an empty name, still shows a lone "#", so the row never
            // keeps a recycled label.
            if (getItem(position) == null || TextUtils.isEmpty(getItem(position).name)) {
                h.tvTag.setText("#");
            } else {
                h.tvTag.setText("#" + getItem(position).name);
            }
            return;
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the app-wide instance from Application.getInstance() rather than the
        // parent view's context.
        View itemLayout = LayoutInflater.from(
                Application.getInstance()).inflate(
                R.layout.item_project_tag_item, parent, false);
        return new VH(itemLayout);
    }

    public class VH extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.tv_tag)
        TextView tvTag;

        public VH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            tvTag.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.tv_tag) {
                int position = getAdapterPosition();
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                // Guards against the list having shrunk since binding; only after this check is
                // tags.get called directly.
                if (getItem(position) == null) {
                    return;
                }
                if (listener != null) {
                    listener.onTagClick(tags.get(position));
                }

            }
        }
    }

    public void setListener(OnTagClickListener listener) {
        this.listener = listener;
    }

    public interface OnTagClickListener {
        void onTagClick(TagBean tag);
    }
}
