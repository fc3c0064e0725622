/*
 * A search bar that inflates a layout holding an edit text, a clear button and a cancel button.
 * Typing toggles the clear button. The keyboard's search action hands the current text to the
 * SearchListener. Cancel calls onCancel, and clear empties the field and reopens the keyboard.
 * Every constructor runs initView, which sets the fields the getters rely on.
 */
package com.melsarix.social.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melsarix.social.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class SearchBar extends LinearLayout implements View.OnClickListener {

    /**
     * Optional; while it is null, search and cancel events are dropped.
     */
    SearchListener searchListener;
    EditText searchEditText;
    View clearButton;

    public SearchBar(Context context) {
        super(context);
        initView(null);
    }

    public SearchBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(attrs);
    }

    public SearchBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(attrs);
    }

    private void initView(AttributeSet attrs) {
        setBackgroundColor(Color.rgb(246, 246, 249));
        setGravity(Gravity.CENTER_VERTICAL);

        // Passing this as the root attaches the inflated children, so the findViewById calls after
        // it can find them. The layout must contain all three ids.
        inflate(getContext(), R.layout.view_search_bar, this);
        searchEditText = (EditText) findViewById(R.id.et_txt);
        clearButton = findViewById(R.id.btn_clear);
        clearButton.setOnClickListener(this);
        findViewById(R.id.btn_cancel).setOnClickListener(this);

        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // INVISIBLE rather than GONE keeps the button's space, so the field does not shift
                // as text appears. Until the first edit, the layout decides the initial
                // visibility.
                clearButton.setVisibility(s.length() == 0 ? View.INVISIBLE : View.VISIBLE);
            }
        });

        searchEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Returns true only for the search action, and does so even with no listener,
                // which consumes it. Other actions return false and keep their default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (searchListener != null)
                        searchListener.onSearch(searchEditText.getText());
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_cancel:
                if (searchListener != null)
                    searchListener.onCancel();
                break;
            case R.id.btn_clear:
                // Setting null text fires afterTextChanged with empty text, which hides the clear
                // button.
                searchEditText.setText(null);
                showKeyboard();
                break;
        }
        // The analytics click tracking runs after every click, whichever button it was.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public void showKeyboard() {
        // Makes the field focusable before requestFocus, because the soft keyboard is asked for
        // this specific view.
        searchEditText.setFocusable(true);
        searchEditText.setFocusableInTouchMode(true);
        searchEditText.requestFocus();
        InputMethodManager mgr = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (mgr != null)
            mgr.showSoftInput(searchEditText, 0);
    }

    public EditText getEditText() {
        return searchEditText;
    }

    public CharSequence getText() {
        return searchEditText.getText();
    }

    public void setSearchListener(SearchListener listener) {
        this.searchListener = listener;
    }

    public interface SearchListener {
        void onSearch(CharSequence text);

        void onCancel();
    }
}
