/*
 * Shows banks in labelled groups and narrows them by bank name. updateData stores the full group
 * list in groups and refills filteredGroups with the same entries; getCount, getItem and getView
 * read only filteredGroups. getFilter builds a new list on a worker thread that holds only the
 * matching banks, and publishResults swaps that list in and refreshes the view. Each group row
 * inflates one child view per bank, and tapping a child passes that bank to the BankClickListener
 * given to the constructor.
 */
package com.melsarix.social.ui.adapter.account.bankcard;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.melsarix.social.R;
import com.melsarix.social.bean.account.bankcard.BankBean;
import com.melsarix.social.bean.account.bankcard.BankGroupRowBean;
import com.melsarix.social.util.Logger;

import java.util.ArrayList;
import java.util.List;

public class GroupBankAdapter extends BaseAdapter implements Filterable {

    private Context context;
    /**
     * Source data for the filter; performFiltering only reads it, and updateData replaces it.
     */
    private List<BankGroupRowBean> groups = new ArrayList<>();
    /**
     * What the list shows. publishResults replaces it with a whole new list, and updateData
     * refills it in place.
     */
    private List<BankGroupRowBean> filteredGroups = new ArrayList<>();
    /**
     * Invoked from each bank child's click handler built in getView.
     */
    BankClickListener listener;

    public GroupBankAdapter(Context context, BankClickListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return filteredGroups.size();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {

            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                // The emptiness test trims the text, but matching uses the untrimmed text and is
                // case-sensitive through String.contains. For example, a constraint of "  " shows
                // every group.
                String text = constraint.toString();
                List<BankGroupRowBean> result = new ArrayList<>();
                if (TextUtils.isEmpty(text.trim())) {
                    result.addAll(groups);
                } else {
                    // Example: group "A" holds "Apex" and "Alpha", group "B" holds "Beta", and the
                    // text is "pe". The result is one new group "A" holding only "Apex"; "B" has
                    // no match and is left out.
                    for (BankGroupRowBean group : groups) {
                        List<BankBean> row = group.row;
                        List<BankBean> rows = new ArrayList<>();
                        for (int i = 0; i < row.size(); i++) {
                            final BankBean bankBean = row.get(i);
                            String bankName = bankBean.name;
                            if (bankName.contains(text)) {
                                rows.add(bankBean);
                            }
                        }
                        if (rows.size() > 0) {
                            // Matches go into a new group object, so the row list of the source
                            // group in groups stays whole for later searches.
                            BankGroupRowBean filterGroup = new BankGroupRowBean();
                            filterGroup.group = group.group;
                            filterGroup.row = rows;
                            result.add(filterGroup);
                        }
                    }
                }
                FilterResults filterResults = new FilterResults();
                // This is a new list, so the visible data changes only when publishResults runs.
                filterResults.values = result;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // Per the Filter contract this runs on the UI thread after performFiltering. A
                // null values field becomes an empty list so that getCount and getItem keep
                // working.
                filteredGroups = (List<BankGroupRowBean>) filterResults.values;
                if (filteredGroups == null) {
                    filteredGroups = new ArrayList<>();
                }
                notifyDataSetChanged();
            }
        };
    }

    @Override
    public Object getItem(int i) {
        return filteredGroups.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Ids are just positions, so the same group can get a different id after a filter.
        return i;
    }

    @Override
    public View getView(int i, View view, final ViewGroup viewGroup) {
        // Every call inflates a new row and rebuilds its bank children from filteredGroups at
        // position i.
        view = LayoutInflater.from(context).inflate(R.layout.item_center_group_bank_list, null);
        TextView groupName = (TextView) view.findViewById(R.id.item_main_type);
        LinearLayout llGroup = (LinearLayout) view.findViewById(R.id.item_main_ll);
        LinearLayout llGp = (LinearLayout) view.findViewById(R.id.ll_group_bank);
        llGroup.removeAllViews();
        BankGroupRowBean groupRow = filteredGroups.get(i);

        String group= groupRow.group;
        // The code "CY", matched in any case, gets a fixed header label instead of itself. An
        // empty or null code hides the header block llGp, and any other code is shown as written.
        if ("CY".equalsIgnoreCase(group)){
            groupName.setText("常用");
            llGp.setVisibility(View.VISIBLE);
        } else if(TextUtils.isEmpty(group)){
            llGp.setVisibility(View.GONE);
        } else {
            groupName.setText(group);
            llGp.setVisibility(View.VISIBLE);
        }

        List<BankBean> row = groupRow.row;
        if (row.size() > 0) {
            for (int k = 0; k < row.size(); k++) {
                final BankBean bankBean = row.get(k);
                // Each bank gets its own child view, and the click handler captures that bank's
                // bankBean.
                View child = LayoutInflater.from(context).inflate(R.layout.item_group_bank, null, false);
                child.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Logger.log("GroupBankAdapter onClick bankBean ==  " + bankBean);
                        listener.onBankClick(bankBean);
                    }
                });
                ImageView ivLogo = (ImageView) child.findViewById(R.id.iv_bank_logo);
                TextView tvName = (TextView) child.findViewById(R.id.tv_receiver_name);
                tvName.setText(bankBean.name);
                Glide.with(context)
                        .load(bankBean.logo)
                        .into(ivLogo);
                View divider = child.findViewById(R.id.divider);
                // Example: with 3 banks, the dividers of k=0 and k=1 are visible and k=2 is
                // INVISIBLE, so the last child keeps its height but shows no line.
                if (k == row.size() - 1) {
                    divider.setVisibility(View.INVISIBLE);
                } else {
                    divider.setVisibility(View.VISIBLE);
                }
                llGroup.addView(child);
            }
        }
        return view;
    }

    public void updateData(List<BankGroupRowBean> data) {
        Logger.log("GroupBankAdapterupdateDate GroupBankAdapter mDatas ==  " + data.size());
        // The caller's list itself becomes the filter source. filteredGroups is refilled with all
        // of its entries, so any earlier filter result is dropped until the filter runs again.
        groups = data;
        filteredGroups.clear();
        for (BankGroupRowBean groupRow : data) {
            filteredGroups.add(groupRow);
        }
        notifyDataSetChanged();
    }

    public interface BankClickListener {
        void onBankClick(BankBean bankBean);
    }
}
