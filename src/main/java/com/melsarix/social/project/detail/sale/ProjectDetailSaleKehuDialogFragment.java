/*
 * Bottom sheet offering online support, a support call or cancel. Each support choice first
 * dismisses the sheet and then calls the listener's matching method if one has been set with
 * setListener; cancel only dismisses. The sheet uses its own style through onCreateDialog.
 */
package com.melsarix.social.project.detail.sale;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetDialog;
import android.support.design.widget.BottomSheetDialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melsarix.social.R;

public class ProjectDetailSaleKehuDialogFragment extends BottomSheetDialogFragment {

    private KefuActionListener listener;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_bottom_sheet_support, container);
        ButterKnife.bind(this, view);
        return view;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Builds the sheet with its own dialog style rather than the default theme.
        return new BottomSheetDialog(getActivity(), R.style.KefuBottomSheetDialog);
    }

    public void setListener(KefuActionListener listener) {
        this.listener = listener;
    }

    @OnClick(R.id.bottomSupport)
    void onClickOnline() {
        dismiss();
        // Dismissal happens even when no listener is set; the listener is told only when one
        // exists.
        if (listener != null) {
            listener.onOnlineSupport();
        }
    }

    @OnClick(R.id.bottomCall)
    void onClickCall() {
        dismiss();
        if (listener != null) {
            listener.onCallSupport();
        }
    }

    @OnClick(R.id.bottomCancelSupport)
    void onClickCancel() {
        dismiss();
    }

    /**
     * Callbacks for the two support choices; cancelling reports nothing.
     */
    public interface KefuActionListener {

        void onOnlineSupport();
        void onCallSupport();
    }
}
