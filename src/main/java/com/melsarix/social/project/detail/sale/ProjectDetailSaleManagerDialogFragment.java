/*
 * Shows a bottom sheet whose grid lists the menu entries passed in the fragment arguments, and
 * reports the tapped entry's position to an OnMenuSelectedListener. onCreateView inflates and
 * binds the layout, and onViewCreated builds the four-column grid and its adapter. onCreateDialog
 * supplies the styled BottomSheetDialog that hosts the view. Both cancel and a handled item tap
 * close the sheet with dismissAllowingStateLoss, so either can run after the host has saved its
 * state.
 */
package com.melsarix.social.project.detail.sale;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetDialog;
import android.support.design.widget.BottomSheetDialogFragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melsarix.social.R;
import com.melsarix.social.ui.adapter.project.ProjectMenuAdapter;
import com.melsarix.social.ui.view.GridItemOffsetDecoration;

import java.util.ArrayList;

public class ProjectDetailSaleManagerDialogFragment extends BottomSheetDialogFragment implements ProjectMenuAdapter.OnItemClickListener{

    @Bind(R.id.list)
    RecyclerView recyclerView;
    @Bind(R.id.tv_cancel)
    TextView textView;

    private ProjectMenuAdapter menuAdapter;
    /**
     * Receives the selected position. While it is null, item taps are ignored and the sheet stays
     * open.
     */
    private OnMenuSelectedListener listener;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (getParentFragment() instanceof OnMenuSelectedListener) {
            listener = (OnMenuSelectedListener) getParentFragment();
        } else if (context instanceof OnMenuSelectedListener) {
            listener = (OnMenuSelectedListener) context;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View dialogView = inflater.inflate(R.layout.layout_project_menu, container);
        ButterKnife.bind(this, dialogView);
        return dialogView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (view != null) {
            Context context = view.getContext();
            // Requires arguments holding a parcelable list under the key "menus". If no arguments
            // were set, getArguments() returns null and this line throws.
            ArrayList menus = getArguments().getParcelableArrayList("menus");
            menuAdapter = new ProjectMenuAdapter(context, menus);
            menuAdapter.setOnItemClickListener(this);
            recyclerView.setHasFixedSize(true);
            // Places four menu items per row. The item decoration then spaces them by the
            // project_menu_grid_item_offset dimension.
            recyclerView.setLayoutManager(new GridLayoutManager(context, 4));
            recyclerView.addItemDecoration(new GridItemOffsetDecoration(context, R
                    .dimen.project_menu_grid_item_offset));
            recyclerView.setAdapter(menuAdapter);
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new BottomSheetDialog(getActivity(), R.style.ManagerBottomSheetDialog);
    }

    @OnClick(R.id.tv_cancel)
    void onClickCancel() {
        // Closes the sheet without reporting any selection.
        this.dismissAllowingStateLoss();
    }

    @Override
    public void onItemClick(int position) {
        if (listener != null) {
            // Dismisses before notifying, so the listener runs while the sheet is already closing.
            // The position is the adapter index of the tapped item.
            this.dismissAllowingStateLoss();
            listener.onMenuSelected(position);
        }
    }

    @Override
    public void onDetach() {
        // Clears the bound view fields when the fragment leaves its host, before the superclass
        // detaches.
        ButterKnife.unbind(this);
        super.onDetach();
    }

    public interface OnMenuSelectedListener {
        void onMenuSelected(int menu);
    }

}
