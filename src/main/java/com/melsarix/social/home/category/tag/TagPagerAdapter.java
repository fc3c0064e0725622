package com.melsarix.social.home.category.tag;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.melsarix.social.bean.card.BaseCard;
import com.melsarix.social.home.category.tag.fragment.HomeTagFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * One HomeTagFragment page per category card of the template.
 */
public class TagPagerAdapter extends FragmentPagerAdapter {

    private String template;
    private final List<TagCard> cards = new ArrayList<>();

    public TagPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    public void setCards(String template, List<BaseCard> cardList) {
        this.template = template;
        cards.clear();
        for (BaseCard card : cardList) {
            if (card instanceof TagCard) {
                cards.add((TagCard) card);
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        TagCard card = cards.get(position);
        return HomeTagFragment.newInstance(template, card.id, card.name);
    }

    /**
     * Pages are kept by their category, so a page stays with its tab when the tabs are reloaded.
     */
    @Override
    public long getItemId(int position) {
        return cards.get(position).id;
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public int getCount() {
        return cards.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return cards.get(position).name;
    }
}
