/*
 * Bottom popup that hosts the profession picker. A TabLayout mirrors a ViewPager whose
 * ProfessionPagerAdapter builds the pages for each level and receives this fragment. Exit and
 * outside taps ask the listener to dismiss the popup. The package-level sendProfessions and
 * setCurrentTab let other picker classes report a finished selection and switch levels.
 * setListener must be called before sendProfessions, which does not check the listener for null,
 * whereas the dismiss handlers do.
 */
package com.melsarix.social.insurance.an_lian.profession;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melsarix.social.R;
import com.melsarix.social.ui.fragment.BaseFragment;

import java.util.List;

public class ProfessionPopFragment extends BaseFragment {

    private OnProfessionSelectListener listener;

    @Bind(R.id.tabLayout)
    TabLayout mTabLayout;
    @Bind(R.id.list)
    ViewPager mList;

    @OnClick(R.id.rl_tool)
    void tool() {

    }

    @OnClick(R.id.an_lian_exit)
    void onClickExit() {
        if (listener != null) listener.onDismiss();
    }

    @OnClick(R.id.touch_outside)
    void onTouchOutside() {
        if (listener != null) listener.onDismiss();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.item_bottom_pop_profession, container, false);
        ButterKnife.bind(this, view);
        initViewPager();
        return view;
    }

    private void initViewPager() {
        // Uses the child fragment manager because the pages are fragments nested inside this one.
        mList.setAdapter(new ProfessionPagerAdapter(getChildFragmentManager(), this));
        // Must follow setAdapter so the tabs are built from the adapter's pages.
        mTabLayout.setupWithViewPager(mList);
    }

    void sendProfessions(List<ProfessionCard> cards) {
        listener.onProfessionsSelected(cards);
    }

    void setCurrentTab(int currentTab) {
        mList.setCurrentItem(currentTab);
    }

    public void setListener(OnProfessionSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    /**
     * Implemented by the host to receive the chosen cards and to close the popup.
     */
    public static interface OnProfessionSelectListener {
        void onProfessionsSelected(List<ProfessionCard> cards);

        void onDismiss();
    }

}
