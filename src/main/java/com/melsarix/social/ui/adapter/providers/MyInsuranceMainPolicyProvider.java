/*
 * Renders one insurance policy card. It shows the plan name, fee, coverage period with both dates
 * in green, a state label, the plan icon and a row of name tags. onCreateViewHolder inflates the
 * policy item layout into a holder that forwards item clicks to the listener passed to the
 * constructor. onBindViewHolder fills the views from the card and calls getTimeInterval and
 * initInnerFlowLayout. That bind reads insuranceType and state with equals, so both must be
 * non-null.
 */
package com.melsarix.social.ui.adapter.providers;

import android.content.Context;
import android.content.res.Resources;
import android.support.v4.content.res.ResourcesCompat;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melsarix.social.R;
import com.melsarix.social.app.GlideApp;
import com.melsarix.social.bean.card.MyInsuranceMainPolicyCard;
import com.melsarix.social.ui.adapter.CardAdapter;
import com.melsarix.social.util.AppContext;
import com.melsarix.social.util.progress.TimeFormatter;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagFlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.text.DecimalFormat;
import java.util.List;

public class MyInsuranceMainPolicyProvider extends ItemViewProvider<MyInsuranceMainPolicyCard,MyInsuranceMainPolicyProvider.ViewHolder> {

    public MyInsuranceMainPolicyProvider(CardAdapter.OnItemClickListener mOnItemClickListener) {
        super(mOnItemClickListener);
    }

    public class ViewHolder extends CommonVh{

        @BindView(R.id.ll_content)
        LinearLayout llContent;
        @BindView(R.id.insurance_plan_name)
        TextView insurancePlanName;
        @BindView(R.id.insurance_plan_icon)
        ImageView insurancePlanIcon;
        @BindView(R.id.flowLayout)
        TagFlowLayout flowLayout;
        @BindView(R.id.tv_time_interval)
        TextView tvTimeInterval;
        @BindView(R.id.tv_total_price)
        TextView tvTotalPrice;
        @BindView(R.id.tv_state)
        TextView tvState;
        public ViewHolder(View itemView, CardAdapter.OnItemClickListener onItemClickListener) {
            super(itemView, onItemClickListener);
            ButterKnife.bind(this,itemView);
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, MyInsuranceMainPolicyCard card) {
        // The context is taken from a bound view and is used for strings, colors, Glide and
        // inflating tags.
        final Context mContext = holder.insurancePlanName.getContext();

        holder.insurancePlanName.setText(card.insuranceName);
        holder.tvTotalPrice.setText(card.fee);
        // The period shown comes from the card's begin and end values; see getTimeInterval for how
        // the dates are colored.
        holder.tvTimeInterval.setText(getTimeInterval(mContext,card.begin,card.end));
        // The content layout is passed only as the parent used when inflating tags; the tags
        // themselves go into the flow layout.
        initInnerFlowLayout(mContext,holder.flowLayout,holder.llContent,card.name);

        // Two known plan types replace the server-supplied name set above with a local string. Any
        // other type keeps card.insuranceName.
        if(card.insuranceType.equals("bxb")){
            holder.insurancePlanName.setText(mContext.getString(R.string.insurance_leukemia_plan));
        } else if(card.insuranceType.equals("an_lian_zhen_ai_medical")){
            holder.insurancePlanName.setText(mContext.getString(R.string.insurance_alza_plan));
        }

        // Only the exact state "1" shows the green details label. Every other value, including an
        // empty one, shows the red failure label.
        if(card.state.equals("1")){
            holder.tvState.setText(mContext.getResources().getString(R.string.insurance_find_details));
            holder.tvState.setTextColor(mContext.getResources().getColor(R.color.common_green));
        } else {
            holder.tvState.setText(mContext.getResources().getString(R.string.insurance_failure));
            holder.tvState.setTextColor(mContext.getResources().getColor(R.color.common_red));
        }

        // An empty icon URL, or a finishing activity, skips the load and leaves whatever image the
        // recycled view already had.
        if (!TextUtils.isEmpty(card.icon) && !AppContext.isActivityFinishing(mContext)) {
            GlideApp
                    .with(mContext)
                    .load(card.icon)
                    .error(R.mipmap.ic_dd_default)
                    .placeholder(R.mipmap.ic_home_insurance_default)
                    .into(holder.insurancePlanIcon);
        }

    }

    @Override
    public ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_my_insurance_main_policy, parent, false);
        return new ViewHolder(view,mOnItemClickListener);
    }

    /**
     * Fills the insurance_time_limit template, whose placeholders are $1 for the start date and $2
     * for the end date, and colors both dates green. The offsets assume $1 comes before $2 and
     * that $2 ends the template. For example, with the template "Valid $1 - $2" and two
     * 10-character dates, the content is 29 characters long. startPosition is 6+10=16, so the
     * first span covers 6..16. endPosition is 29-10=19, so the second span covers 19..29.
     */
    private SpannableStringBuilder getTimeInterval(Context context,String strStartTime, String strEndTime) {
        Resources res = context.getResources();
        Resources.Theme theme = context.getTheme();
        //开始时间
        String startTime = TimeFormatter.formatDate(strStartTime + "");
        String endTime = TimeFormatter.formatDate(strEndTime + "");
        String format = res.getString(R.string.insurance_time_limit);
        // $1 is replaced first. Its index in format therefore stays valid in content, because
        // nothing before it changes length.
        String content = format.replace("$1", startTime).replace("$2", endTime);
        //第一段标绿的结束位置
        int startPosition = format.indexOf("$1") + startTime.length();
        //第二段标绿的起始位置
        int endPosition = content.length() - endTime.length();
        SpannableStringBuilder builder = new SpannableStringBuilder(content);
        // The color is resolved through the context's theme, so themed color resources resolve as
        // they would in the layout.
        int green = ResourcesCompat.getColor(res, R.color.common_green, theme);
        // Green covers the start date, which ends at startPosition, and the end date, from
        // endPosition to the end of the text.
        builder.setSpan(new ForegroundColorSpan(green), startPosition - startTime.length(), startPosition, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        builder.setSpan(new ForegroundColorSpan(green), endPosition, content.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return builder;
    }

    /**
     * Divides the parsed value by 100 and prints it with two decimals. For example, "12345" gives
     * "123.45", and "5" gives ".05" because the pattern has no required integer digit. Non-numeric
     * text makes parseDouble throw NumberFormatException.
     */
    @Deprecated
    private String getTotalPrice(String price){
        DecimalFormat df = new DecimalFormat("#.00");
        double doublePrice = Double.parseDouble(price);
        return df.format(doublePrice / 100);
    }

    //初始化流式布局
    private void initInnerFlowLayout(Context mContext, TagFlowLayout flowLayout, LinearLayout linearLayout, final List<String> names) {
        // A null or empty list returns before an adapter is set, leaving the flow layout as it
        // was.
        if (null == names || names.isEmpty()) {
            return;
        }
        final LayoutInflater inflater = LayoutInflater.from(mContext);
        TagAdapter<String> tagAdapter = new TagAdapter<String>() {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                // Each tag is inflated from the comment tag layout without being attached, because
                // the flow layout adds the returned view itself.
                TextView comment = (TextView) inflater.inflate(R.layout.item_project_comment_flow_layout, linearLayout, false);
                comment.setText(s);
                return comment;
            }
        };
        flowLayout.setAdapter(tagAdapter);
        // Passing the list to update after setAdapter makes the flow layout build one tag view per
        // name, in list order.
        tagAdapter.update(names);
    }
}
