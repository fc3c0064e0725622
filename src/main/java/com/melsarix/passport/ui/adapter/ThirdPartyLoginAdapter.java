/*
 * Shows one icon per third-party login configuration in a RecyclerView. Each bound row stores its
 * config as the view tag and shares one click listener, so that listener reads the tag to learn
 * which entry was tapped.
 */
package com.melsarix.passport.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.melsarix.passport.Passport;
import com.melsarix.passport.R;

import java.util.List;

public class ThirdPartyLoginAdapter extends RecyclerView.Adapter<ThirdPartyLoginAdapter.ViewHolder> {

    private Context mContext;
    private LayoutInflater inflater;
    private List<Passport.ThirdpartyConfig> been;
    private View.OnClickListener listener;

    public ThirdPartyLoginAdapter(Context context, List<Passport.ThirdpartyConfig> been) {
        this.mContext = context;
        // Keeps the caller's list reference rather than a copy. The list must be non-null because
        // getItemCount reads its size, and outside changes to it need a notify call to show up.
        this.been = been;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getItemCount() {
        return been.size();
    }

    public void setListener(View.OnClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Passport.ThirdpartyConfig been = this.been.get(position);
        holder.iv_icon.setImageResource(been.iconResId);
        holder.itemView.setTag(been);
        // The listener is assigned on every bind, so a later setListener only reaches rows as they
        // are rebound.
        holder.itemView.setOnClickListener(listener);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.item_third_party, parent, false));
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView iv_icon;

        public ViewHolder(View itemView) {
            super(itemView);
            iv_icon = (ImageView) itemView.findViewById(R.id.iv_icon);
        }
    }
}
