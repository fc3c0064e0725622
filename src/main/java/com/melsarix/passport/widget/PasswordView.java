package com.melsarix.passport.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.v4.content.ContextCompat;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.BaseInputConnection;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputMethodManager;

import com.melsarix.passport.res.QSCResProxy;
import com.melsarix.passport.res.ResConstant;

/**
 * A row of boxes for a short code (the picture verify code): typed letters and digits fill the
 * boxes one by one, delete clears the last one. The listener hears every change and, once all
 * boxes are filled, the whole code.
 */
public class PasswordView extends View {
    private static final int LENGTH = 4;

    public interface PasswordListener {
        void passwordComplete(String str);

        void passwordChange(String str);

        void keyEnterPress(String keyName, boolean isOn);
    }

    private final StringBuilder password = new StringBuilder();
    private final Paint boxPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF box = new RectF();
    private final float density;
    private PasswordListener listener;
    private boolean cipherEnable = true;
    private int borderColor = Color.LTGRAY;
    private int focusColor = Color.DKGRAY;

    public PasswordView(Context context) {
        this(context, null);
    }

    public PasswordView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PasswordView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        density = context.getResources().getDisplayMetrics().density;
        boxPaint.setStyle(Paint.Style.STROKE);
        boxPaint.setStrokeWidth(density);
        textPaint.setColor(Color.BLACK);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(20 * density);
        setFocusable(true);
        setFocusableInTouchMode(true);
    }

    public void setResProxy(QSCResProxy resProxy) {
        focusColor = ContextCompat.getColor(getContext(), resProxy.getColorRes(ResConstant.CommonConfig.colorPrimary));
        invalidate();
    }

    public void setCipherEnable(boolean cipherEnable) {
        this.cipherEnable = cipherEnable;
        invalidate();
    }

    public void setPasswordListener(PasswordListener listener) {
        this.listener = listener;
    }

    public String getPassword() {
        return password.toString();
    }

    public void deleteAll() {
        if (password.length() > 0) {
            password.setLength(0);
            onChange();
        }
    }

    private void add(char c) {
        if (password.length() >= LENGTH) {
            return;
        }
        password.append(c);
        onChange();
        if (password.length() == LENGTH && listener != null) {
            listener.passwordComplete(password.toString());
        }
    }

    private void delete() {
        if (password.length() > 0) {
            password.deleteCharAt(password.length() - 1);
            onChange();
        }
    }

    private void onChange() {
        invalidate();
        if (listener != null) {
            listener.passwordChange(password.toString());
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            requestFocus();
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT);
            }
        }
        return true;
    }

    @Override
    public boolean onCheckIsTextEditor() {
        return true;
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        outAttrs.inputType = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS;
        outAttrs.imeOptions = EditorInfo.IME_ACTION_DONE;
        return new BaseInputConnection(this, false) {
            @Override
            public boolean commitText(CharSequence text, int newCursorPosition) {
                for (int i = 0; i < text.length(); i++) {
                    if (Character.isLetterOrDigit(text.charAt(i))) {
                        add(text.charAt(i));
                    }
                }
                return true;
            }

            @Override
            public boolean deleteSurroundingText(int beforeLength, int afterLength) {
                for (int i = 0; i < Math.max(1, beforeLength); i++) {
                    delete();
                }
                return true;
            }
        };
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_DEL) {
            delete();
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_ENTER) {
            if (listener != null) {
                listener.keyEnterPress(password.toString(), password.length() == LENGTH);
            }
            return true;
        }
        int c = event.getUnicodeChar();
        if (c > 0 && Character.isLetterOrDigit((char) c)) {
            add((char) c);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = resolveSize((int) (LENGTH * 48 * density), widthMeasureSpec);
        int height = resolveSize((int) (48 * density), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float gap = 8 * density;
        float size = Math.min(getHeight(), (getWidth() - gap * (LENGTH - 1)) / LENGTH);
        float left = (getWidth() - size * LENGTH - gap * (LENGTH - 1)) / 2;
        float top = (getHeight() - size) / 2;
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        for (int i = 0; i < LENGTH; i++) {
            box.set(left, top, left + size, top + size);
            box.inset(density / 2, density / 2);
            boxPaint.setColor(i == password.length() ? focusColor : borderColor);
            canvas.drawRoundRect(box, 4 * density, 4 * density, boxPaint);
            if (i < password.length()) {
                String text = cipherEnable ? "\u25CF" : String.valueOf(password.charAt(i));
                canvas.drawText(text, box.centerX(), box.centerY() - (metrics.ascent + metrics.descent) / 2, textPaint);
            }
            left += size + gap;
        }
    }
}
