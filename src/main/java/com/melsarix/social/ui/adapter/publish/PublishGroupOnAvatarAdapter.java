/*
 * Shows one row per GroupOnAvatarBean with a name and a circular avatar. Each bind sets the name
 * and, only while NetworkUtil reports a connection, asks ImageLoader to load the avatar with the
 * group-on avatar mipmap as both placeholder and error image.
 */
package com.melsarix.social.ui.adapter.publish;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.melsarix.social.R;
import com.melsarix.social.app.ImageLoader;
import com.melsarix.social.bean.publish.groupon.GroupOnAvatarBean;
import com.melsarix.social.util.NetworkUtil;
import com.melsarix.social.widget.lvmaomao.avatar.CircleImageView;

import java.util.List;

public class PublishGroupOnAvatarAdapter extends RecyclerView.Adapter {

    private Context context;

    /**
     * May be null; getItemCount then reports no rows, so nothing is bound.
     */
    List<GroupOnAvatarBean> beans;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.item_publish_group_on_avatar, parent, false);
        return new VHItem(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        GroupOnAvatarBean bean = getBean(position);
        VHItem item = (VHItem) holder;
        // The context is taken from the row on every bind and is used only within this method.
        context = holder.itemView.getContext();
        item.name.setText(bean.name);
        // Without a connection no image load is requested for this row.
        if(NetworkUtil.isNetworkConnected(context)) {
            ImageLoader.with(context)
                    .load(bean.avatar)
                    .placeholder(R.mipmap.ic_group_on_avatar)
                    .error(R.mipmap.ic_group_on_avatar)
                    .into(item.avatar);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows instead of throwing.
        return beans != null ? beans.size() : 0;
    }

    private GroupOnAvatarBean getBean(int position) {
        return beans.get(position);
    }

    class VHItem extends RecyclerView.ViewHolder {

        @Bind(R.id.avatar)
        CircleImageView avatar;

        @Bind(R.id.name)
        TextView name;

        public VHItem(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


}
