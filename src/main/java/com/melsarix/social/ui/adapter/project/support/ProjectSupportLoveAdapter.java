/*
 * Drives a RecyclerView for supporting a love project. Position 0 is the amount entry row,
 * positions 1 to n show the insurance options, and the last position is the footer with the pay
 * channel choice and the remark field. The holders write user input back into the adapter's fields
 * (amount, pay channel, remark and each insurance bean's switchX) and report changes through
 * LoveActionListener, while the host reads the final choices through the getters. setLoveBean
 * supplies the amount ranges for the offset hint, and setInsuranceList fills the middle rows.
 */
package com.melsarix.social.ui.adapter.project.support;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.support.annotation.DrawableRes;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melsarix.social.R;
import com.melsarix.social.app.GlideApp;
import com.melsarix.social.app.GlideRequest;
import com.melsarix.social.bean.project.support.ProjectSupportInsuranceBean;
import com.melsarix.social.bean.project.support.ProjectSupportOffsetBean;
import com.melsarix.social.bean.project.support.love.ProjectSupportLoveBean;
import com.melsarix.social.util.AppContext;
import com.melsarix.social.util.MoneyUtils;
import com.melsarix.social.widget.lvmaomao.groupview.SwitchView;

import java.util.ArrayList;
import java.util.List;

public class ProjectSupportLoveAdapter extends RecyclerView.Adapter {

  /**
   * The three values only need to be distinct: getItemViewType returns them and onCreateViewHolder
   * compares against them.
   */
  private int insuranceViewType = 0; // 保险
  private int payViewType = 1; // 支付金额
  private int footerViewType = 2;

  /**
   * Set by the amount row on each edit and pushed back into that row on every bind, so it survives
   * view recycling. It is null until first set.
   */
  private String amount;
  // 是否选中额外的一爱心
  private boolean extraLoveEnabled;
  // 支付渠道 36 是微信支付 3 是支付宝
  private int payChannel = 36;

  /**
   * Never null, because setInsuranceList copies into this list instead of replacing it. Index i is
   * shown at adapter position i + 1.
   */
  private List<ProjectSupportInsuranceBean> insuranceList = new ArrayList<>();
  private Context context;
  private LoveActionListener listener;
  private String remark;
  private ProjectSupportLoveBean loveBean;

  public ProjectSupportLoveAdapter(Context context) {
    this.context = context;
  }

  @Override
  public int getItemCount() {
    return insuranceList.size() + 2;
  }

  @Override
  public int getItemViewType(int position) {
    // The footer is checked first. With three insurances, position 0 gives the pay type, 1 to 3
    // the insurance type and 4 the footer; with none, the footer is at 1.
    if (isFooterPosition(position)) {
      return this.footerViewType;
    } else if (isPayPosition(position)) {
      return this.payViewType;
    } else {
      return this.insuranceViewType;
    }
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    if (holder instanceof VHInsurance) {
      VHInsurance insuranceHolder = (VHInsurance) holder;
      // 实际上 支付金额一项占了一个位置
      ProjectSupportInsuranceBean insuranceBean = insuranceList.get(position - 1);
      // Glide is started only while AppContext.isActivityFinishing reports false, since Glide
      // rejects loads for a destroyed activity. The placeholder and the error image both fall back
      // to the default avatar.
      if (insuranceBean.frontCover != null
        && !TextUtils.isEmpty(insuranceBean.frontCover.thumb)
        && !AppContext.isActivityFinishing(context)

        ) {//如果有logo
        GlideRequest<Drawable> request = GlideApp.with(context)
          .load(insuranceBean.frontCover.thumb);
        request.placeholder(R.mipmap.ic_avatar_default);
        request.error(R.mipmap.ic_avatar_default);
        request.into(insuranceHolder.mIvIcon);
      } else {
        if (!AppContext.isActivityFinishing(context)) {
          // Clearing cancels any load that a recycled row started earlier, so an old image cannot
          // land on this row after the default icon is set.
          GlideApp.with(context).clear(insuranceHolder.mIvIcon);
        }
        insuranceHolder.mIvIcon.setImageResource(R.mipmap.ic_avatar_default);
      }
      insuranceHolder.mTvTitle.setText(insuranceBean.title);
      insuranceHolder.mTvContent.setText(insuranceBean.subTitle);
      insuranceHolder.mTvMoney.setText(insuranceBean.price);
      insuranceHolder.mUnit.setText("/" + insuranceBean.priceUnit);

      // switchX 0 turns the switch off, 1 turns it on, and 2 turns it on and recolors it. Any
      // other value leaves whatever state the recycled view had. setOpened is called only when the
      // state differs.
      switch (insuranceBean.switchX) {
        case 0:
          if (insuranceHolder.mSwCheck.isOpened()) {
            insuranceHolder.mSwCheck.setOpened(false);
          }
          break;
        case 1:
          if (!insuranceHolder.mSwCheck.isOpened()) {
            insuranceHolder.mSwCheck.setOpened(true);
          }
          break;
        case 2:
          if (!insuranceHolder.mSwCheck.isOpened()) {
            insuranceHolder.mSwCheck.setOpened(true);
          }
          insuranceHolder.mSwCheck.setColor(0xFFD6EDD6);
          break;
      }
    } else if (holder instanceof VHPay) {
      VHPay payHolder = (VHPay) holder;
      // Binding the amount row re-applies the stored amount, which also refreshes the offset hint
      // and calls onAmountChanged, possibly with null before any amount was set.
      payHolder.notifyAmountChanged(amount);
      payHolder.updateLoveNum(amount);
    }
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    LayoutInflater inflater = LayoutInflater.from(parent.getContext());
    // getItemViewType returns only these three types, so the final branch is reached only if the
    // two methods get out of step.
    if (viewType == insuranceViewType) {
      View root = inflater.inflate(R.layout.item_support_insurance, parent, false);
      return new VHInsurance(root);
    } else if (viewType == payViewType) {
      View root = inflater.inflate(R.layout.item_project_support_love_pay, parent, false);
      return new VHPay(root);
    } else if (viewType == footerViewType) {
      View root = inflater.inflate(R.layout.item_project_support_love, parent, false);
      return new VHFooter(root);
    } else {
      throw new RuntimeException(
          "there is no type that matches the type "
              + viewType
              + " + make sure your using types correctly");
    }
  }

  public void setLoveBean(ProjectSupportLoveBean loveBean) {
    this.loveBean = loveBean;
  }

  public void setAmount(String amount) {
    this.amount = amount;
  }

  public void setRemark(String remark) {
    this.remark = remark;
  }

  public void setListener(LoveActionListener listener) {
    this.listener = listener;
  }

  /**
   * With n insurances the footer sits at n + 1; for example, 3 insurances put the footer at
   * position 4.
   */
  public int getFooterPosition() {
    return this.insuranceList.size() + 1;
  }

  /**
   * An argument of 0 turns the extra love on and any other value turns it off. Position 0 is then
   * rebound, so the love count adds or drops the extra 10.
   */
  public void setExtraLoveEnabled(int extraLoveEnabled) {
    this.extraLoveEnabled = extraLoveEnabled == 0;
    notifyItemChanged(0);
  }

  public void setInsuranceList(List<ProjectSupportInsuranceBean> insuranceList) {
    // A null list is ignored and leaves the current rows in place. Otherwise the contents are
    // replaced and every row is rebound.
    if (insuranceList != null && this.insuranceList != null) {
      if (!this.insuranceList.isEmpty()) {
        this.insuranceList.clear();
      }
      this.insuranceList.addAll(insuranceList);
      notifyDataSetChanged();
    }
  }

  /**
   * Takes an adapter position, not a list index: position 2 maps to list index 1, and position 0
   * (the amount row) is ignored. A position past the last insurance makes the list throw. The bean
   * stays at the same index, no row is redrawn, and the listener gets the adapter's own list.
   */
  public void setInsuranceSwitch(int position, boolean checked) {
    // 第一项是支付金额，需减一
    position = position - 1;
    if (position < 0) return;
    ProjectSupportInsuranceBean insuranceBean = this.insuranceList.get(position);
    this.insuranceList.remove(position);
    insuranceBean.switchX = checked ? 1 : 0;
    this.insuranceList.add(position, insuranceBean);

    if (this.listener != null) {
      this.listener.onInsuranceChanged(this.insuranceList);
    }
  }

  /**
   * Returns the live list, not a copy, and changing it does not notify the RecyclerView.
   */
  public List<ProjectSupportInsuranceBean> getInsuranceList() {
    return insuranceList;
  }

  public int getPayChannel() {
    return payChannel;
  }

  public String getAmount() {
    return amount;
  }

  public String getRemark() {
    return remark;
  }

  private boolean isFooterPosition(int position) {
    return position == getFooterPosition();
  }

  private boolean isPayPosition(int position) {
    return position == 0;
  }

  /**
   * The amount entry row. Every edit stores the text in the adapter, updates the offset hint and
   * the love count, and reports the amount to the listener.
   */
  class VHPay extends RecyclerView.ViewHolder implements TextWatcher, View.OnFocusChangeListener {
    @BindView(R.id.et_amount)
    EditText totalAmount;
    @BindView(R.id.tv_market)
    TextView tvMarket;
    @BindView(R.id.love_num)
    TextView mLoveNum;
    @BindView(R.id.check)
    CheckBox mCheckBox;

    public VHPay(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
      totalAmount.addTextChangedListener(this);
      totalAmount.setOnFocusChangeListener(this);
      mLoveNum.setText(Html.fromHtml(String.format(context.getString(R.string.project_support_love_num), 10)));

      // The checkbox only reports its state. extraLoveEnabled changes only through
      // setExtraLoveEnabled, so the love count moves only if the listener calls it.
      mCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
          if (listener != null) {
            listener.setCheckStatus(isChecked);
          }
        }
      });
    }

    /**
     * Returns the first range in loveBean.amountOffset whose min and max both include the amount.
     * It returns null for an empty, zero, negative or non-numeric amount, for a missing range
     * list, or when no range matches. For example, "150" with a range of 100 to 200 returns that
     * range.
     */
    private ProjectSupportOffsetBean calculateOffset(final String input) {
      ProjectSupportOffsetBean result = null;
      if (TextUtils.isEmpty(input)) return result;
      if (loveBean == null || loveBean.amountOffset == null || loveBean.amountOffset.isEmpty())
        return result;

      try {
        // 当前支付金额交易行为所属的价格区间
        final long price = Long.valueOf(input);
        if (price <= 0) return result;
        for (ProjectSupportOffsetBean item : loveBean.amountOffset) {
          if (price >= item.min && price <= item.max) {
            result = item;
            break;
          }
        }
      } catch (Exception e) {
        e.printStackTrace();
      }
      return result;
    }

    private void updateMarket(String input) {
      ProjectSupportOffsetBean offsetBean = calculateOffset(input);
      if (offsetBean == null) {
        tvMarket.setVisibility(View.GONE);
      } else {
        tvMarket.setText(context.getString(R.string.activity_project_support_market, offsetBean.offsetText));
        tvMarket.setVisibility(View.VISIBLE);
      }
    }

    @Override
    public void afterTextChanged(Editable s) {
      String text;
      // Input is cut to its first 7 characters. The setText call runs this method again with the
      // short text, which then takes the else branch, so a pasted "123456789" ends up as
      // "1234567".
      if (s.length() > 7) {
        text = s.toString().substring(0, 7);
        totalAmount.setText(text);
      } else {
        text = s.toString();
      }
      notifyAmountChanged(text);
      updateLoveNum(text);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    public void updateLoveNum(String amount) {
      // An empty amount shows the base count of 10. Otherwise the count comes from
      // MoneyUtils.stringToInt, plus 10 when extra love is on, so if that returns 25 the row shows
      // 35.
      if (TextUtils.isEmpty(amount)) {
        mLoveNum.setText(Html.fromHtml(String.format(context.getString(R.string.project_support_love_num), 10)));
      } else {
        mLoveNum.setText(Html.fromHtml(String.format(context.getString(R.string.project_support_love_num), extraLoveEnabled ? MoneyUtils.stringToInt(amount) + 10 : MoneyUtils.stringToInt(amount))));
      }
    }

    /**
     * The adapter field is updated before the listener is called, so a listener that reads
     * getAmount sees the new value.
     */
    public void notifyAmountChanged(String amount) {
      setAmount(amount);
      updateMarket(amount);

      if (listener != null) {
        listener.onAmountChanged(amount);
      }
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
      // Gaining focus stores the amount shown in the field again and refreshes the hint.
      if (hasFocus) {
        notifyAmountChanged(totalAmount.getText().toString());
      }
    }
  }

  /**
   * The footer row builds the two pay channel entries in code inside the bound container and keeps
   * the remark text in the adapter.
   */
  class VHFooter extends RecyclerView.ViewHolder implements TextWatcher {
    @BindView(R.id.pay_channel_container)
    LinearLayout containerPayChannel;
    @BindView(R.id.et_content)
    EditText mEtContent;

    TextView wechatButton;
    TextView alipayButton;

    public VHFooter(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
      // Channels are added after binding, because createChannelView adds each view to
      // containerPayChannel. The entry for 36 goes first, then the one for 3.
      initPayChannels();
      mEtContent.addTextChangedListener(this);

    }

    private void initPayChannels() {
      wechatButton = createChannelView(context.getText(R.string.app_pay_wx), R.mipmap.ic_project_detail_weiin, (payChannel == 36));
      alipayButton = createChannelView(context.getText(R.string.app_pay_alipay), R.mipmap.ic_alipay, (payChannel == 3));
    }

    /**
     * This field initializer runs before the constructor body, so the listener already exists when
     * initPayChannels attaches it. Tapping the channel that is already selected does nothing.
     */
    private final View.OnClickListener channelClickListener = new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        if (view == wechatButton && payChannel != 36) {
          payChannel = 36;
          updatePayChannel();
        } else if (view == alipayButton && payChannel != 3) {
          payChannel = 3;
          updatePayChannel();
        }
      }
    };

    private void updatePayChannel() {
      wechatButton.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_project_detail_weiin,
          0, (payChannel == 36) ? R.mipmap.ic_common_checkbox_second : 0, 0);
      alipayButton.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_alipay,
          0, (payChannel == 3) ? R.mipmap.ic_common_checkbox_second : 0, 0);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
      // Emptying the field clears the stored remark.
      if (!TextUtils.isEmpty(s)) {
        // The remark is only stored; nothing is sent to the listener, and the host reads it
        // through getRemark.
        setRemark(s.toString());
      } else {
        setRemark(null);
      }
    }

    private TextView createChannelView(CharSequence text, @DrawableRes int icon, boolean selected) {
      Resources resources = context.getResources();
      TextView view = new TextView(context);
      view.setGravity(Gravity.CENTER_VERTICAL);
      view.setText(text);
      // getDimensionPixelSize already returns pixels, so the size is set in pixel units to avoid
      // scaling it twice.
      view.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimensionPixelSize(R.dimen.text_size_medium));
      view.setTextColor(ResourcesCompat.getColor(resources, R.color.common_text_black, context.getTheme()));
      view.setCompoundDrawablePadding(resources.getDimensionPixelSize(R.dimen.project_basic_editor_general_padding));
      view.setCompoundDrawablesWithIntrinsicBounds(icon, 0, selected ? R.mipmap.ic_common_checkbox_second : 0, 0);
      view.setOnClickListener(channelClickListener);
      LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, resources.getDimensionPixelSize(R.dimen.project_basic_editor_item_height));
      layoutParams.gravity = Gravity.CENTER_VERTICAL;
      containerPayChannel.addView(view, layoutParams);
      return view;
    }
  }

  /**
   * An insurance option row. Tapping the row sends the bean's url to onRemarkChanged, and toggling
   * the switch records the new state in the bean through setInsuranceSwitch.
   */
  class VHInsurance extends RecyclerView.ViewHolder implements SwitchView.OnStateChangedListener {
    @BindView(2131298512)
    TextView mTvTitle;
    @BindView(R.id.tv_content)
    TextView mTvContent;
    @BindView(R.id.tv_money)
    TextView mTvMoney;
    @BindView(R.id.sw_check)
    SwitchView mSwCheck;
    @BindView(R.id.iv_icon)
    ImageView mIvIcon;
    @BindView(R.id.unit)
    TextView mUnit;

    public VHInsurance(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
      mSwCheck.setOnStateChangedListener(this);
      itemView.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          // NO_POSITION means the row is no longer tied to an adapter item, for example while it
          // is being removed, so the tap is dropped.
          int index = getAdapterPosition();
          if (index == RecyclerView.NO_POSITION) {
            return;
          }
          // 第一项是支付金额，需减一
          index = index - 1;
          if (index < 0) return;
          ProjectSupportInsuranceBean insuranceBean = insuranceList.get(index);
          if (listener == null){
            return;
          }
          listener.onRemarkChanged(insuranceBean.url);
        }
      });
    }

    @Override
    public void toggleToOff(View view) {
      int index = getAdapterPosition();
      if (index == RecyclerView.NO_POSITION) {
        return;
      }

      // The adapter position is passed as is, because setInsuranceSwitch itself subtracts the
      // amount row.
      mSwCheck.setOpened(false);
      setInsuranceSwitch(index, false);
    }

    @Override
    public void toggleToOn(View view) {
      int index = getAdapterPosition();
      if (index == RecyclerView.NO_POSITION) {
        return;
      }
      mSwCheck.setOpened(true);
      setInsuranceSwitch(index, true);

    }
  }

  /**
   * 项目支持页的接口回调，主要是支持爱心项目的功能实现
   */
  public interface LoveActionListener {
    void onRemarkChanged(String remark);

    /**
     * Called on each edit, on focus gain and on each bind of the amount row. The text can be
     * empty, or null before any amount was set.
     */
    void onAmountChanged(String amount);

    void onInsuranceChanged(List<ProjectSupportInsuranceBean> beans);

    void setCheckStatus(boolean isChecked);
  }
}
