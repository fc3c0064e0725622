/*
 * Bottom sheet that offers six share targets plus cancel and reports the chosen target to a
 * ShareDialogListener. Each target dismisses the sheet with dismissAllowingStateLoss and then
 * calls the matching listener method if a listener is set. setHideOthers, called before the view
 * is created, hides the others row. onDismiss forwards to an OnDismissListener field when it is
 * non-null.
 */
package com.melsarix.social.project.detail.sale;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetDialog;
import android.support.design.widget.BottomSheetDialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melsarix.social.R;

public class ProjectDetailSaleShareDialogFragment extends BottomSheetDialogFragment {

    @BindView(R.id.others)
    View othersContainer;

    private OnDismissListener dismissListener;
    private ShareDialogListener listener;
    /**
     * Read only in onCreateView, so setHideOthers must be called before the sheet is shown to take
     * effect.
     */
    private boolean hideOthers;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_project_detail_bottom_sheet_share, container);
        ButterKnife.bind(this, view);

        // Hides or shows the others row according to hideOthers.
        othersContainer.setVisibility(hideOthers ? View.GONE : View.VISIBLE);

        return view;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // The base dismissal runs first, then the optional dismiss listener is told.
        super.onDismiss(dialog);
        if (dismissListener != null) {
            dismissListener.onDismiss(dialog);
        }
    }

    public void setHideOthers(boolean hideOthers) {
        this.hideOthers = hideOthers;
    }

    public void setListener(ShareDialogListener listener) {
        this.listener = listener;
    }

    @OnClick(R.id.bottomCancelShare)
    void onClickCancel() {
        // dismissAllowingStateLoss closes the sheet even after the host's state has been saved,
        // where a plain dismiss would throw.
        dismissAllowingStateLoss();
    }

    @OnClick(R.id.shareWechat)
    void onClickWechat() {
        dismissAllowingStateLoss();
        if (listener != null) {
            listener.onWechat();
        }
    }

    @OnClick(R.id.shareWechatView)
    void onClickWechatMoment() {
        dismissAllowingStateLoss();
        if (listener != null) {
            listener.onWechatMoment();
        }
    }

    @OnClick(R.id.shareKeyWords)
    void onClickKeywords() {
        dismissAllowingStateLoss();
        if (listener != null) {
            listener.onKeywords();
        }
    }

    @OnClick(R.id.shareQqView)
    void onClickQqView() {
        dismissAllowingStateLoss();
        if (listener != null) {
            listener.onQqView();
        }
    }

    @OnClick(R.id.shareQrCode)
    void onClickQrCode() {
        dismissAllowingStateLoss();
        if (listener != null) {
            listener.onQrCode();
        }
    }

    @OnClick(R.id.shareWeibo)
    void onClickWeibo() {
        dismissAllowingStateLoss();
        if (listener != null) {
            listener.onWeibo();
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Builds the sheet with the share style instead of the default theme.
        return new BottomSheetDialog(getActivity(), R.style.ShareBottomSheetDialog);
    }

    /**
     * One callback per share target; cancel reports nothing here and is seen only through the
     * dismiss listener.
     */
    public interface ShareDialogListener {
        void onWeibo();

        void onWechat();

        void onKeywords();

        void onQrCode();

        void onWechatMoment();

        void onQqView();
    }

    public interface OnDismissListener {
        void onDismiss(DialogInterface dialogInterface);
    }
}
