/*
 * Lists AddressItem entries, each with a checkbox, for picking an address, and makes the whole row
 * the click target. The checkbox only mirrors each item's isSelected flag at bind time. A tap
 * changes no flag here. It passes the position and the item to OnAddressSelectListener, so a check
 * mark moves only after the flags are changed elsewhere and the adapter is refreshed, for example
 * through setAddresses.
 */
package com.melsarix.social.ui.adapter.account.address;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.melsarix.social.R;
import com.melsarix.social.bean.account.address.AddressItem;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

public class AddressSelectAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private OnAddressSelectListener listener;

    public interface OnAddressSelectListener {
        void onItemSelected(int position, AddressItem item);
    }

    /**
     * Null is allowed and counts as empty in getItemCount.
     */
    private List<AddressItem> addresses;

    public void setListener(OnAddressSelectListener listener) {
        this.listener = listener;
    }

    public AddressSelectAdapter(List<AddressItem> addresses) {
        this.addresses = addresses;
    }

    /**
     * This is the refresh that makes changed isSelected flags visible, because every row is
     * redrawn from the new list.
     */
    public void setAddresses(List<AddressItem> addresses) {
        this.addresses = addresses;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_address_select_item, parent, false);
        return new AddressSelectHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final AddressItem info = getItem(position);
        AddressSelectHolder item = (AddressSelectHolder) holder;
        item.recipientView.setText(info.getRecipient());
        item.phoneView.setText(info.getPhone());
        item.addressView.setText(info.getAddress());
        item.zoneView.setText(info.getRegion());
        // Set on every bind, whether true or false, so a recycled row never keeps another row's
        // check state.
        boolean selected = info.isSelected();
        item.checkBox.setChecked(selected);
    }

    @Override
    public int getItemCount() {
        return addresses == null ? 0 : addresses.size();
    }

    class AddressSelectHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public final TextView recipientView;
        public final TextView phoneView;
        public final TextView addressView;
        public final TextView zoneView;
        public final ImageView defaultIcon;
        public final CheckBox checkBox;

        public AddressSelectHolder(View view) {
            super(view);
            recipientView = (TextView) view.findViewById(R.id.recipient);
            phoneView = (TextView) view.findViewById(R.id.phoneNumber);
            addressView = (TextView) view.findViewById(R.id.address);
            zoneView = (TextView) view.findViewById(R.id.zone);
            defaultIcon = (ImageView) view.findViewById(R.id.isDefault);
            checkBox = (CheckBox) view.findViewById(R.id.check);
            // The click listener sits on the item view itself, so tapping the row reports a
            // selection.
            view.setOnClickListener(this);
        }

        @Override
        @SensorsDataInstrumented
        public void onClick(View view) {
            if (listener == null) {
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            // Read at tap time. On NO_POSITION the row is detached or pending removal, so the tap
            // is dropped but still tracked.
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            // Passes the same AddressItem object that the list holds, so a listener that changes
            // it changes the adapter's data directly.
            listener.onItemSelected(position, getItem(position));
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }
    }

    private AddressItem getItem(int position) {
        return addresses.get(position);
    }
}
