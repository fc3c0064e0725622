/*
 * Renders an ApplicantCard as a row showing the applicant's name and card number.
 * onCreateViewHolder inflates item_applicant_card and passes the adapter's click listener to the
 * holder. onBindViewHolder writes both card fields straight into the holder's text views, which
 * the matching binding class fills by id.
 */
package com.melsarix.social.ui.adapter.providers;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.melsarix.social.R;
import com.melsarix.social.bean.card.ApplicantCard;
import com.melsarix.social.ui.adapter.CardAdapter;

public class ApplicantProvider extends ItemViewProvider<ApplicantCard, ApplicantProvider.ApplicantCardVh> {

  public ApplicantProvider(CardAdapter.OnItemClickListener onClickListener) {
    super(onClickListener);
  }

  @Override
  public void onBindViewHolder(ApplicantCardVh viewHolder, ApplicantCard data) {
    viewHolder.mTvName.setText(data.name);
    viewHolder.mTvCardNo.setText(data.cardNo);
  }

  @Override
  public ApplicantCardVh onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
    return new ApplicantCardVh(inflater.inflate(R.layout.item_applicant_card, parent, false), mOnItemClickListener);
  }

  /**
   * The fields are package-private so that the provider and the binding class, both in this
   * package, can read and assign them.
   */
  public static class ApplicantCardVh extends CommonVh {
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_card_no)
    TextView mTvCardNo;

    public ApplicantCardVh(View itemView) {
      super(itemView);
    }

    public ApplicantCardVh(View view, CardAdapter.OnItemClickListener onItemClickListener) {
      super(view, onItemClickListener);
    }
  }
}
