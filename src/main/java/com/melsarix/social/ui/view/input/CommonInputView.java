/*
 * Shows a vertical input bar, inflated from a layout into itself, with a text field and a send
 * icon; tapping the icon runs the registered InputListener and then clears the field. Callers
 * either set an InputListener directly or pass an OnInputSubmitListener, which is wrapped into
 * one. setListeners also installs one global layout listener that measures the soft keyboard from
 * the window's visible frame and reports each changed, positive height. onAttachedToWindow and
 * onDetachedFromWindow keep that listener registered only while the view is attached, and
 * showInput and hideInput switch visibility together with the keyboard through InputMethodHelper.
 */
package com.melsarix.social.ui.view.input;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melsarix.social.R;
import com.melsarix.social.util.DisplayUtils;

public class CommonInputView extends LinearLayout {
    private Context context;
    @BindView(R.id.ll_input)
    LinearLayout llInput;
    @BindView(R.id.et_input)
    EditText etInput;
    @BindView(R.id.iv_send)
    ImageView ivSend;

    private int recyclerViewTop;
    private int recyclerViewBottom;
    private InputListener inputListener;

    public CommonInputView(Context context) {
        super(context);
        initView(context);
    }

    public CommonInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);

    }

    public CommonInputView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);

    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public CommonInputView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);

    }

    /**
     * Every constructor routes here, so each instance inflates and binds its layout once.
     * ButterKnife.bind fills etInput, ivSend and llInput and routes the send icon's click to btn,
     * so none of them can be used before this runs.
     */
    private void initView(Context context) {
        this.context = context;
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.lyaout_common_input, this);
        ButterKnife.bind(this);

        InputMethodManager imm = (InputMethodManager) etInput.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);

    }

    private int getRecyclerViewOffset() {
        int offset = getHeight() + DisplayUtils.dp2px(context, 1);
        return recyclerViewBottom - recyclerViewTop - offset;
    }

    /**
     * inputListener is called without a null check, so a setInputListener overload or setListeners
     * must run before the send icon can be tapped. The text is cleared only after the listener
     * returns, which lets the listener read getInputText first.
     */
    @OnClick(R.id.iv_send)
    void btn() {
        inputListener.onSend();
        etInput.setText("");
    }

    /**
     * Returns the trimmed text, so input made only of spaces yields an empty string.
     */
    public String getInputText() {
        return etInput.getEditableText().toString().trim();
    }

    public void setInputHint(String hint) {
        etInput.setHint(hint);
    }

    public void setInputListener(InputListener inputListener) {
        this.inputListener = inputListener;
    }

    /**
     * Replaces every filter already on the field with this single length limit.
     */
    public void setMaxLength(int length) {
        etInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(length)});
    }

    public interface InputListener {
        void onSend();
    }

    private OnInputLengthListener lengthListener;
    private int keyboardHeight;
    private android.view.ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener;

    /**
     * The send icon reports to the submit listener; the field is cleared after it ran.
     */
    public void setInputListener(final OnInputSubmitListener submitListener) {
        setInputListener(new InputListener() {
            @Override
            public void onSend() {
                submitListener.onSubmit();
            }
        });
    }

    /**
     * Sets the submit listener and the listener told about each change of the soft keyboard's
     * height, measured from the window's visible frame.
     */
    public void setListeners(OnInputSubmitListener submitListener, OnInputLengthListener lengthListener) {
        setInputListener(submitListener);
        this.lengthListener = lengthListener;
        // Only the first call registers the layout listener. Later calls just swap the listeners,
        // and the registered one reads lengthListener through CommonInputView.this each time, so
        // it picks up the new one.
        if (globalLayoutListener != null) {
            return;
        }
        globalLayoutListener = new android.view.ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                android.graphics.Rect frame = new android.graphics.Rect();
                getRootView().getWindowVisibleDisplayFrame(frame);
                // Keyboard height is the part of the root view below the visible frame: a root of
                // 2000 px with a frame bottom of 1200 px gives 800.
                int height = getRootView().getHeight() - frame.bottom;
                // The stored height is updated even when it drops to 0, so a keyboard reopened at
                // the same 800 px counts as a change and is reported again. Zero heights are
                // stored but never reported.
                if (height != keyboardHeight) {
                    keyboardHeight = height;
                    if (CommonInputView.this.lengthListener != null && height > 0) {
                        CommonInputView.this.lengthListener.onKeyboardHeightChanged(height);
                    }
                }
            }
        };
        getViewTreeObserver().addOnGlobalLayoutListener(globalLayoutListener);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Removing before adding keeps the listener from being registered twice on the same
        // observer when the view is reattached.
        if (globalLayoutListener != null) {
            getViewTreeObserver().removeOnGlobalLayoutListener(globalLayoutListener);
            getViewTreeObserver().addOnGlobalLayoutListener(globalLayoutListener);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (globalLayoutListener != null) {
            getViewTreeObserver().removeOnGlobalLayoutListener(globalLayoutListener);
        }
        super.onDetachedFromWindow();
    }

    public void showInput() {
        setVisibility(VISIBLE);
        etInput.requestFocus();
        com.melsarix.social.util.InputMethodHelper.getInstance(context).showSoftInput(etInput);
    }

    public void hideInput() {
        com.melsarix.social.util.InputMethodHelper.getInstance(context).hideSoftInput(etInput);
        setVisibility(GONE);
    }

    public interface OnInputSubmitListener {
        void onSubmit();
    }

    public interface OnInputLengthListener {
        void onKeyboardHeightChanged(int keyBoardHeight);
    }


}
