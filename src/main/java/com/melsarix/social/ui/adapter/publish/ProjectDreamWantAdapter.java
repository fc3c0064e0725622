/*
 * Shows a list of ProjectWantBean rows followed by exactly one footer row in a RecyclerView.
 * getItemCount adds one to the list size, getItemViewType marks the last position as the footer,
 * and onCreateViewHolder inflates the item or footer layout from that type. Item rows show the
 * amount and title and hide their divider on the last entry. Taps on a row, or on the footer's add
 * and read controls, are forwarded to the WantListener, and the footer refuses to add once the
 * list holds ten entries.
 */
package com.melsarix.social.ui.adapter.publish;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.melsarix.social.R;
import com.melsarix.social.bean.project.ProjectWantBean;

import java.util.List;

public class ProjectDreamWantAdapter extends RecyclerView.Adapter {

    /**
     * These are the only view types getItemViewType returns; any other value reaching
     * onCreateViewHolder throws.
     */
    private static final int VIEW_ITEM = 1;
    private static final int VIEW_FOOTER = 2;

    private Context context;
    private WantListener listener;

    public interface WantListener {
        void onItemClick(int position, ProjectWantBean want);

        void onAddClick();

        void onReadClick();
    }

    /**
     * Read by every count, bind and click; getItemCount calls wants.size(), so a null list throws
     * as soon as the adapter is asked for its size.
     */
    List<ProjectWantBean> wants;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == VIEW_ITEM) {
            view = inflater.inflate(R.layout.item_publish_dream_return, parent, false);
            return new VHItem(view);
        } else if (viewType == VIEW_FOOTER) {
            view = inflater.inflate(R.layout.item_publish_dream_return_foot, parent, false);
            return new VHFooter(view);
        } else {
            throw new RuntimeException("there is no type that matches the type " + viewType + " + make sure your using types correctly");
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Footer holders need no binding because their content is fixed and their clicks are wired
        // in the constructor.
        if (holder instanceof VHItem) {
            ProjectWantBean bean = getWant(position);
            VHItem item = (VHItem) holder;
            item.tvSupportMoney.setText(bean.totalAmount);
            item.tvReturnContent.setText(String.valueOf(bean.title));
            // Example: with 3 wants the items sit at positions 0 to 2 and the footer at 3; only
            // position 2 satisfies 2 + 1 == 3, so only the divider next to the footer is hidden,
            // and INVISIBLE keeps its space in the row.
            if ((position + 1) == wants.size()) {
                item.viewDivider.setVisibility(View.INVISIBLE);
            } else {
                item.viewDivider.setVisibility(View.VISIBLE);
            }
        }
    }

    private ProjectWantBean getWant(int position) {
        return wants.get(position);
    }

    // one extra row for the footer
    @Override
    public int getItemCount() {
        return wants.size()+1;
    }

    @Override
    public int getItemViewType(int position) {
        if (isFooterPosition(position)) {
            return VIEW_FOOTER;
        } else {
            return VIEW_ITEM;
        }
    }

    public boolean isFooterPosition(int position) {
        // Example: 3 wants give a count of 4, so only position 3 is the footer; with an empty list
        // the count is 1 and position 0 is the footer.
        return getItemCount() == position + 1;
    }

    class VHItem extends RecyclerView.ViewHolder implements View.OnClickListener {
        @Bind(R.id.tv_support_money)
        TextView tvSupportMoney;
        @Bind(R.id.tv_return_content)
        TextView tvReturnContent;
        @Bind(R.id.view_divider)
        View viewDivider;

        public VHItem(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Taps are ignored until a listener is present.
            if (listener == null) {
                return;
            }
            // The position is read at click time and is NO_POSITION when the holder no longer has
            // an adapter position; because the footer comes last, a valid item position is also
            // its index into wants.
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            listener.onItemClick(position, getWant(position));
        }
    }


    class VHFooter extends RecyclerView.ViewHolder implements View.OnClickListener {
        @Bind(R.id.layout_add)
        LinearLayout linearLayoutAdd;

        @Bind(R.id.tv_read)
        TextView tvRead;


        public VHFooter(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
            // The row view and both child views share this listener, and onClick dispatches on the
            // clicked view's id, so a tap on the footer's background matches neither case and does
            // nothing.
            linearLayoutAdd.setOnClickListener(this);
            tvRead.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.layout_add:
                    // Example: with 9 wants the add click reaches the listener; with 10 the
                    // listener is not called and a short toast is shown instead.
                    if (wants.size() < 10) {
                        if (listener != null) {
                            listener.onAddClick();
                        }
                    } else {
                        Toast.makeText(v.getContext(),"资金用途最多十项",Toast.LENGTH_SHORT).show();
                    }
                    break;
                case R.id.tv_read:
                    if (listener != null) {
                        listener.onReadClick();
                    }
                    break;
            }
        }
    }


}
