/*
 * Renders an order-detail card that shows a title and opens its picture full screen on tap.
 * onCreateViewHolder inflates the common row layout, and onBindViewHolder writes the card's title
 * and installs a click listener on the content container. On a tap the listener wraps the card's
 * image and thumbnail addresses in a single ImageBean and starts PhotoActivity with that one-item
 * list as an intent extra.
 */
package com.melsarix.social.ui.adapter.providers;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.melsarix.social.R;
import com.melsarix.social.bean.ImageBean;
import com.melsarix.social.bean.card.OrderDetailAidedCard;
import com.melsarix.social.ui.activity.PhotoActivity;
import com.melsarix.social.ui.adapter.CardAdapter;

import java.util.ArrayList;
import java.util.List;

public class OrderDetailAidedProvider extends ItemViewProvider<OrderDetailAidedCard, OrderDetailAidedProvider.ViewHolder> {

    public OrderDetailAidedProvider(CardAdapter.OnItemClickListener onItemClickListener) {
        super(onItemClickListener);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final OrderDetailAidedCard o) {
        holder.tvTitle.setText(o.title);

        // A new listener is set on every bind, replacing the one from whatever card this recycled
        // row showed before.
        holder.rlContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(v.getContext(), PhotoActivity.class);
                List<ImageBean> list = new ArrayList<>(1);
                ImageBean bean = new ImageBean();
                bean.imageUrl = o.url;
                bean.thumbUrl = o.thumbUrl;
                list.add(bean);
                // The list is cast to the raw ArrayList so the Serializable overload of putExtra
                // accepts it; it travels under the key "imageBeans".
                intent.putExtra("imageBeans", (ArrayList) list);
                v.getContext().startActivity(intent);
            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        // Uses the one-argument holder constructor, so no item click listener reaches this holder.
        return new ViewHolder(inflater.inflate(R.layout.item_common_ta, parent, false));
    }

    public class ViewHolder extends CommonVh {

        @BindView(R.id.title)
        TextView tvTitle;

        @BindView(R.id.rl_content)
        RelativeLayout rlContent;

        public ViewHolder(View itemView, CardAdapter.OnItemClickListener onItemClickListener) {
            super(itemView, onItemClickListener);
        }

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
