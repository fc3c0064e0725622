/*
 * Lists CSSceneInfo entries, each row showing a scene text and a collect count. setItems swaps in
 * new data and redraws. An empty list becomes one placeholder row so the screen is never blank,
 * while null leaves no rows at all.
 */
package com.melsarix.social.ui.activity.account.editor;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melsarix.social.R;
import com.melsarix.social.bean.compliance.CSSceneInfo;

import java.util.ArrayList;
import java.util.List;

class SceneInfoAdapter extends RecyclerView.Adapter<SceneInfoAdapter.SceneInfoViewHolder> {
    private final List<CSSceneInfo> items = new ArrayList<>();

    public void setItems(List<CSSceneInfo> item) {
        items.clear();
        if (item != null) {
            if (item.isEmpty()) {
                // The placeholder has null scene text and a count of 0, so bind shows the fallback
                // text and 0.
                items.add(new CSSceneInfo(null, "暂无上报数据", 0));
            } else {
                items.addAll(item);
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public SceneInfoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = View.inflate(
                parent.getContext(), R.layout.activity_personal_info_collect_detail_list_item, null);
        return new SceneInfoViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(SceneInfoViewHolder holder, int position) {
        CSSceneInfo item = items.get(position);
        holder.bind(item);
    }


    static class SceneInfoViewHolder extends RecyclerView.ViewHolder {
        private TextView senseView;
        private TextView countView;

        public SceneInfoViewHolder(View itemView) {
            super(itemView);
            senseView = itemView.findViewById(R.id.tvSense);
            countView = itemView.findViewById(R.id.tvCount);
        }

        public void bind(CSSceneInfo item) {
            // This fallback covers both the placeholder row and any real entry with empty scene
            // text.
            if (TextUtils.isEmpty(item.getScene_info())) {
                senseView.setText("暂无上报数据");
            } else {
                senseView.setText(item.getScene_info());
            }
            // The number is joined to a fixed suffix, e.g. a count of 5 shows as 5 followed by
            // that suffix.
            countView.setText(item.getCollect_num() + "次");
        }
    }
}
