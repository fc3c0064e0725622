/*
 * Shows ProjectLovePropertyCard items as rows about a household's finances: income, houses,
 * vehicles or insurance. The row kind is picked by the card's type string. onCreateViewHolder
 * inflates the row, and onBindViewHolder sets a header visibility, an icon, a title and a content
 * line for that kind. House and vehicle rows build their content from count, value and sale
 * status. Income and insurance rows show the card's info text as it is.
 */
package com.melsarix.social.ui.adapter.providers;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.melsarix.social.R;
import com.melsarix.social.bean.card.project.ProjectLovePropertyCard;
import com.melsarix.social.project.love.text.SellStatusText;
import com.melsarix.social.ui.adapter.CardAdapter;

public class ProjectDetailPropertyProvider extends ItemViewProvider<ProjectLovePropertyCard, ProjectDetailPropertyProvider.ProjectPropertyVH> {
    public ProjectDetailPropertyProvider(CardAdapter.OnItemClickListener onItemClickListener) {
        super(onItemClickListener);
    }

    @Override
    public void onBindViewHolder(ProjectPropertyVH holder, ProjectLovePropertyCard card) {
        // This is set on every bind, so a reused holder does not keep the header from a previous
        // card.
        holder.tvPropertyTitle.setVisibility(card.isHead ? View.VISIBLE : View.GONE);
        // Type codes: "4" is income, "2" houses, "1" vehicles, "3" insurance. A null type makes
        // the string switch throw NullPointerException.
        switch (card.type) {
            case "4":
                holder.ivItemIcon.setImageResource(R.mipmap.ic_sick_credit_income);
                holder.tvTitle.setText("家庭经济收入状况");
                holder.tvContent.setText(card.info);
                break;
            case "2":
                holder.ivItemIcon.setImageResource(R.mipmap.ic_sick_credit_house);
                holder.tvTitle.setText("家庭房屋财产状况");
                // A count of "0", or an empty or null count, shows "无" (none). Otherwise, for
                // example, numb "2" and worth "150" give "数量：2/价值：150万/状态：" followed by the
                // sale-status text. The value is given in units of ten thousand (万).
                if ("0".equals(card.numb) || TextUtils.isEmpty(card.numb)) {
                    holder.tvContent.setText("无");
                } else {
                    holder.tvContent.setText("数量：" + card.numb + "/价值：" + card.worth + "万/状态：" + SellStatusText.describeSellStatus(card.status));
                }
                break;
            case "1":
                holder.ivItemIcon.setImageResource(R.mipmap.ic_sick_credit_car);
                holder.tvTitle.setText("家庭车辆财产状况");
                if ("0".equals(card.numb) || TextUtils.isEmpty(card.numb)) {
                    holder.tvContent.setText("无");
                } else {
                    holder.tvContent.setText("数量：" + card.numb + "/价值：" + card.worth + "万/状态：" + SellStatusText.describeSellStatus(card.status));
                }
                break;
            case "3":
                holder.ivItemIcon.setImageResource(R.mipmap.ic_sick_credit_medical_insurance);
                holder.tvTitle.setText("保险状况");
                holder.tvContent.setText(card.info);
                break;
            // An unknown type leaves the icon, title and content as they are, so a reused holder
            // keeps the previous card's row.
            default:
                break;
        }
    }

    @Override
    public ProjectPropertyVH onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_project_love_property, parent, false);
        return new ProjectPropertyVH(view, mOnItemClickListener);
    }

    public static class ProjectPropertyVH extends CommonVh{
        @BindView(R.id.tv_property_title)
        TextView tvPropertyTitle;
        @BindView(R.id.iv_item_icon)
        ImageView ivItemIcon;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_content)
        TextView tvContent;

        public ProjectPropertyVH(View itemView) {
            super(itemView);
        }

        /**
         * This holder keeps no listener field of its own and only passes the click listener to
         * CommonVh.
         */
        public ProjectPropertyVH(View itemView, CardAdapter.OnItemClickListener onItemClickListener) {
            super(itemView, onItemClickListener);
        }
    }
}
