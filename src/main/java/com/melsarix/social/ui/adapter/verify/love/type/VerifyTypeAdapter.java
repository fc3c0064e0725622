package com.melsarix.social.ui.adapter.verify.love.type;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.melsarix.social.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the verification choices of a publish flow: verification types (type 0), the help entry
 * (type 1, the row with an icon) and the "verify later" row (type 2). Each row view carries its
 * adapter position as tag and hands clicks to {@link #itemClickListener}.
 */
public class VerifyTypeAdapter extends RecyclerView.Adapter<VerifyTypeAdapter.TypeViewHolder> {

    public static final int TYPE_VERIFY = 0;
    public static final int TYPE_HELP = 1;
    public static final int TYPE_CHECK_LATER = 2;

    public final List<VerifyTypeItem> items = new ArrayList<>();
    public View.OnClickListener itemClickListener;

    public static VerifyTypeItem createItem(int titleRes, int contentRes) {
        return new VerifyTypeItem(TYPE_VERIFY, titleRes, contentRes, 0);
    }

    public static VerifyTypeItem createItem(int titleRes, int contentRes, int iconRes) {
        return new VerifyTypeItem(TYPE_HELP, titleRes, contentRes, iconRes);
    }

    public static VerifyTypeItem createCheckLaterItem(int titleRes) {
        return new VerifyTypeItem(TYPE_CHECK_LATER, titleRes, 0, 0);
    }

    public VerifyTypeItem getItem(int position) {
        if (position < 0 || position >= items.size()) {
            return null;
        }
        return items.get(position);
    }

    public void refresh() {
        notifyDataSetChanged();
    }

    @Override
    public TypeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_project_publish_type, parent, false);
        return new TypeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(TypeViewHolder holder, int position) {
        VerifyTypeItem item = items.get(position);
        if (item.iconRes != 0) {
            holder.icon.setVisibility(View.VISIBLE);
            holder.icon.setImageResource(item.iconRes);
        } else {
            holder.icon.setVisibility(View.GONE);
        }
        holder.name.setText(item.titleRes);
        if (item.contentRes != 0) {
            holder.detail.setVisibility(View.VISIBLE);
            holder.detail.setText(item.contentRes);
        } else {
            holder.detail.setVisibility(View.GONE);
        }
        holder.itemView.setTag(position);
        holder.itemView.setOnClickListener(itemClickListener);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).type;
    }

    public static class VerifyTypeItem {
        public final int type;
        public final int titleRes;
        public final int contentRes;
        public final int iconRes;

        public VerifyTypeItem(int type, int titleRes, int contentRes, int iconRes) {
            this.type = type;
            this.titleRes = titleRes;
            this.contentRes = contentRes;
            this.iconRes = iconRes;
        }
    }

    static class TypeViewHolder extends RecyclerView.ViewHolder {
        ImageView icon;
        TextView name;
        TextView detail;

        TypeViewHolder(View itemView) {
            super(itemView);
            icon = (ImageView) itemView.findViewById(R.id.iv_type_drawable);
            name = (TextView) itemView.findViewById(R.id.tv_type_name);
            detail = (TextView) itemView.findViewById(R.id.tv_type_detail);
        }
    }
}
