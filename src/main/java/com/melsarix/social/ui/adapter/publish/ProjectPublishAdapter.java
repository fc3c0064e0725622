/*
 * Lists publish types from a ProjectPublishBean list in a RecyclerView, with an optional text
 * header row placed first when a ProjectPublishHeader is given. The header's presence shifts every
 * position by one: getItemCount adds it, getItemViewType marks position 0 as the header, and
 * getBean subtracts it before indexing the list. Type rows show an icon, a name and an
 * introduction, and report taps to the ItemListener set through setOnItemClickListener. The header
 * row only shows its text in the header's color.
 */
package com.melsarix.social.ui.adapter.publish;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.melsarix.social.R;
import com.melsarix.social.bean.project.publish.ProjectPublishBean;
import com.melsarix.social.bean.project.publish.ProjectPublishHeader;

import java.util.List;

public class ProjectPublishAdapter extends RecyclerView.Adapter {

    /**
     * Both the header type and the item type must match the branches in onCreateViewHolder, or
     * that method throws.
     */
    private static final int VIEW_HEADER = 0;
    private static final int VIEW_ITEM = 1;

    private ItemListener listener;

    private List<ProjectPublishBean> beans;
    private ProjectPublishHeader header;

    public ProjectPublishAdapter(List<ProjectPublishBean> beans) {
        // With no header every position maps straight to a list index and no header row is ever
        // created.
        this(beans, null);
    }

    public ProjectPublishAdapter(List<ProjectPublishBean> beans, ProjectPublishHeader header) {
        this.beans = beans;
        this.header = header;
    }

    public void setOnItemClickListener(ItemListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == VIEW_ITEM) {
            view = inflater.inflate(R.layout.item_project_publish_type, parent, false);
            return new TypeViewHolder(view);
        } else if (viewType == VIEW_HEADER) {
            view = inflater.inflate(R.layout.item_project_publish_header, parent, false);
            return new VHHeader(view);
        } else {
            throw new RuntimeException("there is no type that matches the type " + viewType + " + make sure your using types correctly");
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Dispatches on the holder's class, and each holder class is created for exactly one view
        // type in onCreateViewHolder.
        if (holder instanceof TypeViewHolder) {
            TypeViewHolder typeHolder = (TypeViewHolder) holder;
            ProjectPublishBean bean = getBean(position);
            typeHolder.icon.setImageResource(bean.icon);
            typeHolder.name.setText(bean.name);
            typeHolder.detail.setText(bean.introduce);
        } else if (holder instanceof VHHeader) {
            VHHeader header = (VHHeader) holder;
            // The local named header shadows the field, so this.header reads the adapter's header;
            // a header row only exists when that field is non-null, because isHeaderPosition
            // checks it first.
            header.tvText.setText(this.header.text);
            // setTextColor treats the int as a packed color value, so textColor has to hold a
            // color rather than a resource id.
            header.tvText.setTextColor(this.header.textColor);
        }
    }

    class TypeViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private ImageView icon;
        private TextView name;
        private TextView detail;

        public TypeViewHolder(View itemView) {
            super(itemView);
            icon = (ImageView) itemView.findViewById(R.id.iv_type_drawable);
            name = (TextView) itemView.findViewById(R.id.tv_type_name);
            detail = (TextView) itemView.findViewById(R.id.tv_type_detail);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Taps are ignored until setOnItemClickListener has been called.
            if (listener == null) {
                return;
            }
            // The position is read at click time and is NO_POSITION when the holder no longer has
            // an adapter position.
            int position = getAdapterPosition();
            if(position == RecyclerView.NO_POSITION) {
                return;
            }
            ProjectPublishBean bean = getBean(position);
            // A null entry in the list is skipped instead of being reported.
            if(bean == null) {
                return;
            }
            listener.onItemClick(bean);
        }
    }

    class VHHeader extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_text)
        TextView tvText;

        public VHHeader(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

    private int getHeaderCount() {
        // Example: a header with 5 beans gives a count of 1 + 5 = 6 rows.
        return header != null ? 1 : 0;
    }

    @Override
    public int getItemCount() {
        return getHeaderCount() + beans.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (isHeaderPosition(position)) {
            return VIEW_HEADER;
        } else {
            return VIEW_ITEM;
        }
    }

    public boolean isHeaderPosition(int position) {
        // Both checks are needed: without a header, position 0 is an ordinary type row.
        return (header != null) && position == this.getHeaderPosition();
    }

    // bean positions are shifted by the optional header row
    private ProjectPublishBean getBean(int position) {
        // Example: with a header and two beans, positions 1 and 2 read indexes 0 and 1; without a
        // header, position 0 reads index 0.
        return beans.get(position - this.getHeaderCount());
    }


    private int getHeaderPosition() {
        return 0;
    }

    /**
     * Receives the tapped type's bean rather than its position.
     */
    public interface ItemListener {
        void onItemClick(ProjectPublishBean bean);
    }

}
