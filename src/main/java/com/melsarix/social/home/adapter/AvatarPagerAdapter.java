/*
 * Feeds a ViewPager with avatar cards built from LabelBean2 entries, using key as the image URL
 * and value as the caption. It keeps the caller's list itself rather than a copy, so changes to
 * that list change what the pager reads. A null entry or an empty caption yields an invisible page
 * that still takes up its slot.
 */
package com.melsarix.social.home.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melsarix.social.R;
import com.melsarix.social.app.ImageLoader;
import com.melsarix.social.bean.LabelBean2;
import com.melsarix.social.util.AppContextHolder;
import com.melsarix.social.util.ScreenUtils;
import com.melsarix.social.widget.lvmaomao.avatar.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class AvatarPagerAdapter extends PagerAdapter {

    private List<LabelBean2> cards = null;

    /**
     * Uses the given list directly; null is replaced with an empty list so getCount never fails.
     */
    public AvatarPagerAdapter(List<LabelBean2> cards) {
        if (cards != null) {
            this.cards = cards;
        } else {
            this.cards = new ArrayList<>();
        }
    }

    @Override
    public int getCount() {
        return cards.size();
    }

    /**
     * * 判断出去的view是否等于进来的view * *
     */
    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Context context = container.getContext();

        View itemView = LayoutInflater.from(context).inflate(R.layout.item_new_chou_kuan, null);
        CircleImageView img = (CircleImageView) itemView.findViewById(R.id.avatar);
        TextView text = (TextView) itemView.findViewById(R.id.text);

        // On screens no larger than 480x800, captions shrink to 10 dip.
        if (ScreenUtils.isScreenAtMost(480, 800)) {
            text.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10);
        }

        LabelBean2 item = cards.get(position);
        if (item != null) {
            // An empty or null caption hides the page but keeps it in the pager, so page positions
            // do not shift.
            if (TextUtils.isEmpty(item.value)) {
                itemView.setVisibility(View.INVISIBLE);
            } else {
                // Spanned captions are passed through with their styling.
                if (item.value instanceof Spanned) {
                    text.setText((Spanned) item.value);
                } else {
                    text.setText(item.value);
                }

                if (!AppContextHolder.isActivityFinishing(context)) {
                    // The entry's key is used as the avatar image URL.
                    ImageLoader.with(context).load(item.key).placeholder(R.mipmap.ic_index_ava).error(R.mipmap.ic_index_ava).into(img);
                }
            }
        } else {
            itemView.setVisibility(View.INVISIBLE);
        }

        //给ViewPager添加布局
        container.addView(itemView);
        return itemView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The type check guards the cast, since the page key is expected to be the view added in
        // instantiateItem.
        if (object instanceof View) {
            container.removeView((View) object);
        }
    }
}
