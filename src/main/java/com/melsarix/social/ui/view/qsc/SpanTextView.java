/*
 * Renders a list of SpanTxtBean segments as one string in which each segment has its own color and
 * dp text size, plus a click handler when it carries a uri. setTxtData replaces the stored list
 * and rebuilds the text. getClickableSpan joins the contents and then walks the same list again
 * with a running offset, so each segment's styles cover exactly its own characters.
 */
package com.melsarix.social.ui.view.qsc;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.melsarix.social.bean.SpanTxtBean;
import com.melsarix.social.util.PageRouter;

import java.util.ArrayList;
import java.util.List;

public class SpanTextView extends TextView {
    private List<SpanTxtBean> spans;

    public SpanTextView(Context context) {
        this(context, null);
    }

    public SpanTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SpanTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initSpans();
    }

    private void initSpans() {
        spans = new ArrayList<>();
    }


    private SpannableStringBuilder getClickableSpan() {
        StringBuffer stringBuffer = new StringBuffer();
        for (SpanTxtBean span : spans) {
            stringBuffer.append(span.content);
        }

        SpannableStringBuilder span = new SpannableStringBuilder(stringBuffer);

        int start = 0;

        // Segments are styled in list order: with contents "ab" and "cde", the first covers 0 to 2
        // and the second covers 2 to 5.
        for (SpanTxtBean spanTxtBean : spans) {

            int end = start + spanTxtBean.content.length();

            if (!TextUtils.isEmpty(spanTxtBean.uri)) {

                UriClickableSpan uriClickableSpan = new UriClickableSpan(spanTxtBean);
                span.setSpan(uriClickableSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                // LinkMovementMethod delivers taps to a ClickableSpan. It is set only when some
                // segment has a uri, and it stays set for later calls.
                setMovementMethod(LinkMovementMethod.getInstance());

            }

            // Color.parseColor throws IllegalArgumentException for a color string it cannot parse,
            // so every segment needs a valid color.
            span.setSpan(new ForegroundColorSpan(Color.parseColor(spanTxtBean.color)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            span.setSpan(new AbsoluteSizeSpan(spanTxtBean.size, true), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            start += spanTxtBean.content.length();

        }

        return span;
    }

    public void setTxtData(List<SpanTxtBean> data) {
        if (this.spans == null) {
            return;
        }

        this.spans.clear();
        this.spans.addAll(data);
        setText(getClickableSpan());
    }

    private class UriClickableSpan extends ClickableSpan {
        private SpanTxtBean span;

        private UriClickableSpan(SpanTxtBean spans) {
            this.span = spans;
        }

        @Override
        public void onClick(View widget) {
            // A tap on a segment that has no type or no uri does nothing. Types other than
            // jump_uri, h5 and tel also fall through without any action.
            if (span == null || TextUtils.isEmpty(span.type) || TextUtils.isEmpty(span.uri)) {
                return;
            }

            switch (span.type) {
                case "jump_uri":
                    PageRouter.openUri(getContext(), Uri.parse(span.uri));
                    break;
                case "h5":
                    PageRouter.openWebUrl(getContext(), span.uri);
                    break;
                case "tel":
                    // The stored uri gets a tel: prefix and is opened with ACTION_DIAL, which
                    // opens the dialer instead of placing the call.
                    PageRouter.openUriWithAction(getContext(), Uri.parse("tel:" + span.uri), Intent.ACTION_DIAL);
                    break;
            }
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(ds.linkColor);
            ds.setUnderlineText(false);
        }
    }
}
