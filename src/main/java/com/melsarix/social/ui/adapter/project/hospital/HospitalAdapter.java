/*
 * Lists hospitals as single text rows and reports the tapped row's HospitalDisplayBean to an
 * OnHospitalClickListener. addItems appends a batch. When the batch is empty, it appends one entry
 * with id "0" built from the given id and name instead. onBindViewHolder recognises id "0" and
 * adds a fixed prefix to that entry's label. clear and addItems notify exact ranges, so only the
 * changed rows are updated.
 */
package com.melsarix.social.ui.adapter.project.hospital;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melsarix.social.R;
import com.melsarix.social.bean.account.hospital.HospitalDisplayBean;

import java.util.ArrayList;
import java.util.List;

public class HospitalAdapter extends RecyclerView.Adapter {

    private List<HospitalDisplayBean> items;

    private OnHospitalClickListener listener;

    public HospitalAdapter() {
        this.items = new ArrayList<>();
    }

    /**
     * Returns early on an empty list so that no zero-length removal is posted.
     */
    public void clear() {
        if (items.isEmpty()) {
            return;
        }
        int oldCount = items.size();
        items.clear();
        notifyItemRangeRemoved(0, oldCount);
    }

    public HospitalDisplayBean getItem(int position) {
        return items.get(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        VHItem vhItem = (VHItem) holder;
        HospitalDisplayBean item = getItem(position);
        // An entry with id "0", the kind addItems creates for an empty batch, gets a fixed prefix
        // before its name. item.id must not be null here.
        if (item.id.equals("0")) {
            vhItem.tvHospital.setText("直接使用：" + item.name);
        } else {
            vhItem.tvHospital.setText(item.name);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_project_hospital, parent, false);
        return new VHItem(view);
    }

    final class VHItem extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.tvHospital)
        TextView tvHospital;

        public VHItem(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            tvHospital.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Taps are ignored when no listener is set.
            if (listener == null) {
                return;
            }
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            listener.onHospitalClick(getItem(position));
        }
    }

    public void setListener(OnHospitalClickListener listener) {
        this.listener = listener;
    }

    public interface OnHospitalClickListener {
        void onHospitalClick(HospitalDisplayBean result);
    }

    /**
     * A null batch adds nothing; an empty batch adds exactly one entry.
     */
    public void addItems(List<HospitalDisplayBean> hospitals,String id,String name) {
        if (hospitals == null) {
            return;
        }
        int oldCount = items.size();
        if(hospitals.size() <= 0){
            HospitalDisplayBean  zeroHospital = new HospitalDisplayBean("0", id, name);
            items.add(zeroHospital);
        }else {
            items.addAll(hospitals);
        }
        // Example: 3 existing rows plus an empty batch gives notifyItemRangeInserted(3, 1).
        notifyItemRangeInserted(oldCount, items.size() - oldCount);
    }
}
