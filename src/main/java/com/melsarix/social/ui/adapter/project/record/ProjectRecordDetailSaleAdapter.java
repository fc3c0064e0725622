/*
 * Shows one support record as a fixed three-row list: header (position 0), body (position 1) and
 * footer (position 2). setDetail supplies the record bean and setDeliveryInfo supplies three
 * strings kept apart from the bean; both mark rows for rebinding. getItemViewType maps each
 * position to a view type, onCreateViewHolder inflates the matching layout and holder, and
 * onBindViewHolder fills that holder from detail and the stored strings. The body's address falls
 * back to a value the footer remembers when it is bound.
 */
package com.melsarix.social.ui.adapter.project.record;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.melsarix.social.widget.lvmaomao.avatar.CircleImageView2;
import com.melsarix.social.R;
import com.melsarix.social.bean.project.ProjectRewardBean;
import com.melsarix.social.bean.project.record.ProjectRecordBackerDetailBean;
import com.squareup.picasso.Picasso;

public class ProjectRecordDetailSaleAdapter extends RecyclerView.Adapter {

  /**
   * Read by every bind; the constructor sets an empty bean so rows can be bound before setDetail
   * is called.
   */
  ProjectRecordBackerDetailBean detail;

  /**
   * These values come only from setDeliveryInfo and stay null until it runs, so setText receives
   * null before then.
   */
  private String deliverStatus;
  private String backerInfo;
  // Last known address, remembered when the footer is bound
  private String backerAddress;
  private String tradeTime;

  private Context context;

  public ProjectRecordDetailSaleAdapter(Context context) {
    this.context = context;
    detail = new ProjectRecordBackerDetailBean();
  }

  /**
   * notifyDataSetChanged rebinds all three rows with the new bean.
   */
  public void setDetail(ProjectRecordBackerDetailBean detail) {
    this.detail = detail;
    notifyDataSetChanged();
    notifyItemChanged(1);
  }


  /**
   * deliverStatus and backerInfo are shown in the body (position 1) and tradeTime in the footer
   * (position 2), so only those two rows are rebound; the header does not read these values.
   */
  public void setDeliveryInfo(String deliverStatus, String backerInfo, String tradeTime) {
    this.deliverStatus = deliverStatus;
    this.backerInfo = backerInfo;
    this.tradeTime = tradeTime;

    notifyItemChanged(1);
    notifyItemChanged(2);
  }


  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType
  ) {
    RecyclerView.ViewHolder holder = null;
    LayoutInflater li = LayoutInflater.from(parent.getContext());

    // View types 1, 0 and 2 match what getItemViewType returns for positions 1, 0 and 2.
    if (viewType == 1) {
      View view = li.inflate(R.layout.item_project_support_record_detail_sale_body, parent,
        false);
      holder = new VHBody(view);

    } else if (viewType == 0) {
      View view = li.inflate(R.layout.item_project_support_record_detail_sale_header, parent,
        false);
      holder = new VHHeader(view);
    } else if (viewType==2){
      View view=li.inflate(R.layout.item_project_support_record_detail_sale_footer,parent,false);
      holder=new VHFooter(view);
    }else {
      // Any other view type is rejected, so adding a row type requires changing both this method
      // and getItemViewType.
      throw new RuntimeException("there is no type that matches the type " + viewType +
        " + make sure your using types correctly");
    }
    return holder;
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    if (holder instanceof VHHeader) {
      VHHeader vhHeader = (VHHeader) holder;

      // With no user, the avatar and name keep whatever the holder showed before, because nothing
      // is reset.
      if (detail.user!=null){
        Picasso.with(context).load(detail.user.avatar).placeholder(R.mipmap.ic_avatar_default).error(R.mipmap.ic_avatar_default).into(vhHeader.ivAvatar);
        vhHeader.tvUserName.setText(detail.user.nickname);
      }

      // The amount is prefixed with a plus sign; an amount of 50 is shown as "+50".
      vhHeader.tvSupportMoney.setText("+"+String.valueOf(detail.amount));

    } else if (holder instanceof VHBody) {
      VHBody vhBody = (VHBody) holder;
      vhBody.tvDeliverStatus.setText(deliverStatus);
      vhBody.tvBackerInfo.setText(backerInfo);
      // When the bean has no address, the body shows the address saved by an earlier footer bind.
      // For example, if the footer was bound with address "A" and a later bean has none, the body
      // still shows "A"; if no footer bind ever saw an address, the text is null.
      if (detail.address!=null){
        vhBody.tvBackerAddress.setText(detail.address.address);
      }else {
        vhBody.tvBackerAddress.setText(backerAddress);
      }

    } else if (holder instanceof VHFooter){
      VHFooter vhFooter=(VHFooter)holder;

      // The address is saved only when it is non-null, so a bean without an address keeps the
      // earlier value.
      if(detail.address!=null){
        backerAddress = detail.address.address;
      }

      vhFooter.tvTradeTime.setText(tradeTime);
      ProjectRewardBean rewardBean=detail.reward;
      // Without a reward, the cover, amount and title keep their previous contents.
      if (rewardBean!=null){
        // The cover is loaded only when the reward has one; otherwise the image view is left
        // unchanged.
        if (rewardBean.cover!=null){
          Picasso.with(context).load(rewardBean.cover.thumb).placeholder(R.mipmap.ic_avatar_default).error(R.mipmap.ic_avatar_default).into(vhFooter.ivRewardCover);
        }

        vhFooter.tvRewardAmount.setText(rewardBean.totalAmount);
        vhFooter.tvRewardTitle.setText(rewardBean.title);
      }
      // These three come from detail, not the reward, so they are set whether or not a reward
      // exists.
      vhFooter.tvPayType.setText(detail.paymentType);
      vhFooter.tvTradeNo.setText(detail.tradeNo);
      vhFooter.tvComment.setText(detail.comment);

    }
  }

  @Override
  public int getItemCount() {
    // Always three rows, whatever detail holds.
    return 3;
  }

  @Override
  public int getItemViewType(int position) {
    // Positions outside 0 to 2 throw an exception instead of returning -1.
    int type = -1;
    if (isHeaderPosition(position)) {
      type = 0;
    } else if (isBodyPosition(position)){
      type=1;
    } else if (isFooterPosition(position)){
      type=2;
    } else {
      throw new IllegalArgumentException("Wrong position");
    }
    return type;
  }

  public boolean isHeaderPosition(int position) {
    return position == 0;
  }

  public boolean isBodyPosition(int position){
    return position==1;
  }

  public boolean isFooterPosition(int position){
    return position==2;
  }


  /**
   * Its views are set by ButterKnife.bind in the constructor through the generated VHHeader
   * binder.
   */
  class VHHeader extends RecyclerView.ViewHolder {
    @Bind(R.id.iv_avatar)
    CircleImageView2 ivAvatar;
    @Bind(R.id.tv_user_name)
    TextView tvUserName;
    @Bind(R.id.tv_support_money)
    TextView tvSupportMoney;

    public VHHeader(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }
  }

  /**
   * Holds the delivery status, backer info and address views for position 1.
   */
  class VHBody extends RecyclerView.ViewHolder {
    @Bind(R.id.tv_deliver_status)
    TextView tvDeliverStatus;
    @Bind(R.id.tv_backer_info)
    TextView tvBackerInfo;
    @Bind(R.id.tv_backer_address)
    TextView tvBackerAddress;

    public VHBody(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }
  }

  /**
   * Holds the reward, payment, trade and comment views for position 2.
   */
  class VHFooter extends RecyclerView.ViewHolder {
    @Bind(R.id.iv_reward_cover)
    ImageView ivRewardCover;
    @Bind(R.id.tv_reward_amount)
    TextView tvRewardAmount;
    @Bind(R.id.tv_reward_title)
    TextView tvRewardTitle;
    @Bind(R.id.tv_pay_type)
    TextView tvPayType;
    @Bind(R.id.tv_trade_no)
    TextView tvTradeNo;
    @Bind(R.id.tv_comment)
    TextView tvComment;
    @Bind(R.id.tv_trade_time)
    TextView tvTradeTime;

    public VHFooter(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }
  }
}
