/*
 * Drives a RecyclerView that lays out a support order form: a header row, one row per reward, a
 * quantity row, one row per insurance option, and a payment row at the end. Row type and list
 * index are both derived from the position using the reward and insurance list sizes, so the
 * position helpers and the offsets in the binders must stay in step. The holders read the shared
 * reward list, insurance list and summary. They write back reward checks, insurance switch states,
 * the chosen pay type and the comment text, and forward clicks to the SaleListener. Quantity,
 * address and coupon taps are only reported; the rows show new values once they are rebound.
 */
package com.melsarix.social.ui.adapter.project.support;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.melsarix.social.R;
import com.melsarix.social.app.ImageLoader;
import com.melsarix.social.bean.account.coupon.CouponBean;
import com.melsarix.social.bean.common.CommonCoverBean;
import com.melsarix.social.bean.project.ProjectRewardBean;
import com.melsarix.social.bean.project.support.ProjectSupportInsuranceBean;
import com.melsarix.social.bean.project.support.other.SupportSummaryBean;
import com.melsarix.social.util.NetworkUtil;
import com.melsarix.social.widget.lvmaomao.groupview.SwitchView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ProjectSupportSaleAdapter extends RecyclerView.Adapter {

    /**
     * Returned by getItemViewType and matched in onCreateViewHolder; onBindViewHolder dispatches
     * on the holder class instead.
     */
    private static final int VIEW_TYPE_HEADER   = 0;
    private static final int VIEW_TYPE_REWARD   = 1;
    private static final int VIEW_TYPE_QUANTITY = 2;
    private static final int VIEW_TYPE_INSURANCE = 3;
    private static final int VIEW_TYPE_PAYMENT  = 4;

    private Context context;
    /**
     * Shared with PaymentViewHolder: 36 or 3 puts the check mark on one channel row, any other
     * value leaves both rows unchecked.
     */
    private int payType;
    /**
     * Read when binding the quantity and payment rows and handed to the listener as the same
     * object; the adapter never replaces it.
     */
    private SupportSummaryBean summary;
    private List<ProjectRewardBean> rewardBeans;
    private SaleListener listener;
    /**
     * Handed as they stand to onCouponClicked together with the summary.
     */
    private ArrayList<CouponBean> coupons;
    private ArrayList<CouponBean> selectedCoupons;
    private String comment; // 留言内容
    private List<ProjectSupportInsuranceBean> insuranceBeans;

    /**
     * Receives user actions from the rows; every caller checks for a null listener first, so
     * without one the list only displays.
     */
    public interface SaleListener {
        void onRewardChecked(int position, ProjectRewardBean reward);

        void onRewardCoverClicked(CommonCoverBean cover, int position);

        void onAddClicked();

        void onSubClicked();

        void onAddressClicked();

        void onInsuranceClicked(String url);

        void onSummaryChanged(SupportSummaryBean summary);

        void onCouponClicked(ArrayList<CouponBean> coupons, ArrayList<CouponBean> selectedCoupons, SupportSummaryBean summary);
    }

    /**
     * The comment is held on the adapter rather than in the holder, so the text outlives recycling
     * of the payment row; afterTextChanged writes it and the payment binding reads it back.
     */
    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    /**
     * Turns an adapter position into an insurance index by subtracting the header, the reward rows
     * and the quantity row. For example, with 3 rewards position 5 gives index 0. A position
     * before the insurance block gives a negative index and is ignored.
     */
    public void updateInsuranceSwitch(int position,boolean isOpen) {
        int i = position - rewardBeans.size() -2;
        if(i <0)return;

        // Removing and re-adding at the same index keeps the list order, so the net change is the
        // new switchX on that bean.
        ProjectSupportInsuranceBean b = insuranceBeans.get(i);
        insuranceBeans.remove(i);
        b.switchX = isOpen ? 1 : 0;
        insuranceBeans.add(i,b);
        // The listener receives the unchanged summary object; the switch state lives only in
        // insuranceBeans.
        notifyListener();
    }

    private void notifyListener(){
        if(listener !=null){
            listener.onSummaryChanged(summary);
        }
    }

    /**
     * Keeps the passed lists and summary by reference, so changes made by the caller show on the
     * next binding. Both lists must be non-null, because getItemCount reads their sizes.
     */
    public ProjectSupportSaleAdapter(Context context, int payType, List<ProjectRewardBean> rewardBeans,
                                     List<ProjectSupportInsuranceBean> supportInsuranceBeen,
                                     SupportSummaryBean summary, SaleListener listener) {
        this.context = context;
        this.payType = payType;
        this.summary = summary;
        this.rewardBeans = rewardBeans;
        this.insuranceBeans = supportInsuranceBeen;
        this.listener = listener;
    }

    /**
     * Inflates one layout per view type. A type outside the five constants throws, which can only
     * happen if this method and getItemViewType stop matching.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == VIEW_TYPE_HEADER) {
            View headerView = inflater.inflate(R.layout.item_project_support_other_header, parent, false);
            return new HeaderViewHolder(headerView);
        }
        else if(viewType == VIEW_TYPE_INSURANCE){
            View insuranceView = inflater.inflate(R.layout.item_support_insurance, parent, false);
            return new VHInsurance(insuranceView);
        }else if (viewType == VIEW_TYPE_QUANTITY) {
            View quantityView = inflater.inflate(R.layout.item_project_support_other_footer_top, parent, false);
            return new QuantityViewHolder(quantityView);
        } else if (viewType == VIEW_TYPE_REWARD) {
            View rewardView = inflater.inflate(R.layout.item_project_support_other_item, parent, false);
            return new RewardViewHolder(rewardView);
        } else if (viewType == VIEW_TYPE_PAYMENT) {
            View paymentView = inflater.inflate(R.layout.item_project_support_other_footer, parent, false);
            return new PaymentViewHolder(paymentView);
        }
        throw new RuntimeException("there is no type that matches the type " + viewType + " + make sure your using types correctly");
    }

    /**
     * Each branch recomputes its list index from the position, using the same offsets as the
     * position helpers.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof RewardViewHolder) {
            ProjectRewardBean rewardBean = getReward(position);
            RewardViewHolder rewardViewHolder = (RewardViewHolder) holder;
            rewardViewHolder.amountView.setText(context.getString(R.string.project_support_other_amount, rewardBean.totalAmount));
            rewardViewHolder.titleView.setText(rewardBean.title);
            // The cover is loaded only when NetworkUtil reports a network; without one the
            // view keeps whatever image it had from an earlier binding.
            if (rewardBean.cover != null && NetworkUtil.isNetworkConnected(context)) {
                ImageLoader.with(context).load(rewardBean.cover.thumb).placeholder(R.mipmap.ic_avatar_default).error(R.mipmap.ic_avatar_default).into(rewardViewHolder.coverView);
            }
            // A places value of 0 marks a sold-out reward: the row is disabled and its check
            // hidden. Both branches set all three properties, so a recycled row keeps none of its
            // earlier state.
            if (rewardBean.places == 0) {
                rewardViewHolder.itemView.setEnabled(false);
                rewardViewHolder.soldOutView.setVisibility(View.VISIBLE);
                rewardViewHolder.checkView.setVisibility(View.INVISIBLE);
            } else {
                rewardViewHolder.itemView.setEnabled(true);
                rewardViewHolder.soldOutView.setVisibility(View.GONE);
                rewardViewHolder.checkView.setVisibility(rewardBean.checked ? View.VISIBLE : View.INVISIBLE);
            }
        }
        else if(holder instanceof VHInsurance){
           VHInsurance vhInsurance = (VHInsurance)holder;
            // Subtracts the header, the reward rows and the quantity row, matching the range in
            // isInsurancePosition.
            ProjectSupportInsuranceBean insuranceBean = insuranceBeans.get(position -rewardBeans.size() -2);
            if (insuranceBean.frontCover != null && NetworkUtil.isNetworkConnected(context)) {
                ImageLoader.with(context).load(insuranceBean.frontCover.thumb).placeholder(R.mipmap.ic_avatar_default).error(R.mipmap.ic_avatar_default).into(vhInsurance.mIvIcon);
            }
            vhInsurance.mTvTitle.setText(insuranceBean.title);
            vhInsurance.mTvContent.setText(insuranceBean.subTitle);
            vhInsurance.mTvMoney.setText(insuranceBean.price);
            vhInsurance.mUnit.setText("/"+ insuranceBean.priceUnit);

            // switchX 0 closes the switch, and 1 and 2 open it, with 2 also recolouring it.
            // setOpened is only called when the state differs, and any other value leaves the
            // switch as it was.
            switch (insuranceBean.switchX){
                // 关闭
                case 0:
                    if (vhInsurance.mSwCheck.isOpened()) {
                        vhInsurance.mSwCheck.setOpened(false);
                    }
                    break;
                // 开启
                case 1:
                    if (!vhInsurance.mSwCheck.isOpened()) {
                        vhInsurance.mSwCheck.setOpened(true);
                    }
                    break;
                // 开启并更换颜色
                case 2:
                    if (!vhInsurance.mSwCheck.isOpened()) {
                        vhInsurance.mSwCheck.setOpened(true);
                    }
                    vhInsurance.mSwCheck.setColor(0xFFD6EDD6);
                    break;
            }

        }
        else if (holder instanceof QuantityViewHolder) {
            QuantityViewHolder quantityViewHolder = (QuantityViewHolder) holder;
            // The %d format uses the default locale's digits.
            quantityViewHolder.quantityView.setText(String.format("%d", summary.quantity));
            // A canSupportCount of -1 hides the limit with INVISIBLE, so the row keeps its layout
            // space; any other count is shown through the project_support_can_support string.
            if (summary.canSupportCount == -1) {
                quantityViewHolder.canSupportView.setVisibility(View.INVISIBLE);
            } else {
                String numberText = "" + summary.canSupportCount;
                String text = context.getString(R.string.project_support_can_support, numberText);
                quantityViewHolder.canSupportView.setText(text);
                quantityViewHolder.canSupportView.setVisibility(View.VISIBLE);
            }
            // The enabled states come straight from summary flags; this adapter does not compare
            // the quantity with any limit.
            quantityViewHolder.addButton.setEnabled(summary.addEnabled);
            quantityViewHolder.subButton.setEnabled(summary.subEnabled);
        } else if (holder instanceof PaymentViewHolder) {
            PaymentViewHolder paymentViewHolder = (PaymentViewHolder) holder;

            // Without an address the label is disabled and shows a prompt, but the container keeps
            // its click listener, so onAddressClicked still fires.
            if (summary.needAddress) {
                paymentViewHolder.addressContainer.setVisibility(View.VISIBLE);
                if (TextUtils.isEmpty(summary.address)) {
                    paymentViewHolder.addressView.setEnabled(false);
                    paymentViewHolder.addressView.setText(R.string.project_support_address_need);
                } else {
                    paymentViewHolder.addressView.setEnabled(true);
                    paymentViewHolder.addressView.setText(summary.address);
                }
            } else {
                paymentViewHolder.addressContainer.setVisibility(View.GONE);
            }

            //评论内容框
            paymentViewHolder.commentView.setText(getComment());
            // A chosen coupon shows in red as its amount prefixed with -￥; without one the
            // no_red_envelope text is shown in dark grey.
            if (summary.coupon != null) {
                paymentViewHolder.couponValueView.setTextColor(Color.parseColor("#F15B4B"));
                paymentViewHolder.couponValueView.setText("-￥" + String.valueOf(summary.coupon.amount));
            } else {
                paymentViewHolder.couponValueView.setTextColor(Color.parseColor("#333333"));
                paymentViewHolder.couponValueView.setText(R.string.no_red_envelope);
            }
        }
    }

    /**
     * The header, quantity row and payment row add 3 to the two list sizes. For example, 3 rewards
     * and 2 insurances give 8 rows: header 0, rewards 1 to 3, quantity 4, insurance 5 and 6, and
     * payment 7.
     */
    @Override
    public int getItemCount() {
        return 2 + rewardBeans.size()+ insuranceBeans.size() +1;
    }

    /**
     * The checks run in order, so the quantity row at rewardBeans.size() + 1 is claimed before the
     * insurance range. Whatever is left is the payment row, which is the last position.
     */
    @Override
    public int getItemViewType(int position) {
        if (isHeaderPosition(position)) {
            return VIEW_TYPE_HEADER;
        } else if (isRewardPosition(position)) {
            return VIEW_TYPE_REWARD;
        } else if (isSummaryPosition(position)) {
            return VIEW_TYPE_QUANTITY;
        }else if (isInsurancePosition(position)){
            return VIEW_TYPE_INSURANCE;
        }
        return VIEW_TYPE_PAYMENT;
    }

    /**
     * With no rewards, position 1 fails this check and is taken by isSummaryPosition as the
     * quantity row.
     */
    private boolean isRewardPosition(int position) {
        return !rewardBeans.isEmpty() && position > 0 && position < rewardBeans.size() + 1;
    }

    private boolean isSummaryPosition(int position) {
        return position == rewardBeans.size() + 1;
    }
    /**
     * Insurance rows lie strictly between the quantity row and the payment row.
     */
    private boolean isInsurancePosition(int position){
        return !insuranceBeans.isEmpty() && position > rewardBeans.size()+1 && position < rewardBeans.size()+ insuranceBeans.size()+2;
    }

    /**
     * Reward rows start at position 1, right after the header.
     */
    private ProjectRewardBean getReward(int position) {
        return rewardBeans.get(position - 1);
    }

    /**
     * Unchecks every reward, so that only the reward checked next stays selected.
     */
    private void clearRewardChecked() {
        Iterator<ProjectRewardBean> iterator = rewardBeans.iterator();
        while (iterator.hasNext()) {
            iterator.next().checked = false;
        }
    }

    private boolean isHeaderPosition(int position) {
        return position == 0;
    }

    class HeaderViewHolder extends RecyclerView.ViewHolder {
        public HeaderViewHolder(View v) {
            super(v);
        }
    }

    /**
     * Both the cover image and the whole row use this holder as their click listener; onClick
     * tells them apart by view id.
     */
    class RewardViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        View itemView;
        ImageView coverView;
        TextView amountView;
        TextView titleView;
        TextView soldOutView;
        ImageView checkView;

        public RewardViewHolder(View v) {
            super(v);
            itemView = v;
            coverView = (ImageView) v.findViewById(R.id.iv_image);
            amountView = (TextView) v.findViewById(R.id.tv_amount);
            titleView = (TextView) v.findViewById(R.id.tv_title);
            soldOutView = (TextView) v.findViewById(R.id.is_sold_out);
            checkView = (ImageView) v.findViewById(R.id.iv_check);
            coverView.setOnClickListener(this);
            v.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (listener == null) {
                return;
            }

            // NO_POSITION means the holder is not bound to an adapter position at the moment, so
            // the click is dropped.
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }

            ProjectRewardBean rewardBean = getReward(position);
            if (view.getId() == R.id.iv_image) {
                // The cover is reported with a fixed index of 0, not the row position.
                listener.onRewardCoverClicked(rewardBean.cover, 0);
            } else {
                // Sold-out and already-checked rewards are ignored, so a second tap does not
                // uncheck. Otherwise the check moves to this reward, and positions 1 to
                // rewardBeans.size() are rebound to refresh every mark.
                if (rewardBean.places != 0 && !rewardBean.checked) {
                    clearRewardChecked();
                    rewardBean.checked = true;
                    notifyItemRangeChanged(1, rewardBeans.size());
                    listener.onRewardChecked(position, rewardBean);
                }
            }
        }
    }

    /**
     * The fields are filled through ButterKnife.bind and its generated ViewBinder, which assigns
     * them directly, so they cannot be private. The switch reports toggles to this holder, and a
     * row tap sends the insurance url to the listener.
     */
    class VHInsurance extends RecyclerView.ViewHolder implements SwitchView.OnStateChangedListener {

        @Bind(R.id.iv_icon)
         ImageView mIvIcon;
        @Bind(R.id.tv_title)
         TextView mTvTitle;
        @Bind(R.id.tv_content)
        TextView mTvContent;
        @Bind(R.id.tv_money)
        TextView mTvMoney;
        @Bind(R.id.sw_check)
        SwitchView mSwCheck;
        @Bind(R.id.unit)
        TextView mUnit;

        public VHInsurance(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
            mSwCheck.setOnStateChangedListener(this);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = getAdapterPosition();
                    // Guards against an unbound holder and against a position before the insurance
                    // block.
                    if (position == RecyclerView.NO_POSITION || position - rewardBeans.size() - 2 < 0) {
                        return;
                    }
                    ProjectSupportInsuranceBean beans = insuranceBeans.get(position-rewardBeans.size()-2);
                    if (listener == null) {
                        return;
                    }
                    listener.onInsuranceClicked(beans.url);
                }
            });
        }

        /**
         * Moves the switch to open and records switchX 1 on the bean, so a later rebind finds the
         * switch already open and leaves it alone.
         */
        @Override
        public void toggleToOn(View view) {
            int position = getAdapterPosition();
            if(position == RecyclerView.NO_POSITION){
                return;
            }
            mSwCheck.setOpened(true);
            updateInsuranceSwitch(position,true);
        }

        /**
         * The reverse of toggleToOn: closes the switch and records switchX 0 on the bean.
         */
        @Override
        public void toggleToOff(View view) {
            int position = getAdapterPosition();
            if(position == RecyclerView.NO_POSITION){
                return;
            }
            mSwCheck.setOpened(false);
            updateInsuranceSwitch(position,false);
        }
    }

    /**
     * Only forwards add and sub taps; the shown quantity changes once this row is rebound from the
     * summary.
     */
    class QuantityViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView quantityView;
        private TextView canSupportView;
        private ImageView addButton;
        private ImageView subButton;

        public QuantityViewHolder(View v) {
            super(v);
            quantityView = (TextView) v.findViewById(R.id.quantity);
            canSupportView = (TextView) v.findViewById(R.id.canSupport);
            addButton = (ImageView) v.findViewById(R.id.add);
            subButton = (ImageView) v.findViewById(R.id.sub);
            addButton.setOnClickListener(this);
            subButton.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (listener == null) {
                return;
            }
            switch (v.getId()) {
                case R.id.add:
                    listener.onAddClicked();
                    break;
                case R.id.sub:
                    listener.onSubClicked();
                    break;
            }
        }
    }

    /**
     * Builds the two pay channel rows in code inside pay_channel_container, forwards address and
     * coupon taps, and copies comment edits to the adapter.
     */
    class PaymentViewHolder extends RecyclerView.ViewHolder implements TextWatcher, View.OnClickListener {
        private LinearLayout payChannelContainer;
        private View addressContainer;
        private TextView addressView;
        private RelativeLayout couponView;
        private TextView couponValueView;
        private TextView wxView;
        private TextView alipayView;
        private EditText commentView; //留言内容

        public PaymentViewHolder(View v) {
            super(v);
            // payChannelContainer has to be found before initPayChannels, because
            // createPayChannelView adds each row to it. channelClickListener is already set at
            // this point, since field initializers run before the rest of the constructor body.
            payChannelContainer = (LinearLayout) v.findViewById(R.id.pay_channel_container);
            initPayChannels();
            addressView = (TextView) v.findViewById(R.id.address);
            addressContainer = v.findViewById(R.id.addressView);
            couponView = (RelativeLayout) v.findViewById(R.id.mCoupon);
            couponValueView = (TextView) v.findViewById(R.id.mCouponValueTV);
            couponView.setOnClickListener(this);
            commentView = (EditText) v.findViewById(R.id.comment);
            commentView.addTextChangedListener(this);
            addressContainer.setOnClickListener(this);
        }

        // 支付方式：36 微信，3 支付宝
        private final View.OnClickListener channelClickListener = new View.OnClickListener() {
            // Tapping the channel already selected does nothing. Otherwise payType on the adapter
            // is changed and both icons are redrawn.
            @Override
            public void onClick(View v) {
                if (v == wxView) {
                    if (payType != 36) {
                        payType = 36;
                        updatePayChannelIcons();
                    }
                } else if (v == alipayView) {
                    if (payType != 3) {
                        payType = 3;
                        updatePayChannelIcons();
                    }
                }
            }
        };

        /**
         * The check mark starts on whichever channel matches payType.
         */
        private void initPayChannels() {
            wxView = createPayChannelView(context.getText(R.string.app_pay_wx), R.mipmap.ic_project_detail_weiin,
                    payType == 36);
            alipayView = createPayChannelView(context.getText(R.string.app_pay_alipay), R.mipmap.ic_alipay,
                    payType == 3);
        }

        /**
         * Each row is a TextView with the channel icon on the left and, when checked, the checkbox
         * icon on the right. The text size is read from a dimension resource in pixels, and
         * COMPLEX_UNIT_PX applies it without scaling it again.
         */
        private TextView createPayChannelView(CharSequence text, int icon, boolean checked) {
            Resources resources = context.getResources();
            TextView textView = new TextView(context);
            textView.setGravity(Gravity.CENTER_VERTICAL);
            textView.setText(text);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimensionPixelSize(R.dimen.text_size_medium));
            textView.setTextColor(ResourcesCompat.getColor(resources, R.color.common_text_black, context.getTheme()));
            textView.setCompoundDrawablePadding(resources.getDimensionPixelSize(R.dimen.project_basic_editor_general_padding));
            textView.setCompoundDrawablesWithIntrinsicBounds(icon, 0, checked ? R.mipmap.ic_common_checkbox_second : 0, 0);
            textView.setOnClickListener(channelClickListener);

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    resources.getDimensionPixelSize(R.dimen.project_basic_editor_item_height));
            params.gravity = Gravity.CENTER_VERTICAL;
            payChannelContainer.addView(textView, params);

            return textView;
        }

        /**
         * Redraws both rows from payType, so at most one of them carries the checkbox.
         */
        private void updatePayChannelIcons() {
            wxView.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_project_detail_weiin, 0,
                    payType == 36 ? R.mipmap.ic_common_checkbox_second : 0, 0);
            alipayView.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_alipay, 0,
                    payType == 3 ? R.mipmap.ic_common_checkbox_second : 0, 0);
        }

        @Override
        public void onClick(View view) {
            if (listener == null) {
                return;
            }

            // Coupon taps are dropped while summary is null; address taps are forwarded
            // regardless.
            switch (view.getId()) {
                case R.id.addressView:
                    listener.onAddressClicked();
                    break;
                case R.id.mCoupon:
                    if(summary==null){
                        return;
                    }

                    listener.onCouponClicked(coupons, selectedCoupons, summary);
                    break;
            }
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        /**
         * Copies each edit into the adapter, so getComment returns the latest text.
         */
        @Override
        public void afterTextChanged(Editable editable) {
            setComment(editable.toString());
        }
    }

}
