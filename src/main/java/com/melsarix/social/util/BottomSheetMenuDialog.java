/*
 * Shows a list of menu items in a bottom sheet that cannot be swiped away, and reports the tapped
 * position to a listener. The Builder constructor creates the adapter and dialog together and
 * links them both ways. build then inflates the layout, attaches the adapter to the RecyclerView
 * and returns that same dialog. A tap goes from the adapter to the Builder, which dismisses the
 * dialog first and then forwards the position.
 */
package com.melsarix.social.util;

import android.content.Context;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import com.melsarix.social.R;
import com.melsarix.social.trade.appraise.menu.BaseMenu;
import com.melsarix.social.trade.appraise.menu.BottomSheetMenuAdapter;

import java.util.ArrayList;
import java.util.List;

public class BottomSheetMenuDialog extends BottomSheetDialog {

    public Builder builder;

    public BottomSheetMenuDialog(Context context) {
        super(context);
    }

    public void setBuilder(Builder builder) {
        this.builder = builder;
    }

    /**
     * Goes through builder.adapter, so the builder must be set first. A dialog made by Builder
     * always has one. A null list leaves the current items unchanged.
     */
    public void setMenus(List<BaseMenu> menus) {
        if (menus != null) {
            builder.adapter.setMenus(menus);
        }
    }

    public static class Builder implements BottomSheetMenuAdapter.OnMenuClickListener {

        private Context context;
        private List<BaseMenu> menus;
        private OnItemClickListener listener;
        private BottomSheetMenuAdapter adapter;
        private final BottomSheetMenuDialog dialog;

        public Builder(Context context) {
            this.context = context;
            menus = new ArrayList<>();
            adapter = new BottomSheetMenuAdapter(context);
            dialog = new BottomSheetMenuDialog(context);
            dialog.setBuilder(this);
        }

        public Builder setListener(OnItemClickListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * BottomSheetBehavior.from needs the sheet container that setContentView wraps around the
         * view, so setContentView must come first. The builder's own list starts empty, and
         * setMenus fills it later.
         */
        public BottomSheetMenuDialog build() {
            View view = LayoutInflater.from(context).inflate(R.layout.layout_bottom_sheet_recyclerview, null);
            dialog.setContentView(view);
            BottomSheetBehavior from = BottomSheetBehavior.from((View) view.getParent());
            from.setHideable(false);
            RecyclerView rvMenus = (RecyclerView) view.findViewById(R.id.rv_menus);
            rvMenus.setLayoutManager(new LinearLayoutManager(context));
            rvMenus.setAdapter(adapter);
            adapter.setOnMenuClickListener(this);
            adapter.setMenus(menus);

            return dialog;
        }

        /**
         * Dismissing before notifying means a listener that reopens or replaces the sheet does not
         * have it closed afterwards.
         */
        @Override
        public void onMenuClick(int position) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
            if (listener != null) {
                listener.onItemClick(position);
            }
        }

        public interface OnItemClickListener {
            void onItemClick(int position);
        }
    }

}
