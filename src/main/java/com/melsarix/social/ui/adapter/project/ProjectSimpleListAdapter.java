/*
 * Lists ProjectDetailBean projects in a RecyclerView, showing each one's front-cover image, title,
 * formatted creation time and state text. Rows are read from the package-visible beans list, which
 * both getItemCount and getBean use, so that list must hold the data before the view is shown.
 * onCreateViewHolder saves the parent's context for the image and network checks in
 * onBindViewHolder. A tap anywhere on a row becomes a listener call with the row's adapter
 * position and bean.
 */
package com.melsarix.social.ui.adapter.project;

import android.content.Context;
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
import com.melsarix.social.app.ImageLoader;
import com.melsarix.social.bean.project.template.ProjectDetailBean;
import com.melsarix.social.realm.helper.RealmConstants;
import com.melsarix.social.util.progress.TimeFormatter;
import com.melsarix.social.util.NetworkUtil;

import java.util.List;

public class ProjectSimpleListAdapter extends RecyclerView.Adapter {
    List<ProjectDetailBean> beans;
    private Context context;

    private SimpleItemClickListener listener;

    public interface SimpleItemClickListener {
        void onItemClick(int position, ProjectDetailBean project);
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each holder creation refreshes context. onBindViewHolder relies on it, which works
        // because RecyclerView creates a holder before binding it.
        context = parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_center_underway, parent, false);
        return new VHItem(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof VHItem) {

            ProjectDetailBean bean = getBean(position);

            final VHItem vhItem = (VHItem) holder;

            //设置项目图标
            if (!TextUtils.isEmpty(bean.frontCover.thumb)) {
                // frontCover is dereferenced in the check above, so it must be non-null. The load
                // then runs only when NetworkUtil.isMobileConnected returns false.
                if (!NetworkUtil.isMobileConnected(context)) {
                    ImageLoader.with(context)
                            .load(bean.frontCover.thumb)
                            .placeholder(R.mipmap.ic_avatar_default)
                            .error(R.mipmap.ic_avatar_default)
                            .into(vhItem.projectIcon);
                } else {
                    vhItem.projectIcon.setImageResource(R.mipmap.ic_avatar_default);
                }
            } else {
                // An empty or null thumb skips the loader and shows the default icon.
                vhItem.projectIcon.setImageResource(R.mipmap.ic_avatar_default);
            }

            //标题
            vhItem.itemTitle.setText(bean.title);


            //更新时间
            if (!TextUtils.isEmpty(bean.createdAt)) {
                // Only non-empty createdAt text is formatted; otherwise the text is cleared so a
                // recycled row does not keep an old time.
                String format = TimeFormatter.formatDate(bean.createdAt);
                vhItem.updateTime.setText(format);
            } else {
                vhItem.updateTime.setText("");
            }


            //当前状态
            String currState = RealmConstants.Project.getProjectStateText(String.valueOf(bean.state));
            // String.valueOf turns state into text first, because the RealmConstants lookup takes
            // a string.
            vhItem.currStatus.setText(currState);

        }
    }

    private ProjectDetailBean getBean(int position) {
        return beans.get(position);
    }

    @Override
    public int getItemCount() {
        return beans.size();
    }

    class VHItem extends RecyclerView.ViewHolder implements View.OnClickListener {


        @Bind(R.id.iv_bank_logo)
        ImageView projectIcon;
        @Bind(R.id.tv_supervise_time)
        TextView itemTitle;
        @Bind(R.id.update_time)
        TextView updateTime;
        @Bind(R.id.tv_document_name)
        TextView currStatus;

        public VHItem(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
            // The listener sits on itemView, so a tap anywhere in the row counts.
            itemView.setOnClickListener(this);
        }


        @Override
        public void onClick(View v) {

            if (listener == null)
                return;


            // Taps are ignored while the item has no adapter position, such as during its removal.
            final int layoutPosition = getAdapterPosition();
            if (layoutPosition == RecyclerView.NO_POSITION)
                return;

            listener.onItemClick(layoutPosition, getBean(layoutPosition));
        }
    }
}
