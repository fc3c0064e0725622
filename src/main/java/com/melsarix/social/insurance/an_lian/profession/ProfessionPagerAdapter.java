package com.melsarix.social.insurance.an_lian.profession;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;

/**
 * Pages of the profession picker, one per level of the picked path. cards holds that path: the
 * profession chosen at each level, then a "请选择" placeholder for the next level. A page lists the
 * professions below the one chosen on the page before it; when a choice changes, the next page is
 * told through a "<page>-<parentNo>" message, and a choice on the last level hands the whole path
 * to the pop-up.
 */
public class ProfessionPagerAdapter extends FragmentPagerAdapter {

    /**
     * parentNo of the top level.
     */
    private static final String ROOT_PARENT_NO = "0";
    private static final int LAST_LEVEL = 2;

    private final ProfessionPopFragment popFragment;
    private final ProfessionObservable observable = new ProfessionObservable();
    private List<ProfessionCard> cards = new ArrayList<>();

    public ProfessionPagerAdapter(FragmentManager fm, ProfessionPopFragment popFragment) {
        super(fm);
        this.popFragment = popFragment;
        cards.add(new ProfessionCard(ROOT_PARENT_NO, "请选择"));
    }

    public List<ProfessionCard> getCards() {
        return cards;
    }

    /**
     * Takes the new path after a choice on the page tabPosition.
     */
    public void setCards(int tabPosition, List<ProfessionCard> cards) {
        this.cards = cards;
        notifyDataSetChanged();
        if (tabPosition >= LAST_LEVEL) {
            popFragment.sendProfessions(new ArrayList<>(cards));
            return;
        }
        observable.send((tabPosition + 1) + "-" + cards.get(tabPosition).professionNo);
        popFragment.setCurrentTab(tabPosition + 1);
    }

    @Override
    public Fragment getItem(int position) {
        String parentNo = position == 0 ? ROOT_PARENT_NO : cards.get(position - 1).professionNo;
        ProfessionFragment fragment = ProfessionFragment.newInstance(parentNo, this, position);
        observable.addObserver(fragment);
        return fragment;
    }

    @Override
    public int getCount() {
        return cards.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return cards.get(position).professionName;
    }

    private static class ProfessionObservable extends Observable {

        void send(String message) {
            setChanged();
            notifyObservers(message);
        }
    }
}
