/*
 * Shows the relation grid in a bottom sheet, reports the tapped cell to a listener and then
 * closes. The pre-selected cell comes from the "SelectIndex" string argument. The grid field is
 * bound in onCreateView, so it is filled before onActivityCreated attaches the click handler and
 * the adapter. Both listeners are plain fields set by the host and are not stored in the
 * arguments, so a recreated fragment starts with neither.
 */
package com.melsarix.social.project.create.step3.fund;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.design.widget.BottomSheetDialog;
import android.support.design.widget.BottomSheetDialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melsarix.social.R;

public class CharacterRelationDialogFragment extends BottomSheetDialogFragment {
    @BindView(R.id.gv_relation)
    GridView gview;
    private CharacterRelationAdapter adapter;
    private DialogInterface.OnDismissListener dismissListener;
    private OnRelationSelectedListener relationListener;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Builds the sheet with the BottomSheetDialog2Style theme instead of the default dialog
        // theme.
        return new BottomSheetDialog(getActivity(), R.style.BottomSheetDialog2Style);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_character_relation_selector, container);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        adapter = new CharacterRelationAdapter();
        Bundle bundle = getArguments();
        if (bundle != null) {
            // A missing key yields null, which the adapter ignores, leaving the first label
            // selected.
            adapter.setSelectedIndex(bundle.getString("SelectIndex"));
        }
        gview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (relationListener != null) {
                    // Position and text come from the same adapter, so position 3 pairs with the
                    // fourth label.
                    String text = (String) parent.getItemAtPosition(position);
                    relationListener.onRelationSelected(position, text);
                }
                // The sheet closes even when no listener is set; the state-loss variant lets this
                // run after the host has saved its state.
                dismissAllowingStateLoss();
            }
        });
        gview.setAdapter(adapter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (dismissListener != null) {
            // The callback receives null instead of the dialog, so listeners must not rely on
            // their argument.
            dismissListener.onDismiss(null);
        }
    }

    public void setOnRelationSelectedListener(OnRelationSelectedListener listener) {
        relationListener = listener;
    }

    public void setDismissListener(DialogInterface.OnDismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    public interface OnRelationSelectedListener {
        void onRelationSelected(int postion, String relation);
    }
}
