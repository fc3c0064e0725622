/*
 * Builds dialogs in one of two forms from a single builder. The short form is a native AlertDialog
 * in a short theme; the long form is a layout with a title, a scrolling message and up to two
 * buttons on a transparent theme. The Builder's setters, including the overridden
 * AlertDialog.Builder ones, only record values in its fields, and nothing reaches a dialog until
 * create. create reads shortStyle to choose the form, then copies the recorded title, message,
 * buttons and flags onto a new CommonDialog. Order matters where two setters write the same field:
 * a later plain positive-button call resets the background resource.
 */
package com.melsarix.social.util;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.app.AlertDialog;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import com.melsarix.social.R;

public class CommonDialog extends AlertDialog {
    /**
     * Builds a solid rounded rectangle for button backgrounds, with r in pixels. create passes
     * 100dp, which rounds the ends fully on any button shorter than 200dp.
     */
    private static Drawable makeCharShape(int r, int color) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        drawable.setCornerRadius(r);
        return drawable;
    }

    public CommonDialog(Context context) {
        super(context);
    }

    public CommonDialog(Context context, int theme) {
        super(context, theme);
    }

    /**
     * Keeps every setting in its own fields rather than in the parent builder's state, so parent
     * setters that are not overridden never reach create.
     */
    public static class Builder extends AlertDialog.Builder {
        public Context context;
        private CharSequence title;
        private int topIconRes;
        private int drawablePadding;
        private CharSequence message;
        /**
         * 是否显示短讯版本
         */
        private boolean shortStyle = true;
        private CharSequence positiveText;
        private CharSequence negativeText;
        private DialogInterface.OnClickListener positiveListener;
        private DialogInterface.OnClickListener negativeListener;
        /**
         * A value of 0 means no background resource.
         */
        private int positiveBgRes;
        private int negativeBgRes;
        private int positiveBgColor;
        private int negativeBgColor;
        /**
         * A value of -1 keeps the layout's own color. Because opaque white is also -1 as an ARGB
         * int, white cannot be applied through this field.
         */
        private int titleColor = -1;
        /**
         * A value of -1 keeps the layout's text size; any other value is in pixels.
         */
        private int titleSize = -1;
        private boolean cancelable = true;
        private boolean canceledOnTouchOutside = true;

        private View customView = null;

        public Builder(Context context) {
            super(context);
            this.context = context;
        }

        /**
         * Has the same effect as setCancelable.
         */
        public Builder setCancelableValue(boolean cancelableValue) {
            cancelable = cancelableValue;
            return this;
        }

        /**
         * Routes the standard builder call into this builder's own title field so that create sees
         * it.
         */
        @Override
        public Builder setTitle(CharSequence title) {
            setTitleText(title);
            return this;
        }

        @Override
        public Builder setTitle(int title) {
            setTitleRes(title);
            return this;
        }

        @Override
        public Builder setMessage(int message) {
            setMessageRes(message);
            return this;
        }

        @Override
        public Builder setMessage(CharSequence message) {
            setMessageText(message);
            return this;
        }

        @Override
        public Builder setNegativeButton(CharSequence text, OnClickListener listener) {
            setNegativeButtonText(text, listener);
            return this;
        }

        @Override
        public Builder setNegativeButton(int textRes, OnClickListener listener) {
            setNegativeButtonRes(textRes, listener);
            return this;
        }

        @Override
        public Builder setPositiveButton(CharSequence text, OnClickListener listener) {
            // Passes a background of 0, which clears any background resource set earlier by
            // setButton. A color set by setButton is kept.
            setPositiveButtonTextStyled(text, listener, 0);
            return this;
        }

        @Override
        public Builder setPositiveButton(int textRes, OnClickListener listener) {
            setPositiveButtonRes(textRes, listener);
            return this;
        }

        public Builder setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
            this.canceledOnTouchOutside = canceledOnTouchOutside;
            return this;
        }

        /**
         * Icon above the title (long style only).
         */
        public Builder setTopIcon(int iconRes) {
            this.topIconRes = iconRes;
            return this;
        }

        /**
         * Sets the pixel gap between the top icon and the title text; it is used only when a top
         * icon is set.
         */
        public Builder setIconPadding(int padding) {
            this.drawablePadding = padding;
            return this;
        }

        public Builder setTitleColor(int color) {
            this.titleColor = color;
            return this;
        }

        /**
         * In pixels.
         */
        public Builder setTitleSize(int size) {
            this.titleSize = size;
            return this;
        }

        public Builder setShortStyle(boolean shortStyle) {
            this.shortStyle = shortStyle;
            return this;
        }

        @Override
        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        //设置标题
        public Builder setTitleRes(int titleRes) {
            // The text is read from resources at call time, not in create.
            title = context.getText(titleRes);
            setTitleText(context.getText(titleRes));
            return this;
        }

        //设置提示内容
        public Builder setMessageRes(int messageRes) {
            message = context.getText(messageRes);
            setMessageText(context.getText(messageRes));
            return this;
        }

        public Builder setMessageText(CharSequence message) {
            this.message = message;
            return this;
        }

        //设置确定按钮
        public Builder setPositiveButtonRes(int textRes, OnClickListener listener) {
            setPositiveButtonTextStyled(context.getText(textRes), listener, 0);
            return this;
        }

        //设置取消按钮
        public Builder setNegativeButtonRes(int textRes, OnClickListener listener) {
            setNegativeButtonTextStyled(context.getText(textRes), listener, 0);
            return this;
        }

        /**
         * Returns void, so it cannot be chained. The view must carry the same ids as the default
         * layout, because create looks them up and uses the found views directly.
         */
        public void setCustomView(View view) {
            this.customView = view;
        }

        public Builder setTitleText(CharSequence title) {
            this.title = title;
            return this;
        }

        public Builder setNegativeButtonText(CharSequence text, OnClickListener listener) {
            setNegativeButtonTextStyled(text, listener, 0);
            return this;
        }

        public Builder setPositiveButtonText(String text, OnClickListener listener) {
            setPositiveButtonTextStyled(text, listener, 0);
            return this;
        }

        @Deprecated
        public Builder setPositiveButtonTextStyled(CharSequence text, OnClickListener listener, int bgRes) {
            this.positiveText = text;
            this.positiveListener = listener;
            this.positiveBgRes = bgRes;
            return this;
        }

        @Deprecated
        public Builder setNegativeButtonTextStyled(CharSequence text, OnClickListener listener, int bgRes) {
            this.negativeText = text;
            this.negativeListener = listener;
            this.negativeBgRes = bgRes;
            return this;
        }

        /**
         * The positive button over a background resource and/or a solid rounded colour (0 for
         * neither); the colour wins when both are set.
         */
        public Builder setButton(CharSequence text, OnClickListener listener, int bgRes, int bgColor) {
            // create applies the color after the resource, which is how the color takes over.
            setPositiveButtonTextStyled(text, listener, bgRes);
            this.positiveBgColor = bgColor;
            return this;
        }

        @Deprecated
        public Builder setPositiveButtonResStyled(int textRes, OnClickListener listener, int bgRes) {
            // Works like setPositiveButtonRes but keeps the given background resource.
            this.positiveText = context.getText(textRes);
            this.positiveListener = listener;
            this.positiveBgRes = bgRes;
            return this;
        }

        @Deprecated
        public void setShortStyleLegacy(boolean shorty) {
            shortStyle = shorty;
        }

        @Override
        public CommonDialog create() {
            // In the short form, only the title, message, button texts, listeners and the two
            // cancel flags are applied to a dialog under the CommonShortDialog theme.
            if (shortStyle) {
                final CommonDialog dialog = new CommonDialog(context, R.style.CommonShortDialog);
                dialog.setCancelable(cancelable);
                // Only a false is passed on: the theme decides otherwise.
                if (!canceledOnTouchOutside) dialog.setCanceledOnTouchOutside(false);
                if (title != null) dialog.setTitle(title);
                if (message != null) dialog.setMessage(message);
                if (positiveText != null) {
                    // The wrapper always reports BUTTON_POSITIVE to the caller's listener. With no
                    // listener, a click dismisses the dialog.
                    dialog.setButton(BUTTON_POSITIVE, positiveText,
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    if (positiveListener != null) {
                                        positiveListener.onClick(dialog, BUTTON_POSITIVE);
                                    } else {
                                        dialog.dismiss();
                                    }
                                }
                            }
                    );
                }
                if (negativeText != null) {
                    dialog.setButton(BUTTON_NEGATIVE, negativeText,
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    if (negativeListener != null) {
                                        negativeListener.onClick(dialog, BUTTON_NEGATIVE);
                                    } else {
                                        // Unlike dismiss, cancel also fires any OnCancelListener,
                                        // so a negative button without a listener counts as a
                                        // cancellation.
                                        dialog.cancel();
                                    }
                                }
                            });
                }
                return dialog;
            } else {
                // In the long form, the builder's own layout goes on a transparent-background
                // theme, and every visual setting is applied to its views.
                LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                final CommonDialog dialog = new CommonDialog(context, R.style.TransparentBackgroundDialog);
                dialog.setCancelable(cancelable);
                // Only a false is passed on: the theme decides otherwise.
                if (!canceledOnTouchOutside) dialog.setCanceledOnTouchOutside(false);
                // Inflated with no parent, so the root loses its layout params. They are set
                // explicitly next to fill the width and wrap the height.
                View layout = customView == null ? inflater.inflate(R.layout.layout_builder_common_dialog, null) : customView;
                layout.setLayoutParams(new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));

                dialog.setView(layout);
                TextView messageView = (TextView) layout.findViewById(R.id.message);
                TextView titleView = (TextView) layout.findViewById(com.huawei.ads.R.id.title);
                ScrollView content = (ScrollView) layout.findViewById(R.id.content);
                Button btnPositive = (Button) layout.findViewById(R.id.positiveButton);
                Button btnNegative = (Button) layout.findViewById(R.id.negativeButton);
                View vDivider1 = layout.findViewById(R.id.v_divider1);
                View vDivider2 = layout.findViewById(R.id.v_divider2);
                // The title view is hidden only when there is neither an icon nor a title. An icon
                // without a title leaves the view showing just the icon.
                if (topIconRes == 0 && title == null) {
                    titleView.setVisibility(View.GONE);
                } else if (title != null) {
                    titleView.setText(title);
                    if (titleColor != -1) {
                        titleView.setTextColor(titleColor);
                    }
                    if (titleSize != -1) {
                        titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleSize);
                    }
                }
                if (topIconRes != 0) {
                    // Places the icon in the top compound-drawable slot, above the title text.
                    titleView.setCompoundDrawablesWithIntrinsicBounds(0, topIconRes, 0, 0);
                    titleView.setCompoundDrawablePadding(drawablePadding);
                }

                if (message != null) {
                    messageView.setText(message);
                } else {
                    // Hides the whole scroll container rather than only the text view, so no empty
                    // area remains.
                    content.setVisibility(View.GONE);
                }
                if (positiveText != null) {
                    btnPositive.setText(positiveText);
                    // With a listener, the click is only forwarded, and the dialog stays open
                    // until the listener closes it. Without a listener, the click dismisses a
                    // showing dialog.
                    if (positiveListener != null)
                        btnPositive.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                positiveListener.onClick(dialog, BUTTON_POSITIVE);
                            }
                        });
                    else
                        btnPositive.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (dialog.isShowing()) dialog.dismiss();
                            }
                        });
                    if (positiveBgRes != 0)
                        btnPositive.setBackgroundDrawable(
                                context.getResources().getDrawable(positiveBgRes));
                    // Checked after the resource, so a set color overrides it. A value of 0 means
                    // no color, so fully transparent black cannot be chosen.
                    if (positiveBgColor != 0)
                        btnPositive.setBackgroundDrawable(makeCharShape(DisplayUtils.dp2px(context, 100), positiveBgColor));
                } else {
                    btnPositive.setVisibility(View.GONE);
                }
                if (negativeText != null) {
                    btnNegative.setText(negativeText);
                    if (negativeListener != null)
                        btnNegative.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                negativeListener.onClick(dialog, BUTTON_NEGATIVE);
                            }
                        });
                    else
                        btnNegative.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (dialog.isShowing()) dialog.dismiss();
                            }
                        });
                    if (negativeBgRes != 0)
                        btnNegative.setBackgroundDrawable(
                                context.getResources().getDrawable(negativeBgRes));
                    if (negativeBgColor != 0)
                        btnNegative.setBackgroundDrawable(makeCharShape(DisplayUtils.dp2px(context, 100), negativeBgColor));
                } else {
                    // Without a negative button, both dividers are hidden too. A missing positive
                    // button leaves them visible.
                    btnNegative.setVisibility(View.GONE);
                    vDivider1.setVisibility(View.GONE);
                    vDivider2.setVisibility(View.GONE);
                }
                dialog.setContentView(layout);
                return dialog;
            }
        }
    }
}
