// Stand-in for CircleDialog (com.mylhyl.circledialog, JitPack only, not on Maven Central):
// a rounded dialog with a message and a negative and a positive button, built by CircleDialog.Builder and
// shown as a DialogFragment; a button runs its listener, then closes the dialog.
package com.mylhyl.circledialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mylhyl.circledialog.callback.ConfigButton;
import com.mylhyl.circledialog.callback.ConfigDialog;
import com.mylhyl.circledialog.callback.ConfigText;
import com.mylhyl.circledialog.params.ButtonParams;
import com.mylhyl.circledialog.params.DialogParams;
import com.mylhyl.circledialog.params.TextParams;

public class CircleDialog {

    public static class Builder {
        private final DialogParams dialogParams = new DialogParams();
        private final TextParams textParams = new TextParams();
        private ButtonParams negativeParams;
        private ButtonParams positiveParams;
        private View.OnClickListener negativeListener;
        private View.OnClickListener positiveListener;
        private boolean canceledOnTouchOutside = true;
        private boolean cancelable = true;

        public Builder setCanceledOnTouchOutside(boolean cancel) {
            canceledOnTouchOutside = cancel;
            return this;
        }

        public Builder setCancelable(boolean cancel) {
            cancelable = cancel;
            return this;
        }

        public Builder configDialog(ConfigDialog configDialog) {
            configDialog.onConfig(dialogParams);
            return this;
        }

        public Builder setText(String text) {
            textParams.text = text;
            return this;
        }

        public Builder configText(ConfigText configText) {
            configText.onConfig(textParams);
            return this;
        }

        public Builder setNegative(String text, View.OnClickListener listener) {
            negativeParams = negativeParams == null ? new ButtonParams() : negativeParams;
            negativeParams.text = text;
            negativeListener = listener;
            return this;
        }

        public Builder setPositive(String text, View.OnClickListener listener) {
            positiveParams = positiveParams == null ? new ButtonParams() : positiveParams;
            positiveParams.text = text;
            positiveListener = listener;
            return this;
        }

        public Builder configNegative(ConfigButton configButton) {
            negativeParams = negativeParams == null ? new ButtonParams() : negativeParams;
            configButton.onConfig(negativeParams);
            return this;
        }

        public Builder configPositive(ConfigButton configButton) {
            positiveParams = positiveParams == null ? new ButtonParams() : positiveParams;
            configButton.onConfig(positiveParams);
            return this;
        }

        public DialogFragment show(FragmentManager manager) {
            DialogFragmentImpl fragment = new DialogFragmentImpl();
            fragment.builder = this;
            fragment.setCancelable(cancelable);
            fragment.show(manager, "circleDialog");
            return fragment;
        }
    }

    public static class DialogFragmentImpl extends DialogFragment {
        Builder builder;

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            Dialog dialog = new Dialog(getActivity());
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            if (builder == null) {
                return dialog;
            }
            float density = getResources().getDisplayMetrics().density;
            LinearLayout root = new LinearLayout(getActivity());
            root.setOrientation(LinearLayout.VERTICAL);
            GradientDrawable background = new GradientDrawable();
            background.setColor(Color.WHITE);
            background.setCornerRadius(12 * density);
            root.setBackground(background);
            TextView text = new TextView(getActivity());
            text.setText(builder.textParams.text);
            text.setTextColor(builder.textParams.textColor);
            text.setGravity(builder.textParams.gravity);
            text.setMinHeight(builder.textParams.height);
            int padding = (int) (16 * density);
            text.setPadding(padding, padding, padding, padding);
            root.addView(text, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            LinearLayout buttons = new LinearLayout(getActivity());
            addButton(buttons, builder.negativeParams, builder.negativeListener);
            addButton(buttons, builder.positiveParams, builder.positiveListener);
            root.addView(buttons, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            dialog.setContentView(root);
            dialog.setCanceledOnTouchOutside(builder.canceledOnTouchOutside);
            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
            return dialog;
        }

        private void addButton(LinearLayout buttons, ButtonParams params, final View.OnClickListener listener) {
            if (params == null || params.text == null) {
                return;
            }
            TextView button = new TextView(getActivity());
            button.setText(params.text);
            button.setTextColor(params.textColor);
            button.setGravity(params.gravity);
            button.setMinHeight(params.height);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onClick(v);
                    }
                    dismissAllowingStateLoss();
                }
            });
            buttons.addView(button, new LinearLayout.LayoutParams(0, params.height > 0 ? params.height : ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        }

        @Override
        public void onStart() {
            super.onStart();
            Window window = getDialog() == null ? null : getDialog().getWindow();
            if (window != null && builder != null) {
                window.setLayout((int) (getResources().getDisplayMetrics().widthPixels * builder.dialogParams.width),
                        ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        }
    }
}
