/*
 * Lists banks in a RecyclerView, with each row showing a bank's name and its logo loaded through
 * Glide. The list only grows at the end through addAll and is emptied through clear, and each call
 * is followed by the matching range notification. A tap on a row reports its current adapter
 * position and bank to the ItemClickListener.
 */
package com.melsarix.social.ui.adapter.account.bankcard;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melsarix.social.R;
import com.melsarix.social.app.GlideApp;
import com.melsarix.social.app.GlideRequest;
import com.melsarix.social.bean.account.bankcard.BankBean;
import com.melsarix.social.util.AppContext;

import java.util.ArrayList;
import java.util.List;

public class BankAdapter extends RecyclerView.Adapter {
    /**
     * Starts empty; within this class only addAll and clear change it, and both keep the
     * RecyclerView notified.
     */
    List<BankBean> banks = new ArrayList<>();
    private Context context;
    private ItemClickListener listener;

    public BankAdapter(Context context) {
        this.context = context;
    }

    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_center_bank_list, parent, false);
        return new VHItem(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof VHItem) {
            BankBean bankBean = getItem(position);
            VHItem item = (VHItem) holder;
            item.bankName.setText(bankBean.name);
            // The logo load is skipped once the activity is finishing, but the name is still set.
            if (!AppContext.isActivityFinishing(context)) {
                GlideRequest<Drawable> request = GlideApp.with(context).load(bankBean.logo);
                request.placeholder(R.mipmap.ic_avatar_default);
                request.error(R.mipmap.ic_avatar_default);
                request.into(item.ivBankLogo);
            }
        }
    }


    @Override
    public int getItemCount() {
        return banks.size();
    }

    private BankBean getItem(int position) {
        return banks.get(position);
    }

    public void addAll(List<BankBean> values) {
        // New banks go after the existing ones: with 4 rows and 3 added, rows 4 to 6 are announced
        // via notifyItemRangeInserted(4, 3).
        int count = banks.size();
        banks.addAll(count, values);
        notifyItemRangeInserted(count, values.size());
    }

    public void clear() {
        if (banks.isEmpty()) {
            return;
        }
        // The size is read before clearing, because afterwards it is 0 and the removal would cover
        // no rows.
        int count = banks.size();
        banks.clear();
        notifyItemRangeRemoved(0, count);
    }

    class VHItem extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.iv_bank_logo)
        ImageView ivBankLogo;   //银行logo
        @BindView(R.id.tv_receiver_name)
        TextView bankName;   //银行名称

        public VHItem(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (listener == null) {
                return;
            }
            int position = getAdapterPosition();
            // NO_POSITION comes back when the row was removed or the data changed before a new
            // layout. Such taps are ignored rather than read at a bad index.
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            listener.onItemClick(position, getItem(position));
        }
    }

    public interface ItemClickListener {
        void onItemClick(int position, BankBean bank);
    }
}
