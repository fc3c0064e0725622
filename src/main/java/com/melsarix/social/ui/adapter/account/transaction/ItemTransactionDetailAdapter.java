/*
 * Shows a sequence of transaction steps, each styled by its state. addAll swaps in a whole new
 * list, and onBindViewHolder picks the icons, colours and status label from each item's state. The
 * Context from the constructor supplies the colour resources.
 */
package com.melsarix.social.ui.adapter.account.transaction;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melsarix.social.R;
import com.melsarix.social.bean.setting.TransactionDetailBean;

import java.util.ArrayList;
import java.util.List;

public class ItemTransactionDetailAdapter extends RecyclerView.Adapter {

    private Context context;
    /**
     * Created in the constructor and afterwards only cleared and refilled, so it is not null.
     */
    private List<TransactionDetailBean.ItemTime> items;

    public ItemTransactionDetailAdapter(Context context) {
        this.context = context;
        items = new ArrayList<>();
    }

    class VHItem extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_solid_circle)
        ImageView ivSolidCircle;
        @BindView(R.id.tv_money)
        TextView tvMoney;
        @BindView(R.id.tv_dot)
        TextView tvDot;
        @BindView(R.id.iv_circle)
        ImageView ivCircle;
        @BindView(R.id.tv_text_status)
        TextView tvTextStatus;

        public VHItem(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    private TransactionDetailBean.ItemTime getItem(int position) {
        return items.get(position);
    }

    /**
     * Replaces the contents rather than appending; the removed rows are reported before the
     * inserted ones.
     */
    public void addAll(List<TransactionDetailBean.ItemTime> list) {
        // Example: with 4 old items and a new list of 3, this sends notifyItemRangeRemoved(0, 4)
        // and then notifyItemRangeInserted(0, 3). If the list was already empty, only the insert
        // is sent.
        if (!items.isEmpty()) {
            int removedCount = items.size();
            items.clear();
            notifyItemRangeRemoved(0, removedCount);
        }
        // The list is empty at this point, so inserting at 0 is the same as appending.
        items.addAll(0,list);
        notifyItemRangeInserted(0, list.size());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.item_transaction_detail_recycler_item, parent, false);
        return new VHItem(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // onCreateViewHolder only ever returns VHItem, so this check passes for every holder this
        // adapter creates.
        if (holder instanceof VHItem){
            TransactionDetailBean.ItemTime item = getItem(position);
            VHItem vh = (VHItem) holder;
            switch (item.state) {
                // 处理中
                case 0:
                    vh.ivSolidCircle.setImageResource(R.mipmap.ic_transaction_detail_item_circle_gray);
                    // The amount is shown exactly as it arrives, with no formatting.
                    vh.tvMoney.setText(item.amount);
                    vh.tvMoney.setTextColor(context.getResources().getColor(R.color.common_light_gray));
                    vh.tvDot.setTextColor(context.getResources().getColor(R.color.common_light_gray));
                    vh.ivCircle.setImageResource(R.mipmap.ic_transaction_detail_item_hollow_circle_gray);
                    vh.tvTextStatus.setText("处理中");
                    vh.tvTextStatus.setTextColor(context.getResources().getColor(R.color.common_light_gray));
                    break;
                // 已处理
                case 1:
                    vh.ivSolidCircle.setImageResource(R.mipmap.ic_transaction_detail_item_circle_green);
                    vh.tvMoney.setText(item.amount);
                    vh.tvMoney.setTextColor(context.getResources().getColor(R.color.common_green));
                    vh.tvDot.setTextColor(context.getResources().getColor(R.color.common_green));
                    vh.ivCircle.setImageResource(R.mipmap.ic_transaction_detail_item_tick_green);
                    vh.tvTextStatus.setText("已处理");
                    vh.tvTextStatus.setTextColor(context.getResources().getColor(R.color.common_green));
                    break;
                // Any other state sets nothing, so the row keeps its layout defaults or whatever a
                // recycled holder showed last, including the amount.
                default:
                    break;
            }
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
