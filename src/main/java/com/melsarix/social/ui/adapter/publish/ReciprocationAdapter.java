/*
 * Shows a list of project reward beans in a RecyclerView, followed by one footer row with an add
 * control and two action texts. getItemCount reports the list size plus one, and getItemViewType
 * marks only the last position as the footer. onCreateViewHolder inflates the matching layout, and
 * onBindViewHolder fills reward rows from the list. The list given to the constructor is held by
 * reference and shared through getItems, addItem and updateItem, which change it and then notify
 * the view; row and footer clicks go to the listener given to setListener.
 */
package com.melsarix.social.ui.adapter.publish;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.melsarix.social.R;
import com.melsarix.social.app.GlideApp;
import com.melsarix.social.bean.project.ProjectRewardBean;
import com.melsarix.social.util.DisplayUtils;

import java.util.List;

public class ReciprocationAdapter extends RecyclerView.Adapter {

    /**
     * Adapter positions 0 to size-1 index this list directly; the footer takes position size and
     * has no entry here.
     */
    List<ProjectRewardBean> items;
    private ReciprocationListener listener;

    /**
     * onItemClicked receives the adapter position and the bean at that index; the other three
     * callbacks come from the footer and carry no data.
     */
    public interface ReciprocationListener {

        void onItemClicked(int position, ProjectRewardBean bean);

        void onAction0Clicked();

        void onAction1Clicked();

        void onAddClicked();
    }


    private static final int VIEW_ITEM = 1;//一个item
    private static final int VIEW_FOOT = 2; //foot
    private Context context;

    public ReciprocationAdapter(Context context, List<ProjectRewardBean> items) {
        this.context = context;
        this.items = items;
    }

    public void setListener(ReciprocationListener listener) {
        this.listener = listener;
    }

    public List<ProjectRewardBean> getItems() {
        return items;
    }

    /**
     * A full refresh also rebinds the row that was last before the append, so its hidden divider
     * becomes visible again.
     */
    public void addItem(ProjectRewardBean bean) {
        items.add(bean);
        notifyDataSetChanged();
    }

    /**
     * Position must be a list index from 0 to size-1; only that row is rebound.
     */
    public void updateItem(ProjectRewardBean bean, int position) {
        items.set(position, bean);
        notifyItemChanged(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case VIEW_ITEM:
                view = inflater.inflate(R.layout.item_publish_sale_return, parent, false);
                return new VHItem(view);
            case VIEW_FOOT:
                view = inflater.inflate(R.layout.item_publish_sale_return_foot, parent, false);
                return new VHFooter(view);
            default:
                throw new RuntimeException("there is no type that matches the type " + viewType + " + make sure your using types correctly");
        }

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Footer holders are skipped because their content comes from the layout and their
        // listeners are set once in the constructor.
        if (holder instanceof VHItem) {
            VHItem item = (VHItem) holder;
            ProjectRewardBean bean = getItem(position);
            // A null bean returns early, so a recycled holder keeps the text and image of the row
            // it showed before.
            if (bean == null) return;
            item.tvSupportMoney.setText(bean.totalAmount);
            item.tvReturnContent.setText(bean.title);
            // A non-empty thumb URL is preferred and the full image URL is the fallback; a bean
            // without a cover gets the default picture set directly, without a Glide request.
            if (bean.cover != null) {
                if (bean.cover.thumb != null && !TextUtils.isEmpty(bean.cover.thumb)) {
                    // Glide shows the default picture while loading and on error, and resizes to a
                    // square of imageSize pixels with centre cropping.
                    GlideApp.with(context)
                            .load(bean.cover.thumb)
                            .placeholder(R.mipmap.ic_avatar_default)
                            .error(R.mipmap.ic_avatar_default)
                            .override(item.imageSize, item.imageSize)
                            .centerCrop()
                            .into(item.ivReturnPic);
                } else {
                    GlideApp.with(context)
                            .load(bean.cover.image)
                            .placeholder(R.mipmap.ic_avatar_default)
                            .error(R.mipmap.ic_avatar_default)
                            .override(item.imageSize, item.imageSize)
                            .centerCrop()
                            .into(item.ivReturnPic);
                }
            } else {
                item.ivReturnPic.setImageResource(R.mipmap.ic_avatar_default);
            }
            // The divider is hidden under the last reward because the footer follows it: with 3
            // items, position 2 gives 2+1 == 3. INVISIBLE keeps its space, so every row keeps the
            // same height.
            if (position + 1 == items.size()) {
                item.viewDivider.setVisibility(View.INVISIBLE);
            } else {
                item.viewDivider.setVisibility(View.VISIBLE);
            }
        }
    }

    private ProjectRewardBean getItem(int position) {
        return items.get(position);
    }

    @Override
    public int getItemCount() {
        // The extra one is the footer, so an empty list still gives a count of 1 and shows only
        // the footer row.
        return items.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        return isFooterPosition(position) ? VIEW_FOOT : VIEW_ITEM;
    }

    /**
     * True only for the last position: with 3 items the count is 4, so position 3 is the footer.
     */
    public boolean isFooterPosition(int position) {
        return getItemCount() == position + 1;
    }

    class VHItem extends RecyclerView.ViewHolder implements View.OnClickListener {

        @Bind(R.id.iv_return_pic)
        ImageView ivReturnPic;

        @Bind(R.id.tv_support_money)
        TextView tvSupportMoney;

        @Bind(R.id.tv_return_content)
        TextView tvReturnContent;

        @Bind(R.id.view_divider)
        View viewDivider;

        int imageSize;

        public VHItem(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
            // Computed once per holder as 40 dp converted to pixels, and used as the Glide target
            // size.
            imageSize = DisplayUtils.dp2px(context, 40);
        }

        @Override
        public void onClick(View view) {
            if (listener == null) return;
            int position = getAdapterPosition();
            // The adapter position can be NO_POSITION, for instance after the item was removed;
            // returning here skips a getItem(-1) lookup.
            if (position == RecyclerView.NO_POSITION) return;
            listener.onItemClicked(position, getItem(position));
        }
    }

    class VHFooter extends RecyclerView.ViewHolder implements View.OnClickListener {

        @Bind(R.id.layout_add)
        LinearLayout linearLayoutAdd;

        @Bind(R.id.action0)
        TextView txtAction0;

        @Bind(R.id.action1)
        TextView txtAction1;

        public VHFooter(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The row itself is registered too, but onClick only acts on the ids layout_add,
            // action0 and action1.
            itemView.setOnClickListener(this);
            linearLayoutAdd.setOnClickListener(this);
            txtAction0.setOnClickListener(this);
            txtAction1.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.layout_add:
                    // At most ten rewards are allowed: with 9 items adding goes ahead, and with 10
                    // a short toast is shown instead of calling onAddClicked.
                    if (items.size() < 10) {
                        listener.onAddClicked();
                    } else {
                        Toast.makeText(context, "项目回报最多十项", Toast.LENGTH_SHORT).show();
                    }
                    break;
                case R.id.action0:
                    listener.onAction0Clicked();
                    break;
                case R.id.action1:
                    listener.onAction1Clicked();
                    break;
            }

        }
    }
}
