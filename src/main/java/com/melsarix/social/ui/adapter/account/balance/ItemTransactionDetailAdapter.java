/*
 * Lists TransactionDetailBean.ItemTime entries in a RecyclerView and draws each one as a status
 * row. The row's icons, amount color and status text depend on the item's state. The adapter owns
 * its list, which the constructor creates empty, and setItems replaces the contents and sends
 * remove and insert notifications for the change. Every row uses one layout and the VHItem holder,
 * whose views ButterKnife fills in the holder's constructor.
 */
package com.melsarix.social.ui.adapter.account.balance;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.melsarix.social.R;
import com.melsarix.social.bean.setting.TransactionDetailBean;

import java.util.ArrayList;
import java.util.List;

public class ItemTransactionDetailAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<TransactionDetailBean.ItemTime> items;

    public ItemTransactionDetailAdapter(Context context) {
        this.context = context;
        items = new ArrayList<>();
    }

    public void setItems(List<TransactionDetailBean.ItemTime> items) {
        // Old entries are removed first, and the removed range uses the count taken before clear.
        // For example, with 3 old items and 2 new ones, the adapter sends remove(0,3) and then
        // insert(0,2); when the list was already empty, no remove is sent.
        if (!this.items.isEmpty()) {
            int removedCount = this.items.size();
            this.items.clear();
            notifyItemRangeRemoved(0, removedCount);
        }
        // The entries are copied into the adapter's own list, so later changes to the caller's
        // list do not reach it, and a null argument throws at addAll.
        this.items.addAll(0, items);
        notifyItemRangeInserted(0, items.size());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent but with attachToRoot false gives the row the parent's layout
        // params and leaves attaching it to the RecyclerView.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_transaction_detail_recycler_item, parent, false);
        return new VHItem(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // onCreateViewHolder always returns a VHItem, so this check passes for every holder this
        // adapter creates.
        if (holder instanceof VHItem) {
            TransactionDetailBean.ItemTime item = getItem(position);
            VHItem vhItem = (VHItem) holder;
            // State 0 draws the row in gray with a hollow circle and "处理中" (processing). State 1
            // draws it in green with a tick and "已处理" (processed). Any other value sets nothing in
            // this method.
            switch (item.state) {
                case 0:
                    vhItem.ivSolidCircle.setImageResource(R.mipmap.ic_transaction_detail_item_circle_gray);
                    vhItem.tvMoney.setText(item.amount);
                    vhItem.tvMoney.setTextColor(context.getResources().getColor(R.color.common_light_gray));
                    vhItem.tvDot.setTextColor(context.getResources().getColor(R.color.common_light_gray));
                    vhItem.ivCircle.setImageResource(R.mipmap.ic_transaction_detail_item_hollow_circle_gray);
                    vhItem.tvTextStatus.setText("处理中");
                    vhItem.tvTextStatus.setTextColor(context.getResources().getColor(R.color.common_light_gray));
                    break;
                case 1:
                    vhItem.ivSolidCircle.setImageResource(R.mipmap.ic_transaction_detail_item_circle_green);
                    vhItem.tvMoney.setText(item.amount);
                    vhItem.tvMoney.setTextColor(context.getResources().getColor(R.color.common_green));
                    vhItem.tvDot.setTextColor(context.getResources().getColor(R.color.common_green));
                    vhItem.ivCircle.setImageResource(R.mipmap.ic_transaction_detail_item_tick_green);
                    vhItem.tvTextStatus.setText("已处理");
                    vhItem.tvTextStatus.setTextColor(context.getResources().getColor(R.color.common_green));
                    break;
            }
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    private TransactionDetailBean.ItemTime getItem(int position) {
        // Positions outside 0 to size minus 1 throw IndexOutOfBoundsException, and RecyclerView
        // passes only positions below getItemCount.
        return items.get(position);
    }

    class VHItem extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_solid_circle)
        ImageView ivSolidCircle;
        @Bind(R.id.tv_money)
        TextView tvMoney;
        @Bind(R.id.tv_dot)
        TextView tvDot;
        @Bind(R.id.iv_circle)
        ImageView ivCircle;
        @Bind(R.id.tv_text_status)
        TextView tvTextStatus;

        public VHItem(View itemView) {
            super(itemView);
            // Fills the @Bind fields from itemView through the generated ViewBinder, so they are
            // set before onBindViewHolder reads them.
            ButterKnife.bind(this, itemView);
        }
    }
}
