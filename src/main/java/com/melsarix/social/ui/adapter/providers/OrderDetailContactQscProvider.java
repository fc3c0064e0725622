/*
 * Renders the order-detail contact row with a customer-service link and a complaint link, and
 * routes taps on them. Binding shows or hides each link from the card's flags, underlines both
 * description texts, and sets click listeners that read the card at tap time. A complaint tap
 * either shows a toast or opens the complaint page for a result, with the order, project and
 * template in the query. A customer-service tap opens the card's own address through PageRouter.
 */
package com.melsarix.social.ui.adapter.providers;

import android.graphics.Paint;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.melsarix.social.R;
import com.melsarix.social.bean.card.project.OrderDetailContactQscCard;
import com.melsarix.social.router.Router;
import com.melsarix.social.ui.Application;
import com.melsarix.social.ui.adapter.CardAdapter;
import com.melsarix.social.util.PageRouter;
import com.melsarix.social.util.ToastUtils;

public class OrderDetailContactQscProvider extends ItemViewProvider<OrderDetailContactQscCard, OrderDetailContactQscProvider.Vh> {

    public OrderDetailContactQscProvider(CardAdapter.OnItemClickListener onItemClickListener) {
        super(onItemClickListener);
    }

    @Override
    public void onBindViewHolder(Vh holder, final OrderDetailContactQscCard o) {
        // Visibility is set in both directions on every bind so a recycled row does not keep the
        // previous card's state.
        holder.llComplain.setVisibility(o.isShowComplain ? View.VISIBLE : View.GONE);
        holder.llCustomerService.setVisibility(o.isShowCustomerService ? View.VISIBLE : View.GONE);
        // The underline flag is added to the paint flags already set rather than replacing
        // them.
        holder.tvComplain.getPaint().setFlags(holder.tvComplain.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG); //设置下划线
        // ORing a flag that is already set leaves the flags unchanged, so rebinding the same
        // recycled row does not alter the paint any further.
        holder.tvCustomerService.getPaint().setFlags(holder.tvCustomerService.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);
        holder.llComplain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When orderComplaint is false the complaint page is not opened; a centered toast
                // with the order_detail_complained string is shown instead.
                if (!o.orderComplaint) {
                    ToastUtils.showCenteredShort(Application.getInstance(), Application.getInstance().getString(R.string.order_detail_complained));
                    return;
                }
                // The card's orderId, projectId and template become the order, uuid and template
                // query parameters on the base complaint URI.
                Uri uri = Router.RouterUris.orderComplainUri.buildUpon().appendQueryParameter("order", o.orderId)
                        .appendQueryParameter("uuid", o.projectId).appendQueryParameter("template", o.template).build();
                // Started through PageRouter's for-result path with request code 0x71, using the
                // complaint container's context.
                PageRouter.openUriForResult(holder.llComplain.getContext(), uri, 0x71);
            }
        });
        holder.llCustomerService.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The card's customerService string is used as the whole target URI.
                Uri uri = Uri.parse(o.customerService);
                PageRouter.openUri(holder.llCustomerService.getContext(), uri);
            }
        });
    }

    @Override
    public Vh onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return new Vh(inflater.inflate(R.layout.item_card_order_detail_contact_qsc, parent, false));
    }

    /**
     * Non-static so its constructor can pass the enclosing provider's mOnItemClickListener to
     * CommonVh.
     */
    class Vh extends CommonVh {

        @BindView(R.id.tv_des_customer_service)
        public TextView tvCustomerService;

        @BindView(R.id.tv_des_complain)
        public TextView tvComplain;

        @BindView(R.id.ll_customer_service)
        public LinearLayout llCustomerService;

        @BindView(R.id.ll_complain)
        public LinearLayout llComplain;

        public Vh(View itemView) {
            super(itemView, OrderDetailContactQscProvider.this.mOnItemClickListener);
        }
    }
}
