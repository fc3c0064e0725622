/*
 * Shows one page of menu items as a four-column grid and passes item taps outward. onViewCreated
 * reads the "menus" list from the arguments into a ProjectMenuAdapter and registers this fragment
 * as the adapter's click listener. onItemClick then passes the position to the
 * OnMenuItemClickListener set by the dialog, if there is one.
 */
package com.melsarix.social.project.detail.common;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melsarix.social.R;
import com.melsarix.social.ui.adapter.project.ProjectMenuAdapter;
import com.melsarix.social.ui.fragment.BaseFragment;

import java.util.ArrayList;

public class ProjectDetailMenuFragment extends BaseFragment implements ProjectMenuAdapter.OnItemClickListener {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private ProjectMenuAdapter adapter;

    /**
     * When null, taps are dropped.
     */
    private OnMenuItemClickListener menuItemClickListener;

    public interface OnMenuItemClickListener {
        void onItemClick(int position);
    }

    public void setMenuItemClickListener(OnMenuItemClickListener menuItemClickListener) {
        this.menuItemClickListener = menuItemClickListener;
    }

    @Override
    public void onItemClick(int position) {
        if (menuItemClickListener != null) {
            menuItemClickListener.onItemClick(position);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.layout_menu_recyclerview, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Context context = view.getContext();
        // Arguments must be present; a missing "menus" key gives the adapter a null list.
        ArrayList menuBeans = getArguments().getParcelableArrayList("menus");
        adapter = new ProjectMenuAdapter(context, menuBeans);
        adapter.setOnItemClickListener(this);
        recyclerView.setHasFixedSize(true);
        // Four columns, so a full page of eight items fills two rows.
        recyclerView.setLayoutManager(new GridLayoutManager(context, 4));
        recyclerView.setAdapter(adapter);

    }
}
