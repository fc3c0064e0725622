/*
 * Shows a bottom-sheet share panel whose channel buttons each dismiss the sheet and report a fixed
 * index to an OnShareIndexListener, plus an optional text editor inflated from a ViewStub.
 * onCreateView binds the views and applies otherHidden, then onActivityCreated reads the arguments
 * to show the title, load the help words and inflate the editor. Once inflated, setupEditPanel
 * wires a length-limited EditText and a copy-to-clipboard button whose look follows canShare.
 * After the first layout it also starts a keyboard watcher that reports the editor's screen
 * rectangle to a ShareRegionListener. On dismiss the current text is copied back into helpWords.
 */
package com.melsarix.social.project.detail.sale;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.BottomSheetDialog;
import android.support.design.widget.BottomSheetDialogFragment;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melsarix.social.R;
import com.melsarix.social.analytics.StatisticsManager;
import com.melsarix.social.util.progress.ClipboardUtil;
import com.melsarix.social.util.KeyboardUtil;
import com.melsarix.social.util.Logger;
import com.melsarix.social.util.ToastUtils;
import com.melsarix.social.util.DisplayUtils;

public class NewShareDialogFragment extends BottomSheetDialogFragment {

    @BindView(R.id.shareTitle)
    TextView tvShareTitle;

    /**
     * Root of the inflated editor, null until setupEditPanel runs; location reporting and the
     * keyboard margin tweak both depend on the ViewStub having been inflated.
     */
    LinearLayout llEditPanelRoot;

    @BindView(R.id.ll_Other)
    LinearLayout llOther;


    private ShareRegionListener locationListener;

    private ShareTextChangeListener textChangeListener;

    /**
     * Bottom edge of the window's visible frame as last seen by the global layout listener; a drop
     * or rise of 200 px or more from this value is taken as the keyboard opening or closing.
     */
    private int keyboardBottom;

    /**
     * Delegates with a null title, so the arguments get the fixed default title string.
     */
    public static NewShareDialogFragment newInstance() {
        return newInstanceWithTitle(null);
    }

    /**
     * Read only by updateOtherVisibility, which runs in onCreateView, so setOtherHidden must be
     * called before the view is created to have any effect.
     */
    private boolean otherHidden = false;

    @BindView(R.id.vs_edit_panel)
    ViewStub vsEditPanel;

    LinearLayout llEdit;

    /**
     * 发送的点击按钮
     */
    Button btnClickShare;

    /**
     * Editor text field, null until the edit panel is inflated, which is why setShareText and
     * onDismiss check it for null.
     */
    EditText etShareText;

    /**
     * Becomes false after a successful clipboard copy switches the button to its copied look;
     * ShareTextWatcher sets it back to true and restores the normal look on the next edit.
     */
    private boolean canShare = true;

    /**
     * 帮你说的文字
     */
    private String helpWords;

    /**
     * 文件Value
     */
    private String fileValue;

    /**
     * Guards inflateEditPanel, because a ViewStub can be inflated only once; it is set inside the
     * inflate callback, before inflate() returns.
     */
    private boolean editPanelInflated = false;

    /**
     * Stores the title under the title key, replacing null or empty input with the fixed default;
     * the title is displayed only if is_show_title is later set to true through setShowTitle.
     */
    public static NewShareDialogFragment newInstanceWithTitle(String title) {
        NewShareDialogFragment localShareDialogFragment = new NewShareDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("title", TextUtils.isEmpty(title) ? "分享给好友" : title);
        localShareDialogFragment.setArguments(bundle);
        return localShareDialogFragment;
    }


    /**
     * Before the editor exists only the field changes, and setupEditPanel applies it during
     * inflation; afterwards setText also fires ShareTextWatcher, which forwards the text to
     * textChangeListener.
     */
    public void setShareText(String text) {
        this.helpWords = text;
        //重置文案：
        if (null != this.etShareText) {
            this.etShareText.setText(this.helpWords);
        }
    }

    /**
     * Runs after onCreateView, so the bound views exist here. The keys is_show_edit_panel,
     * share_help_words_key and file_value_key are not written by the factory methods, so unless a
     * caller adds them the editor stays uninflated and fileValue stays null.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            boolean isShowTitle = bundle.getBoolean("is_show_title", false);
            tvShareTitle.setVisibility(isShowTitle ? View.VISIBLE : View.GONE);
            if (isShowTitle) {
                String title = bundle.getString("title");
                tvShareTitle.setText(title);
            }
            // The help words must be loaded before inflating, because setupEditPanel copies them
            // into the editor during inflation.
            if (bundle.getBoolean("is_show_edit_panel", false)) {
                this.helpWords = bundle.getString("share_help_words_key");
                inflateEditPanel();
            }
            this.fileValue = bundle.getString("file_value_key");

        }
        // Tracked on every call, whether or not an arguments bundle exists.
        StatisticsManager.getInstance().trackFileEvent("App_WA_ShareMessToEachChannel_Pop", null, "PopupTrack");
    }

    /**
     * Every channel handler closes the sheet first, using dismissAllowingStateLoss so that a click
     * arriving after state is saved does not throw, and then passes its own fixed index to the
     * listener; with no listener set, the click only closes the sheet.
     */
    @OnClick(R.id.copy_view)
    void onClickCopy() {
        dismissAllowingStateLoss();
        if (shareClickListener != null) {
            shareClickListener.onClickIndex(16);
        }
    }

    @OnClick(R.id.qqView)
    void onClickQqView() {
        dismissAllowingStateLoss();
        if (shareClickListener != null) {
            shareClickListener.onClickIndex(5);
        }
    }

    @OnClick(R.id.qzoneView)
    void onClickQzoneCode() {
        dismissAllowingStateLoss();
        if (shareClickListener != null) {
            shareClickListener.onClickIndex(4);
        }
    }

    @OnClick(R.id.ie_view)
    void onClickIE() {
        dismissAllowingStateLoss();
        if (shareClickListener != null) {
            shareClickListener.onClickIndex(15);
        }
    }

    @OnClick(R.id.refresh_view)
    void onClickRefresh() {
        dismissAllowingStateLoss();
        if (shareClickListener != null) {
            shareClickListener.onClickIndex(17);
        }
    }

    @OnClick(R.id.weiboView)
    void onClickWeibo() {
        dismissAllowingStateLoss();
        if (shareClickListener != null) {
            shareClickListener.onClickIndex(0);
        }
    }

    @OnClick(R.id.wechatMomentView)
    void onClickWechatMoment() {
        dismissAllowingStateLoss();
        if (shareClickListener != null) {
            shareClickListener.onClickIndex(1);
        }
    }


    @OnClick(R.id.wechatView)
    void onClickWechat() {
        dismissAllowingStateLoss();
        if (shareClickListener != null) {
            shareClickListener.onClickIndex(2);
        }
    }


    /**
     * Returns a BottomSheetDialog so that setBottomSheetHideable can later find its
     * design_bottom_sheet container and behavior.
     */
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        return new BottomSheetDialog(getActivity(), R.style.BottomShareDialogPanel);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binds the annotated fields and click handlers, then applies otherHidden; the editor
        // views sit inside the ViewStub and are not bound here.
        View view = inflater.inflate(R.layout.fragment_new_share_d, container);
        ButterKnife.bind(this, view);
        updateOtherVisibility();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


    /**
     * Precondition: the edit panel must already be inflated, since etShareText is used without a
     * null check. Moves the caret to the end (index 12 for a 12-character text), then focuses the
     * field and opens the keyboard; the resulting focus change makes the sheet non-hideable
     * through the focus listener.
     */
    public void focusShareText() {
        if (etShareText.getText() != null && etShareText.getText().toString() != null) {
            etShareText.setSelection(etShareText.getText().toString().length());
        }
        etShareText.setFocusable(true);
        etShareText.setFocusableInTouchMode(true);
        etShareText.requestFocus();
        KeyboardUtil.getInstance(getContext()).showKeyboard(etShareText);
    }

    /**
     * The dismiss listener runs before the edited text is copied into helpWords, so it still sees
     * the previous value; the keyboard is hidden only when the editor exists.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (dismissListener != null) dismissListener.onDismiss(dialog);
        if (etShareText != null) {
            this.helpWords = this.etShareText.getText().toString();
            KeyboardUtil.getInstance(getContext()).hideKeyboard(etShareText);
        }

    }

    public void setLocationListener(ShareRegionListener locationListener) {
        this.locationListener = locationListener;
    }

    /**
     * Reports the editor root's top-left screen position and its size; called once after the first
     * layout and again after each detected keyboard change.
     */
    private void updateEditPanelLocation() {
        if (locationListener != null) {
            int[] location = new int[2];
            llEditPanelRoot.getLocationOnScreen(location);
            locationListener.onLocationChanged(location[0], location[1], llEditPanelRoot.getWidth(), llEditPanelRoot.getHeight());
        }
    }

    /**
     * Must run after layout, which is why setupEditPanel posts it: the visible frame's bottom at
     * that moment becomes the first baseline for keyboard detection.
     */
    private void registerKeyboardListener() {
        Rect mScreenRect = new Rect();
        getView().getWindowVisibleDisplayFrame(mScreenRect);
        this.keyboardBottom = mScreenRect.bottom;

        getView().getViewTreeObserver()
                .addOnGlobalLayoutListener(
                        new ViewTreeObserver.OnGlobalLayoutListener() {
                            @Override
                            public void onGlobalLayout() {
                                Rect r = new Rect();
                                getView().getWindowVisibleDisplayFrame(r);
                                int diffValue = Math.abs(r.bottom - keyboardBottom);


                                // Example: with a baseline of 1920, the keyboard opens and
                                // r.bottom becomes 1100, a difference of 820 that is at least 200,
                                // so this branch runs; when the frame grows back to 1920 the else
                                // branch runs. Shifts under 200 px match neither branch.
                                if (r.bottom < keyboardBottom && diffValue >= 200) {
                                    // Below Lollipop the editor gets a 40 dp bottom margin while
                                    // the keyboard is up, reset to 0 when it closes; newer
                                    // versions leave the margin alone and only report the new
                                    // location.
                                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                                        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) llEditPanelRoot.getLayoutParams();
                                        layoutParams.setMargins(layoutParams.leftMargin, layoutParams.topMargin, layoutParams.rightMargin, DisplayUtils.dp2px(40.0F));
                                    }
                                    updateEditPanelLocation();
                                } else if (r.bottom > keyboardBottom && diffValue >= 200) {
                                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                                        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) llEditPanelRoot.getLayoutParams();
                                        layoutParams.setMargins(layoutParams.leftMargin, layoutParams.topMargin, layoutParams.rightMargin, 0);
                                    }
                                    updateEditPanelLocation();
                                }
                                // Updated on every layout pass, small shifts included, so the next
                                // comparison is made against the latest frame rather than the
                                // first one.
                                keyboardBottom = r.bottom;
                            }
                        });
    }

    /**
     * Listeners are plain fields read at event time, so they must be set before the user can click
     * or dismiss for those events to be delivered.
     */
    private OnShareIndexListener shareClickListener;
    private DismissListener dismissListener;

    public void setTextChangeListener(ShareTextChangeListener textChangeListener) {
        this.textChangeListener = textChangeListener;
    }

    public void setShareClickListener(OnShareIndexListener shareClickListener) {
        this.shareClickListener = shareClickListener;
    }

    public void setOtherHidden(boolean otherHidden) {
        this.otherHidden = otherHidden;
    }

    /**
     * Read in onActivityCreated as is_show_title, so it must be called before the dialog is shown.
     */
    public void setShowTitle(boolean showTitle) {
        // Writes into the existing arguments bundle, which both factory methods create.
        getArguments().putBoolean("is_show_title", showTitle);
    }

    /**
     * 更新其它布局的显示状态
     */
    private void updateOtherVisibility() {
        llOther.setVisibility(otherHidden ? View.GONE : View.VISIBLE);
    }


    /**
     * 设置编辑面板的背景
     */
    public void setEditPanelBackground(Drawable drawable) {
        // Before inflation the drawable is dropped rather than stored, so this call only has an
        // effect once the editor exists.
        if (llEditPanelRoot != null) {
            llEditPanelRoot.setBackground(drawable);
        }
    }


    public interface OnShareIndexListener {
        void onClickIndex(int position);
    }

    public interface DismissListener {
        void onDismiss(DialogInterface dialog);
    }

    public interface ShareTextChangeListener {
        /**
         * 分享文案修改
         *
         * @param shareText
         */
        void onShareTextChanged(String shareText);
    }

    public interface ShareRegionListener {
        /**
         * 改变位置
         *
         * @param x
         * @param y
         * @param width
         * @param height
         */
        void onLocationChanged(int x, int y, int width, int height);

    }

    /**
     * 设置分享面板是否可下滑
     *
     * @param canHide
     */
    private void setBottomSheetHideable(boolean canHide) {
        // Finds the sheet container inside the BottomSheetDialog and sets whether dragging down
        // can hide it; BottomSheetBehavior.from throws when the view carries no such behavior, and
        // that exception is caught and printed.
        Dialog dialog = getDialog();
        if (dialog instanceof BottomSheetDialog) {
            BottomSheetDialog dd = (BottomSheetDialog) dialog;
            View bottomSheetLayout = dd.getDelegate().findViewById(android.support.design.R.id.design_bottom_sheet);
            if (bottomSheetLayout != null) {
                try {
                    final BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheetLayout);
                    behavior.setHideable(canHide);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private void inflateEditPanel() {
        // Returns early once the panel exists, because calling inflate on a ViewStub that has
        // already been replaced would throw.
        if (editPanelInflated) {
            return;
        }
        vsEditPanel.setLayoutResource(R.layout.layout_share_text_assistant_editor);
        vsEditPanel.setOnInflateListener(new ViewStub.OnInflateListener() {
            @Override
            public void onInflate(ViewStub stub, View inflated) {
                StatisticsManager.getInstance().trackFileEvent("App_WA_ShareMessText_Pop", null, "PopupTrack");
                setupEditPanel(inflated);
            }
        });
        // onInflate fires synchronously inside inflate(), so the editor is fully wired before this
        // call returns.
        vsEditPanel.inflate();
    }

    private void setupEditPanel(View root) {
        editPanelInflated = true;
        llEditPanelRoot = (LinearLayout) root.findViewById(R.id.ll_edit_panel_root);
        // Posted so that the panel has been measured; reading its screen location, size or the
        // visible frame before layout would give zeros.
        llEditPanelRoot.post(new Runnable() {
            @Override
            public void run() {
                updateEditPanelLocation();
                registerKeyboardListener();
            }
        });

        RelativeLayout rlEdit = (RelativeLayout) root.findViewById(R.id.rl_edit);
        etShareText = (EditText) root.findViewById(R.id.et_share_text);
        // 设置分享内容最大输入字符
        etShareText.setFilters(new InputFilter[]{
                new InputFilter.LengthFilter(100)
        });
        // Added before the setText below, so the initial help words also reach textChangeListener;
        // canShare is still true at that point, so the watcher does not touch btnClickShare, which
        // is looked up only further down.
        etShareText.addTextChangedListener(new ShareTextWatcher());

        etShareText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                //设置分享面板不可下滑：
                Logger.logDebug("onFocusChange----->>>hasFocus:" + hasFocus);
                // While the editor has focus the sheet cannot be dragged away, so typing or
                // selecting text does not close it; losing focus makes it hideable again.
                setBottomSheetHideable(!hasFocus);
            }
        });
        etShareText.setText(this.helpWords);

        this.llEdit = (LinearLayout) root.findViewById(R.id.ll_edit);
        // Tapping the editor row logs an analytics event carrying fileValue and then focuses the
        // text field with the caret at the end.
        llEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StatisticsManager.getInstance().trackFileEvent("Button_UptateShareMessText", NewShareDialogFragment.this.fileValue, "FileClick");
                focusShareText();
            }
        });
        btnClickShare = (Button) root.findViewById(R.id.btn_click_share);
        btnClickShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StatisticsManager.getInstance().trackFileEvent("Button_CopyShareMessText", NewShareDialogFragment.this.fileValue, "FileClick");
                String shareText = etShareText.getText().toString();
                // At least 5 characters are required: "abcd" (length 4) or an empty field shows
                // the toast and copies nothing.
                if (TextUtils.isEmpty(shareText) || shareText.length() < 5) {
                    ToastUtils.showCenteredShort("请至少输入5个字!");
                    return;
                }
                // Only a successful copy sets canShare to false and switches the button to its
                // copied style; on failure the button keeps its normal look.
                if (ClipboardUtil.copyText(getContext(), etShareText.getText().toString())) {
                    canShare = false;
                    btnClickShare.setBackgroundResource(R.drawable.bg_whit_line_ff9300_fillet);
                    btnClickShare.setText(getResources().getString(R.string.copy_success_to_share));
                    btnClickShare.setTextColor(getResources().getColor(R.color.color_FD7401));
                }
            }
        });
    }

    /**
     * Only afterTextChanged does work: an edit after a copy restores the share style and resets
     * canShare, and every edit forwards the full text to textChangeListener if one is set.
     */
    private class ShareTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            if (!canShare) {
                canShare = true;
                btnClickShare.setBackgroundResource(R.drawable.bg_common_gradient_corners_oranges);
                btnClickShare.setText(getResources().getString(R.string.click_and_to_share));
                btnClickShare.setTextColor(getResources().getColor(R.color.white));
            }
            if (textChangeListener != null) {
                textChangeListener.onShareTextChanged(s.toString());
            }
        }
    }
}
