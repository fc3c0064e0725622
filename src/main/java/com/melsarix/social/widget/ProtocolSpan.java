/*
 * Builds agreement text in which each protocol title from a list becomes a clickable, colored
 * span, and handles the clicks on those spans. createAgreementText wraps the titles in 《》, joins
 * them, appends them to a template and attaches one ProtocolSpan per title. Each span carries that
 * protocol's sign, title, color, url and mode. A click either opens the url directly (mode 1) or
 * first fetches the protocol content by sign from the main service (mode 2). The result then goes
 * to the optional listener or, without one, to an H5Activity.
 */
package com.melsarix.social.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.melsarix.passport.h5.H5Activity;
import com.melsarix.social.R;
import com.melsarix.social.bean.NewProtoBean;
import com.melsarix.social.bean.NewProtocolContent;
import com.melsarix.social.engine.ApiClient;
import com.melsarix.social.engine.AppResponse;

import com.melsarix.social.engine.BaseSubscriber;
import rx.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

import rx.schedulers.Schedulers;

public class ProtocolSpan extends ClickableSpan {

    protected String sign;
    protected String title;
    protected String titleColor;
    protected String url;
    /**
     * Selects the path in onClick: 1 opens url, 2 loads content by sign, and any other value only
     * toggles link handling.
     */
    protected Integer mode;
    protected ProtocolClickListener listener;

    public ProtocolSpan(String sign, String title, String titleColor, String url, Integer mode, ProtocolClickListener listener) {
        this.sign = sign;
        this.url = url;
        this.title = title;
        this.titleColor = titleColor;
        this.listener = listener;
        this.mode = mode;
    }

    /**
     * Uses the string resource template and no listener, so clicks from this text start
     * H5Activity.
     */
    public static SpannableStringBuilder createAgreementText(Context context, List<NewProtoBean> arr) {
        return createAgreementText(context, arr, null, null);
    }


    public static SpannableStringBuilder createAgreementText(Context context, List<NewProtoBean> arr, String template, ProtocolSpan.ProtocolClickListener listener) {
        List<String> titleList = new ArrayList<>();
        StringBuilder allTitle = new StringBuilder();
        // Each title is wrapped in 《》 and followed by 、 except the last. For titles A and B,
        // allTitle is "《A》、《B》" while titleList holds "《A》" and "《B》" without separators, so the
        // spans leave the 、 unclickable.
        for (int i = 0; i < arr.size(); i++) {
            StringBuilder builder = new StringBuilder();
            builder.append("《").append(arr.get(i).protocol_title).append("》");
            titleList.add(builder.toString());
            if (i < arr.size() - 1) {
                builder.append("、");
            }
            allTitle.append(builder.toString());
        }

        // 拼接模板
        String content;
        // With no template the joined titles fill the home_agreement_template resource; otherwise
        // they are appended after the given prefix.
        if (template == null) {
            content = context.getString(R.string.home_agreement_template, allTitle.toString());
        } else {
            content = template + allTitle.toString();
        }

        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(content);
        for (int i = 0; i < titleList.size(); i++) {
            // Searching from the end locates each title in the appended list rather than in
            // earlier template text.
            int x1 = content.lastIndexOf(titleList.get(i));
            int x2 = x1 + titleList.get(i).length();

            System.out.println(content + "===> x1 = " + x1 + "  ==> x2 = " + x2 + " find ->" + titleList.get(i));
            NewProtoBean protoBean = arr.get(i);

            // titleList index i matches arr index i, so span i carries protocol i's data;
            // INCLUSIVE_EXCLUSIVE widens the span for text inserted at its start but not at its
            // end.
            spannableStringBuilder.setSpan(new ProtocolSpan(protoBean.protocol_sign, protoBean.protocol_title, protoBean.protocol_title_color, protoBean.url, protoBean.mode, listener), x1, x2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        return spannableStringBuilder;
    }


    @Override
    public void onClick(View view) {
        // Removing the movement method stops the TextView from routing link touches, and the
        // transparent highlight hides the press background. A second tap within one second does
        // nothing until the delayed runnable restores LinkMovementMethod.
        TextView textView = null;
        if (view instanceof TextView) {
            textView = (TextView) view;
        }
        if (textView != null) {
            textView.setHighlightColor(view.getResources().getColor(R.color.transparent));
            textView.setMovementMethod(null);
        }
        // link handling is restored after one second
        TextView finalTextView = textView;
        view.postDelayed(() -> {
            if (finalTextView != null) {
                finalTextView.setMovementMethod(LinkMovementMethod.getInstance());
            }
        }, 1000);
        final Context context = view.getContext();
        if (mode == 1) {
            if (listener != null) {
                listener.onProtocolClick(title, url, mode);
            } else {
                context.startActivity(H5Activity.createIntent(context, url, null, null));
            }
        } else if (mode == 2) {

            // Fetches by sign on the io scheduler and delivers on the main thread, so
            // startActivity and the listener run on the UI thread; errors are only printed.
            ApiClient.getDefault().getMainService().getProtocolContent(sign)
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseSubscriber<AppResponse<NewProtocolContent>>() {
                        @Override
                        public void onError(Throwable e) {
                            e.printStackTrace();
                        }

                        @Override
                        public void onComplete() {

                        }

                        @Override
                        public void onSuccess(AppResponse<NewProtocolContent> newProtocolBeanAppResponse) {
                            if (newProtocolBeanAppResponse != null && newProtocolBeanAppResponse.data != null) {
                                if (listener != null) {
                                    // The listener receives the fetched reg_protocol in its url
                                    // parameter, whereas H5Activity gets it as the last argument
                                    // with a null url.
                                    listener.onProtocolClick(title, newProtocolBeanAppResponse.data.reg_protocol, mode);
                                } else {
                                    context.startActivity(H5Activity.createIntent(context, null, title, newProtocolBeanAppResponse.data.reg_protocol));
                                }
                            }
                        }
                    });
        }
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // Draws the title without underline, in the color Color.parseColor reads from titleColor,
        // for example "#RRGGBB".
        super.updateDrawState(ds);
        ds.setUnderlineText(false);
        ds.setColor(Color.parseColor(titleColor));
    }

    public interface ProtocolClickListener {
        void onProtocolClick(String title, String url, Integer mode);
    }


}
