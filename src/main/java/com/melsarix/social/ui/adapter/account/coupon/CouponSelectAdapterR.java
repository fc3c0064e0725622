/*
 * Shows coupons as cards from which the user picks one. The choice lives in two places: the
 * usedStatus flag on each CouponBean and the adapter's selectedPosition. A click sets the flag on
 * the new bean and clears it on the previous one. It then refreshes both rows and passes the bean
 * to OnCouponSelectListener. Binding paints a flagged coupon green and records its position, so
 * beans that arrive already flagged show as chosen. Selection works only when the constructor's
 * status is "available".
 */
package com.melsarix.social.ui.adapter.account.coupon;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.melsarix.social.R;
import com.melsarix.social.bean.account.coupon.CouponBean;
import com.melsarix.social.util.progress.TimeFormatter;

import java.util.ArrayList;
import java.util.List;

/**
 * @desc Coupon选择适配器
 */
public class CouponSelectAdapterR extends RecyclerView.Adapter {
    private Context context;
    private ArrayList<CouponBean> coupons;
    /**
     * Position of the coupon shown as chosen, or NO_POSITION before any flagged coupon of the current
     * list is bound or clicked. It is used to clear the previous choice on the next click.
     */
    private int selectedPosition = RecyclerView.NO_POSITION;

    /**
     * The listener is optional. onClick checks it for null before calling it.
     */
    public void setOnCouponSelectListener(OnCouponSelectListener listener) {
        this.listener = listener;
    }

    // Coupon选择
    private OnCouponSelectListener listener;

    /**
     * Fixed at construction. "available" enables selection, the green card and the green amount
     * colour. It must be non-null because it is switched on and compared with equals.
     */
    private String status;

    public CouponSelectAdapterR(Context context, String status) {
        this.context = context;
        this.status = status;
        coupons = new ArrayList<>();
    }

    /**
     * @desc 替换Coupon列表
     */
    public void replaceCoupons(List<CouponBean> list) {
        // A null or empty list returns early. The current coupons and selection stay as they are.
        if (list == null || list.isEmpty()) return;
        // The size is taken before clear, so the removal notification covers every old row.
        int size = coupons.size();
        coupons.clear();
        notifyItemRangeRemoved(0, size);
        // Old positions mean nothing for the new list. Binding sets selectedPosition again from
        // any flagged bean.
        selectedPosition = RecyclerView.NO_POSITION;
        coupons.addAll(list);
        // For example, three coupons give one insertion of positions 0 to 2.
        notifyItemRangeInserted(0, list.size());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View root = LayoutInflater.from(context).inflate(R.layout.item_coupon_select, parent, false);
        return new VHItem(root);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        // Unchecked cast, valid because onCreateViewHolder only creates VHItem.
        final VHItem item = (VHItem) holder;
        CouponBean coupon = coupons.get(position);
        // 此Coupon是被选中的Coupon，默认为false
        if (coupon.usedStatus && status.equals("available")) {
            selectedPosition = holder.getAdapterPosition();
            // Both branches set the background because holders are recycled. Otherwise a green
            // card could show up on an unselected coupon.
            item.llCard.setBackgroundResource(R.mipmap.red_envelope_card_green);
        } else {
            item.llCard.setBackgroundResource(R.mipmap.red_envelope_card_white);
        }
        // The local name shadows the field, so the list must be reached as this.coupons here.
        CouponBean coupons = this.coupons.get(position);
        item.mTvTitle.setText(getScopeTitle(coupons.scope));
        // 使用满x可用
        if (coupons.conf != null) {
            // A missing conf shows a threshold of "0".
            item.mTvUsedScope.setText(context.getString(R.string.coupon_amount_valid, "" + coupons.conf.threshold));
        } else {
            item.mTvUsedScope.setText(context.getString(R.string.coupon_amount_valid, "0"));
        }
        // 过期时间
        item.mTvUsedTime.setText(context.getString(R.string.coupon_time_valid, TimeFormatter.formatDate(coupons.expiredAt)));
        // 金额
        item.mTvAmount.setText(String.valueOf((int) coupons.amount));
    }

    /**
     * @return 获取Coupon的使用范围标题
     */
    private String getScopeTitle(int scope) {
        // Scope 1 and unknown scopes share a title. Scope 2 has its own.
        String title;
        switch (scope) {
            case 1:
                title = "尝鲜预售专享";
                break;
            case 2:
                title = "梦想清单专享";
                break;
            default:
                title = "尝鲜预售专享";
        }
        return title;
    }

    @Override
    public int getItemCount() {
        return coupons.size();
    }

    /**
     * @param status 红包的使用状态
     * @return 不同状态的颜色
     */
    private int getStatusColor(String status) {
        // Only "available" gives green. Any other status gives grey.
        int color;
        switch (status) {
            case "available":
                color = Color.parseColor("#43AC43");
                break;
            default:
                color = Color.parseColor("#BBBBBB");
                break;
        }
        return color;
    }


    /**
     * Inner class so clicks can update the adapter's list, selectedPosition and listener directly.
     */
    class VHItem extends RecyclerView.ViewHolder implements View.OnClickListener {
        @Bind(R.id.ll_card)
        LinearLayout llCard;

        @Bind(io.rong.imkit.R.id.tv_title)
        TextView mTvTitle;
        @Bind(R.id.tv_used_scope)
        TextView mTvUsedScope;
        @Bind(R.id.tv_used_time)
        TextView mTvUsedTime;
        @Bind(R.id.tv_amount)
        TextView mTvAmount;


        public VHItem(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Colour is applied once per holder, since status is fixed for the adapter's lifetime.
            mTvAmount.setTextColor(getStatusColor(status));
            itemView.setOnClickListener(this);
        }

        @Override
        @Instrumented
        public void onClick(View v) {
            // Forwards the click to the GrowingIO agent first.
            VdsAgent.onClick(this, v);
            // 此Coupon是被选中的Coupon
            if (status.equals("available")) {
                // The position is read at click time, since the holder's bind position may be
                // stale.
                int newPosition = getAdapterPosition();
                // NO_POSITION means the row is being removed or the layout is pending. Returning
                // avoids indexing the list with -1.
                if (newPosition == RecyclerView.NO_POSITION) {
                    return;
                }
                // 之前已经有Coupon被选中了，去除之前得选中状态
                if (selectedPosition != RecyclerView.NO_POSITION && selectedPosition != newPosition) {
                    coupons.get(selectedPosition).usedStatus = false;
                    notifyItemChanged(selectedPosition);
                }
                // 选择新的Coupon
                coupons.get(newPosition).usedStatus = true;
                // The rebind repaints this card green from its new flag.
                notifyItemChanged(newPosition);
                // The listener gets the bean with its flag already set to true.
                if (listener != null) {
                    listener.onCouponSelected(coupons.get(newPosition));
                }
                // 记录刚才的选中的Coupon
                selectedPosition = newPosition;
            }
        }
    }

    /**
     * @desc Coupon选择监听
     */
    public interface OnCouponSelectListener {
        /**
         * Called on every click of an available row, including a repeat click on the chosen
         * coupon.
         */
        void onCouponSelected(CouponBean coupon);
    }
}
