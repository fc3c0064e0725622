/*
 * Shows a read-only list of coupons for one fixed usage status. CouponBean items are drawn into
 * item_red_envelope_center_self rows through VHItem. The status given to the constructor sets the
 * amount text colour of every holder. It also decides whether a row click reaches
 * OnCouponClickListener. replaceCoupons and appendCoupons change the backing list and send the
 * matching range notifications so RecyclerView can animate the changes.
 */
package com.melsarix.social.ui.adapter.account.coupon;

import android.app.Activity;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
 * @desc Coupon列表适配器
 */
public class CouponListAdapterR extends RecyclerView.Adapter {

    private Activity activity;
    private List<CouponBean> coupons;
    /**
     * Status string compared with "available". It must be non-null because getStatusColor switches
     * on it and onClick calls equals on it.
     */
    private String status;

    /**
     * May be set at any time. onClick checks for null, so clicks before this call are ignored.
     */
    public void setOnCouponClickListener(OnCouponClickListener listener) {
        this.listener = listener;
    }

    private OnCouponClickListener listener;

    public CouponListAdapterR(Activity activity, String status) {
        this.activity = activity;
        this.status = status;
        coupons = new ArrayList<>();
    }

    /**
     * @desc 替换Coupon列表
     */
    public void replaceCoupons(List<CouponBean> list) {
        // Clears first, so the removal notification comes before the insertion. A null or empty
        // list leaves the adapter empty.
        clearCoupons();
        if (list == null || list.isEmpty()) return;
        coupons.addAll(list);
        // For example, five new coupons produce one insertion of positions 0 to 4.
        notifyItemRangeInserted(0, coupons.size());
    }

    private void clearCoupons() {
        // Skips the notification when nothing is shown, so an empty removal range is never sent.
        if (coupons == null || coupons.isEmpty()) return;
        int size = coupons.size();
        coupons.clear();
        notifyItemRangeRemoved(0, size);
    }

    public void appendCoupons(List<CouponBean> list) {
        if (coupons == null || list == null || list.isEmpty()) return;
        // The old size is the first new position. With 10 rows and 5 appended, positions 10 to 14
        // are reported as inserted.
        int start = coupons.size();
        coupons.addAll(list);
        notifyItemRangeInserted(start, list.size());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself. Passing the parent
        // still applies its layout params.
        View view = LayoutInflater.from(activity)
                .inflate(R.layout.item_red_envelope_center_self, parent, false);
        return new VHItem(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // onCreateViewHolder only ever returns VHItem, so this check always passes.
        if (holder instanceof VHItem) {
            VHItem item = (VHItem) holder;
            CouponBean coupon = coupons.get(position);
            item.mTvTitle.setText(getScopeTitle(coupon.scope));
            // 使用满x可用
            if (coupon.conf != null) {
                // The threshold is turned into text by concatenation. A coupon without conf shows
                // a threshold of "0".
                item.mTvUsedScope.setText(activity.getString(R.string.coupon_amount_valid, "" + coupon.conf.threshold));
            } else {
                item.mTvUsedScope.setText(activity.getString(R.string.coupon_amount_valid, "0"));
            }
            // 过期时间
            item.mTvUsedTime.setText(activity.getString(R.string.coupon_time_valid, TimeFormatter.formatDate(coupon.expiredAt)));
            // 金额
            item.mTvAmount.setText(String.valueOf((int) coupon.amount));
        }
    }

    @Override
    public int getItemCount() {
        return coupons.size();
    }

    /**
     * @return 获取Coupon的使用范围标题
     */
    private String getScopeTitle(int scope) {
        // Scope 1 and any unknown scope give the same title. Only scope 2 differs, so a scope of 3
        // shows the scope 1 title.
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

    /**
     * @param status 红包的使用状态
     * @return 不同状态的颜色
     */
    private int getStatusColor(String status) {
        // "available" maps to green. Every other status maps to grey.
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
     * @desc Coupon点击监听
     */
    public interface OnCouponClickListener {
        /**
         * The callback carries no coupon or position, so the listener cannot tell which row was
         * clicked.
         */
        void onCouponClick();
    }

    /**
     * Inner class so the constructor and onClick can read the adapter's status and listener.
     */
    class VHItem extends RecyclerView.ViewHolder implements View.OnClickListener {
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
            // Must run before the constructor uses mTvAmount, since the fields are null until
            // bound.
            ButterKnife.bind(this, itemView);
            // The colour is set once per holder rather than in onBindViewHolder. This holds
            // because status never changes after construction.
            mTvAmount.setTextColor(getStatusColor(status));
            itemView.setOnClickListener(this);
        }

        @Override
        @Instrumented
        public void onClick(View v) {
            // Reports the click to the GrowingIO agent before the adapter's own handling.
            VdsAgent.onClick(this, v);
            // 有效，可处理Click事件
            if (status.equals("available") && listener != null) {
                listener.onCouponClick();
            }
        }
    }
}
