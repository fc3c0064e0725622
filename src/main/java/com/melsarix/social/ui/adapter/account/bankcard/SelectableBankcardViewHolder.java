/*
 * Holds one row of a selectable bank card list and fills it for a given card. bind stores the card
 * and position in public fields and tags the item view with the holder. It then builds a two-line
 * label, with the bank name above a smaller gray line holding the last four digits and the masked
 * holder name, and sets the check icon, logo and divider visibility.
 */
package com.melsarix.social.ui.adapter.account.bankcard;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melsarix.social.R;
import com.melsarix.social.app.GlideApp;
import com.melsarix.social.app.GlideRequest;
import com.melsarix.social.bean.account.bankcard.BankCardBean;
import com.melsarix.social.util.AppContext;
import com.melsarix.social.util.MaskUtils;

public class SelectableBankcardViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.logo)
    protected ImageView imgLogo;
    @BindView(R.id.info)
    protected TextView txtInfo;
    @BindView(R.id.divider)
    protected View divider;

    public BankCardBean bankCard;
    public int position;

    public SelectableBankcardViewHolder(Context context) {
        // The layout is inflated without a parent, so its root layout params are not applied;
        // width and height are set explicitly on the next lines.
        super(View.inflate(context, R.layout.selectable_bank_item, null));
        ButterKnife.bind(this, itemView);
        itemView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
    }

    public void bind(BankCardBean bankCard, int position, boolean checked, int dividerVisibility) {
        this.bankCard = bankCard;
        this.position = position;
        // Tagging the item view with the holder lets code that only has the view get back to
        // bankCard and position.
        itemView.setTag(this);

        Resources resources = itemView.getResources();
        String lastFourNumber = lastFourDigits(bankCard.cardNO);
        String nickname = MaskUtils.maskName(bankCard.holder);
        String cardNameAndNumber = resources.getString(R.string.bankcard_number_with_name_template).replace("$1", lastFourNumber).replace("$2", nickname);
        // Converts 12sp to pixels for the current font scale; at a scaled density of 3 that is 36,
        // truncated by the cast.
        int cardNumberSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, resources.getDisplayMetrics());
        SpannableStringBuilder builder = new SpannableStringBuilder(bankCard.bankName).append('\n').append(cardNameAndNumber);
        // The span covers only the second line. For "Test Bank" (9 chars), a newline and a 6-char
        // second line, the builder is 16 long and the span runs from 10 to 16.
        builder.setSpan(new AbsoluteSizeSpan(cardNumberSize) {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(0xFF9B9B9B);
            }
        }, builder.length() - cardNameAndNumber.length(), builder.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        txtInfo.setText(builder);
        // When checked, the check icon sits at the end of the text; passing 0 removes it, so a
        // recycled row loses a previous check.
        txtInfo.setCompoundDrawablesWithIntrinsicBounds(0, 0, checked ? R.mipmap.ic_center_bank_checked : 0, 0);
        if (TextUtils.isEmpty(bankCard.logo)) {
            imgLogo.setImageResource(R.mipmap.ic_avatar_default);
        } else if (this.bankCard == null || bankCard.logo.equals(this.bankCard.logo)) {
            if (!AppContext.isActivityFinishing(itemView.getContext())) {
                // A non-empty logo is loaded through Glide unless the activity is finishing, with
                // the default avatar as placeholder and error image.
                GlideRequest<Drawable> request = GlideApp.with(itemView.getContext()).load(bankCard.logo);
                request.error(R.mipmap.ic_avatar_default);
                request.placeholder(R.mipmap.ic_avatar_default);
                request.into(imgLogo);
            }
        }
        divider.setVisibility(dividerVisibility);
    }

    public String lastFourDigits(String cardNumber) {
        if (TextUtils.isEmpty(cardNumber)) {
            return "";
        }
        // Returns the last four characters, e.g. 1234567890123456 gives 3456. Shorter numbers come
        // back whole, and null or empty gives an empty string.
        if (cardNumber.length() >= 4) {
            return cardNumber.substring(cardNumber.length() - 4);
        }
        return cardNumber;
    }
}
