/*
 * Builds the support form for a dream project as one RecyclerView list: an amount row at position
 * 0, one row per insurance option, and a footer with pay channel, receipt and comment inputs. Row
 * holders write user input back into adapter state (amount, each insurance's switchX, payType,
 * comment and fields of support) and report changes through OnDreamActionListener. The adapter
 * keeps the Context captured in onCreateViewHolder, which both the footer and the insurance
 * binding need, so holders have to be created before they are bound. Row order is fixed by
 * getItemViewType, and every insurance list index is the adapter position minus one.
 */
package com.melsarix.social.ui.adapter.project.support;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.DrawableRes;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.melsarix.social.R;
import com.melsarix.social.app.ImageLoader;
import com.melsarix.social.bean.project.support.ProjectSupportInsuranceBean;
import com.melsarix.social.bean.project.support.dream.DreamSupport;
import com.melsarix.social.util.NetworkUtil;
import com.melsarix.social.widget.lvmaomao.groupview.SwitchView;

import java.util.ArrayList;
import java.util.List;

public class ProjectSupportDreamAdapter extends RecyclerView.Adapter {

    /**
     * Receives amount, address, insurance list and insurance click events; every use checks it for
     * null first, so leaving it unset only silences the events.
     */
    private OnDreamActionListener listener;
    /**
     * Set from the parent in onCreateViewHolder; image loading, the network check and footer view
     * creation all read it.
     */
    private Context context;

    /**
     * Receipt settings shown and edited by the footer; updateVisibility and updateAddress treat
     * null as no settings, while the toggle and email handlers store user input in its fields.
     */
    private DreamSupport support;
    /**
     * Selected pay channel code, read when the footer builds its channel rows and changed by
     * channel taps; a value matching neither 36 nor 3 leaves both rows without a checkmark.
     */
    private int payType;

    /**
     * Insurance options behind rows 1 to size(); it starts empty, so with no insurances the list
     * holds only the amount row and the footer.
     */
    private List<ProjectSupportInsuranceBean> insurances = new ArrayList<>();

    /**
     * Last comment text reported by the footer's watcher; getComment exposes it and updateComment
     * puts it back into a rebound footer.
     */
    private String comment;
    /**
     * Amount text written by the amount row's watcher and shown again when that row is rebound.
     */
    private String amount;

    private void setComment(String comment) {
        this.comment = comment;
    }

    public String getComment() {
        return comment;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Captured before any holder is built, because the FooterViewHolder constructor already
        // needs it to create the pay channel rows.
        context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // View types match getItemViewType: 0 is the amount row, 1 an insurance row, 2 the footer;
        // any other value throws.
        if (viewType == 0) {
            View view = inflater.inflate(R.layout.item_project_support_dream_pay, parent, false);
            return new VHPay(view);
        } else if (viewType == 1) {
            View view = inflater.inflate(R.layout.item_support_insurance, parent, false);
            return new VHInsurance(view);
        } else if (viewType == 2) {
            View view = inflater.inflate(R.layout.item_project_support_dream_footer_normal, parent, false);
            return new FooterViewHolder(view);
        } else {
            throw new RuntimeException("there is no type that matches the type " +
                    viewType + " + make sure your using types correctly");
        }

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof VHPay) {
            VHPay pay = (VHPay) holder;
            // setText triggers VHPay's watcher, so binding also stores the amount again and sends
            // it to onAmountChanged.
            pay.totalAmount.setText(amount);
        } else if (holder instanceof VHInsurance) {
            VHInsurance itemHolder = (VHInsurance) holder;
            // Adapter position 1 maps to list index 0 because the amount row occupies position 0.
            ProjectSupportInsuranceBean bean = insurances.get(position - 1);
            // Skips loading when images are blocked, and shows the default icon instead.
            if (bean.frontCover != null && !NetworkUtil.isMobileConnected(context)) {
                ImageLoader.with(context).load(bean.frontCover.thumb)
                        .placeholder(R.mipmap.ic_avatar_default)
                        .error(R.mipmap.ic_avatar_default)
                        .into(itemHolder.mIvIcon);
            } else {
                ImageLoader.with(context).clear(itemHolder.mIvIcon);
                itemHolder.mIvIcon.setImageResource(R.mipmap.ic_avatar_default);
            }
            itemHolder.mTvTitle.setText(bean.title);
            itemHolder.mTvContent.setText(bean.subTitle);
            itemHolder.mTvMoney.setText(bean.price);
            // The unit gets a leading slash, e.g. a priceUnit of "year" shows as "/year" after the
            // price.
            itemHolder.mUnit.setText("/" + bean.priceUnit);
            // switchX 0 shows the switch closed, 1 open, and 2 open with a fixed tint; any other
            // value leaves the recycled switch as it was. setOpened is only called when the state
            // differs.
            switch (bean.switchX) {
                case 0:
                    if (itemHolder.mSwCheck.isOpened()) {
                        itemHolder.mSwCheck.setOpened(false);
                    }
                    break;
                case 1:
                    if (!itemHolder.mSwCheck.isOpened()) {
                        itemHolder.mSwCheck.setOpened(true);
                    }
                    break;
                case 2:
                    if (!itemHolder.mSwCheck.isOpened()) {
                        itemHolder.mSwCheck.setOpened(true);
                    }
                    itemHolder.mSwCheck.setColor(0xFFD6EDD6);
                    break;
            }
        } else if (holder instanceof FooterViewHolder) {
            ((FooterViewHolder) holder).bindData();
        }
    }

    /**
     * Takes an adapter position, so the first step turns it into a list index and position 0, the
     * amount row, is ignored. The callers are insurance rows, whose positions fall inside the
     * list.
     */
    public void setInsuranceSwitch(int position, boolean isOpen) {
        position--;
        if (position < 0) {
            return;
        }
        ProjectSupportInsuranceBean item = insurances.get(position);
        // Removing and re-adding at the same index keeps the item in place with the list size
        // unchanged; a previous switchX of 2 becomes 1 or 0 here.
        insurances.remove(position);
        item.switchX = isOpen ? 1 : 0;
        insurances.add(position, item);

        // The listener gets the adapter's own list object, so later binds see any change it makes
        // to it; no notify call is needed because the holder has already set the switch.
        if (listener != null) {
            listener.onInsuranceListChanged(insurances);
        }
    }

    @Override
    public int getItemCount() {
        // One amount row plus the footer around the insurances: e.g. 3 insurances give 5 items, at
        // position 0, positions 1 to 3, and position 4.
        return insurances.size() + 2;
    }

    @Override
    public int getItemViewType(int position) {
        // The footer is tested first; with an empty list it sits at position 1, which
        // isInsurancePosition also rejects. A position outside 0 to size()+1 reaches the
        // exception.
        if (isFooterPosition(position)) {
            return 2;
        } else if (isInsurancePosition(position)) {
            return 1;
        } else if (isPayPosition(position)) {
            return 0;
        } else {
            throw new RuntimeException("there is getItemViewType correctly");
        }
    }

    /**
     * 如果有头部，直接+1
     *
     * @param position adapter position
     * @return true if position is the index of an real item otherwise false
     */
    private boolean isInsurancePosition(int position) {
        if (insurances.isEmpty()) {
            return false;
        }
        // Rows strictly between the amount row and the footer count, e.g. positions 1 to 3 when
        // there are 3 insurances.
        return position > 0 && position < getFooterPosition();
    }


    private boolean isFooterPosition(int position) {
        return position == getFooterPosition();
    }

    private int getFooterPosition() {
        // The footer follows the last insurance row, so it sits at size()+1.
        return insurances.size() + 1;
    }

    private boolean isPayPosition(int position) {
        return position == 0;
    }

    class VHPay extends RecyclerView.ViewHolder implements TextWatcher {

        @Bind(R.id.totalAmount)
        EditText totalAmount;

        public VHPay(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Registered in the constructor, the watcher fires for text set by onBindViewHolder as
            // well as for typing.
            totalAmount.addTextChangedListener(this);
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            String s = editable.toString();
            // Input is capped at 7 characters. setText re-enters this method with the shortened
            // text, so typing "12345678" stores and reports "1234567" on the nested call and once
            // more when this call continues.
            if (editable.length() > 7) {
                s = s.substring(0, 7);
                totalAmount.setText(s);
            }

            setAmount(s);

            if (listener != null) {
                listener.onAmountChanged(s);
            }
        }
    }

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
            ButterKnife.bind(this, itemView);
            // The switch reports user toggles to toggleToOn and toggleToOff below.
            mSwCheck.setOnStateChangedListener(this);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }

                    // Position 0 is the amount row, so this converts to a list index and drops a
                    // click that would fall before the list.
                    position = position - 1;
                    if (position < 0) {
                        return;
                    }
                    ProjectSupportInsuranceBean bean = insurances.get(position);

                    if (listener == null) {
                        return;
                    }

                    // Only the insurance's url is passed on; what happens with it is up to the
                    // listener.
                    listener.onInsuranceClick(bean.url);
                }
            });
        }

        @Override
        public void toggleToOn(View view) {
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            // The holder sets the switch state itself and then records it in the bean, so a later
            // rebind of this row shows the same state.
            mSwCheck.setOpened(true);

            setInsuranceSwitch(position, true);
        }

        @Override
        public void toggleToOff(View view) {
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }

            // Same as toggleToOn with the closed state, which stores switchX 0.
            mSwCheck.setOpened(false);
            setInsuranceSwitch(position, false);
        }
    }

    class FooterViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener,
            CompoundButton.OnCheckedChangeListener {


        /**
         * Receipt toggle; its checked state decides whether the address or email field and the tip
         * are shown.
         */
        private SwitchCompat toggleSwitch;


        /**
         * Holds the two pay channel rows, which the constructor builds in code instead of taking
         * them from the layout.
         */
        private LinearLayout payChannelContainer;
        private TextView wxPayView;
        private TextView alipayView;
        private TextView addressView;
        private View addressContainer;
        private View toggleContainer;

        private View emailContainer;
        private EditText emailEdit;
        private View tipView;

        private EditText commentEdit;


        /**
         * Field initialisers such as payChannelClickListener, emailWatcher and commentWatcher run
         * before this body, so they already exist when registered here; the adapter's context must
         * be set because initPayChannels creates views with it.
         */
        public FooterViewHolder(View itemView) {
            super(itemView);
            payChannelContainer = (LinearLayout) itemView.findViewById(R.id.pay_channel_container);
            initPayChannels();

            toggleSwitch = (SwitchCompat) itemView.findViewById(R.id.toggle);
            toggleSwitch.setOnCheckedChangeListener(this);
            toggleContainer = itemView.findViewById(R.id.toggle_container);

            addressView = (TextView) itemView.findViewById(R.id.address);
            addressContainer = itemView.findViewById(R.id.address_container);
            addressContainer.setOnClickListener(this);

            emailContainer = itemView.findViewById(R.id.email_container);
            emailEdit = (EditText) itemView.findViewById(R.id.email);
            emailEdit.addTextChangedListener(emailWatcher);

            tipView = itemView.findViewById(R.id.tip);

            commentEdit = (EditText) itemView.findViewById(R.id.comment);
            commentEdit.addTextChangedListener(commentWatcher);
        }

        // pay type 36 is WeChat pay, 3 is Alipay
        private void initPayChannels() {
            // Each call appends a row to payChannelContainer, so wxPayView sits above alipayView,
            // and each checkmark reflects payType when the footer is built.
            wxPayView = createPayChannelView(context.getText(R.string.app_pay_wx), R.mipmap.ic_project_detail_weiin, payType == 36);
            alipayView = createPayChannelView(context.getText(R.string.app_pay_alipay), R.mipmap.ic_alipay, payType == 3);
        }

        private TextView createPayChannelView(CharSequence text, @DrawableRes int drawableRes, boolean checked) {
            Resources resources = context.getResources();
            TextView tv = new TextView(context);
            tv.setGravity(Gravity.CENTER_VERTICAL);
            tv.setText(text);
            // The dimension resource returns pixels, hence COMPLEX_UNIT_PX rather than a scaled
            // unit.
            tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimensionPixelSize(R.dimen.text_size_medium));
            tv.setTextColor(ResourcesCompat.getColor(resources, R.color.common_text_black, context.getTheme()));
            tv.setCompoundDrawablePadding(resources.getDimensionPixelSize(R.dimen.project_basic_editor_general_padding));

            // Channel icon on the left and a checkmark on the right only when checked; 0 means no
            // drawable on that side.
            tv.setCompoundDrawablesWithIntrinsicBounds(drawableRes, 0, checked ? R.mipmap.ic_common_checkbox_second : 0, 0);
            tv.setOnClickListener(payChannelClickListener);

            // Each row fills the container width and takes a fixed height from a dimension
            // resource.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, resources.getDimensionPixelSize(R.dimen.project_basic_editor_item_height));
            lp.gravity = Gravity.CENTER_VERTICAL;
            payChannelContainer.addView(tv, lp);

            return tv;
        }

        /**
         * Redraws both rows from payType, so at most one of them shows the checkmark.
         */
        private void updatePayChannelIcons() {
            wxPayView.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_project_detail_weiin, 0, payType == 36 ? R.mipmap.ic_common_checkbox_second : 0, 0);
            alipayView.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_alipay, 0, payType == 3 ? R.mipmap.ic_common_checkbox_second : 0, 0);
        }

        private void bindData() {
            // updateAddress hides the address when support is null, and updateVisibility then
            // applies its null-safe layout.
            updateAddress();
            updateVisibility();
            // Refills the comment box from the adapter so a recycled footer shows the text entered
            // before.
            updateComment();
        }

        private void updateVisibility() {
            // With no support settings the toggle and address stay visible, email is hidden and
            // the tip follows the toggle.
            if (support == null) {
                toggleContainer.setVisibility(View.VISIBLE);
                addressContainer.setVisibility(View.VISIBLE);
                emailContainer.setVisibility(View.GONE);
                tipView.setVisibility(toggleSwitch.isChecked() ? View.VISIBLE : View.GONE);
                return;
            }

            // receiveType 2 shows email instead of address, and 0 hides all receipt fields. Every
            // other value shows address when showAddress is set and the toggle is on.
            switch (support.receiveType) {
                default:

                    toggleContainer.setVisibility(View.VISIBLE);
                    addressContainer.setVisibility(support.showAddress && toggleSwitch.isChecked() ? View.VISIBLE : View.GONE);
                    emailContainer.setVisibility(View.GONE);
                    tipView.setVisibility(toggleSwitch.isChecked() ? View.VISIBLE : View.GONE);
                    break;

                case 2:
                    toggleContainer.setVisibility(View.VISIBLE);
                    addressContainer.setVisibility(View.GONE);
                    emailContainer.setVisibility(View.VISIBLE);
                    tipView.setVisibility(toggleSwitch.isChecked() ? View.VISIBLE : View.GONE);
                    break;

                case 0:
                    toggleContainer.setVisibility(View.GONE);
                    addressContainer.setVisibility(View.GONE);
                    emailContainer.setVisibility(View.GONE);
                    tipView.setVisibility(View.GONE);
                    break;
            }
        }

        private void updateAddress() {
            // Only showAddress decides here; the toggle and receiveType are applied afterwards by
            // updateVisibility.
            if (support != null && support.showAddress) {
                addressContainer.setVisibility(View.VISIBLE);

                // An empty or null address disables the text and shows a prompt string instead.
                if (TextUtils.isEmpty(support.address)) {
                    addressView.setEnabled(false);
                    addressView.setText(R.string.project_support_address_need);
                } else {
                    addressView.setEnabled(true);
                    addressView.setText(support.address);
                }
            } else {
                addressContainer.setVisibility(View.GONE);
            }
        }


        private void updateComment() {
            // setText fires commentWatcher, which stores the same text back through setComment.
            commentEdit.setText(getComment());
        }


        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // The choice is written into support before any visibility change, so it always
            // matches the toggle the user sees.
            support.needReceive = isChecked;

            // Turning on recomputes visibility from receiveType; turning off hides address, email
            // and tip but keeps the toggle row itself visible.
            if (isChecked) {
                updateVisibility();
            } else {
                addressContainer.setVisibility(View.GONE);
                emailContainer.setVisibility(View.GONE);
                tipView.setVisibility(View.GONE);
            }
        }

        @Override
        public void onClick(View v) {

            if (listener == null) {
                return;
            }

            // Taps on addressContainer go to onAddressClick; any other view reaching this method
            // does nothing.
            if (v.getId() == R.id.address_container) {
                listener.onAddressClick();
            }
        }

        private final View.OnClickListener payChannelClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the already selected channel returns early; otherwise payType switches
                // and both checkmarks are redrawn. A view that is neither row falls through and
                // only redraws.
                if (view == wxPayView) {
                    if (payType == 36) {
                        return;
                    } else {
                        payType = 36;
                    }
                } else if (view == alipayView) {
                    if (payType == 3) {
                        return;
                    } else {
                        payType = 3;
                    }
                }
                updatePayChannelIcons();
            }
        };


        private final TextWatcher emailWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Copies every edit of the email box into support.email, so it always holds the
                // full current text.
                support.email = editable.toString();
            }
        };

        private final TextWatcher commentWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Saves the comment into the adapter, which outlives this holder, so it can be
                // read through getComment and restored when the footer is rebound.
                setComment(commentEdit.getEditableText().toString());
            }
        };

    }

    /**
     * Events the form sends out: amount edits, address row taps, insurance switch changes with the
     * full list, and insurance row taps with the item's url.
     */
    public interface OnDreamActionListener {
        void onAmountChanged(String amount);

        void onAddressClick();

        void onInsuranceListChanged(List<ProjectSupportInsuranceBean> listX);

        void onInsuranceClick(String url);
    }

}
