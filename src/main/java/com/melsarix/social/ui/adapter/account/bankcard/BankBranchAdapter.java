/*
 * Lists bank branch names in a RecyclerView and reports a tapped branch's index and name to an
 * OnBranchSelectListener. The list starts empty. The owner fills it with addAll and empties it
 * with clear, and each of these redraws the whole list. Each holder reads the list only when
 * clicked, so the callback gets the entry shown at that moment.
 */
package com.melsarix.social.ui.adapter.account.bankcard;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.melsarix.social.R;
import com.melsarix.social.bean.account.bankcard.BankBranchBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：选择银行支行
 */
public class BankBranchAdapter extends RecyclerView.Adapter {

    public interface OnBranchSelectListener {
        void onBranchSelected(int index, String branch);
    }

    private OnBranchSelectListener listener;
    /**
     * Package-visible. Rows show only each bean's branchName.
     */
    List<BankBranchBean> branches;

    /**
     * Starts with an empty list; rows appear only after addAll.
     */
    public BankBranchAdapter(Context context) {
        branches = new ArrayList<>();
    }

    /**
     * Replaces any earlier listener. While none is set, taps do nothing.
     */
    public void setOnItemClickListener(OnBranchSelectListener listener) {
        this.listener = listener;
    }

    public void clear() {
        branches.clear();
        notifyDataSetChanged();
    }

    /**
     * Entries are appended after the existing ones, so call clear first to replace the list. A
     * null argument adds nothing but still redraws.
     */
    public void addAll(List<BankBranchBean> values) {
        if (values != null) {
            branches.addAll(values);
        }
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_center_bank_branch_list, parent, false);
        return new VHItem(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Every holder made here is a VHItem; the check only guards the cast.
        if (holder instanceof VHItem) {
            BankBranchBean item = getBranch(position);
            VHItem vh = (VHItem) holder;
            vh.tvText.setText(item.branchName);
        }
    }

    private BankBranchBean getBranch(int position) {
        return branches.get(position);
    }

    class VHItem extends RecyclerView.ViewHolder implements View.OnClickListener {
        @Bind(R.id.tv_text)
        TextView tvText;

        public VHItem(View view) {
            super(view);
            ButterKnife.bind(this, view);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (listener == null) {
                return;
            }
            // Like the other adapters, this checks for NO_POSITION. A click during
            // removal is ignored.
            int pos = getAdapterPosition();
            if (pos == RecyclerView.NO_POSITION) {
                return;
            }
            // The name comes from the bean at the current adapter position, so it matches the row
            // tapped.
            listener.onBranchSelected(pos, getBranch(pos).branchName);
        }
    }

    @Override
    public int getItemCount() {
        return branches.size();
    }
}
