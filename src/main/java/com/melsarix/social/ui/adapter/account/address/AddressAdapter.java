/*
 * Shows a list of AddressInfo entries in a RecyclerView, with each row inside a SwipeLayout that
 * reveals set-default and delete buttons. The adapter keeps the list it is given and reads it
 * through getItem on every bind and every click. setAddresses swaps the list and redraws every
 * row. Row taps and both swipe buttons report back through one OnAddressActionListener, passing
 * the entry's id, and taps also pass the adapter position. Clicks have no effect until a listener
 * is set.
 */
package com.melsarix.social.ui.adapter.account.address;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.melsarix.social.R;
import com.melsarix.social.bean.account.address.AddressInfo;
import com.melsarix.social.widget.lvmaomao.swipe.SwipeLayout;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

public class AddressAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Single receiver for all row actions. While it is null, every click is ignored apart from the
     * analytics tracking call.
     */
    private OnAddressActionListener listener;

    /**
     * Callbacks receive the AddressInfo id rather than the object. Only onItemClick also gets the
     * adapter position.
     */
    public interface OnAddressActionListener {
        void onDelete(int id);

        void onItemClick(int position, int id);

        void onSetDefault(int id);
    }

    /**
     * May be null. getItemCount then reports 0, so nothing is bound and getItem is never reached.
     */
    private List<AddressInfo> addresses;

    public void setListener(OnAddressActionListener listener) {
        this.listener = listener;
    }

    public AddressAdapter(List<AddressInfo> addresses) {
        this.addresses = addresses;
    }

    /**
     * Replaces the whole list and redraws every row, since no per-item difference is worked out.
     */
    public void setAddresses(List<AddressInfo> addresses) {
        this.addresses = addresses;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_address, parent, false);
        return new AddressHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The position comes from RecyclerView and lies in 0 to getItemCount() - 1, so it indexes
        // the list directly.
        final AddressInfo info = getItem(position);
        AddressHolder item = (AddressHolder) holder;
        item.recipientView.setText(info.getRecipient());
        item.phoneView.setText(info.getPhone());
        item.addressView.setText(info.getAddress());
        item.zoneView.setText(info.getRegion());
        // Both branches are needed because holders are recycled. A row that once showed the
        // default icon must hide it when it is rebound to a non-default address.
        if (info.isDefault()) {
            item.defaultIcon.setVisibility(View.VISIBLE);
        } else {
            item.defaultIcon.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return addresses == null ? 0 : addresses.size();
    }

    class AddressHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public final TextView recipientView;
        public final TextView phoneView;
        public final TextView addressView;
        public final TextView zoneView;
        public final ImageView defaultIcon;
        public final TextView defaultButton;
        public final TextView deleteButton;
        public final SwipeLayout swipeLayout;

        public AddressHolder(View view) {
            super(view);
            recipientView = (TextView) view.findViewById(R.id.recipient);
            phoneView = (TextView) view.findViewById(R.id.phoneNumber);
            addressView = (TextView) view.findViewById(R.id.address);
            zoneView = (TextView) view.findViewById(R.id.zone);
            defaultIcon = (ImageView) view.findViewById(R.id.isDefault);
            defaultButton = (TextView) view.findViewById(R.id.swipe_default);
            deleteButton = (TextView) view.findViewById(R.id.swipe_delete);
            swipeLayout = (SwipeLayout) view.findViewById(R.id.swipe_layout);
            // Both swipe buttons share this holder's onClick, which tells them apart by view id.
            deleteButton.setOnClickListener(this);
            defaultButton.setOnClickListener(this);
            // Taps on the row body arrive through SwipeLayout's own click callback, not through an
            // OnClickListener on the item view.
            swipeLayout.setOnSwipeLayoutClickListener(new SwipeLayout.OnSwipeLayoutClickListener() {
                @Override
                public void onSwipeLayoutClick() {
                    if (listener == null)
                        return;
                    // The position is read at tap time rather than captured at bind time, so the
                    // id matches the current list. NO_POSITION (-1) means the row is detached or
                    // pending removal, and the tap is dropped.
                    int position = getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    listener.onItemClick(position, getItem(position).getId());
                }
            });
        }

        @Override
        @SensorsDataInstrumented
        public void onClick(View view) {
            if (listener == null) {
                // Tracking runs on every exit path, including early returns, so each click is
                // recorded once whether or not it reaches the listener.
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            // A click from any other view id reaches no callback but is still tracked.
            switch (view.getId()) {
                case R.id.swipe_default:
                    listener.onSetDefault(getItem(position).getId());
                    break;
                case R.id.swipe_delete:
                    listener.onDelete(getItem(position).getId());
                    break;
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }
    }

    /**
     * Positions come from RecyclerView, so the list must stay in step with the notify calls for
     * this lookup to stay in range.
     */
    private AddressInfo getItem(int position) {
        return addresses.get(position);
    }
}
