/*
 * Presents a bottom sheet with four share targets and a cancel button, and each target button
 * passes its own number to the SharePresenter. The presenter is created in onCreate from the
 * fragment's arguments and torn down in onDestroyView. The fragment also serves as the presenter's
 * ShareView: it dismisses itself and shows or hides a LoadingDialog created on first use.
 */
package com.melsarix.social.ui.view.share;

import android.app.Dialog;
import android.os.Bundle;
import android.support.design.widget.BottomSheetDialog;
import android.support.design.widget.BottomSheetDialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melsarix.social.R;
import com.melsarix.social.widget.dialog.loading.LoadingDialog;

public class ShareDialogFragment extends BottomSheetDialogFragment implements ShareView {

    private SharePresenter presenter;
    private LoadingDialog loadingDialog;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initPresenter();
    }

    /**
     * setData reads the arguments directly, so newInstance must be given a non-null bundle.
     */
    private void initPresenter() {
        presenter = new SharePresenterImpl(getContext(), this);
        presenter.setData(getArguments());
    }

    public static ShareDialogFragment newInstance(Bundle bundle) {
        ShareDialogFragment fragment = new ShareDialogFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.item_common_share_dialog_layout, container);
        ButterKnife.bind(this, view);
        return view;
    }

    @OnClick(R.id.wechatView)
    void weChat() {
        // weChat passes 3, weChatMoment 4, qq 2 and weiBo 5. The presenter maps these numbers
        // again when it reports a success.
        presenter.share(3);
    }

    @OnClick(R.id.wechatMomentView)
    void weChatMoment() {
        presenter.share(4);
    }

    @OnClick(R.id.qqView)
    void qq() {
        presenter.share(2);
    }

    @OnClick(R.id.weiboView)
    void weiBo() {
        presenter.share(5);
    }

    @OnClick(R.id.bottomCancel)
    void cancel() {
        dismissAllowingStateLoss();
    }


    /**
     * Allowing state loss lets the presenter close the sheet even after the host has saved its
     * state.
     */
    @Override
    public void dismiss() {
        dismissAllowingStateLoss();
    }

    @Override
    public void showLoading() {
        showLoading(true);
    }

    @Override
    public void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The style passed here themes the bottom sheet dialog that hosts the inflated layout.
        return new BottomSheetDialog(getActivity(), R.style.CommonShareBottomSheetDialog);
    }

    /**
     * cancelable applies on each call; later calls reuse the dialog with the setting passed then.
     */
    public void showLoading(boolean cancelable) {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(getContext());
        }
        loadingDialog.setCanceledOnTouchOutside(cancelable);
        loadingDialog.setCancelable(cancelable);
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    @Override
    public void onDestroyView() {
        presenter.onDestroy();
        super.onDestroyView();
    }

}
