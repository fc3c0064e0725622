/*
 * Shows the order list's bottom menu entries in a RecyclerView and passes a tapped entry's bean to
 * an OnMenuClickListener. The menu list comes from the caller and is changed in place by addMenu
 * and clearMenus. addMenu appends only beans the list does not already contain and announces just
 * the new row. Each row's text colour is chosen from the bean's id, and its text from des.
 */
package com.melsarix.social.ui.adapter.account.order;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.melsarix.social.R;
import com.melsarix.social.trade.common.bean.BottomMenuBean;

import java.util.List;

/**
 * 描述：订单列表底部菜单
 */

public class BottomMenuAdapter extends RecyclerView.Adapter {

    public interface OnMenuClickListener{
        void onMenuSelected(BottomMenuBean menuBean);
    }

    /**
     * Shared with the caller, so addMenu and clearMenus change the caller's list too.
     */
    List<BottomMenuBean> menus;
    private OnMenuClickListener listener;

    public BottomMenuAdapter(List<BottomMenuBean> menus) {
        this.menus = menus;
    }

    public void setOnMenuClickListener(OnMenuClickListener listener) {
        this.listener = listener;
    }

    /**
     * A menu already shown (same id) is not added twice.
     */
    public void addMenu(BottomMenuBean menu) {
        if (!menus.contains(menu)) {
            menus.add(menu);
            // The new bean is last, so only its index is announced; for example, a list of 2
            // becomes 3 and index 2 is inserted.
            notifyItemInserted(menus.size() - 1);
        }
    }

    public void clearMenus() {
        menus.clear();
        // A full redraw, since every row is removed at once.
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bottom_menu,parent,false);
        return new VH(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof VH){
            BottomMenuBean bean = menus.get(position);
            VH vh = (VH) holder;
            // Id 235 gets grey text and every other id green. Setting the colour in both branches
            // keeps a recycled holder from showing the previous row's colour.
            if (bean.id == 235){
                vh.tvName.setTextColor(Color.parseColor("#CCCCCC"));
            }else {
                vh.tvName.setTextColor(Color.parseColor("#43AC43"));
            }
            vh.tvName.setText(bean.des);
        }
    }

    @Override
    public int getItemCount() {
        return menus.size();
    }

    public class VH extends RecyclerView.ViewHolder{

        @Bind(R.id.tv_name)
        TextView tvName;

        public VH(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = getAdapterPosition();
                    // The listener is read at click time, so setting it after rows are built still
                    // takes effect.
                    if (listener!=null && position != RecyclerView.NO_POSITION){
                        // A click during removal has no adapter position and is ignored.
                        BottomMenuBean bean = menus.get(position);
                        listener.onMenuSelected(bean);
                    }
                }
            });
        }
    }

}
