/*
 * Shows one tab of a multi-level profession picker as a list of cards. A presenter loads the list
 * from the fragment arguments when the view is created and sends the results back through
 * showProfessions. As an Observer, the fragment reloads only when a notification names its own
 * tab. Tapping an allowed card first rewrites the breadcrumb list held by ProfessionPagerAdapter,
 * then the presenter handles and saves the choice.
 */
package com.melsarix.social.insurance.an_lian.profession;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.melsarix.social.R;
import com.melsarix.social.ui.adapter.CardAdapter;
import com.melsarix.social.ui.fragment.BaseFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

public class ProfessionFragment extends BaseFragment implements ProfessionView, CardAdapter.OnItemClickListener, Observer {

    @Bind(R.id.rv_profession)
    RecyclerView mRvProfession;

    private ProfessionPresenter presenter;
    private CardAdapter listAdapter;
    private ProfessionPagerAdapter pagerAdapter;

    /**
     * Index of this tab in the pager. It selects the branch in updateSelection and filters
     * update() notifications.
     */
    private int tabPosition;

    /**
     * Only parentNo goes into the arguments bundle; the pager adapter and tab position are set as
     * plain fields, so callers must use this factory.
     */
    public static ProfessionFragment newInstance(String parentNo, ProfessionPagerAdapter pagerAdapter, int tabPosition) {
        ProfessionFragment fragment = new ProfessionFragment();
        Bundle args = new Bundle();
        args.putString("parentNo", parentNo);
        fragment.setArguments(args);
        fragment.setPagerAdapter(pagerAdapter);
        fragment.setTabPosition(tabPosition);
        return fragment;
    }

    private void setTabPosition(int tabPosition) {
        this.tabPosition = tabPosition;
    }

    private void setPagerAdapter(ProfessionPagerAdapter adapter) {
        this.pagerAdapter = adapter;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter is created here, before onCreateView, because initRecyclerView calls
        // loadData on it.
        initPresenter();
    }

    private void initPresenter() {
        presenter = new ProfessionPresenterImpl(getContext(), this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.item_profession_list, container, false);
        ButterKnife.bind(this, view);
        initRecyclerView();
        return view;
    }

    private void initRecyclerView() {
        mRvProfession.setLayoutManager(new LinearLayoutManager(getContext()));
        listAdapter = new CardAdapter(getContext());
        mRvProfession.setAdapter(listAdapter);
        // Hands the presenter the arguments bundle that newInstance filled with parentNo.
        presenter.loadData(getArguments());
        listAdapter.setOnItemClickListener(this);
    }

    @Override
    public void update(Observable observable, Object data) {
        // Expects a payload made of one digit, any single separator character, then the parent
        // number. For example, "1-0203" gives position 1 and parentNo "0203".
        String str = (String) data;
        int position = Integer.valueOf(str.substring(0, 1));
        String parentNo = str.substring(2, str.length());
        // Notifications for other tabs are ignored. The matching tab stores the new parent before
        // loading its child professions.
        if (tabPosition == position) {
            presenter.setParentNo(parentNo);
            presenter.loadProfessions(parentNo);
        }
    }

    @Override
    public void onItemOnclick(int position) {
        // Only ProfessionCard items respond to a tap.
        if (listAdapter.getItem(position) instanceof ProfessionCard) {
            ProfessionCard professionCard = (ProfessionCard) listAdapter.getItem(position);
            if (professionCard.isRefuseInsurance) {
                showToast("该职业不可投保");
            } else {
                // Updates the breadcrumb first, then lets the presenter act on the choice and save
                // it.
                updateSelection(professionCard);
                presenter.onSelect(professionCard);
                presenter.saveSelection(professionCard);
            }
        }
    }

    /**
     * Rebuilds the breadcrumb of chosen levels. On tab 0 the list becomes [choice, placeholder].
     * On tab 1, [A, B, C] becomes [A, X, placeholder], with C dropped only when the pager reports
     * three pages. On tab 2, [A, B, C] becomes [A, B, X]. The placeholder reuses the choice's
     * number with the label 请选择, so the next level knows its parent. A new list holding the result
     * is then passed to setCards along with the current tab.
     */
    private void updateSelection(ProfessionCard professionCard) {
        List<ProfessionCard> list = new ArrayList<>();
        switch (tabPosition) {
            case 0:
                pagerAdapter.getCards().clear();
                pagerAdapter.getCards().add(professionCard);
                pagerAdapter.getCards().add(new ProfessionCard(professionCard.professionNo, "请选择"));
                break;
            case 1:
                if (pagerAdapter.getCount() == 3) {
                    pagerAdapter.getCards().remove(2);
                }
                pagerAdapter.getCards().remove(1);
                pagerAdapter.getCards().add(1, professionCard);
                pagerAdapter.getCards().add(new ProfessionCard(professionCard.professionNo, "请选择"));
                break;
            case 2:
                pagerAdapter.getCards().remove(2);
                pagerAdapter.getCards().add(2, professionCard);
                break;
        }
        list.addAll(pagerAdapter.getCards());
        pagerAdapter.setCards(tabPosition, list);
    }

    @Override
    public void showProfessions(List<ProfessionCard> cards) {
        // Clears the list before adding, so loading a new parent replaces the old cards instead of
        // adding to them.
        listAdapter.clear();
        listAdapter.addAll(cards);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the presenter, then clears the bound RecyclerView field through ButterKnife.
        presenter.release();
        ButterKnife.unbind(this);
    }

}
