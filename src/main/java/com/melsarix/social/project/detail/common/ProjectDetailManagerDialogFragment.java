/*
 * Shows a bottom sheet that splits a list of parcelable menu items into pages of up to eight. Each
 * page is a ProjectDetailMenuFragment, and a view pager with a circle indicator lets the user
 * swipe between them. The caller passes the items as a "menus" parcelable array list in the
 * arguments and may register an OnDialogMenuClickListener. Tapping an item closes the sheet and
 * then sends the position to that listener, while the cancel text only closes it.
 */
package com.melsarix.social.project.detail.common;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.design.widget.BottomSheetDialog;
import android.support.design.widget.BottomSheetDialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melsarix.social.R;
import com.melsarix.social.ui.view.WrapContentHeightViewPager;

import java.util.ArrayList;
import java.util.List;

import me.relex.circleindicator.CircleIndicator;

public class ProjectDetailManagerDialogFragment extends BottomSheetDialogFragment {
    @BindView(R.id.vp_menu)
    WrapContentHeightViewPager viewPager;
    @BindView(R.id.tv_cancel)
    TextView textView;
    @BindView(R.id.indicator)
    CircleIndicator indicator;

    /**
     * Page fragments built in onViewCreated; the pager adapter reads its count and items from this
     * list.
     */
    public List<Fragment> fragments = new ArrayList<>();
    public FragmentPagerAdapter pagerAdapter;
    /**
     * When null, taps on menu items neither close the sheet nor report anything.
     */
    private OnDialogMenuClickListener menuItemClickListener;

    public interface OnDialogMenuClickListener {
        void onMenuItemClick(int position);
    }

    public void setMenuItemClickListener(OnDialogMenuClickListener menuItemClickListener) {
        this.menuItemClickListener = menuItemClickListener;
    }

    @OnClick(R.id.tv_cancel)
    void onClickCancel() {
        // Allowing state loss lets the sheet close even after the host has saved its state.
        dismissAllowingStateLoss();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new BottomSheetDialog(getActivity(), R.style.ManagerBottomSheetDialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_project_menu_vp, container);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // getArguments() must be non-null here, so the dialog needs an arguments bundle before it
        // is shown.
        List<Parcelable> menus = getArguments().getParcelableArrayList("menus");
        if (menus == null || menus.isEmpty()) return;
        // one page per 8 menu items
        int fragmentsCount = menus.size() / 8 == 0 ? 1 : (menus.size() % 8 == 0 ? menus.size() / 8 : (menus.size() / 8) + 1);
        for (int i = 0; i < fragmentsCount; i++) {
            ProjectDetailMenuFragment fragment = new ProjectDetailMenuFragment();
            Bundle bundle = new Bundle();
            List<Parcelable> temp = new ArrayList<>();
            if (menus.size() / 8 == 0) {
                temp.addAll(menus);
            } else {
                // Page i takes indices from i*8 up to but not including the smaller of size and
                // (i+1)*8, so with 10 items page 0 takes 0 to 7 and page 1 takes 8 and 9.
                int maxIndex = menus.size() <= (i + 1) * 8 ? menus.size() : (i + 1) * 8;
                for (int j = i * 8; j < maxIndex; j++) {
                    temp.add(menus.get(j));
                }
            }
            // The cast holds because temp was created as an ArrayList.
            bundle.putParcelableArrayList("menus", (ArrayList<Parcelable>) temp);
            fragment.setArguments(bundle);
            fragment.setMenuItemClickListener(new ProjectDetailMenuFragment.OnMenuItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    // The sheet is dismissed before the callback runs, and the position the page
                    // fragment reports is passed on unchanged.
                    if (menuItemClickListener != null) {
                        dismissAllowingStateLoss();
                        menuItemClickListener.onMenuItemClick(position);
                    }
                }
            });
            fragments.add(fragment);
        }
        // The child fragment manager keeps the pages nested under this dialog's fragment.
        pagerAdapter = new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }
        };
        viewPager.setAdapter(pagerAdapter);
        // Set after setAdapter so the indicator can read the page count and show one dot per page.
        indicator.setViewPager(viewPager);
    }
}
