/*
 * Lists addresses for the user to pick from. Each row shows recipient, phone, address and extra
 * text, plus a checkbox bound to the item's selected flag. A tap anywhere on a row goes to
 * SelectListener with the position and the AddressSelection object itself. The adapter never
 * changes a selected flag on its own, so the listener must update the items and call setAddresses
 * to redraw the check states.
 */
package com.melsarix.social.ui.adapter.address;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.melsarix.social.R;
import com.melsarix.social.bean.account.address.AddressSelection;

import java.util.List;

/**
 * 地址选择适配器
 */
public class AddressSelectAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Held by reference; null is treated as an empty list by getItemCount.
     */
    private List<AddressSelection> addresses;
    private SelectListener listener;

    public AddressSelectAdapter(List<AddressSelection> addresses) {
       this.addresses = addresses;
    }

    private AddressSelection getItem(int position) {
        return addresses.get(position);
    }

    @Override
    public int getItemCount() {
        return addresses == null ? 0 : addresses.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AddressSelection snapshot = getItem(position);

        SelectViewHolder viewHolder = (SelectViewHolder) holder;
        viewHolder.recipientView.setText(snapshot.getRecipient());
        viewHolder.phoneView.setText(snapshot.getPhone());
        viewHolder.addressView.setText(snapshot.getAddress());
        viewHolder.zoneView.setText(snapshot.getExtra());
        boolean isSelected = snapshot.isSelected();
        // Set on every bind so that a recycled row never keeps the check state of the address it
        // showed before.
        viewHolder.checkBox.setChecked(isSelected);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater mInflater = LayoutInflater.from(parent.getContext());
        View view = mInflater.inflate(R.layout.layout_address_select_item, parent, false);
        return new SelectViewHolder(view);
    }

    public void setListener(SelectListener listener) {
        this.listener = listener;
    }

    public interface SelectListener {
        void onSelect(int position, AddressSelection addressSelection);
    }

    class SelectViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final TextView recipientView, phoneView, addressView, zoneView;
        public final CheckBox checkBox;

        public SelectViewHolder(View view) {
            super(view);
            recipientView = view.findViewById(R.id.recipient);
            phoneView = view.findViewById(R.id.phoneNumber);
            addressView = view.findViewById(R.id.address);
            zoneView = view.findViewById(R.id.zone);
            ImageView imageView = view.findViewById(R.id.isDefault);
            checkBox = view.findViewById(R.id.check);
            // The whole row view is the click target for selection.
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (listener == null) {
                return;
            }
            // A holder being removed or not yet laid out has no valid position, and its tap is
            // ignored.
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            // The live list element is passed, not a copy, so flags the listener sets on it are
            // what the next bind reads.
            listener.onSelect(position, getItem(position));
        }
    }

    /**
     * Swaps in the new list and redraws all rows; this is how the checkboxes pick up changed
     * selections.
     */
    public void setAddresses(List<AddressSelection> addresses) {
        this.addresses = addresses;
        notifyDataSetChanged();
    }
}
